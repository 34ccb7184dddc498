/*
 * Handles the result of the 1102 watch-video unlock. On success it resets DramaTracker's daily
 * counter and then hides the activity's loading. On failure it shows a decoded message through
 * showLoadingAutoHide instead.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class WatchVideoUnlock1102Callback(private val activity: DramaPlayActivity) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.instance.resetDailyCounter()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
