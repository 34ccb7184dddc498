/*
 * Reports a popup ad click for the activity's current drama item from an eCPM value and a success
 * flag, passing the module name, module order, search keywords and two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker2
import unnamed.StringDecoder

internal class RadarRedpackCallback17(
    private val activity: DramaPlayActivity
) : (String, Boolean) -> Unit {
    override fun invoke(ecpm: String, success: Boolean) {
        // The item is read at invocation, so the click is attributed to the item playing when the
        // callback fires.
        val item = activity.dramaItem
        // A click event is tracked whether success is true or false.
        if (success) DramaTracker2.trackPopupAdClick(
            item,
            activity.moduleName,
            activity.moduleOrder,activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), ecpm
        )else
            DramaTracker2.trackPopupAdClick(
                item, activity.moduleName,
                activity.moduleOrder,activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),ecpm
            )
    }
}
