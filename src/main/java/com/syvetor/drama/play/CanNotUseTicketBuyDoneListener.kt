/*
 * Runs as a Runnable that subscribes itself to the default EventBus and opens an ARouter route
 * with one string extra. When a DramaInnerBuyExitEvent arrives, it dismisses the unlock dialog and
 * unsubscribes. It then reports the episode's reward as arrived or failed, depending on
 * DataCenter's new-user check, and resumes red-packet scanning.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DramaInnerBuyExitEvent
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.StringDecoder

class CanNotUseTicketBuyDoneListener(private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode): Runnable {


    @Subscribe
    fun eventInnerBuyDone(event: DramaInnerBuyExitEvent) {
        activity.unlockDramaDialog.dismiss()
        // Unregistering here means only the first exit event after run() is handled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        DataCenter.getInstance().fetchIsNewUserDefault {
            if (it) {
                activity.dramaRewardArrived(unLockEpisode, null)
            } else {
                // Users who are not new get DramaPlayEvent(1) posted before the failure callback.
                EventBus.getDefault().post(DramaPlayEvent(1))
                activity.dramaRewardArrivedFail(unLockEpisode)
            }
            activity.resumeScanRedPacked()
        }
    }

    override fun run() {
        // EventBus throws when a subscriber is registered twice, so repeated runs check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        var method = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        ARouter.getInstance().build(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())).withString(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
            method).navigation(activity)
    }
}
