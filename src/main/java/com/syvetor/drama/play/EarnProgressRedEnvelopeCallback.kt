/*
 * Passes a progress red-packet result to the presenter's host. Activity info takes priority over
 * the radar red packet, and a null result, or one with neither field, does nothing.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackResult

class EarnProgressRedEnvelopeCallback(
    private val presenter: DramaPlayPresenter,
) : Function1<ProgressRedpackResult?, Unit> {
    override fun invoke(it: ProgressRedpackResult?) {
        if (it != null) {
            if (it.activityInfo != null) {
                presenter.host?.applyProgressRedpackBean(it.activityInfo ?: return)
            } else if (it.radarRedpack != null) {
                presenter.host?.applyRadarRedpackBean(it.radarRedpack ?: return)
            }
        }
    }
}
