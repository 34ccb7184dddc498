/*
 * Runs when the guide-test unlock flow closes. It posts DramaPlayEvent(1), resumes red-packet
 * scanning, sends the pending 51 detail event for unlockDramaDialog2, and then hands the episode
 * to dramaRewardArrivedFail.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2
import unnamed.StringDecoder
import unnamed.UserProfileData

class GuideTest5CloseCallback (private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : Function1<UserProfileData.UserStatistics, Unit> {
    override fun invoke(userStatisticalData: UserProfileData.UserStatistics) {
        EventBus.getDefault()
            .post(DramaPlayEvent(1))
        activity.resumeScanRedPacked()

        //解锁弹窗 50 展现时记录，此处 51 记录
        if(activity.lastUnlockDramaDialog2ShowTrack50Data != null) {
            val trackData51 = DramaTracker2.Track51Data(activity.lastUnlockDramaDialog2ShowTrack50Data!!)
            trackData51.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker2.trackPopupDetail(trackData51)
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }

        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
