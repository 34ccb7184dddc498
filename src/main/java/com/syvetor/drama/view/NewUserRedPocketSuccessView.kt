/*
 * Shows a success panel with a looping Lottie animation and a balance, and offers go and close
 * actions through two callbacks the caller sets. When the panel is attached to a window, it starts
 * the animation. Once the ad config arrives, it also starts a per-second countdown that calls
 * goCallback when time runs out. stop() cancels both the countdown and the animation, and hide()
 * also removes the view from its parent. The countdown subscription is the state shared by the
 * timer, stop() and hide().
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.StringDecoder
import unnamed.DecimalMath

class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleRes) {

    /**
     * Inflating with attachToRoot true returns the root passed in, so this holds the view itself.
     * The lazy lookups below resolve only after init has inflated the layout.
     */
    private lateinit var rootView: View

    /**
     * Called by the go button and also when the countdown ends, so it can fire without a tap.
     */
    var goCallback: (() -> Unit)? = null
    var closeCallback: (() -> Unit)? = null
    private val animationView: LottieAnimationView? by lazy {
        rootView.findViewById(R.id.lottie_animation_view)
    }
    private val ivGo: RegularTextView? by lazy {
        rootView.findViewById(R.id.iv_go)
    }
    private val ivClose: ImageView? by lazy {
        rootView.findViewById(R.id.iv_close)
    }
    private val tvBalanceNumDesc: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_desc)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumUnitLeft: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_unit_left)
    }

    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val autoCloseTimeTv: TextView? by lazy {
        findViewById(R.id.auto_close_time_tv)
    }

    /**
     * Holds the running countdown so that a restart or stop() can dispose it. It is null until the
     * first timer starts.
     */
    private var disposable: Disposable? = null

    init {
        // 加载布局
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true)

        tvBalanceNumDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ivGo?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitLeft?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        autoCloseTimeTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // 设置点击事件
        rootView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ivGo?.setOnClickListener {
            goCallback?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ivClose?.setOnClickListener {
            closeCallback?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    // 按配置的秒数每秒刷新剩余时间，计时结束后触发 goCallback
    private fun startCloseTimber() {
        DataCenter.getInstance().fetchAdConfig {
            if (it != null) {
                // A null config or a seconds value of zero or less starts no timer. Example: 3.0
                // shows 3, 2, 1 and 0 on ticks 0 to 3 and calls goCallback on tick 3. With 2.5 the
                // last tick shows -0.5.
                var time = it.redPacketAutoOpenSec
                if (time > 0.0) {
                    // Disposing any earlier timer first keeps a second attach from running two
                    // countdowns that would each call goCallback.
                    disposable?.dispose()
                    // The first tick comes at once as 0, and ticks are delivered on the main
                    // thread because the handler writes to a TextView.
                    disposable = io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(
                            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                        )
                        .subscribe {
                            autoCloseTimeTv?.setText("${DecimalMath.formatDecimal(time.minus(it))}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}")
                            // The label is set before this check, so the last tick's text stays
                            // visible after the timer ends.
                            if (it >= time) {
                                disposable?.dispose()
                                goCallback?.invoke()
                            }
                        }

                }
            }
        }
    }

    fun setBalanceText(text: String) {
        tvBalanceNum?.text = text
    }


    fun stop() {
        disposable?.dispose()
        animationView?.cancelAnimation()
    }

    /**
     * Infinite repeats with RESTART replay from the first frame until stop() cancels them.
     */
    fun startAnimation() {
        animationView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        animationView?.repeatCount = ValueAnimator.INFINITE
        animationView?.repeatMode = ValueAnimator.RESTART
        animationView?.playAnimation()
    }

    /**
     * Stopping first ends the timer and animation before removal, so goCallback cannot fire after
     * the view is gone. Removal is skipped when the parent is not a ViewGroup.
     */
    fun hide() {
        stop()
        visibility = View.GONE
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun getActivity(): Activity? {
        return (if (context is Activity) context as Activity else null)
            ?: ActivityUtils.getActivityByContext(context)
    }

    companion object {
        @JvmField
        val DEFAULT_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Each attach restarts the animation and schedules a fresh countdown. This class stops them
     * only through stop() or hide().
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
        ComponentManager.getInstance().getCommonProvider().post({
            startCloseTimber()
        })
    }
}
