/*
 * Second stage of the ticket-success chain: it receives user statistics from DataCenter and runs
 * the new-user red pocket check. That check's result callback carries the statistics forward
 * together with the dialog, activity, episode and bean.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3
import unnamed.DramaItem
import unnamed.UserProfile
import unnamed.UserProfileData

class MovieTicketUserStatsCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val marker: String?,
    private val successMovieTicketDramaDialog: AnimationDialog3,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (UserProfileData.UserStatistics) -> Unit {

    override fun invoke(userStatisticalData: UserProfileData.UserStatistics) {
        // The statistics are captured here because the later first-withdraw check reads
        // totalAddTicketTimes from them.
        UserUtil.needShowNewUserRedPocket(
            MovieTicketRewardResultCallback(userStatisticalData, movieTicketBalanceBean, marker, successMovieTicketDramaDialog, activity, episode, successMovieTicketDramaDialogRunnable)
        )
    }
}
