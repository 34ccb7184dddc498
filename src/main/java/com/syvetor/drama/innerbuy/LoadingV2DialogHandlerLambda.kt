/*
 * Each call makes a new Handler on the main looper, so posted work runs on the UI thread.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper

object LoadingV2DialogHandlerLambda : Function0<Handler> {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
