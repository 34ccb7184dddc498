/*
 * Takes an added amount and has the red envelope view show it on top of the captured shown
 * balance, which is used unchanged. The red pocket position comes from ViewPositionUtils bounds of
 * the view's red pocket, with red 8f.
 */
package com.syvetor.drama.play

import unnamed.UserProfileData
import unnamed.ViewPositionUtils

class ShowBalanceNumCallback(
    private val redEnvelopeView: DoubleItRedEnvelopeView,
    private val balanceInfo: UserProfileData.BalanceInfo
) : Function1<String, Unit> {

    override fun invoke(addBalance: String) {
        redEnvelopeView.showBalanceNum(
            old = balanceInfo.showBalance,
            add = addBalance,
            redPocketPos = ViewPositionUtils.getViewBounds(
                DoubleItRedEnvelopeView.redPocketViewOf(
                    redEnvelopeView
                )
            ),
            red = 8f
        )
    }
}
