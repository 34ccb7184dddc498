/*
 * Decides how an episode unlock continues once invoked. With the shared checkWatchVideo flag set,
 * it reports any pending popup tracking record and unlocks through one of two watch-video paths
 * chosen by withdrawGuideTest. Otherwise it reports the record the same way and hands off to
 * UnlockDramaGuideEcpmLambda with kpEcpm.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTracker2
import unnamed.StringDecoder
import unnamed.UserProfileData

class WatchKPUnlockRunnableCallback(private val checkWatchVideo: Ref.BooleanRef, private val activity: DramaPlayActivity, private val withdrawGuideTest: Int, private val addBalance: String?, private val unLockEpisode: DramaItem.Episode, private val kpEcpm: Double, private val addBalanceHalf: String?): (UserProfileData.FastAdConfig?) -> Unit {
    override fun invoke(fastAdConfig: UserProfileData.FastAdConfig?) {
        // Because this is a Ref.BooleanRef, the flag is read as it stands at invocation, not as it
        // stood when this callback was built.
        if (checkWatchVideo.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val data = DramaTracker2.Track51Data(it)
                data.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker2.trackPopupDetail(data)
                // Clearing the field after reporting stops a later invocation from sending the
                // same popup detail event twice.
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // Codes that neither isCode1102 nor isCode1104 recognise take the original path, while
            // either code passes addBalance on to watchVideoUnlock1102.
            if (!UserUtil.instance.isCode1102(withdrawGuideTest) && !UserUtil.instance.isCode1104(withdrawGuideTest)) {  // 走原来免广告解锁逻辑
                CanNotUserMovieTicketUnlockCallback.watchVideoUnlock(activity, unLockEpisode)
            } else {
                CanNotUserMovieTicketUnlockCallback.watchVideoUnlock1102(activity, unLockEpisode, addBalance)
            }
        } else {
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val data = DramaTracker2.Track51Data(it)
                data.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker2.trackPopupDetail(data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            UnlockDramaGuideEcpmLambda(activity, addBalance, addBalanceHalf, unLockEpisode)
                .watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
        }
    }
}
