/*
 * Callback that receives fetched balance info and asks the red envelope view to show the balance.
 * The old value is DecimalMath.subtractDecimal of the shown balance and the added amount, passed
 * with the red pocket position and red 1f.
 */
package com.syvetor.drama.play

import unnamed.DecimalMath
import unnamed.UserProfileData

class ClickDoubleViewBalanceCallback(
    private val redEnvelopeView: DoubleItRedEnvelopeView,
    private val addBalance: String,
    private val ivRedPocketPosition: IntArray
) : Function1<UserProfileData.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        redEnvelopeView.showBalanceNum(
            old = DecimalMath.subtractDecimal(balanceInfo.showBalance, addBalance.toString()).toString(),
            add = addBalance,
            redPocketPos = ivRedPocketPosition,
            red = 1f
        )
    }
}
