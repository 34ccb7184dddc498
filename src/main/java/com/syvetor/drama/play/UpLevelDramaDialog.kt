/*
 * Dialog that shows the user's level and a withdrawal target and tells the caller, through one of
 * two callbacks, whether the target level has been reached. The host calls `refreshWithdrawInfo`
 * before the dialog starts; `onStart` then fetches the level, fills in the text and sets
 * `gotoWithdrawPage` from the first withdrawal condition. Tapping close or the confirm button
 * picks which callback to use. `callDismiss` then invokes it with that flag.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.TextHighlighter
import unnamed.UserProfileData

class UpLevelDramaDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * Chosen when the close icon is tapped; its argument is the `gotoWithdrawPage` value computed
     * in `onStart`.
     */
    var closeRunnable: ((goToWithdraw:Boolean) -> Unit) ?= null
    var iSeeRunnable: ((goToWithdraw:Boolean) -> Unit) ?= null
    /**
     * Stays null until a button is tapped, so dismissing by any other route invokes no callback.
     */
    private var runnable: ((goToWithdraw:Boolean) -> Unit) ?= null

    private var tvLevel: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvTargetLevel: TextView? = null
    private var tvDesc: TextView? = null
    private var tvISee: TextView? = null


    private var tvTargetQianUnit: TextView? = null
    private var ivClose: View? = null

    private var withdrawInfo: UserProfileData.WithdrawInfo? = null //提现信息
    /**
     * Becomes true only when the user's level is at least the first condition's `targetNum`.
     */
    private var gotoWithdrawPage = false //是否跳转提现界面

    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }


    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    override fun init() {
        // Back presses and outside taps cannot close the dialog, leaving the two buttons as the
        // user's way out.
        setCancelable(false)
        tvLevel = findViewById(R.id.tv_level)

        TextHighlighter.applyGradient(
            tvLevel, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById<TextView>(R.id.tv_desc)

        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ivClose = findViewById(R.id.iv_close)

        // The callback is stored before `dismiss()` so that `callDismiss` has it when it runs.
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }

        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Reset on every start so that a true value from an earlier showing does not carry over
        // when `withdrawInfo` is null or has no conditions.
        gotoWithdrawPage = false
        val dataCenter = DataCenter.getInstance()
        dataCenter.getUserExpAndLevel { _, level -> tvLevel?.text = "$level" }
        // With no withdraw info, only the level text is filled in.
        withdrawInfo?.let {
            tvTargetQian?.text = it.amount.toString()
            dataCenter.getUserExpAndLevel { _, level ->
                val conditions = it.withdrawConditions
                if (conditions != null) {
                    if (conditions.isNotEmpty()) {
                        // Only the first condition is considered.
                        val condition = conditions[0]
                        tvTargetLevel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + condition.targetNum
                        // For example, with `targetNum` 5 and level 3, the text shows 2 levels
                        // still needed plus the amount and the flag is false; at level 5 or above
                        // the flag becomes true.
                        if (level >= condition.targetNum) {
                            tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${it.amount}"
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage = true
                        } else {
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage = false
                            tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (condition.targetNum - level) +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.amount + ""
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新提现信息
     */
    fun refreshWithdrawInfo(withdrawInfo: UserProfileData.WithdrawInfo) {
        // Only stored here and read in `onStart`, so it takes effect the next time the dialog
        // starts.
        this.withdrawInfo = withdrawInfo
    }


}
