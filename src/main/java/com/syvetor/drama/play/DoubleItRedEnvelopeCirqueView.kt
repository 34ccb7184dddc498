/*
 * Draws a filled circle with a gradient arc over it that sweeps clockwise from the top as a
 * ValueAnimator runs, forming a timed progress ring. onLayout sets the center, radius and arc
 * bounds that onDraw and the lazily built arc paint read, so layout must happen before the first
 * draw. startAnimation creates the animator and reports each repeat and the final end; the pause,
 * resume, restart and repeat-count methods act on that animator and do nothing before
 * startAnimation.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenUtils
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {
    private var animator: ValueAnimator? = null
    private var sweepAngle: Float = 0f
    /**
     * Once true, end and repeat callbacks stay silent, including the end that
     * ValueAnimator.cancel() itself dispatches.
     */
    private var isCancelled: Boolean = false
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var radius: Float = 0f
    private var arcBounds: RectF? = null
    private val strokeWidth = DimenUtils.getDimension(R.dimen.gz_dp_3)
    private val gradientColors = intArrayOf()

    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Built on first access in onDraw, so the gradient and its rotation use the center from the
     * layout current at that time.
     */
    private val arcPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // 创建扫描渐变，并围绕圆心旋转 -90°
            val gradient = SweepGradient(centerX, centerY, gradientColors, null)

            // 创建矩阵并围绕圆心旋转 -90°
            val matrix = Matrix()
            // SweepGradient starts at 3 o'clock; rotating -90° around the center makes the colours
            // start at the top, where drawArc begins.
            matrix.setRotate(-90f, centerX, centerY)  // 绕圆心旋转 -90°
            gradient.setLocalMatrix(matrix)
            shader = gradient
        }
    }

    fun startAnimation(totalSeconds: Int, repeatCount: Int, onRepeat: () -> Unit, onComplete: () -> Unit) {

        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                // The fraction 0..1 maps to 0..360°; halfway through a 4-second cycle gives 180°,
                // a half ring.
                sweepAngle = it.animatedFraction * 360f
                invalidate() // 刷新画面
            }
            interpolator = LinearInterpolator() // 匀速
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (isCancelled) return
                    onComplete.invoke()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (isCancelled) return
                    onRepeat.invoke()
                }
            })
        }

        // Example: totalSeconds 5 with repeatCount 2 gives three 5000 ms sweeps, onRepeat twice,
        // then onComplete once; a negative repeatCount instead runs one 300 ms sweep.
        var duration = totalSeconds * 1000L
        if (repeatCount < 0) {
            duration = 300
        } else {
            (animator as? ValueAnimator)?.repeatCount = repeatCount
        }
        animator?.setDuration(duration)?.start()
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun incrementRepeatCount() {
        animator?.let {
            it.repeatCount += 1
        }
    }

    fun decrementRepeatCount() {
        animator?.let {
            val count = it.repeatCount - 1
            // Clamped at zero so the count never drops to -1, which ValueAnimator treats as
            // INFINITE.
            it.repeatCount = if (count < 0) 0 else count
        }
    }

    /**
     * Unlike resumeAnimation, this restarts the sweep from zero.
     */
    fun startAnimator() {
        animator?.start()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    fun cancelAnimation() {
        isCancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // p1：画圆
        canvas?.drawCircle(centerX, centerY, radius, circlePaint)

        // p2：画扫描线
        arcBounds?.let {
            canvas?.drawArc(it, -90f, sweepAngle, false, arcPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f
        // The radius follows width only, so the circle fits the view exactly when it is square.
        radius = width / 2f
        // Insetting by half the stroke keeps the round-capped stroke inside the view; width 100
        // and stroke 6 give bounds from 3 to 97.
        arcBounds = RectF(
            0f + strokeWidth / 2,
            0f + strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2
        )
    }
}
