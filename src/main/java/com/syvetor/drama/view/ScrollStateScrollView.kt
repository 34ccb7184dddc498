/*
 * Turns raw scroll callbacks into start and stop events: the first scroll after a quiet spell
 * reports a start, and each scroll pushes back one delayed stop check.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 通知滚动开始与停止的 ScrollView
 */
class ScrollStateScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    interface ScrollStateListener {
        fun onScrollStart()
        fun onScrollStop()
    }

    private var listener: ScrollStateListener? = null
    private var scrolling = false
    private val stopCheck = Runnable {
        scrolling = false
        listener?.onScrollStop()
    }

    fun setScrollStateListener(listener: ScrollStateListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!scrolling) {
            scrolling = true
            listener?.onScrollStart()
        }
        removeCallbacks(stopCheck)
        // Removing before posting keeps a single pending check; scrolls at 0, 60 and 130 ms report
        // one stop at 230 ms.
        postDelayed(stopCheck, STOP_DELAY_MS)
    }

    companion object {
        private const val STOP_DELAY_MS = 100L
    }
}
