/*
 * Creates a new Handler bound to the main thread's looper on each call.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

class LoadingV2DialogHandlerLambda : Lambda<Handler>(0), Function0<Handler> {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
