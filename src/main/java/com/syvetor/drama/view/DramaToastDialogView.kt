package com.syvetor.drama.view

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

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
        // Both steps run on the main looper; the close is timed from the show, and the isShowing
        // check skips it if the dialog is already gone.
        handler.postDelayed({
            show()
            handler.postDelayed({ if (isShowing) dismiss() }, durationMillis)
        }, delayMillis)
    }
}
