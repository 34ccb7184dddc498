/*
 * Ignores its Boolean argument and only hides the activity's loading indicator.
 */
package com.syvetor.drama.play

class WatchKPUnlockHideLoading(private val activity: DramaPlayActivity): (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.hideLoading()
    }
}
