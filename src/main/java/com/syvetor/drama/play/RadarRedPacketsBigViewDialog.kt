/*
 * Shows a modal reward dialog that scales its content in, pulses the go button, and hands the red
 * packet image's bounds to the caller on exit. Callers set addBalance, the two callbacks and
 * optionally xy before it starts, because onStart reads them to fill the balance text and pick the
 * scale pivot. onStart builds two AnimatorSets kept in fields, and onStop cancels them. Both exit
 * paths store the red packet bounds in ivRedPocketPosition before dismissing, then pass that array
 * to their callback.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder
import unnamed.ViewPositionUtils

class RadarRedPacketsBigViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {
    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    private val clRoot by lazy { findViewById<View>(R.id.cl_root) }
    private val ivGo by lazy { findViewById<View>(R.id.iv_go) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val tvBalanceBottomDesc by lazy { findViewById<TextView>(R.id.tv_balance_bottom_desc) }
    /**
     * Copied into tvBalanceNum on each onStart; null leaves the layout's text unchanged.
     */
    var addBalance: String? = null
    var goRunnable: ((intArray: IntArray?) -> Unit)? = null
    var closeRunnable: ((intArray: IntArray?) -> Unit)? = null
    private var ivRedPocketPosition: IntArray? = null
    /**
     * Rectangle as x, y, width, height, set through xy(); when null the pivot keeps its default.
     */
    private var xy: IntArray? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside taps cannot dismiss, so the dialog closes only through iv_close
        // or iv_go, and each of those runs its callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceBottomDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Bounds are read before the scale-down starts, while the content is still at full
            // size.
            ivRedPocket?.let { ivRedPocketPosition = ViewPositionUtils.getViewBounds(it) }
            clRoot?.let { clRoot ->
                clRoot.animate().setDuration(300).scaleX(0f).scaleY(0f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        dismiss()
                        // A ViewPropertyAnimator keeps its listener for later animate() calls on
                        // the same view, so it is cleared to stop this handler from firing again.
                        clRoot.animate().setListener(null)
                        closeRunnable?.invoke(ivRedPocketPosition)
                    }
                }).start()
            }
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let { ivRedPocketPosition = ViewPositionUtils.getViewBounds(it) }
            dismiss()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvBalanceNum?.text = it
        }

        clRoot?.let { clRoot ->
            clRoot.scaleX = 0f
            clRoot.scaleY = 0f
            // Scale out of the centre of the rectangle x, y, width, height
            xy?.let { intArray ->
                clRoot.pivotX = intArray[0] + kotlin.math.abs(intArray[2].toFloat()) / 2f
                clRoot.pivotY = intArray[1] + kotlin.math.abs(intArray[3].toFloat()) / 2f
            }
            // Cancelling first stops a repeated onStart from leaving two animators writing the
            // same scale.
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 300

                        addUpdateListener { animation ->
                            val value = animation.animatedValue as Float
                            clRoot?.scaleX = value
                            clRoot?.scaleY = value
                        }
                    },
                )
                start()
            }
        }

        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 300

                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        ivGo?.scaleX = value
                        ivGo?.scaleY = value

                    }
                },
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 880
                    // -1 is ValueAnimator.INFINITE, so this set never ends on its own and must be
                    // cancelled in onStop.
                    repeatCount = -1

                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        ivGo?.scaleX = value
                        ivGo?.scaleY = value
                    }
                },
            )
            start()
        }
    }

    override fun onStop() {
        super.onStop()
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }

    /**
     * Takes effect only if called before onStart, which reads xy when it sets the pivot.
     */
    fun xy(it: IntArray) {
        xy = it
    }
}
