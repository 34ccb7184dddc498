/*
 * Finds the first history entry with withdrawStatus 0 and type 3 whose first condition has
 * conditionType 4 and a targetNum above dramaNum. It posts that entry to withdrawInfoFun through
 * ThreadUtils2.runOnMainThreadAlways, or posts null when nothing qualifies or the history is null
 * or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtils2
import unnamed.UserProfileData.WithdrawInfo

class NextBalanceWithdrawCallback(val center: DataCenter, val withdrawInfoFun: (WithdrawInfo?) -> Unit) : (Long, Int) -> Unit {
    override fun invoke(now: Long, dramaNum: Int) {
        val history = center.getHistory()
        if (!history.isNullOrEmpty()) {
            for (withdrawInfo in history) {
                if (withdrawInfo.withdrawStatus != 0 || withdrawInfo.type != 3) {
                    continue
                }
                withdrawInfo.withdrawConditions?.apply {
                    if (isNotEmpty()) {
                        this[0].apply {
                            // Only the first condition is checked. A targetNum equal to dramaNum
                            // does not qualify, and the return stops the scan so null is not also
                            // posted.
                            if (conditionType == 4 && targetNum > dramaNum) {
                                ThreadUtils2.runOnMainThreadAlways {
                                    withdrawInfoFun.invoke(withdrawInfo)
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        ThreadUtils2.runOnMainThreadAlways {
            withdrawInfoFun.invoke(null)
        }
    }
}
