/*
 * Handles the added-amount string. It first forwards the string, even when null, to the view's
 * optional string callback. Then, only for a non-null amount, it asks DataCenter for balance info
 * through a ClickDoubleViewBalanceCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

class ClickDoubleViewStringCallback(
    private val redEnvelopeView: DoubleItRedEnvelopeView,
    private val ivRedPocketPosition: IntArray
) : Function1<String?, Unit> {
    override fun invoke(addBalance: String?) {
        redEnvelopeView.onStringCallback?.invoke(addBalance)
        addBalance?.let {
            DataCenter.getInstance().fetchBalanceInfo(
                ClickDoubleViewBalanceCallback(
                    redEnvelopeView,
                    it,
                    ivRedPocketPosition
                )
            )
        }
        // This runs whether or not the amount was null.
        redEnvelopeView.onSuccessCallback?.invoke()
    }
}
