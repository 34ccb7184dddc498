/*
 * Decides how to offer an episode unlock and holds static helpers for ad-based unlocks. invoke
 * runs at the end of a chain: CanNotUserMovieTicketCallback requests statistics, and
 * UserStatisticsCallback passes them to UserUtil.checkWithdrawGuideTestGroup, whose boolean result
 * arrives here. Member users get popup tracking data stored on the activity, and then the unlock
 * dialog is shown. Other users go through an operate-mode query that continues in
 * UnlockDramaGuideCallback. The companion helpers start presenter ad unlocks behind a loading
 * animation, register DataCenter callbacks, or decide from FastAdConfig and the launch count
 * whether an ad should be forced.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaTracker2
import unnamed.StringDecoder
import unnamed.UserProfileData

class CanNotUserMovieTicketUnlockCallback(
    private val userStatistics: UserProfileData.UserStatistics,
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode?
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        // The popup-show event is tracked only when the check passed and the user has never added
        // tickets, so a count of 0 is required.
        if (result && userStatistics.totalAddTicketTimes == 0) {
            DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
        if (isMemberUser) {
            val lastUnLockEventTrack2Data = DramaTracker2.TrackData()
            val userData = DataCenter.getInstance().dramaIndexByCache
            val totalAddTicketTimes = userData?.userStatisticalData?.totalAddTicketTimes
            lastUnLockEventTrack2Data.dramaItem = activity.dramaItem
            lastUnLockEventTrack2Data.moduleName = activity.moduleName
            lastUnLockEventTrack2Data.moduleOrder = activity.moduleOrder
            lastUnLockEventTrack2Data.searchKeywords = activity.searchKeywords
            lastUnLockEventTrack2Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The status is the cached ticket-add count plus one, falling back to 1 when no cache
            // exists, so a count of 2 gives 3 and a missing count gives 2.
            lastUnLockEventTrack2Data.status = (totalAddTicketTimes ?: 1) + 1
            // The data is stored on the activity before the dialog opens, so it matches the dialog
            // being shown.
            activity.lastUnlockDramaDialogShowTrack50Data = lastUnLockEventTrack2Data
            DramaTracker2.trackPopupShow(lastUnLockEventTrack2Data)
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 3)
        } else {
            // If there is no episode to unlock, invoke returns here without querying the operate
            // mode.
            OperateModeUtil.getInstance().queryOperateMode(UnlockDramaGuideCallback(activity, unLockEpisode ?: return))
        }
    }

    companion object {
        /**
         * Nothing happens when the activity has no drama or the episode is null; the loading
         * animation is shown only when a drama exists.
         */
        fun watchVideoUnlock(activity: DramaPlayActivity, episode: DramaItem.Episode?) {
            activity.dramaItem?.let { drama ->
                activity.showLoadingWithAni()
                activity.getPresenter().watchUnlockMovieSkit(drama, drama.progress, episode ?: return, WatchVideoUnlockCallback(activity))
            }
        }

        /**
         * This works like watchVideoUnlock but calls the ad variant and passes watchFrom through
         * unchanged.
         */
        fun watchVideoUnlock1102(activity: DramaPlayActivity, episode: DramaItem.Episode?, watchFrom: String?) {
            activity.dramaItem?.let { drama ->
                activity.showLoadingWithAni()
                activity.getPresenter().watchUnlockMovieSkitAd(watchFrom, drama, drama.progress, episode ?: return, WatchVideoUnlock1102Callback(activity))
            }
        }

        /**
         * A null episode skips registration, so no callback is added to DataCenter.
         */
        fun unLockDramaGuideTest5(activity: DramaPlayActivity, unLockEpisode: DramaItem.Episode?) {
            DataCenter.getInstance().registerCallback(WithdrawAmountLambda(activity, unLockEpisode ?: return))
        }

        fun unLockDramaGuideTest6(activity: DramaPlayActivity, unLockEpisode: DramaItem.Episode?) {
            DataCenter.getInstance().registerCallback(UnlockDramaGuideAction(activity, unLockEpisode ?: return))
        }

        // Diagnostic strings are built and discarded along the way; only the boolean result is used.
        fun checkWatchVideo(fastAdConfig: UserProfileData.FastAdConfig?): Boolean {
            // A null config returns false.
            if (fastAdConfig != null) {
                // A missing interval always leads to false; only the else branch can return true.
                if (fastAdConfig.forceViewAdIntervalTimes == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val startIndexMessage = "" + fastAdConfig.forceViewAdStartRedPacketIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val dramaIndex = DataCenter.getInstance().dramaIndexByCache
                    // The next ticket-add number is the cached count plus one, or 2 when no cache
                    // exists, which matches the status value used in invoke.
                    val totalAddTicketTimes = (dramaIndex?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val totalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + totalAddTicketTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Forcing starts only once that number reaches forceViewAdStartRedPacketIndex.
                    if (totalAddTicketTimes >= fastAdConfig.forceViewAdStartRedPacketIndex) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val launchCount: Int = DramaTracker.getLaunchCount()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val launchCountMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + launchCount
                        // With a start index of 3 and an interval of 2, the launch count must be
                        // at least 3 + 2 - 1 = 4 for this to return true.
                        if (launchCount >= fastAdConfig.forceViewAdStartRedPacketIndex + fastAdConfig.forceViewAdIntervalTimes - 1) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return true
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
            return false
        }
    }
}
