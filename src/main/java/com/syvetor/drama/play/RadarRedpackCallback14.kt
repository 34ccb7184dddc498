/*
 * Reports a popup ad click for the activity's current drama item, passing its module name, module
 * order and search keywords, two decoded labels and the eCPM level the caller supplies.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker2
import unnamed.StringDecoder

internal class RadarRedpackCallback14(
    private val activity: DramaPlayActivity
) : (String?, String, Boolean) -> Unit {
    override fun invoke(
        extra: String?,
        eCPMLevel: String,
        success: Boolean
    ) {
        // The item is read when the callback fires rather than when the callback is built, so it
        // matches the item playing at that moment.
        val item = activity.dramaItem
        // A click event is tracked whether success is true or false.
        if (success) DramaTracker2.trackPopupAdClick( item, activity.moduleName, activity.moduleOrder,activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),eCPMLevel)else
            DramaTracker2.trackPopupAdClick(  item,  activity.moduleName,activity.moduleOrder,activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),eCPMLevel
            )
    }
}
