/*
 * Callback for a received red envelope. When the ActivityInfo2 is non-null, it records a
 * module-tap event and then a popup-name event, both keyed on the activity's drama item, module
 * name, module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.ActivityInfo2
import unnamed.DramaTracker2
import unnamed.StringDecoder

internal class ApplyProgressRedpackBeanLambda4(
    private val activity: DramaPlayActivity,
) : (ActivityInfo2?) -> Unit {
    override fun invoke(redEnvelope: ActivityInfo2?) {
        // A null envelope skips both tracking calls.
        redEnvelope ?: return
        DramaTracker2.trackModuleTap(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
        )
        DramaTracker2.trackPopupName(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }
}
