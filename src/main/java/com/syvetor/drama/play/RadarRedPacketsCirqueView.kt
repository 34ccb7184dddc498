/*
 * Shows a ring image that spins while a timer repeatedly runs a task. start launches two linear
 * animators: one calls doTask on every repeat, and the other rotates the view six turns per task
 * cycle. pause, resume and destory act on both animators.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

class RadarRedPacketsCirqueView : AppCompatImageView {
    /**
     * Set by destory. Once it is true, the repeat listener no longer invokes the task.
     */
    private var isDestory = false

    constructor(context: Context) : this(context, null)
    
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    /**
     * Task timer built by start. addCircle and subCircle change its repeat count.
     */
    private var animator: ValueAnimator? = null
    private var onlyRotation: ValueAnimator? = null

    /**
     * 扫描角度[0, 360]
     */
    private var sweepAngle = 0f

 
    private fun startScanMode(second: Int) {

        // Cancels any earlier spin and resets the rotation, so calling start again does not run
        // two spins at once.
        onlyRotation?.cancel()
        rotation = 0f
        visibility = View.VISIBLE
        onlyRotation = ValueAnimator.ofFloat(0f, 360f).apply {

            addUpdateListener {
                sweepAngle = 360 * it.animatedFraction
                rotation = sweepAngle
            }
            interpolator = LinearInterpolator()
            // One turn takes a sixth of the task period. For example, second = 6 gives 1000 ms per
            // turn, or six turns per task cycle.
            val duration = second * 1000 / 6L
            repeatCount = ValueAnimator.INFINITE
            setDuration(duration)
            start()
        }
    }

    fun addCircle() {
        animator?.run {
            // Adds one repeat, then restarts the animator from its first frame.
            repeatCount += 1
            start()
        }
    }

    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    fun start(second: Int, rewardSecond: Int, doTask: () -> Unit) {
        val animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (isDestory) return
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (isDestory) return
                    // Runs once each time a cycle of second seconds completes.
                    doTask.invoke()
                }

            })
        }
        animator.repeatCount = ValueAnimator.INFINITE
        visibility = View.VISIBLE
        animator.setDuration(second * 1000L).start()
        this.animator = animator
        startScanMode(second)
    }

    fun subCircle() {
        animator?.run {
            // Lowers the repeat count by one, clamped so it never goes below zero.
            repeatCount = if (repeatCount - 1 < 0) 0 else repeatCount - 1
        }
    }


}
