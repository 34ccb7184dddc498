/*
 * Third stage of the ticket-success chain, reached from MovieTicketUserStatsCallback through the
 * new-user red pocket check. It keeps the statistics already fetched and, when invoked, waits for
 * DataCenter's readiness callback before the success flow runs.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialog3
import unnamed.DramaItem
import unnamed.UserProfile
import unnamed.UserProfileData

class MovieTicketRewardResultCallback(
    private val userStatisticalData: UserProfileData.UserStatistics,
    private val movieTicketBalanceBean: UserProfile,
    private val marker: String?,
    private val successMovieTicketDramaDialog: AnimationDialog3,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (Boolean, Int) -> Unit {

    override fun invoke(isSuccess: Boolean, withdrawGuideTest: Int) {
        // withdrawGuideTest is passed on because the success flow uses it to decide first-withdraw
        // handling, while the Boolean that flow receives comes from whenReady.
        DataCenter.getInstance().whenReady(
            MovieTicketSuccessFlowCallback(userStatisticalData, withdrawGuideTest, movieTicketBalanceBean, marker, successMovieTicketDramaDialog, activity, episode, successMovieTicketDramaDialogRunnable)
        )
    }
}
