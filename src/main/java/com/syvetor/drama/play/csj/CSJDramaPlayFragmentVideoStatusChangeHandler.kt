/*
 * Supplies a new Handler bound to the main looper each time it is invoked.
 */
package com.syvetor.drama.play.csj

import android.os.Handler
import android.os.Looper

internal object CSJDramaPlayFragmentVideoStatusChangeHandler : Function0<Handler> {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
