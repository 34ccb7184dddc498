/*
 * Builds a new Handler on the main looper per call, so work posted to it runs on the UI thread.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

object LlBalanceNumHandler : Function0<Handler> {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

}
