/*
 * Takes the balance read before an award and asks DataCenter to record an ECPM-based award for the
 * drama item. The old balance goes to the success callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserProfileData
import unnamed.DramaItem

class ReceiveAwardCallback(
    private val dramaItem: DramaItem,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int,
) : Function1<UserProfileData.BalanceInfo, Unit> {
    override fun invoke(result: UserProfileData.BalanceInfo) {
        val beforeAwardBalance = result.balance

        // Failures go to ReceiveAwardErrorCallback, which ignores them.
        DataCenter.getInstance().recordEcpmAward(
            dramaItem, ecpm,
            ReceiveAwardCallbackOne(presenter, beforeAwardBalance, dramaItem, episodeIndex),
            ReceiveAwardErrorCallback
        )
    }

}
