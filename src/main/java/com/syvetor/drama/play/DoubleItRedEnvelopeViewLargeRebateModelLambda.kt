/*
 * Finds the view with the large-rebate-model id in the activity's layout and returns it as a
 * RadarRedPacketsView.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

class DoubleItRedEnvelopeViewLargeRebateModelLambda(
    private val activity: DramaPlayActivity,
) : Function0<RadarRedPacketsView> {
    override fun invoke(): RadarRedPacketsView {
        return activity.findViewById<RadarRedPacketsView>(R.id.v_double_it_red_envelope_large_rebate_model)
    }
}
