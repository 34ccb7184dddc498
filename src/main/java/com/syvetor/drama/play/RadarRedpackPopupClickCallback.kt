/*
 * Sends a popup-click record with the activity's drama, module, order and search keywords plus two
 * decoded strings; the clicked text passed in is never read.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker2
import unnamed.StringDecoder

class RadarRedpackPopupClickCallback(private val activity: DramaPlayActivity) : Function1<String?, Unit> {
    override fun invoke(text: String?) {
        DramaTracker2.trackPopupClick(activity.dramaItem, activity.moduleName,
            activity.moduleOrder, activity.searchKeywords,
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
    }
}
