/*
 * Takes the Int from the red-pocket check as the withdraw guide test code. It then starts
 * DataCenter's guide-switch query, which reports back through ReceiveAward1SuccessInner as a
 * Boolean.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialog3
import unnamed.UserProfile

class ReceiveAward1SuccessPoints(
    private val movieTicketBalanceBean: UserProfile,
    private val successMovieTicketDramaDialog:AnimationDialog3,
    private val activity: DramaPlayActivity
):Function2<Boolean , Int, Unit>{
    override fun invoke(p1: Boolean, p2: Int) {
        DataCenter.getInstance().queryGuideSwitch(ReceiveAward1SuccessInner(movieTicketBalanceBean,
            p2, successMovieTicketDramaDialog, activity)
        )
    }
}
