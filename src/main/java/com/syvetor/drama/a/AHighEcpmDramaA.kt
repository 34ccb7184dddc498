/*
 * Wraps one ad placement in a loader that refreshes automatically and reports each successful load
 * through onReady. On a load error it schedules another load on the main thread, and showing an ad
 * immediately starts loading the next one.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdConfig
import unnamed.AdInfo3
import unnamed.AdListener3
import unnamed.AppContextHolder
import unnamed.DramaAdLoader

class AHighEcpmDramaA(
    var placementId:String,
    var onReady:(AHighEcpmDramaA)->Unit
) {

    companion object{
        private const val checkDelayMillis = 60_000L
    }

    /**
     * Created lazily, so it exists only once an error needs a retry; it uses the main looper, so
     * the retried load() runs on the main thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private var loader:DramaAdLoader

    private var adListener: AdListener3? = null

    init {
        val config = AdConfig()
        config.context =AppContextHolder.getContext()
        config.placementId = placementId
        config.setAutoRefresh(true)
        config.adListener = object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                onReady(this@AHighEcpmDramaA)
            }

            override fun onAdError(s: String?) {
                super.onAdError(s)
                // retry loading a minute after a failed load
                mainHandler.postDelayed({
                    this@AHighEcpmDramaA.load()
                },checkDelayMillis)
            }
        }

        loader = DramaAdLoader(config)
    }


    fun getAd(): AdInfo3? {
        return loader.getAdInfo()
    }

    fun load(){
        loader.load()
    }

    fun show(activity:Activity){
        loader.show(activity)
        // Starts the next load right after showing, so a fresh ad can be ready for the next call.
        loader.load()
    }
}
