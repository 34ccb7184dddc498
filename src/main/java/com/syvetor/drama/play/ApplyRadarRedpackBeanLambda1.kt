/*
 * Hands the callback the result of getRewardAdEcpm, with a null result replaced so that the
 * callback always gets a non-null String.
 */
package com.syvetor.drama.play

internal class ApplyRadarRedpackBeanLambda1(
    private val activity: DramaPlayActivity,
) : ((String) -> Unit) -> Unit {
    override fun invoke(callback: ((String) -> Unit)) {
        callback.invoke(getPresenterOf(activity).getRewardAdEcpm() ?: "")
    }
}
