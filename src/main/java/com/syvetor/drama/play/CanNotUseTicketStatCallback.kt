/*
 * Handles the user statistics for an unlock that cannot use a ticket, but only after the
 * withdraw-guide test-group check answers. It sends tracking events, uses up the stored track-50
 * popup data, and asks the presenter to unlock the episode through a watch flow while a loading
 * animation runs.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTracker2
import unnamed.StringDecoder
import unnamed.UserProfileData

class CanNotUseTicketStatCallback(private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : (UserProfileData.UserStatistics) -> Unit {

    override fun invoke(userStatisticalData: UserProfileData.UserStatistics) {
        UserUtil.checkWithdrawGuideTestGroup {
            if (it) {
                // Only test-group users who have never added a ticket get this popup-click event.
                if (userStatisticalData.totalAddTicketTimes == 0) {
                    DramaEventTracker.trackPopupClick(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                }
            }
            // The stored data is cleared after use, so each shown dialog yields at most one detail
            // record.
            activity.lastUnlockDramaDialogShowTrack50Data?.let {
                val track51Data = DramaTracker2.Track51Data(it)
                track51Data.ecpm = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                DramaTracker2.trackPopupDetail(track51Data)
                activity.lastUnlockDramaDialogShowTrack50Data = null
            }
            // Without a dramaItem, nothing is unlocked and no loader appears.
            activity.dramaItem?.let { dramaItem ->
                activity.showLoadingWithAni()
                // This cast throws ClassCastException if the activity's presenter is of another
                // type.
                val unlockPresenter = activity.presenter as DramaPlayPresenter
                unlockPresenter.watchUnlockMovieSkit(
                    drama = dramaItem,
                    chargeStage = dramaItem.progress,
                    episode = unLockEpisode,
                    unlockCallback = { result ->
                        if (result) {
                            activity.hideLoading()
                        } else {
                            // On failure the loader is not simply hidden; instead a message is
                            // shown that hides itself.
                            activity.showLoadingAutoHide(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
                        }
                    })
            }
        }
    }
}
