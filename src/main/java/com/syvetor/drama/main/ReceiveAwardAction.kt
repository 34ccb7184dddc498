/*
 * Routes the result of an award request to the success screen that matches the user's test
 * variant. The constructor fixes whether the request succeeded, the fragment and the award data,
 * and invoke receives a group code. The double-it, strong-net and weak-net families are checked in
 * that order, so a code matching several takes the first branch. Within those families, a failed
 * request falls back to the new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.AwardBean
import unnamed.StringDecoder

class ReceiveAwardAction(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: AwardBean
) : Function1<Int, Unit> {

    override fun invoke(code: Int) {
        when {
            UserUtil.isDoubleItStyle(code) || UserUtil.isDoubleItGroup(code) || UserUtil.isDoubleItPlan(code) || UserUtil.isDoubleItMode(code) || UserUtil.isDoubleItVariant(code) -> {
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            UserUtil.isStrongNetStyle(code) || UserUtil.isStrongNetGroup(code) || UserUtil.isStrongNetPlan(code) -> {
                if (success) {
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            UserUtil.isWeakNetStyle(code) || UserUtil.isWeakNetGroup(code) || UserUtil.isWeakNetPlan(code) || UserUtil.isWeakNetMode(code) -> {
                if (success) {
                    fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            else -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Codes outside all three families ignore the success flag: the float window is
                // updated for the page change and the strong-net dialog is shown with false.
                fragment.pageChangeForFloatWindow()
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
            }
        }
    }
}
