/*
 * Once the latest balance arrives, makes the double-it envelope view visible and fills it with the
 * balance minus the award, the award amount, the icon position and a factor of 1f. Two delayed
 * steps follow, and a null view skips each step that touches it.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.ActivityInfo2
import unnamed.DecimalMath
import unnamed.ThreadUtils2
import unnamed.UserProfileData

class ShowDoubleItSuccessRedEnvelopeAction2(
    private val fragment: DramaMainFragment,
    private val redPackBean: ActivityInfo2,
    private val ivRedPocketPosition: IntArray
) : Function1<UserProfileData.BalanceInfo, Unit> {

    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        val doubleItRedEnvelopeView = fragment.doubleItRedEnvelopeView
        doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // For example, a balance of 8.00 and an award of 2.00 display 6.00 together with the 2.00
        // award.
        fragment.doubleItRedEnvelopeView?.showBalanceNum(
            DecimalMath.subtractDecimal(
                balanceInfo.showBalance,
                redPackBean.awardNumber.toString()
            ).toString(), redPackBean.awardNumber.toString(), ivRedPocketPosition, 1f
        )
        // Each delayed lambda reads the view from the fragment when it runs, so the tip comes at
        // one second and the view is hidden at three.
        ThreadUtils2.postDelayed({
            fragment.showNewUserTip(true)
        }, 1000L)
        ThreadUtils2.postDelayed({
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3000L)
    }
}
