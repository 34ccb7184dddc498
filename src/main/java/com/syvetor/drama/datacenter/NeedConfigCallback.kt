/*
 * Decides, when a configuration response arrives, whether to answer the caller at once, start a
 * network refresh or wait for one already running. If center.isExpiredFor(timeMs) holds, the
 * callback gets true straight away. Otherwise the requesting flag lets one caller join
 * center.listeners and start refreshNetwork with a SuccessNotifier. That notifier later answers
 * every queued listener and releases the flag. Callers that lose that race are checked again on
 * the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.AccountInfo
import unnamed.RequestCallback
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * Request callback for [DataCenter.needConfig].
 */
class NeedConfigCallback(
    private val timeMs: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit,
) : RequestCallback {
    override fun onResponse(data: AccountInfo?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(timeMs)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (center.isExpiredFor(timeMs)) {
            // This path answers true without touching the requesting flag or the listener list.
            ThreadUtils2.runOnMainThreadAlways { notifyCallbackTrue(callback); }
        } else if (center.requesting.compareAndSet(false, true)) {
            // Only the first caller starts a refresh; later callers are queued.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The callback is added before refreshNetwork starts, so SuccessNotifier finds it in
            // the list even if the refresh finishes quickly.
            center.listeners.add(callback)
            center.refreshNetwork(true, SuccessNotifier(center))
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The second check runs on the main thread, where SuccessNotifier also empties the
            // list and resets the flag.
            ThreadUtils2.runOnMainThread({ queueOrNotifyCallback(center, callback); }, true)
        }
    }

    private fun notifyCallbackTrue(listener: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        listener(true)
    }

    private fun queueOrNotifyCallback(
        center: DataCenter,
        listener: (Boolean) -> Unit,
    ) {
        // The caller is answered directly only when no refresh is running and the check passes
        // with Long.MAX_VALUE as the time; otherwise it waits in the list.
        if (!center.requesting.get()) {
            if (center.isExpiredFor(9223372036854775807L)) {
                ThreadUtils2.runOnMainThreadAlways { notifyCallbackTrueDeferred(listener); }
                return
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        center.listeners.add(listener)
    }

    private fun notifyCallbackTrueDeferred(listener: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        listener(true)
    }

    /**
     * Errors are dropped, so the callback given to this object is never invoked on this path.
     */
    override fun onError(errorMsg: String?) {
    }
}
