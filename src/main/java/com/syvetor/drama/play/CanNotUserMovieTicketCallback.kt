/*
 * Callback that receives the member-status flag, requests the user's statistics from DataCenter,
 * and hands them on to UserStatisticsCallback with the flag and episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem

class CanNotUserMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode?
) : Function1<Boolean, Unit> {
    override fun invoke(isMemberUser: Boolean) {
        DataCenter.getInstance().requestUserStatistics(UserStatisticsCallback(activity, isMemberUser, unLockEpisode))
    }
}
