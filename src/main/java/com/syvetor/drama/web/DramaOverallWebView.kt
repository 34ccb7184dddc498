/*
 * A FrameLayout that hosts a QuanWebView and gates touches by areas the page reports. The view
 * loads the home route, or in debug builds a configured float-window URL. Through
 * TouchAreaListener the page sends a back-press flag and a list of rectangles. On each
 * ACTION_DOWN, checkTouchArea decides whether the touch falls inside one of them.
 * dispatchTouchEvent passes the whole gesture on only in that case; otherwise it returns false and
 * reports the gesture unhandled.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.DebugUtil
import unnamed.ResultCallback10
import unnamed.StringDecoder
import unnamed.TouchAreaListener
import unnamed.toPx

class DramaOverallWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        private val configKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var webView: QuanWebView? = null
    var isBackPressEnabled = false
    /**
     * Null until the page reports areas. While it is null, checkTouchArea returns early and
     * touchAllowed keeps its last value, which starts as false, so every touch is refused.
     */
    private var touchAreas: List<DisableTouchAreaBean>? = null
    private var touchAllowed = false

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)
        // The !! throws if the inflated layout lacks this id.
        val webView = findViewById<QuanWebView>(R.id.quan_web_view)!!
        webView.enablePullToRefresh(false)
        webView.setCallbacks(null, object : TouchAreaListener {
            override fun enableOnBackPressed(enable: Boolean) {
                isBackPressEnabled = enable
            }

            override fun onTouchAreasChanged(list: List<DisableTouchAreaBean>) {
                touchAreas = list
            }
        })
        webView.setShowTitleBar(false)
        webView.setShowLoading(false)
        loadUrl(webView)
        this.webView = webView
    }

    private fun checkTouchArea(x: Float, y: Float) {
        val list = touchAreas ?: return
        // Cleared before the search, so a down outside every area refuses the gesture.
        touchAllowed = false
        var dx = 0f
        var dX = 0f
        var dy = 0f
        var dY = 0f
        var isOnArea = false
        for (bean in list) {
            dx = bean.x.toPx()
            dX = dx + bean.w.toPx()
            dy = bean.y.toPx()
            dY = dy + bean.h.toPx()
            val area = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx+ "-" + dX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy + "-" + dY
            // The bounds are strict and compared against screen-relative raw coordinates. With a
            // converted x of 10 and w of 100, a rawX of 50 hits, but 10 or 110 misses.
            isOnArea = x > dx && x < dX && y > dy && y < dY
            if (isOnArea) break
        }
        // An empty list leaves isOnArea false, so the touch is refused.
        if (!isOnArea) return
        val hitArea = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx + "-" + dX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy + "-" + dY
        touchAllowed = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            checkTouchArea(x, y)
        }
        // Move and up events reuse the decision made at the last down.
        if (touchAllowed) {
            return super.dispatchTouchEvent(ev)
        }
        return false
    }

    /**
     * 刷新状态监听
     */
    fun setRefreshStateListener(listener: ResultCallback10<Boolean>) {
        webView?.setRefreshStateListener(listener)
    }

    fun getWebView(): WebView? {
        return webView?.getWebView()
    }

    fun reload() {
        // Reloads only when needsReload reports true.
        webView?.takeIf { it.needsReload() }?.let(::loadUrl)
    }

    private fun loadUrl(webView: QuanWebView?) {
        // Release builds always use the home route; a debug build with an empty configured URL
        // falls back to it too.
        val url = if (DebugUtil.isDebug()) {
            val configUrl = DramaDebug.getFloatWindowUrl()
            if (configUrl.isNotEmpty()) configUrl else null
        } else null
        webView?.loadUrl(url ?: DramaRouterPath.getHomeRoute(), true)
    }
}
