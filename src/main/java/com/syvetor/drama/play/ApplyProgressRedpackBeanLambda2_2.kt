/*
 * Handles the result of a red-envelope ad request. A null position shows a decoded message in the
 * loading view and hides it a second later. Otherwise loading is hidden, the caller's callback
 * gets the position and a floating-red-packet event is tracked. Both paths then post a
 * DramaPlayEvent on the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2
import unnamed.StringDecoder

internal class ApplyProgressRedpackBeanLambda2_2(
    private val activity: DramaPlayActivity,
    private val callback: (String) -> Unit,
) : (String?) -> Unit {
    override fun invoke(position: String?) {
        if (position == null) {
            // No ad position: show a message briefly, then hide it
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Drops everything pending on this handler, so a delayed hide from an earlier call
            // can't cut the new message short.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            activity.loadingV2DialogNoADHandler.postDelayed({ activity.hideLoading() }, 1000L)
        } else {
            activity.hideLoading()
            // The callback runs before tracking, so the tracking call sees the activity after the
            // callback has acted.
            callback.invoke(position)
            DramaTracker2.trackFloatingRedpacket(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                position,
            )
        }
        // The event code is 1 when no position arrived and 0 otherwise.
        EventBus.getDefault().post(DramaPlayEvent(if (position == null) 1 else 0))
    }
}
