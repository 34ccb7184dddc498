/*
 * Keeps one FloatWindow2, created lazily on the first read of floatWindow and shared through the
 * companion object.
 */
package com.syvetor.drama.web

import com.syvetor.drama.windows.FloatWindow2
import unnamed.FloatWindowController

class DramaCommonWebView {
    companion object {
        private val floatWindowLazy: Lazy<FloatWindow2> = lazy { FloatWindow2() }
        val floatWindow: FloatWindowController
            get() = floatWindowLazy.value
    }
}
