package com.syvetor.drama.play

import unnamed.UserProfileData
import unnamed.ViewPositionUtils

class ShowBalanceNumCallback(
    private val redEnvelopeView: DoubleItRedEnvelopeView,
    private val balanceInfo: UserProfileData.BalanceInfo
) : Function1<String, Unit> {

    override fun invoke(addBalance: String) {
        redEnvelopeView.showBalanceAddAnimation(
            oldBalance = balanceInfo.showBalance,
            addBalance = addBalance,
            startLocation = ViewPositionUtils.getViewPosition(
                DoubleItRedEnvelopeView.redPocketViewOf(
                    redEnvelopeView
                )
            ),
            textSize = 8f
        )
    }
}
