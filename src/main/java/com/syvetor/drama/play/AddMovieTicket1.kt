/*
 * Handles an arriving balance by recording an unlock through DataCenter.addMovieTicket and then
 * reporting the outcome to the presenter's host. The record carries the drama's sourceId as its
 * title, the unlocked position and the episode count. Two lambdas are passed to the call: the
 * first handles success and the trailing one handles failure. On success, withdraw-threshold
 * checks run according to the operate mode before the host is told.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.RecordInfo
import unnamed.UserProfileData

internal class AddMovieTicket1(private val dramaItem: DramaItem,
                               private val unLockCurrent: Int,
                               private val presenter: DramaPlayPresenter,
                               private val current: Int) :
    Function1<UserProfileData.BalanceInfo, Unit> {
    override fun invoke(p1: UserProfileData.BalanceInfo) {

        val balanceInfo = p1

        // Read once before the DataCenter call; the success lambda checks thresholds against this
        // captured value.
        val balance = balanceInfo.balance

        DataCenter.getInstance().addMovieTicket(
            dramaItem,
            RecordInfo().also {
                it.title = dramaItem.sourceId.toString()
                it.position = unLockCurrent
                // A null episode list is recorded as a count of zero.
                it.count = dramaItem.episodes?.size ?: 0
            },
            {
                // Modes six and seven run both threshold checks, and try-out mode runs only the
                // single one. Any other mode runs neither check but still reports success.
                if (OperateModeUtil.getInstance().isRealModeSix() || OperateModeUtil.getInstance()
                        .isRealModeSeven()
                ) {
                    presenter.checkWhetherReachWithdrawThreshold(balance)
                    presenter.checkWhetherReachAllWithdrawThreshold(balance)
                } else if (OperateModeUtil.getInstance().isOperateModeTryOut()) {
                    presenter.checkWhetherReachWithdrawThreshold(balance)
                }
                it.wallet = dramaItem
                val episode = dramaItem.getEpisode(unLockCurrent)

                presenter.host?.addMovieTicketSuccess(it, current, episode)
            }
        ) {
            // On failure the episode for unLockCurrent is still resolved, so the host gets the
            // same episode argument as on success.
            val episode = dramaItem.getEpisode(unLockCurrent)

            presenter.host?.addMovieTicketError(it, current, episode)
        }
    }
}
