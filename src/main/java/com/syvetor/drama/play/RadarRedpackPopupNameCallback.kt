/*
 * Takes no input and records a popup-name event through DramaTracker2, using the activity's drama,
 * module, order, search keywords and one decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker2
import unnamed.StringDecoder

class RadarRedpackPopupNameCallback(private val activity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        DramaTracker2.trackPopupName(activity.dramaItem, activity.moduleName,
            activity.moduleOrder, activity.searchKeywords,
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
            )
    }
}
