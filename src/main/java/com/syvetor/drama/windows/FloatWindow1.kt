/*
 * Shows a full-screen translucent web view as a sub-window attached to a given activity's window.
 * show stores the activity, creates the web view once and schedules an attach on the main thread
 * after 100 ms. The attach step retries every 100 ms until the activity's decor view has a window
 * token, then sets that token and adds the view. The other controller callbacks do nothing here,
 * and isVisible and shouldIntercept return false.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.FloatWindowController
import unnamed.StringDecoder

class FloatWindow1 : FloatWindowController{
    private var webView: DramaOverallWebView? = null
    private var activity: Activity? = null
    private var windowManager: WindowManager? = null
    private val windowParams: LayoutParams by lazy { LayoutParams() }
    /**
     * Main-looper handler, so every attach attempt runs on the main thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Set before addView and never cleared here, so the view is added at most once.
     */
    private var isAttached: Boolean = false
    init {
        // This sub-window type needs the parent window's token, which attachToWindow sets later.
        windowParams.type = LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        windowParams.height = LayoutParams.MATCH_PARENT
        windowParams.width = LayoutParams.MATCH_PARENT
        windowParams.format = PixelFormat.TRANSLUCENT
        windowParams.windowAnimations = android.R.style.Animation_Toast
        // Touches outside go to the activity, the window never takes key focus, and content behind
        // it is dimmed.
        windowParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL or
                LayoutParams.FLAG_NOT_FOCUSABLE or
                LayoutParams.FLAG_DIM_BEHIND
    }
    override fun onError(errorCode: Int, detailCode: Int, message: String) {
    }

    override fun onTitleChanged(title: String) {
    }

    override fun onUrlChanged(url: String) {
    }

    override fun onDataReceived(activity: Activity, data: JSONObject?) {
    }

    override fun show(activity: Activity) {
        try {
            this.activity = activity
            if (webView == null) {
                webView = DramaOverallWebView(activity)
            }
            // Clearing pending posts leaves one scheduled attach: two calls 50 ms apart attach
            // once, 100 ms after the second.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachToWindow() }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun hide() {}

    override fun release() {
    }



    override fun shouldIntercept(activity: Activity): Boolean {
        return false
    }

    override fun onJsMessage(activity: Activity, payload: String) {
    }

    override fun isVisible(): Boolean = false

    private fun attachToWindow() {
        val windowToken: IBinder? = activity?.window?.decorView?.windowToken
        if (windowToken == null) {
            // The activity window has no token yet; try again shortly.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachToWindow() }, 100)
        } else {
            // The service name comes from StringDecoder, and the result is cast to a nullable
            // WindowManager.
            windowManager = activity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager?
            windowParams.token = windowToken
            addViewToWindow()
        }
    }

    private fun addViewToWindow() {
        try {
            if (isAttached) return
            isAttached = true
            windowManager?.addView(webView, windowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
