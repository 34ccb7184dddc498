/*
 * Completes a refresh that NeedConfigCallback starts. On success it records the time, then on the
 * main thread gives the result to each queued listener and resets the shared request state.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class SuccessNotifier(private val center: DataCenter) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // A failed refresh keeps the previous lastRequestTime.
            center.lastRequestTime = SystemClock.elapsedRealtime()
        }
        // Hand the result to every queued listener, then release the request flag.
        ThreadUtils2.runOnMainThread({
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (listener in center.listeners) {
                if (listener != null) {
                    ThreadUtils2.runOnMainThreadAlways {
                        listener(success)
                    }
                }
            }
            // The list is emptied before the flag is released, so the next caller that wins
            // compareAndSet starts with an empty list.
            center.listeners.clear()
            center.requesting.set(false)
        }, true)
    }
}
