/*
 * Starts the ticket-success chain once a dialog exists: invoking it with an AnimationDialog3 asks
 * DataCenter for user statistics, then passes the dialog and every held value to
 * MovieTicketUserStatsCallback, which continues the chain when the statistics arrive.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialog3
import unnamed.DramaItem
import unnamed.UserProfile

class MovieTicketDialogShownCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val marker: String?,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (AnimationDialog3) -> Unit {

    override fun invoke(successMovieTicketDramaDialog: AnimationDialog3) {
        DataCenter.getInstance().requestUserStatistics(
            MovieTicketUserStatsCallback(movieTicketBalanceBean, marker, successMovieTicketDramaDialog, activity, episode, successMovieTicketDramaDialogRunnable)
        )
    }
}
