/*
 * Passes the user statistics from an unlock-ticket result into
 * UserUtil.checkWithdrawGuideTestGroup. Its boolean answer is handled by
 * UnlockTicketResultCallback with the same activity and episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserProfileData

class UnlockTicketCallback (private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : Function1<UserProfileData.UserStatistics, Unit> {
    override fun invoke(userStatisticalData: UserProfileData.UserStatistics) {
        UserUtil.checkWithdrawGuideTestGroup(UnlockTicketResultCallback(userStatisticalData, activity, unLockEpisode))
    }
}
