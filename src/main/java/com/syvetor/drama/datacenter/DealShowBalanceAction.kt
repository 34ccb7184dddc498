/*
 * Wraps a balance-text callback: with a template, DataCenter.resolveString builds the text from
 * the center, the balance info and the template, otherwise a StringDecoder fallback is sent.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 绑定 [convertBalance] 模板，把余额信息转换成可展示文案。
 *
 * @param convertBalance 模板字符串，为空时回传一段固定文本。
 */
class DealShowBalanceAction(
    private val convertBalance: String?,
    private val dealShowBalance: (String) -> Unit,
    private val center: DataCenter,
) : Function1<UserProfileData.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        // TextUtils.isEmpty covers both null and zero-length templates, and either branch invokes
        // the callback exactly once per call.
        if (!TextUtils.isEmpty(convertBalance)) {
            dealShowBalance.invoke(
                DataCenter.resolveString(
                    center,
                    balanceInfo,
                    convertBalance
                )
            )
        } else {
            dealShowBalance.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
