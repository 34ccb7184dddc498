/*
 * Reports a floating red-packet event to DramaTracker2 with the activity's drama, module and
 * search context; a null red-packet id ends the call without tracking.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker2
import unnamed.StringDecoder

class RadarRedpackFloatingCallback(private val activity: DramaPlayActivity) : (String?)->Unit {
    override fun invoke(redId: String?) {
        redId ?: return
        DramaTracker2.trackFloatingRedpacket(activity.dramaItem, activity.moduleName,
            activity.moduleOrder, activity.searchKeywords,
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
            redId
        )
    }
}
