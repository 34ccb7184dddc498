/*
 * Listener that, when an animation ends, sets the red envelope view's balance text to
 * DecimalMath.addAndFormat of the base and added values, so the final sum appears only after the
 * animation.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import unnamed.DecimalMath

class AnimationEndListener(
    private val baseValue: String,
    private val addValue: String,
    private val redEnvelopeView: DoubleItRedEnvelopeView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        DoubleItRedEnvelopeView.getBalanceNumText(redEnvelopeView).text =
            DecimalMath.addAndFormat(baseValue, addValue)
    }
}
