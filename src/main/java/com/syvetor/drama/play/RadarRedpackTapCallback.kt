/*
 * For a tap with button text, records a module tap and then a popup-name event, both with the
 * activity's drama, module, order and search context.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker2
import unnamed.StringDecoder

class RadarRedpackTapCallback(private val activity: DramaPlayActivity) : Function1<String?, Unit> {
    override fun invoke(btnText: String?) {
        // A null button text skips both records.
        btnText ?: return
        DramaTracker2.trackModuleTap(activity.dramaItem, activity.moduleName,
            activity.moduleOrder, activity.searchKeywords)
        DramaTracker2.trackPopupName(activity.dramaItem, activity.moduleName,
            activity.moduleOrder, activity.searchKeywords,
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
        )
    }
}
