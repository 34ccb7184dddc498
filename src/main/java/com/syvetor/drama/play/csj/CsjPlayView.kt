/*
 * Decides whether this FrameLayout takes each gesture's final UP event away from its children.
 * DOWN clears the direction flag and records the start point. Each MOVE sets interceptHorizontal
 * from the direction of that single step. UP measures the total movement from DOWN: a movement
 * within the slop runs tapCallback and intercepts, a mostly vertical one defers to the flag unless
 * it passes verticalLimit, and any other intercepts. Horizontal distances are halved before every
 * comparison.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import unnamed.StringDecoder
import kotlin.math.abs

class CsjPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Starts at a quarter of the screen height; onLayout replaces it with a quarter of this view's
     * own height.
     */
    private var verticalLimit = ScreenUtils.getScreenHeight() / 4
    /**
     * System touch slop in pixels, the smallest movement treated as a drag.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Written by every MOVE and read on UP, so only the last step before release counts; DOWN
     * resets it so no earlier gesture carries over.
     */
    private var interceptHorizontal = false
    /**
     * Position of the previous event, so MOVE deltas are per step rather than totals.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Gesture start, used by UP to measure total displacement.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * Run on a tap, just before UP is intercepted.
     */
    var tapCallback: Runnable? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                interceptHorizontal = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                lastY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaX = ev.x - lastX
                val deltaY = ev.y - lastY
                // The 0.5 weight means a horizontal step must cover twice the distance of a
                // vertical one to pass the same threshold.
                val deltaXAbs = abs(deltaX) * 0.5f
                val deltaYAbs = abs(deltaY) * 1.0f
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaXAbs
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaYAbs
                // Updated after the deltas are taken so the next MOVE measures only its own step.
                lastX = ev.x
                lastY = ev.y

                // Decide from the direction of this step whether a later UP may be intercepted
                if (!(deltaXAbs > touchSlop) && !(deltaYAbs > touchSlop)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    interceptHorizontal = true
                } else if (deltaYAbs > 5 * deltaXAbs) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    interceptHorizontal = false
                } else if (deltaYAbs < 3 * deltaXAbs) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    interceptHorizontal = true
                } else if (deltaYAbs < deltaXAbs) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    interceptHorizontal = true
                } else if (deltaXAbs < touchSlop) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    interceptHorizontal = false
                } else if (deltaXAbs > touchSlop * 1.5) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    interceptHorizontal = true
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    interceptHorizontal = false
                }
            }

            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Measured from downX/downY, not lastX/lastY, so this is the whole gesture.
                val deltaX = ev.x - downX
                val deltaY = ev.y - downY
                val deltaXAbs = abs(deltaX) * 0.5f
                val deltaYAbs = abs(deltaY) * 1.0f
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaXAbs
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaYAbs

                // A movement within the touch slop counts as a tap
                if (!(deltaXAbs > touchSlop) && !(deltaYAbs > touchSlop)) {
                    tapCallback?.run()
                    return true
                }
                // If the view is 1600 tall (limit 400), a release with dx=40, dy=500 gives 20 and
                // 500 and returns false; with dy=200 it returns the flag from the last MOVE.
                if (deltaYAbs > deltaXAbs) {
                    if (deltaYAbs > verticalLimit) {
                        return false
                    }
                    return interceptHorizontal
                }
                // Returning true on UP means the child receives ACTION_CANCEL instead of the
                // release.
                return true
            }
        }
        // DOWN, MOVE, other actions and a null event all return false, so children get every event
        // until UP.
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after every layout pass, so the limit follows the current height.
        verticalLimit = height / 4
    }
}
