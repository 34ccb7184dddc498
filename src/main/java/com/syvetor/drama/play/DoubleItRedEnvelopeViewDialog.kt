/*
 * Shows a non-cancelable reward dialog that spins an image while visible and sends each of its
 * three taps to a callback set by the caller. The caller assigns progressRedpackBean and the
 * callbacks before showing the dialog. onStart fills the amount texts from the bean and starts the
 * rotation, and onStop cancels it.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.ActivityInfo2
import unnamed.DecimalMath
import unnamed.StringDecoder
import unnamed.ViewPositionUtils

class DoubleItRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Read only in onStart, so it must be set before the dialog starts; if it is null, the texts
     * keep their layout values.
     */
    var progressRedpackBean: ActivityInfo2? = null

    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    private var animator: ValueAnimator? = null
    /**
     * Receives the pocket view's bounds, or null when that view is absent.
     */
    var giveUpRunnable: ((IntArray?) -> Unit)? = null

    private val ivRedPack: View?
            by lazy { findViewById<View>(R.id.iv_red_pack_ani) }

    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvRedEnvelopeBottom by lazy { findViewById<TextView>(R.id.tv_red_envelope_bottom) }
    private val tvGiveUup by lazy { findViewById<TextView>(R.id.give_up) }

    override fun getLayoutResource() = R.layout.gz_drama_doubleit_red_envelope_dialog

    override fun init() {
        super.init()
        // With both flags off, back and outside taps do nothing, so only the three handlers below
        // can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The animation runs a linear 0-to-360 sweep every 10 s without end, and the angle is
        // taken from animatedFraction: a fraction of 0.25 gives 90 degrees.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE // 无限循环
            duration = 10000 // 动画持续时间
            addUpdateListener { animation: ValueAnimator ->
                // 更新旋转角度
                ivRedPack?.rotation = 360f * animation.animatedFraction
            }
        }

        // dismiss() runs first, so each callback fires while the dialog is already closing.
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }
        //关闭按钮
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }
        tvGiveUup?.setOnClickListener {
            // Position of the red pocket view, handed to the give-up callback
            val locationBean = ivRedPocket?.let { pocketView ->
                ViewPositionUtils.getViewBounds(pocketView)
            }
            dismiss()
            giveUpRunnable?.invoke(locationBean)
        }
    }


    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.let { bean ->
            bean.achieveCondition.circleAwards?.let { listData ->
                if (listData.isNotEmpty()) {
                    // Only the last award is shown; for [0.5, 1.0, 2.0], the formatted 2.0 appears
                    // after "+". A null or empty list leaves both texts unchanged.
                    val award = listData[(listData.size - 1)]
                    val showAward = DecimalMath.formatDouble(award)
                    tvBalanceNum?.text = "+$showAward"
                    tvGiveUup?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showAward + ""
                }
            }
            // Set whenever a bean exists, even if circleAwards is null or empty.
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatDouble(bean.awardNumber) + ""
        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // Because the repeat is infinite, this cancel is what stops the rotation once the dialog
        // is hidden; the next onStart starts it again.
        animator?.cancel()
    }

}
