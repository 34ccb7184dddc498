/*
 * Handles a recorded award. It tracks the award amount and runs withdraw-threshold checks, chosen
 * by operate mode, against the pre-award balance. Then it tags the award with its drama and passes
 * it to the host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.AwardBean
import unnamed.DramaEventTracker
import unnamed.DramaItem

class ReceiveAwardCallbackOne(
    private val presenter: DramaPlayPresenter,
    private val beforeAwardBalance: Double,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int,
) : Function1<AwardBean, Unit> {
    override fun invoke(it: AwardBean) {
        DramaEventTracker.trackRedpacketPrice(it.awardBalance)

        // Modes six and seven run both threshold checks, try-out mode runs only the single one,
        // and any other mode runs none.
        if (OperateModeUtil.getInstance().isRealModeSix() || OperateModeUtil.getInstance().isRealModeSeven()) {
            presenter.checkWhetherReachWithdrawThreshold(beforeAwardBalance)
            presenter.checkWhetherReachAllWithdrawThreshold(beforeAwardBalance)
        } else if (OperateModeUtil.getInstance().isOperateModeTryOut()) {
            presenter.checkWhetherReachWithdrawThreshold(beforeAwardBalance)
        }

        it.dramaItem = dramaItem
        presenter.host?.receiveAward1Success(episodeIndex, it)
    }

}
