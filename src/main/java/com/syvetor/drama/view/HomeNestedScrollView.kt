/*
 * A ScrollView that acts as a nested-scrolling parent for a list section it finds by id. When
 * content moves up, the outer page scrolls first; when content moves down, the inner child scrolls
 * first. onNestedPreScroll takes upward deltas through onNestedScrollInternal before the child
 * sees them, and onNestedScroll takes leftover downward deltas only once the child cannot scroll
 * further toward its top. When the outer view stops absorbing upward scroll, setTabOnTheTop gives
 * the tab layout a background, and downward outer scrolling clears it. onMeasure sizes the list
 * section to this view's own height, and onInterceptTouchEvent claims vertical drags that start
 * above that section.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import kotlin.math.abs
import kotlin.math.max
import unnamed.DimenUtils
import unnamed.StringDecoder

class HomeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr),
    NestedScrollingParent3 {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    /**
     * Window y that getTabCanScrollY and isTabScrolledTop treat as the point where the list
     * section reaches the top.
     */
    private var mTopMargin: Int = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_88)
    private var dramaTabLayoutHeight = 0
    /**
     * Holds the last applied tab state so setTabOnTheTop changes the background only when the
     * state flips.
     */
    private var isTabOnTheTop = false

    private var mDownX = 0
    private var mDownY = 0
    /**
     * Set after the first ACTION_MOVE of a gesture so the direction test in onInterceptTouchEvent
     * runs once per gesture; it is cleared on down and up.
     */
    private var isInSameEvent = false
    private var scaledTouchSlop = 0

    init {
        val configuration = ViewConfiguration.get(context)
        scaledTouchSlop = configuration.scaledTouchSlop
    }

    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    /**
     * Reused buffer for getLocationInWindow, where index 1 holds the window y.
     */
    private val tabOutLocation = IntArray(2)

    /**
     * Creates the helper lazily, so the accepted and stop callbacks share one instance.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // These lookups resolve only if the children with these ids are inside this view's layout;
        // otherwise they stay null, and the nested pre-scroll and intercept logic do nothing.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    private fun getTabCanScrollY(): Int {
        // Distance left before the list section reaches mTopMargin, clamped at zero; a section at
        // window y 300 with a margin of 88 gives 212, and one at y 50 gives 0.
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    private fun getTabTopToWindow(): Int {
        if (dramaTotalListLl != null) {
            dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin
    }

    /**
     * Measures what scrollBy actually moved, because ScrollView clamps at its range; with scrollY
     * 400, a maximum of 450 and dy 100, only 50 is moved, added to consumed[1] and returned.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY
        //将滚动分发给自己
        scrollBy(0, dy)
        val myConsumed = scrollY - oldScrollY
        if (consumed != null) {
            consumed[1] += myConsumed
        }
        return myConsumed
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Accepts every nested scroll, whatever its axes or type.
        return true
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }
        //向上滚动的时候dy是正数，向下滚动dy是负数，需要注意（坐标系天坑）
        //向上滚动的时候，先滚动自己，自己滚动不了的时候再滚动子View 向下滚动的时候，子View优先自身处理
        if (isScrollUp(dy)) {
            //向上滚动
            val dyConsumed = onNestedScrollInternal(dy, consumed)
            // Zero consumed means the outer view is at its bottom limit, so the list section is
            // pinned and the tab gets its top background.
            if (dyConsumed <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        // Only negative leftovers count, and only when the target cannot scroll further toward its
        // top, so the child finishes its own content before the outer view moves down.
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            //向下滚动
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }
        }
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    private fun viewCanScrollDown(target: View): Boolean {
        // A negative direction asks whether the view can still scroll toward the top of its
        // content.
        return target.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(target: View): Boolean {
        return target.canScrollVertically(1)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        // Returning false from both fling callbacks leaves flings entirely to the child.
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        var intercept = false
        val x = ev.x.toInt()
        val y = ev.y.toInt()

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownY = y
                mDownX = x
                isInSameEvent = false
                // Super is called on down so ScrollView records its starting touch state; its
                // return value is ignored.
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_UP -> {
                isInSameEvent = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isInSameEvent) {
                    val deltaY = y - mDownY
                    val deltaX = x - mDownX
                    val absDeltaX = abs(deltaX)
                    val absDeltaY = abs(deltaY)
                    // Ties count as horizontal, so an exact diagonal drag is not intercepted.
                    val isVerticalScroll = absDeltaY > absDeltaX

                    if (isVerticalScroll) {
                        //垂直滑动
                        dramaTotalListLl?.let {
                            // Shifts the touch y by the scroll offset; with scrollY 200 and touch
                            // y 150 the result is 350, and the drag is intercepted only if the
                            // section's top lies below 350.
                            val translateY = scrollY + y
                            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.top
                            intercept = translateY < it.top
                        }
                    }
                }
                // Decides once per gesture, so later moves return false even if the drag turns
                // vertical.
                isInSameEvent = true
            }
        }
        return intercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val lp = dramaTotalListLl?.layoutParams
        // Reassigns layout params only when the height differs, because setting them requests
        // another layout pass.
        if (lp != null && lp.height != measuredHeight) {
            lp.height = measuredHeight
            dramaTotalListLl!!.layoutParams = lp
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
        }
        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
