/*
 * Decides from an operating-mode code whether this user may use a movie ticket, and shows exactly
 * one of the activity's two ticket frames to match. When use is allowed, it also asks DataCenter
 * for the global ad award ticket and passes the result to MovieTicketBalanceCallback with the same
 * activity, episode and profile.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserProfile

/**
 * 短剧观影券
 */
class CanUserMovieTicketLambda(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val bean: UserProfile?,
) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        // True for the lottery-and-level-withdraw and try-out modes. For the weak-net-earn mode it
        // is true only when the scene code passes one of the three UserUtil checks. Any other code
        // gives false.
        val canUseTicket =
            if (OperateModeUtil.getInstance().isLotteryAndLevelWithdrawValue(code)
                || OperateModeUtil.getInstance().isTryOutValue(code))
            {
                true
            } else if(OperateModeUtil.getInstance().isWeakNetEarnValue(code)) {
                val sceneCode = DataCenter.getInstance().sceneCode
                if (UserUtil.isCode1102(sceneCode) ||
                    UserUtil.isCode1103(sceneCode) || UserUtil.isCode1104(sceneCode)) {
                    true
                } else {
                    false
                }

            } else {
                false
            }

        if (canUseTicket) {
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.VISIBLE
            activity.flUseMovieTicketCommonUser.visibility = View.INVISIBLE

            // The balance request is made only on the allowed path, after the frames are switched.
            DataCenter.getInstance().getGlobalAdAwardTicket(
                MovieTicketBalanceCallback(activity, episode, bean)
            )
        } else {
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.INVISIBLE
            activity.flUseMovieTicketCommonUser.visibility = View.VISIBLE
        }
    }
}
