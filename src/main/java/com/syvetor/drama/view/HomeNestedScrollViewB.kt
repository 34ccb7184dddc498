/*
 * A ScrollView that shares vertical drags with an inner list through nested scrolling. When the
 * list scrolls up, this view scrolls first, and once it can go no further the tab container gets a
 * background. When the list scrolls down past its own top, the leftover distance scrolls this view
 * back and the background is cleared. Touch interception lets drags that start above the list
 * scroll this view directly. onFinishInflate finds the child views by id, and most of the logic
 * does nothing while the list container is null.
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

class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    /**
     * Created lazily by getScrollingParentHelper; only the accepted and stop callbacks pass
     * through it.
     */
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private var mDownX = 0
    private var mDownY = 0
    private var scaledTouchSlop = 0
    /**
     * Makes the intercept check run once per gesture, on the first MOVE after DOWN; DOWN and UP
     * reset it.
     */
    private var isInSameEvent = false
    private var dramaTotalListLl: View? = null
    private var dramaTabLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLayoutHeight = 0
    private var isTabOnTheTop = false
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Shared buffer that getLocationInWindow overwrites on each read; index 1 holds the window y.
     */
    private val tabOutLocation = IntArray(2)
    /**
     * Window y of the line the list container's top must reach to count as scrolled to the top.
     */
    private var mTopMargin = DimenUtils.getDimen(R.dimen.gz_dp_88)
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    /**
     * Distance the list top still has to travel before it reaches mTopMargin, never negative: a
     * top of 300 with a margin of 88 gives 212, and a top of 50 gives 0.
     */
    private val tabCanScrollY: Int
        private get() = max(tabTopToWindow - mTopMargin, 0)
    /**
     * Window y of the list container's top, or 0 when the container was not found.
     */
    private val tabTopToWindow: Int
        private get() {
            if (dramaTotalListLl != null) {
                dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + tabOutLocation[1]
                return tabOutLocation[1]
            }
            return 0
        }

    private val isTabScrolledTop: Boolean
        private get() = dramaTotalListLl != null && tabTopToWindow <= mTopMargin

    /**
     * Scrolls by dy and measures how far scrollY really moved, because ScrollView clamps to its
     * range. If dy is 30 and only 10 remain, this adds 10 to consumed[1] so the child scrolls the
     * other 20, and returns 10. At the end of the range it returns 0.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val scrollY = scrollY
        scrollBy(0, dy)
        val scrollY2 = this.scrollY
        val unconsumed = scrollY2 - scrollY
        if (consumed != null) {
            consumed[1] += unconsumed
        }
        return unconsumed
    }

    /**
     * Acts only when the state changes, so repeated calls do not reset the background.
     */
    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + isTabOnTheTop
            if (onTheTop) {
                if (dramaTabLl != null) {
                    dramaTabLl!!.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
                }
            } else {
                if (dramaTabLl != null) {
                    dramaTabLl!!.background = null
                }
            }
        }
    }

    /**
     * canScrollVertically(-1) is true while the view still has content above what it shows.
     */
    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    /**
     * canScrollVertically(1) is true while the view still has content below what it shows.
     */
    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    init {
        scaledTouchSlop =
            ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * A missing id leaves its field null, and the code that uses that field then skips its work.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercepted = false
        if (ev != null) {
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            when (ev.actionMasked) {
                // Records the start point and lets ScrollView set up its own drag state; its
                // result is ignored.
                MotionEvent.ACTION_DOWN -> {
                    mDownY = y
                    mDownX = x
                    isInSameEvent = false
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
                MotionEvent.ACTION_MOVE -> if (!isInSameEvent) {
                    val deltaY = y - mDownY
                    val deltaX = x - mDownX
                    // 竖向滑动且触点位于列表上方时拦截，由外层自己滚动
                    if (abs(deltaY) > abs(deltaX) && dramaTotalListLl != null) {
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + scrollY + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + y + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + dramaTotalListLl!!.top
                        // scrollY + y turns the touch into content coordinates. With scrollY 100,
                        // y 150 and a list top of 400, 250 < 400, so the drag is intercepted.
                        if (scrollY + y < dramaTotalListLl!!.top) {
                            intercepted = true
                        }
                    }
                    isInSameEvent = true
                }
            }
        }
        // Returns true only when the check above intercepted, so ScrollView's own interception
        // never applies to MOVE.
        return false || intercepted
    }

    // 列表高度撑满本控件
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets the list container to this view's measured height. The layout params are reassigned
        // only when the height differs, so no extra layout pass is requested.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (dramaTotalListLl != null) {
            val layoutParams =
                dramaTotalListLl!!.layoutParams
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                dramaTotalListLl!!.layoutParams = layoutParams
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + measuredHeight
            }
        }
        if (dramaTabLayout != null) {
            dramaTabLayoutHeight = dramaTabLayout!!.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        val scrollingParentHelper = getScrollingParentHelper()
        scrollingParentHelper?.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * This overload without a consumed array does nothing; the seven-argument version below
     * handles leftover distance.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    /**
     *
     * 内嵌滚动第一步：子view(也就是列表)滚动前先询问父view，向上滚动时由父view先消费 dy，
     * 父view已无法继续滚动时标记Tab已置顶
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }
        // Only upward scrolls (dy > 0) are taken before the child; downward scrolls reach the list
        // first.
        if (isScrollUp(dy)) {
            val res = onNestedScrollInternal(dy, consumed)
            // A result of 0 means this view is already at its maximum scroll, so the tab is pinned
            // at the top.
            if (res <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * 子view向下滚动到顶后，剩下的距离返回到此，交由当前view滚动
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // A negative leftover while the target cannot scroll further toward its top means the list
        // is at its top, so this view scrolls back by that leftover.
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    /**
     * Accepts every nested scroll on any axis and of any type, so non-touch scrolls also pass
     * through the pre-scroll and scroll handlers.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    /**
     * Flings are never consumed here, so the child keeps the full velocity.
     */
    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        val scrollingParentHelper = getScrollingParentHelper()
        scrollingParentHelper?.onStopNestedScroll(target, type)
    }

    /**
     * A negative dy means content moves toward its top, which is a finger drag downward.
     */
    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    /**
     * 是否为向上滚动
     *
     * @param dy 滑动距离
     * @return true dy 大于 0
     */
    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }
}
