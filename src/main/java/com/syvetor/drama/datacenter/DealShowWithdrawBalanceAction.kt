/*
 * Produces the withdraw-balance text: with a template it forwards center.formatPrice(balanceInfo,
 * template) to the callback, otherwise the StringDecoder fallback. The callback runs once per
 * call, on the invoking thread.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 绑定 [convertBalance] 模板，调用时用余额信息产出可提现的展示文本。
 */
class DealShowWithdrawBalanceAction(
    private val convertBalance: String?,
    private val callback: (String) -> Unit,
    private val center: DataCenter,
) : Function1<UserProfileData.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            callback.invoke(center.formatPrice(balanceInfo, convertBalance))
        } else {
            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
