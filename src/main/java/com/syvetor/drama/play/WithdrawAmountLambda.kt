/*
 * Takes the two balance amounts and asks the presenter for withdraw amounts, passing an
 * UnlockDramaGuideEcpmLambda that carries these balances and the episode to unlock.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem

internal class WithdrawAmountLambda(private val owner: DramaPlayActivity,private val unLockEpisode: DramaItem.Episode) :
    Lambda<Unit>(2),
    Function2<String?, String?, Unit> {
    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        ((owner.getPresenter() as DramaPlayPresenter).getWithdrawAmounts(owner,
                UnlockDramaGuideEcpmLambda(owner,addBalance,addBalanceHalf,unLockEpisode)))
    }
}
