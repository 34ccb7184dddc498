/*
 * Shows a cancellable confirmation dialog whose close icon and confirm button both dismiss it.
 * closeRunnable is run from two places: from callDismiss() after the base dismissal, and from
 * onBackPressed() after the base back handling. The confirm button gets decoded label text when
 * init() runs.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

import unnamed.StringDecoder

/**
 * 支付成功提示弹窗
 */
class DramaPaySuccessDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    var closeRunnable: Runnable? = null

    // <editor-fold desc="functions" defaultstate="collapsed">


    override fun callDismiss() {
        super.callDismiss()
        // Runs after the base callDismiss(), so the caller is notified only once the base
        // dismissal logic has finished.
        closeRunnable?.run()

    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_pay_success_drama_dialog
    }

    override fun init() {

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // 关闭
        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.sure_tv)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            setOnClickListener {
                // 确定
                dismiss()
            }

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Also runs on back press, after the base handling of the back key.
        closeRunnable?.run()
    }
    // </editor-fold>
}
