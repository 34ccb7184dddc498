/*
 * Runs the view's finish callback, then finishes the flow with the given position and addBalance.
 */
package com.syvetor.drama.play

class WatchVideoFinishCallback(private val view: RadarRedPacketsView, private val addBalance: String) : (IntArray?) -> Unit {
    override fun invoke(curPosition: IntArray?) {
        view.onFinishCallback?.invoke()
        finishDoubleItOf(view, curPosition,  addBalance)
    }
}
