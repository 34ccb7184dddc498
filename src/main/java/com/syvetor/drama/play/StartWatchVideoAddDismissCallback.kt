/*
 * When called with an optional start location, fires the view's add-dismiss callback first. It
 * then passes the view, the location and the amount to
 * StartWatchVideoHelper.doubleItSuccessRedEnvelopeViewDone.
 */
package com.syvetor.drama.play

class StartWatchVideoAddDismissCallback(
    private val redEnvelopeView: DoubleItRedEnvelopeView,
    private val addBalance: String
) : Function1<IntArray?, Unit> {
    override fun invoke(startLocation: IntArray?) {
        redEnvelopeView.onAddDismissCallback?.invoke()
        StartWatchVideoHelper.doubleItSuccessRedEnvelopeViewDone(
            redEnvelopeView,
            startLocation,
            addBalance
        )
    }
}
