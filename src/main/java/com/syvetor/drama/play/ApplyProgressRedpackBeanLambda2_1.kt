/*
 * Callback that only hides the activity's loading indicator.
 */
package com.syvetor.drama.play

internal class ApplyProgressRedpackBeanLambda2_1(
    private val activity: DramaPlayActivity,
) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
    }
}
