/*
 * Looks up a withdraw entry for level i only when movieTicketBalanceBean's level is below i. It
 * reports the entry to the callback directly on the calling thread, not through the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.UserProfile
import unnamed.UserProfileData

/**
 * 根据等级要求寻找允许提现的配置信息，命中则直接回传。
 */
class FindCurrentMaxWithdrawInfoAction(
    private val center: DataCenter,
    private val withdrawInfo: (UserProfileData.WithdrawInfo?) -> Unit,
    private val movieTicketBalanceBean: UserProfile,
) : Function2<Long, Int, Unit> {
    override fun invoke(value: Long, i: Int) {
        val withdrawInfoList = center.history
        // Records whether the callback already fired inside the loop, so the null report below is
        // sent only when nothing matched.
        var execute = false
        if (withdrawInfoList != null && withdrawInfoList.isNotEmpty()) {
            // If movieTicketBalanceBean's level is already i or higher, nothing is searched and
            // the result is null.
            if (movieTicketBalanceBean.level < i) {
                for (withdrawInfo in withdrawInfoList) {
                    if (withdrawInfo.withdrawStatus == 0) {
                        if (withdrawInfo.type == 3) {
                            val withdrawConditions = withdrawInfo.withdrawConditions
                            if (withdrawConditions != null && withdrawConditions.isNotEmpty()) {
                                val conditionInfo = withdrawConditions[0]
                                // Here targetNum must be at least i: with i = 5, targetNum 8
                                // matches and targetNum 3 is skipped.
                                if (conditionInfo.conditionType == 4 && conditionInfo.targetNum >= i) {
                                    execute = true
                                    // The this. qualifier is needed because the loop variable
                                    // shadows the withdrawInfo property, and the unqualified name
                                    // after the loop refers to the property.
                                    this.withdrawInfo.invoke(withdrawInfo)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }

        if (!execute)
            withdrawInfo.invoke(null)
    }
}
