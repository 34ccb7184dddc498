/*
 * Settles the loading indicator after a reward ad load, then hands the loader, or null, to the
 * wrapped callback.
 */
package com.syvetor.drama.play

import unnamed.DramaAdLoader
import unnamed.StringDecoder

internal class RadarRedpackShowAdReady(
    private val activity: DramaPlayActivity,
    private val callback: (DramaAdLoader?) -> Unit
) : (DramaAdLoader?) -> Unit {
    override fun invoke(adLoader: DramaAdLoader?) {
        if (adLoader == null) {
            // No ad available: show a self-hiding hint and report the miss
            val contentW = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // This hint hides itself, so this path needs no hideLoading call.
            activity.showLoadingAutoHide(contentW)
            // The callback always runs, so the caller learns that no ad was loaded.
            callback(null)
        } else {
            activity.hideLoading()
            callback(adLoader)
        }
    }
}
