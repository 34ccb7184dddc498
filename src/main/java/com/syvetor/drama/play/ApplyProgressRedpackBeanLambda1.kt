/*
 * When invoked, calls queryEarnProgressRedEnvelope on the object that getPresenterOf returns for
 * the held activity.
 */
package com.syvetor.drama.play

internal class ApplyProgressRedpackBeanLambda1(
    private val activity: DramaPlayActivity,
) : () -> Unit {
    override fun invoke() {
        getPresenterOf(activity).queryEarnProgressRedEnvelope()
    }
}
