/*
 * Starts the red-envelope ad for a progress red-packet bean by showing a loading animation and
 * then calling watchRedEnvelopeAd with the bean's activity type and -2.
 */
package com.syvetor.drama.play

import unnamed.ActivityInfo2

internal class ApplyProgressRedpackBeanLambda2(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ActivityInfo2,
) : ((String) -> Unit) -> Unit {
    override fun invoke(callback: ((String) -> Unit)) {
        activity.showLoadingWithAni()
        // Lambda2_1 only hides loading, while Lambda2_2 receives the result and forwards any
        // position to the caller's callback.
        getPresenterOf(activity).watchRedEnvelopeAd(
            progressRedpackBean.activityType,
            -2,
            ApplyProgressRedpackBeanLambda2_1(activity),
            ApplyProgressRedpackBeanLambda2_2(activity, callback),
        )
    }
}
