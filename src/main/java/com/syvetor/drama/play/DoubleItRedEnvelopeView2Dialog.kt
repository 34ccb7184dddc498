/*
 * Dialog that shows a granted amount under a red pack image that keeps rotating, with two buttons.
 * One dismisses the dialog and runs the watch-video action; the other dismisses it and runs the
 * close action. init finds views, builds the animator and wires the clicks, onStart fills the
 * amount text and starts the rotation, and onStop cancels it. Callers must set addBalance and the
 * runnables before the dialog starts, because onStart reads addBalance.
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

import unnamed.StringDecoder

class DoubleItRedEnvelopeView2Dialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    /**
     * Read in onStart. If it is null, the bottom text and amount text keep their layout values.
     */
    var addBalance: String? = null
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null

    /**
     * Created in init, started in onStart and cancelled in onStop, so the rotation runs only
     * between start and stop.
     */
    private var animator: ValueAnimator? = null

    private val ivRedPack: View? by lazy {
        findViewById(R.id.iv_red_pack_ani)
    }

    private val ivRedPocket: View? by lazy {
        findViewById(R.id.iv_red_pocket)
    }

    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }

    private val tvRedEnvelopeBottom: TextView? by lazy {
        findViewById(R.id.tv_red_envelope_bottom)
    }

    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope2_dialog

    override fun init() {
        super.init()
        // Together with the next line, this means the dialog can only be left through the two
        // buttons, not through back or a tap outside.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10000
            addUpdateListener { animator ->
                ivRedPack?.rotation = animator.animatedFraction * 360
            }
        }
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            this.dismiss()
            watchVideoRunnable?.invoke()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            this.dismiss()
            closeRunnable?.invoke()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvRedEnvelopeBottom?.text = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            tvBalanceNum?.text = "+$it"
        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }

}
