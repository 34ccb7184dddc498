/*
 * Finishes the unlock-ticket flow once the withdraw guide group check answers. It may send a popup
 * click event, then posts DramaPlayEvent(1), resumes red-packet scanning, sends the 51 detail
 * event built from the stored 50 record, and calls dramaRewardArrivedFail for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2
import unnamed.StringDecoder
import unnamed.UserProfileData

class UnlockTicketResultCallback(private val userStatisticalData: UserProfileData.UserStatistics, private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // The click event is sent only when the check succeeds and totalAddTicketTimes is exactly
        // 0. A total of 1 or a failed check skips it, but the steps below run in every case.
        if (success && userStatisticalData.totalAddTicketTimes == 0) {
            DramaEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        EventBus.getDefault().post(DramaPlayEvent(1))
        activity.resumeScanRedPacked()

        //解锁弹窗 50 展现时记录，此处 51 记录
        if(activity.lastUnlockDramaDialogShowTrack50Data != null) {
            val trackData51 = DramaTracker2.Track51Data(activity.lastUnlockDramaDialogShowTrack50Data!!)
            trackData51.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker2.trackPopupDetail(trackData51)
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }

        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
