/*
 * Shows a dialog holding only a close button. Setting the close action also shows the dialog, but
 * only while its activity is alive, and a tap dismisses the dialog before running the action.
 */
package com.syvetor.drama.view

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.blankj.utilcode.util.ActivityUtils

/**
 * 广告播放中的关闭入口；closeType 为服务端下发的关闭样式
 */
class DramaCloseDialogView(context: Context, val closeType: Int) : Dialog(context) {

    private var closeAction: Runnable? = null
    private val closeBtn = Button(context)

    init {
        closeBtn.text = "×"
        closeBtn.setOnClickListener {
            dismiss()
            closeAction?.run()
        }
        setContentView(closeBtn)
    }

    fun setOnCloseAction(action: Runnable) {
        closeAction = action
        if (ActivityUtils.isActivityAlive(context)) show()
    }
}
