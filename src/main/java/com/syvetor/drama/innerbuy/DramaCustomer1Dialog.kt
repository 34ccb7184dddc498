/*
 * A two-panel overlay view that shows web pages as fragments built through ARouter. showPageOne,
 * or setup, must run first: it stores the close callback and host activity and puts the user page
 * into panel one. show then puts a goods page into panel two when goods are given, slides panel
 * one up, turns the navigation bar white and records an entry event. Panel one's button swaps to
 * panel two and starts a three-second countdown, and panel two's button only acts once that
 * reaches zero. The close buttons and handleBack slide the visible panel out and set the bar back
 * to black.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath

import unnamed.DimenUtils
import unnamed.SensorsEventTracker
import unnamed.StringDecoder
import unnamed.UserProfileData

class DramaCustomer1Dialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val viewOne by lazy { findViewById<View>(R.id.view_one)!! }
    private val viewOneTitle by lazy { findViewById<TextView>(R.id.view_one_title)!! }
    private val viewTwoTitle by lazy { findViewById<TextView>(R.id.view_two_title)!! }
    private val viewOneButton by lazy { findViewById<TextView>(R.id.view_one_button)!! }
    private val oneVClose by lazy { findViewById<View>(R.id.one_v_close)!! }
    private val viewTwo by lazy { findViewById<View>(R.id.view_two)!! }
    private val viewTwoButton by lazy { findViewById<TextView>(R.id.view_two_button)!! }
    /**
     * Seconds left before panel two's button acts; reset to 3 on each tap of panel one's button
     * and lowered once a second.
     */
    private var countdownSeconds = 3
    /**
     * Tied to the main looper, so each delayed tick runs on the UI thread and may touch views.
     */
    private val countdownHandler by lazy { Handler(Looper.getMainLooper()) }
    private val twoVClose by lazy { findViewById<View>(R.id.two_v_close)!! }

    /**
     * Set by showPageOne; run only from panel two's button after the countdown, never by the close
     * buttons or handleBack.
     */
    private var callback: Runnable? = null

    /**
     * These two values go to every SensorsEventTracker call.
     */
    private var boundData: UserProfileData.MemberInfo.MemberGoods? = null
    private var dataId: String? = null
    /**
     * Stays null until showPageOne runs; until then show skips the goods fragment and the
     * navigation bar colour.
     */
    private var hostActivity: FragmentActivity? = null

    init {
        inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // A clickable FrameLayout consumes touches, so taps on the overlay don't reach views
        // beneath it.
        isClickable = true

        oneVClose.setOnClickListener {
            hideWithAnimation()
        }

        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewOneButton.setOnClickListener {
            viewOne.visibility = INVISIBLE
            viewTwo.visibility = VISIBLE
            SensorsEventTracker.trackActivityPageView(boundData, dataId)

            countdownSeconds = 3
            // Half alpha marks the button as not yet active; updateCountdown sets it back to 1 at
            // zero.
            viewTwoButton.alpha = 0.5f
            updateCountdown()
        }

        viewTwoButton.setOnClickListener {
            // Taps during the countdown are ignored.
            if (countdownSeconds == 0) {
                visibility = INVISIBLE
                callback?.run()

                SensorsEventTracker.trackActivityExit(boundData, dataId)
            }
        }

        twoVClose.setOnClickListener {
            hideWithAnimation()
        }

        val appName = AppUtils.getAppName();
        viewOneTitle.text =
            appName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // hide first
        visibility = View.INVISIBLE
    }

    /**
     * Starting from 3, the label shows 3, then 2 and 1 one second apart, and after about three
     * seconds the zero branch sets the final text and full alpha.
     */
    private fun updateCountdown() {
        if (countdownSeconds == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1.0f
            return
        }

        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdownSeconds +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Dropping pending ticks first keeps one chain running, so a second tap on panel one's
        // button restarts at 3 instead of counting down twice as fast.
        countdownHandler.removeCallbacksAndMessages(null)
        countdownHandler.postDelayed({
            countdownSeconds--
            updateCountdown()
        }, 1000)
    }

    fun setup(activity: FragmentActivity, onClose: Runnable) = showPageOne(activity, onClose)

    /**
     * True means a hide animation started and the back press was consumed; false means the overlay
     * was already hidden.
     */
    fun handleBack(): Boolean = hideWithAnimation()

    fun showPageOne(activity: FragmentActivity, onClose: Runnable){
        callback = onClose
        hostActivity = activity
        // The as Fragment cast throws if navigation returns null or a non-Fragment.
        val userFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.buildUserPath())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).navigation() as Fragment
        val trans = activity.supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss doesn't throw when the activity has already saved its state.
        trans.replace(R.id.view_one_webView, userFragment).commitAllowingStateLoss()
    }

    fun show(goods: UserProfileData.MemberInfo.MemberGoods?, dataId: String) {
        this.boundData = goods
        this.dataId = dataId

        // With null goods, panel two keeps whatever fragment it held before.
        if(goods !== null){
            val vipgoodFag = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.buildFuliPath(goods.commodityId))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).navigation() as Fragment
            hostActivity?.supportFragmentManager?.beginTransaction()?.replace(R.id.view_two_webView, vipgoodFag)?.commitAllowingStateLoss()
        }

        visibility = VISIBLE
        // view one first
        viewOne.translationY = DimenUtils.getDimension(R.dimen.gz_dp_400)
        viewOne.visibility = VISIBLE
        viewTwo.translationY = 0f
        viewTwo.visibility = INVISIBLE

        hostActivity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }

        // Cancelling and clearing the listener stops a pending hide animation's end callback from
        // hiding the view just after it is shown.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0f).setDuration(300).start()

        // 活动入口埋点
        SensorsEventTracker.trackActivityEntry(boundData, this.dataId)
    }

    fun hideWithAnimation(): Boolean {
        // Panel two is checked first because panel one is made invisible once the swap happens.
        if (visibility == VISIBLE) {
            if (viewTwo.visibility == VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                // Moving by its own height takes the panel fully below its resting place; show
                // resets translationY to 0.
                viewTwo.animate().translationY(viewTwo.height.toFloat()).setDuration(300)
                    .setListener(object : android.animation.AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: android.animation.Animator) {
                            super.onAnimationEnd(animation)
                            // Visibility changes only when the slide ends, so the panel stays
                            // visible while it moves.
                            visibility = INVISIBLE
                            hostActivity?.let {
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    })
                    .start()
                return true
            } else if (viewOne.visibility == VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                viewOne.animate().translationY(DimenUtils.getDimension(R.dimen.gz_dp_400)).setDuration(300)
                    .setListener(object : android.animation.AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: android.animation.Animator) {
                            super.onAnimationEnd(animation)
                            visibility = INVISIBLE
                            hostActivity?.let {
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    })
                    .start()
                return true
            }
        }
        return false
    }
}
