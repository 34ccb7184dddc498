/*
 * Follows the add-dismiss variant's order, but fires the view's dismiss-tip callback before
 * passing the final location and amount to StartWatchVideoHelper.
 */
package com.syvetor.drama.play

class StartWatchVideoDismissTipCallback(
    private val redEnvelopeView: DoubleItRedEnvelopeView,
    private val addBalance: String
) : Function1<IntArray?, Unit> {
    override fun invoke(final_location: IntArray?) {
        redEnvelopeView.onDismissTipCallback?.invoke()
        StartWatchVideoHelper.doubleItSuccessRedEnvelopeViewDone(redEnvelopeView, final_location, addBalance)
    }
}
