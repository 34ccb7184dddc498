/*
 * Scans DataCenter's history for the first withdraw entry whose level condition level i already
 * meets, then posts that entry, or null, to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtils2
import unnamed.UserProfileData

/**
 * 在提现配置中查找等级条件已满足的提现项，并在主线程回调结果。
 */
class CurrentBalanceWithdrawInfoAction(
    private val center: DataCenter,
    private val withdrawInfoFun: (UserProfileData.WithdrawInfo?) -> Unit,
) : Function2<Long, Int, Unit> {
    override fun invoke(value: Long, i: Int) {
        var targetWithdrawInfo: UserProfileData.WithdrawInfo? = null
        val withdrawInfoList = center.history
        // A null or empty list skips the scan, and the callback still runs with null.
        if (withdrawInfoList != null && withdrawInfoList.isNotEmpty()) {
            for (withdrawInfo in withdrawInfoList) {
                if (withdrawInfo.withdrawStatus == 0) {
                    if (withdrawInfo.type == 3) {
                        val withdrawConditions = withdrawInfo.withdrawConditions
                        if (withdrawConditions != null && withdrawConditions.isNotEmpty()) {
                            // Only the first condition of each entry is checked, and list order
                            // decides which match wins.
                            val conditionInfo = withdrawConditions[0]
                            // With i = 5, an entry with targetNum 3 matches, while one with
                            // targetNum 8 is skipped.
                            if (conditionInfo.conditionType == 4 && i >= conditionInfo.targetNum) {
                                targetWithdrawInfo = withdrawInfo
                                break
                            }
                        }
                    }
                }
            }
        }

        // Copied into a val so the posted lambda captures the final result rather than the mutable
        // variable.
        val callBackWithdrawInfo = targetWithdrawInfo
        ThreadUtils2.runOnMainThreadAlways {
            withdrawInfoFun.invoke(callBackWithdrawInfo)
        }
    }
}
