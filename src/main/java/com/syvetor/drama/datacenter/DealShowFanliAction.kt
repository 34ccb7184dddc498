/*
 * Follows the balance pattern, but the fanli text comes from DataCenter.resolveString2. A null or
 * zero-length template sends the StringDecoder fallback instead, and the callback fires once per
 * call.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 绑定 [convertFanli] 模板，调用时读取返利金额。
 */
class DealShowFanliAction(
    private val convertFanli: String?,
    private val dealShowFanli: (String) -> Unit,
    private val center: DataCenter,
) : Function1<UserProfileData.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        if (!TextUtils.isEmpty(convertFanli)) {
            dealShowFanli.invoke(DataCenter.resolveString2(center, balanceInfo, convertFanli))
        } else {
            dealShowFanli.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
