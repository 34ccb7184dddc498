/*
 * Passes the fetched user statistics, together with the member flag and episode, into the
 * withdraw-guide test-group check, whose result is handled by CanNotUserMovieTicketUnlockCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserProfileData

class UserStatisticsCallback(
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode?
) : Function1<UserProfileData.UserStatistics, Unit> {
    override fun invoke(userStatistics: UserProfileData.UserStatistics) {
        UserUtil.checkWithdrawGuideTestGroup(CanNotUserMovieTicketUnlockCallback(userStatistics, activity, isMemberUser, unLockEpisode))
    }
}
