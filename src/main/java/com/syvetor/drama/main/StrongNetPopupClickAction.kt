/*
 * Serves as the callback of the withdraw-guide group check and records a popup click for the
 * stored first drama only when the Boolean result is true; false does nothing.
 */
package com.syvetor.drama.main

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

class StrongNetPopupClickAction(
    private val firstDrama: DramaItem
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        if (it) {
            DramaEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                firstDrama
            )
        }
    }
}
