/*
 * Takes two optional int arrays and attaches the activity's balance view into its flAni container
 * together with the profile. It then starts an operate-mode query handled by
 * MovieTicketResultHandler. ReceiveAward1SuccessInner shares one instance of it between two dialog
 * listeners.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.UserProfile

class ReceiveAward1SuccessRunnable(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile
): Function2<IntArray?,IntArray?,Unit>{
    override fun invoke(
        p1: IntArray?,
        p2: IntArray?,
    ) {
        activity.dramaBalanceView.attachTo(
            activity.flAni,
            p1,p2,
            movieTicketBalanceBean
        )

        // The query starts only after the balance view has been attached.
        OperateModeUtil.getInstance().queryOperateMode(
            MovieTicketResultHandler(movieTicketBalanceBean, activity)
        )
    }

}
