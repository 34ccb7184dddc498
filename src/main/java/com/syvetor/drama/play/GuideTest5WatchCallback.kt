/*
 * Hides the activity's loading indicator when the watch step reports back, whether or not it
 * succeeded.
 */
package com.syvetor.drama.play

class GuideTest5WatchCallback (private val activity: DramaPlayActivity) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        activity.hideLoading()
    }
}
