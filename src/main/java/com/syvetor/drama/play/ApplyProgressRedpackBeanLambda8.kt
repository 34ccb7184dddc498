/*
 * Parameterless callback that records a popup-click tracking event using the activity's drama
 * item, module name, module order, search keywords and two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker2
import unnamed.StringDecoder

internal class ApplyProgressRedpackBeanLambda8(
    private val activity: DramaPlayActivity,
) : () -> Unit {
    override fun invoke() {
        DramaTracker2.trackPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }
}
