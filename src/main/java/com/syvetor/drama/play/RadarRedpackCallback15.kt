/*
 * Tracks a popup eCPM event for the activity's current drama item from an eCPM level and a success
 * flag, passing the module name, module order, search keywords and a decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker2
import unnamed.StringDecoder

internal class RadarRedpackCallback15(
    private val activity: DramaPlayActivity
) : (String, Boolean) -> Unit {
    override fun invoke(
        eCPMLevel: String,
        success: Boolean
    ) {
        // The item is read at invocation, so it reflects the item playing when the callback fires.
        val item = activity.dramaItem
        // The event is tracked whether success is true or false.
        if (success) DramaTracker2.trackPopupEcpm(  item,
            activity.moduleName,
            activity.moduleOrder,activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),eCPMLevel)else
            DramaTracker2.trackPopupEcpm(  item,
                activity.moduleName,
                activity.moduleOrder,activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),eCPMLevel
            )
    }
}
