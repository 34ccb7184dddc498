package com.syvetor.drama.web

import com.syvetor.drama.windows.FloatWindow2
import unnamed.FloatWindowController

class DramaCommonWebView {
    companion object {
        private val floatWindow: Lazy<FloatWindow2> = lazy { FloatWindow2() }
        val floatWindowController: FloatWindowController
            get() = floatWindow.value
    }
}
