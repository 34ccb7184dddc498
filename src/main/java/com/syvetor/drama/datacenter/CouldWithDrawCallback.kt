/*
 * Turns an optional withdraw entry into a yes/no answer: without one it reports false at once and
 * fetches no balance, otherwise it fetches the balance and compares.
 */
package com.syvetor.drama.datacenter

import unnamed.DecimalMath
import unnamed.UserProfileData

/**
 * 判断展示余额是否达到提现金额，再向外部发出结果；无提现配置时回调 false。
 */
class CouldWithDrawCallback(
    private val couldWithDrawFun: (Boolean) -> Unit,
    private val center: DataCenter,
) : Function1<UserProfileData.WithdrawInfo?, Unit> {
    override fun invoke(withdrawInfo: UserProfileData.WithdrawInfo?) {
        if (withdrawInfo == null) {
            couldWithDrawFun.invoke(false)
        } else {
            center.fetchBalanceInfo { info: UserProfileData.BalanceInfo ->
                val couldWithDraw = !DecimalMath.isGreaterThan(withdrawInfo.amount, info.showBalance)
                couldWithDrawFun.invoke(couldWithDraw)
            }
        }
    }
}
