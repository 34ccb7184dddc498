/*
 * Decides, after an award, whether the user's balance has just crossed a withdrawal threshold.
 * Both checks fetch the current balance info from DataCenter and answer only through their
 * callback, which always gets the threshold used and the user's withdraw info. One check tests the
 * configured full-withdraw minimum, the other the general minimum withdraw amount.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.UserProfileData

object WithdrawUtil {

    val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 检查全额提现阈值
     */
    fun isReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (isTakeAllWithdraw: Boolean, takeAllWithdrawMoney: Double, userWithdrawInfo: UserProfileData.BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        val dataCenter = DataCenter.getInstance()
        // Nothing is returned; the callback is invoked only from inside fetchBalanceInfo's result
        // handler.
        dataCenter.fetchBalanceInfo { balanceInfo ->
            val takeAllWithdrawMoney = balanceInfo.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0

            // debug text, built but not logged
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalance +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + takeAllWithdrawMoney +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.balance

            // True only when the award carried the balance across the threshold: threshold 10,
            // before 8, now 12 gives true, while before 11 gives false because it was already
            // reached. With no configured minimum the threshold is 0.0, so a non-negative earlier
            // balance never counts.
            if (beforeAwardBalance < takeAllWithdrawMoney && balanceInfo.balance >= takeAllWithdrawMoney) {
                callback.invoke(true, takeAllWithdrawMoney, balanceInfo.userWithdrawInfo)
            } else {
                callback.invoke(false, takeAllWithdrawMoney, balanceInfo.userWithdrawInfo)
            }
        }
    }

    /**
     * 检查达到提现阈值
     */
    fun isReachWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (isTakeWithdraw: Boolean, withdrawThreshold: Double, userWithdrawInfo: UserProfileData.BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        val dataCenter = DataCenter.getInstance()
        dataCenter.fetchBalanceInfo { balanceInfo ->
            val formatBeforeMoney = DataCenter.getInstance().formatPrice(balanceInfo, beforeAwardBalance.toString())
            val formatBalanceMoney = DataCenter.getInstance().formatPrice(balanceInfo, balanceInfo.balance.toString())

            // debug text, built but not logged
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + formatBeforeMoney +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.withdrawMinMoney +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + formatBalanceMoney

            // Both sides go through formatPrice and are parsed back, so the check compares
            // formatted amounts, not the raw doubles; minimum 0.3, before 0.2 and balance 0.5
            // gives true.
            if (formatBeforeMoney.toDouble() < balanceInfo.withdrawMinMoney && formatBalanceMoney.toDouble() >= balanceInfo.withdrawMinMoney) {
                callback.invoke(true, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            } else {
                callback.invoke(false, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            }
        }
    }
}
