/*
 * Looks up the large-payouts DoubleItRedEnvelopeView in the activity's current layout, with a new
 * findViewById lookup on every invocation.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

class DoubleItRedEnvelopeViewLargePayoutsModelLambda(
    private val activity: DramaPlayActivity,
) : Function0<DoubleItRedEnvelopeView> {
    override fun invoke(): DoubleItRedEnvelopeView {
        return activity.findViewById<DoubleItRedEnvelopeView>(R.id.v_double_it_red_envelope_large_payouts_model)
    }
}
