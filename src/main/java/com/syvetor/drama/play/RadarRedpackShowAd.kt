/*
 * Shows an animated loading state, then asks the presenter to load a reward ad and passes the
 * result on to the given callback.
 */
package com.syvetor.drama.play

import unnamed.DramaAdLoader

internal class RadarRedpackShowAd(
    private val activity: DramaPlayActivity
) : ((DramaAdLoader?) -> Unit) -> Unit {
    override fun invoke(callback: (DramaAdLoader?) -> Unit) {
        // The loading is shown before the request, and RadarRedpackShowAdReady clears it.
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).loadRewardAd(
            RadarRedpackShowAdReady(activity, callback)
        )
    }
}
