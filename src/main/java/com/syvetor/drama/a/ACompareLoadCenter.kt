/*
 * Runs one ad request against several ad ids at once and later shows whichever loaded ad scores
 * highest. startLoading starts one DramaAdLoader per price entry and records each as a
 * PendingEntry under the request in a shared concurrent map. Each loader's ForwardingCallback
 * reports load success or failure to refreshEntries, and passes every other ad event straight to
 * the request's own callback. When no other entry is still loading, refreshEntries reports a
 * single outcome on the main thread. openEntry then picks the best loaded entry through findEntry,
 * and removeRequest drops the request's entries.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdConfig
import unnamed.AdListener3
import unnamed.CodeNamePair
import unnamed.DecimalMath
import unnamed.DramaAdLoader
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * The constructor is private, so the single shared object is reached through instance in the
 * companion.
 */
class ACompareLoadCenter private constructor() {

    /**
     * Holds one list of loader entries per request. Repeated startLoading calls for the same
     * request append to the list, and entries stay until removeRequest is called.
     */
    private val pendingRequests: ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<PendingEntry>> = ConcurrentHashMap()

    /**
     * The prices keys are the ad ids to load, and each maps to the quote used to weight and open
     * that ad. The callback receives the forwarded ad events and the final outcome.
     */
    open class LoadRequest {
        var prices: Map<String, PriceQuote>? = null
        var activity: Activity? = null
        var callback: AdListener3? = null

        open class PriceQuote {
            /**
             * Weight applied to the loaded ecpm in findEntry. A missing quote or ratio is treated
             * as 1.0 there.
             */
            var ratio: Double = 1.0
            /**
             * A value equal to KIND_DEFAULT makes openEntry open the ad through
             * CPOnSPage.openDefault. Any other value, including the default -1, shows the loader
             * directly.
             */
            var kind = -1

            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kind + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio + ")"
            }

            companion object {
                const val KIND_DEFAULT = 1
            }
        }
    }

    open class PendingEntry {
        // 1: loading, 2: loaded, 3: failed
        var state = 0
        /**
         * refreshEntries finds this entry by comparing the reporting loader with this field using
         * ==.
         */
        var request: DramaAdLoader? = null
        var key: String? = null
        var quote: LoadRequest.PriceQuote? = null
    }

    /**
     * Called from ForwardingCallback on both load success and load failure, on whatever thread the
     * loader reports from. It does nothing once removeRequest has dropped the request.
     */
    private fun refreshEntries(key: String, request: LoadRequest, adLoader: DramaAdLoader) {
        if (pendingRequests.containsKey(request)) {
            val adLoaders = pendingRequests[request]
            val adInfo = adLoader.getAdInfo()
            val hasInfo: Boolean
            var message: String
            // A non-empty ad id is the only test of success here, so a reported load with an empty
            // id still marks the entry as failed.
            if (!TextUtils.isEmpty(adInfo.getId())) {
                message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.getEcpm() + ""
                hasInfo = true
            } else {
                message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + ""
                hasInfo = false
            }
            // Only the other entries are checked for state 1. The reporting entry has just been
            // set to 2 or 3, so it never keeps the request pending.
            var allFailure = true
            adLoaders?.forEach {
                if (adLoader == it.request) {
                    if (hasInfo) {
                        it.state = 2
                    } else {
                        it.state = 3
                    }
                } else {
                    if (it.state == 1) {
                        allFailure = false
                    }
                }
            }
            // Reached only for the last entry to finish. For example, with three ids, the first
            // two reports see another entry still in state 1 and send nothing; the third report
            // sends the outcome once.
            if (allFailure) {
                message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.prices + ""
                // no loader is still loading
                val entry = findEntry(request)
                // At least one entry loaded with a non-empty id, so the request callback gets
                // onAdLoaded. Otherwise it gets onAdFailed.
                if (entry != null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ThreadUtils2.runOnMainThreadAlways { notifyRetry(request) }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ThreadUtils2.runOnMainThreadAlways { notifyLoaded(request) }
                }
            } else {
                message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.prices + ""
            }
        }
    }

    /**
     * Binds one loader to its ad id, ratio and request. Load results go back to the center, and
     * show-time events are relayed unchanged to the request callback.
     */
    private class ForwardingCallback(
        private val key: String,
        private val value: Double,
        private val center: ACompareLoadCenter,
        private val request: LoadRequest,
        private val loader: DramaAdLoader
    ) : AdListener3() {
        override fun onRewardFinish() {
            super.onRewardFinish()
            request.callback?.onRewardFinish()
        }

        /**
         * A failure is routed into the comparison rather than forwarded, so the request callback
         * sees no per-id failure.
         */
        override fun onAdFailed(adId: String?) {
            super.onAdFailed(adId)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value + ""
            center.refreshEntries(key, request, loader)
        }

        override fun onSkippedVideo() {
            super.onSkippedVideo()
            request.callback?.onSkippedVideo()
        }

        override fun onAdExposed() {
            super.onAdExposed()
            request.callback?.onAdExposed()
        }

        override fun onAdClicked() {
            super.onAdClicked()
            request.callback?.onAdClicked()
        }

        override fun onStimulateSuccess() {
            super.onStimulateSuccess()
            request.callback?.onStimulateSuccess()
        }

        override fun onAdShowed() {
            super.onAdShowed()
            request.callback?.onAdShowed()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            request.callback?.onAdClosed()
        }

        /**
         * A per-id load is not forwarded either. The request callback hears onAdLoaded only
         * through refreshEntries once every loader has finished.
         */
        override fun onAdLoaded() {
            super.onAdLoaded()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value + ""
            center.refreshEntries(key, request, loader)
        }

        override fun onAdShowFailed(error: CodeNamePair?) {
            super.onAdShowFailed(error)
            request.callback?.onAdShowFailed(error)
        }

        override fun onVideoFinish() {
            super.onVideoFinish()
            request.callback?.onVideoFinish()
        }
    }

    /**
     * Use this after the loaded outcome has been reported. It does not remove the request's
     * entries or change their states.
     */
    fun openEntry(request: LoadRequest) {
        var bestEntry = findEntry(request, true)
        val priceQuote = bestEntry?.quote
        val it = bestEntry?.request
        if (priceQuote != null) {
            // A default-kind entry needs both a top activity and a key. Without either, control
            // falls through to the failure report below.
            if (priceQuote.kind == LoadRequest.PriceQuote.KIND_DEFAULT) {
                val activity = ActivityUtils.getTopActivity()
                if (activity != null) {
                    val adId = bestEntry?.key
                    if (adId != null) {
                        CPOnSPage.openDefault(ActivityUtils.getTopActivity(), adId, request.callback)
                        return
                    }
                }

            } else {
                // Other kinds show the already loaded ad using the activity stored on the request,
                // not the current top activity.
                if (it != null) {
                    it.show(request.activity)
                    return
                }
            }
        }
        // Reached when no entry has loaded, or when the chosen entry cannot be opened. The
        // callback then gets onAdShowFailed with code -1 on the main thread.
        ThreadUtils2.runOnMainThreadAlways { notifyFailure(request) }
    }

    /**
     * Returns null when the request has no entries or none has loaded with a non-empty ad id.
     */
    private fun findEntry(request: LoadRequest, markUsing: Boolean = false): PendingEntry? {
        var bestEntry: PendingEntry? = null
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (markUsing) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        var message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.prices + ""
        val pendings = pendingRequests[request]
        if (pendingRequests.containsKey(request) && pendings != null) {
            for (e in pendings) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val it = e.request
                // Only entries in state 2 compete, so entries still loading or failed are skipped
                // even if their loader holds info.
                if (e.state == 2) {
                    val info = it?.getAdInfo()
                    if (info != null && !TextUtils.isEmpty(info.getId())) {
                        message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getEcpm() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.quote?.ratio + '\u300d'
                        // The first qualifying entry becomes the best without any ecpm check.
                        // Later entries replace it only by the score comparison below.
                        if (bestEntry == null) {
                            bestEntry = e
                            message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getEcpm() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.quote?.ratio + '\u300d'
                        } else {
                            val bestInfo = bestEntry.request ?.getAdInfo()
                            val valueCompare1: Double? = bestInfo?.getEcpm()
                            val valueCompare2: Double? = info.getEcpm()
                            // If either ecpm is null, the current best is kept.
                            if (valueCompare1 != null) {
                                if (valueCompare2 != null) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val old = DecimalMath.multiply2(valueCompare1, bestEntry.quote?.ratio ?: 1.0)
                                    message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestInfo?.getEcpm() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry.quote?.ratio + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + old + '\u300d'
                                    val new = DecimalMath.multiply2(valueCompare2, e.quote?.ratio ?: 1.0)
                                    message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.getEcpm() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.quote?.ratio + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + new + '\u300d'
                                    // Strictly greater wins, so on equal scores the earlier entry
                                    // in list order stays best. For example, scores 10.0 then 12.0
                                    // switch to the second entry, while 10.0 then 10.0 keep the
                                    // first.
                                    if (new > old) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + valueCompare2 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.quote?.ratio + '\u300d'
                                        bestEntry = e
                                    } else {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + valueCompare1 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry.quote?.ratio + '\u300d'
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (bestEntry == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry.request?.getAdInfo()?.getEcpm() + '\u300d'
        }
        if (markUsing) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return bestEntry
    }

    /**
     * After removal, late loader reports for this request are ignored by refreshEntries, and
     * openEntry reports a show failure.
     */
    fun removeRequest(request: LoadRequest) {
        pendingRequests.remove(request)
    }

    /**
     * A timeout is used only when it is positive. Null or zero falls back to a plain load.
     */
    fun startLoading(request: LoadRequest, timeOut: Long? = null) {
        // An empty prices map is answered at once with onAdFailed on the main thread. A null map
        // starts nothing and sends no callback.
        if (request.prices != null && request.prices!!.isEmpty()) {
            //empty
            ThreadUtils2.runOnMainThreadAlways { notifyEmpty(request) }
            return
        }

        // Each key gets its own loader and listener, so every ad id loads in parallel under the
        // same request.
        request.prices?.forEach { (key, value) ->
            val adLoader = DramaAdLoader(AdConfig().apply {
                setActivity(request.activity)
                setAdId(key)
            })
            adLoader.setAdListener(ForwardingCallback(key, value.ratio ,this, request, adLoader))
            // Reuses the request's existing list if present, so a second call adds entries next to
            // the earlier ones.
            val pendings: CopyOnWriteArrayList<PendingEntry>?
            if (pendingRequests.containsKey(request) ) {
                pendings = pendingRequests[request]
            } else {
                pendings = CopyOnWriteArrayList<PendingEntry>()
            }
            if (pendings != null) {
                pendings.add( PendingEntry().also {
                    it.state = 1
                    it.request = adLoader
                    it.key = key
                    it.quote = value
                })
                // Stored before load starts, so a loader that reports quickly still finds its
                // entry in refreshEntries.
                pendingRequests[request] = pendings
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + ""
            if ((timeOut != null) && (timeOut > 0)) {
                adLoader.loadWithTimeout(timeOut)
            } else {
                adLoader.load()
            }
        }
    }


    /**
     * Preloads a single id outside the comparison. No entry is recorded and no listener is
     * attached, so nothing here reports back.
     */
    fun prefetch(adId: String, activity: Activity) {
        val config = AdConfig().apply {
            setActivity(activity)
            setAdId(adId)
        }
        val adLoader = DramaAdLoader(config)
        adLoader.preload()
    }

    companion object {
        private val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to instance create only
         * one center.
         */
        private val lazyInstance = lazy { ACompareLoadCenter() }
        val instance: ACompareLoadCenter by lazyInstance

        /**
         * Sent when every loader has finished and none loaded. It reports onAdFailed to the
         * request callback.
         */
        private fun notifyLoaded(request: LoadRequest) {
            request.callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Sent by startLoading for an empty prices map.
         */
        private fun notifyEmpty(request: LoadRequest) {
            request.callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }


        /**
         * Sent when every loader has finished and at least one loaded. It reports onAdLoaded.
         */
        private fun notifyRetry(request: LoadRequest) {
            request.callback?.onAdLoaded()
        }

        /**
         * Show failure from openEntry, always with code -1.
         */
        private fun notifyFailure(request: LoadRequest) {
            request.callback?.onAdShowFailed(CodeNamePair(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }
}
