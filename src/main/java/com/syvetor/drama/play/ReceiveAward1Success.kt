/*
 * Receives the chosen success dialog and passes it, with the profile and activity, to a
 * ReceiveAward1SuccessPoints callback handed to UserUtil.needShowNewUserRedPocket.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3
import unnamed.UserProfile

class ReceiveAward1Success(
    private val movieTicketBalanceBean: UserProfile,
    private val activity: DramaPlayActivity
):Function1<AnimationDialog3,Unit>{
    override fun invoke(p1: AnimationDialog3) {
        UserUtil.needShowNewUserRedPocket(ReceiveAward1SuccessPoints(movieTicketBalanceBean,p1,activity))
    }
}
