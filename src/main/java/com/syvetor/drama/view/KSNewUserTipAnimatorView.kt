/*
 * Draws a rounded-rectangle outline whose stroke is coloured by a bitmap and broken into dashes
 * that travel around the border. On the first layout it builds the outline from the view size,
 * measures its length, works out four dash lengths from the sides and corners, and starts an
 * endless animator. Each animator frame sets a DashPathEffect with a new phase and invalidates, so
 * onDraw strokes the same path with the dashes moved. Detaching from the window cancels the
 * animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import unnamed.DimenUtils
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {
	private val paint = Paint()
	/**
	 * Stays null until the first layout, and onLayout creates it only once, so the outline keeps
	 * the size from that first pass.
	 */
	private var path: Path? = null
	/**
	 * This is the sum of the straight sides and the four quarter arcs. While it is zero, the dash
	 * setup and the animation have not run yet.
	 */
	private var pathLength = 0f
	private var animator: ValueAnimator? = null
	private var dashIntervals: FloatArray? = null
	private val cornerRadius = DimenUtils.dimenToPx(R.dimen.gz_dp_20)
	private val strokeWidth = SizeUtils.dp2px(6f).toFloat()
	private val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
	
	init {
		paint.isAntiAlias = true
		paint.style = Paint.Style.STROKE
		paint.strokeWidth = strokeWidth
		paint.strokeCap = Paint.Cap.ROUND
		paint.strokeJoin = Paint.Join.ROUND
		val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)
		// The stroke takes its colours from this bitmap at the pixels it covers, and CLAMP repeats
		// the edge pixels wherever the view is larger than the bitmap.
		paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
	}
	
	/**
	 * Traces the border down the left side, along the bottom, up the right side and back along the
	 * top, with an arc at each corner. Every coordinate is inset by half the stroke width so the
	 * whole stroke stays inside the view. Each arcTo joins its arc to the line before it. Note
	 * that the parameters come height first, then width.
	 */
	private fun buildPath(height: Int, width: Int) {
		path?.run {
			val params = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom
			moveTo(strokeWidth / 2f, strokeWidth / 2f + cornerRadius)
			lineTo(strokeWidth / 2f, height.toFloat() - cornerRadius - strokeWidth / 2f)
			arcTo(
				RectF(strokeWidth / 2f, height.toFloat() - strokeWidth / 2f - cornerRadius * 2, strokeWidth / 2f + cornerRadius * 2, height.toFloat() - strokeWidth / 2f),
				180f,
				-90f
			)
			lineTo(width.toFloat() - strokeWidth / 2f - cornerRadius, height.toFloat() - strokeWidth / 2f)
			arcTo(
				RectF(
					width.toFloat() - strokeWidth / 2f - cornerRadius * 2,
					height.toFloat() - strokeWidth / 2f - cornerRadius * 2,
					width.toFloat() - strokeWidth / 2f,
					height.toFloat() - strokeWidth / 2f
				),
				90f,
				-90f
			)
			lineTo(width.toFloat() - strokeWidth / 2f, strokeWidth / 2f + cornerRadius)
			arcTo(
				RectF(width.toFloat() - strokeWidth / 2f - cornerRadius * 2, strokeWidth / 2f, width.toFloat() - strokeWidth / 2f, strokeWidth / 2f + cornerRadius * 2), 0f, -90f
			)
			lineTo(strokeWidth / 2f + cornerRadius, strokeWidth / 2f)
			arcTo(RectF(strokeWidth / 2f, strokeWidth / 2f, strokeWidth / 2f + cornerRadius * 2, strokeWidth / 2f + cornerRadius * 2), 270f, -90f)
		}
	}
	
	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		if (path == null) {
			path = Path()
			buildPath(bottom - top, right - left)
		}
		if (pathLength == 0f) {
			// For example, a 300×100 px view with a 6 px stroke and 20 px radius gives straight
			// lengths of 254 and 54, corner arcs of 2π·20 ≈ 125.7, and a pathLength of about
			// 741.7.
			val straightWidth = right - left - strokeWidth - 2 * cornerRadius // 直线长度 - 宽
			val straightHeight = bottom - top - strokeWidth - 2 * cornerRadius // 直线长度 - 高
			val cornerWidth = Math.PI * 2 * cornerRadius // 圆角弧长
			/**
			 * | 波动的距离   | 空白  | 波动的距离   | 空白   | ...
			 * -------------------------------------------
			 * | 偏移的距离   | 偏移  | 偏移的距离   | 偏移
			 */
			pathLength = (straightWidth * 2 + straightHeight * 2 + cornerWidth).toFloat()
			// These are two dashes and two gaps. They sum to 2·straightHeight + 2·straightWidth +
			// cornerWidth, which is exactly pathLength, so the pattern wraps the outline once.
			dashIntervals = floatArrayOf(
				(straightHeight * 3 / 4 + cornerWidth / 4 + straightWidth * 3 / 4).toFloat(),
				(straightWidth / 4 + cornerWidth / 4 + straightHeight / 2).toFloat(),
				(straightHeight / 2 + cornerWidth / 4 + straightWidth / 3).toFloat(),
				(straightWidth * 2 / 3 + cornerWidth / 4 + straightHeight / 4).toFloat()
			)
			startDashAnimation()
		}
	}
	
	private fun startDashAnimation() {
		if (animator == null) {
			// The phase runs through one full loop in 3 s and then restarts. Because the pattern
			// repeats every pathLength, a phase of pathLength looks the same as a phase of 0, so
			// the restart does not jump.
			animator = ValueAnimator.ofFloat(0f, pathLength)
			animator?.run {
				duration = 3000
				interpolator = LinearInterpolator()
				repeatCount = ValueAnimator.INFINITE
				repeatMode = ValueAnimator.RESTART
				addUpdateListener { animation ->
					dashIntervals?.let {
						// A new effect is built every frame because a DashPathEffect's phase is
						// fixed when it is created.
						paint.pathEffect = DashPathEffect(it, animation.animatedValue as Float)
						invalidate()
					}
				}
			}
		}
		animator?.start()
	}
	
	private fun stopDashAnimation() {
		animator?.cancel()
	}
	
	fun getStrokeWidth() = strokeWidth
	fun getLabel() = label
	
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Stops the per-frame redraws once the view leaves the window.
		stopDashAnimation()
	}
	
	override fun onDraw(canvas: Canvas?) {
		super.onDraw(canvas)
		val s = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		// Nothing is drawn until the first layout has created the path.
		path?.run { canvas?.drawPath(this, paint) }
	}
}
