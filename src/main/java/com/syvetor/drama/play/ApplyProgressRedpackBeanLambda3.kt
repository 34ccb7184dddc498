/*
 * Popup-click callback that ignores the ActivityInfo2 it receives, null included. It records a
 * click event from the activity's drama item, module name, module order and search keywords, plus
 * two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.ActivityInfo2
import unnamed.DramaTracker2
import unnamed.StringDecoder

internal class ApplyProgressRedpackBeanLambda3(
    private val activity: DramaPlayActivity,
) : (ActivityInfo2?) -> Unit {
    override fun invoke(redEnvelope: ActivityInfo2?) {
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
