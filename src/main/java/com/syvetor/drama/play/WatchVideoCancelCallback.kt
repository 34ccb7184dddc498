/*
 * Runs the view's cancel callback, then finishes the flow with the given position and addBalance.
 */
package com.syvetor.drama.play

class WatchVideoCancelCallback(private val view: RadarRedPacketsView, private val addBalance: String) : (IntArray?) -> Unit {
    override fun invoke(curPosition: IntArray?) {
        view.onCancelCallback?.invoke()
        finishDoubleItOf(view, curPosition,  addBalance)
    }
}
