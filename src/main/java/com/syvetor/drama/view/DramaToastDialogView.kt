/*
 * Shows a text dialog after a delay and hides it after a duration, both timed by posts to a
 * main-thread handler. Each step first checks that the context's activity is still alive, so a
 * finished activity gets neither the show nor the dismiss.
 */
package com.syvetor.drama.view

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils

/**
 * 广告前的提示：延迟 delayMillis 后弹出文字，展示 durationMillis 后自动关闭
 */
class DramaToastDialogView(context: Context) : Dialog(context) {

    private val handler = Handler(Looper.getMainLooper())

    fun showToast(text: String, delayMillis: Long, durationMillis: Long) {
        val tv = TextView(context)
        tv.gravity = Gravity.CENTER
        tv.text = text
        setContentView(tv)
        handler.postDelayed({
            if (!ActivityUtils.isActivityAlive(context)) return@postDelayed
            show()
            handler.postDelayed({ if (isShowing && ActivityUtils.isActivityAlive(context)) dismiss() }, durationMillis)
        }, delayMillis)
    }
}
