/*
 * Shows a loading view with a spinning light image and a 0–100 progress bar while it decides
 * whether to load a reward-video ad, then reports the outcome through resultCallback. Attaching to
 * a window starts both animators and schedules loadAndShowNewUserAd 2000 ms later. Detaching
 * cancels the animators and the pending runnable. The ad path asks DataCenter for the user's guide
 * code, then for the ad config, and builds an ACompareLoadCenter request with two positions and
 * their price ratios. The entry is opened once the ad loads, and adShown lets onAdShowed and
 * onAdShowFailed together invoke the callback at most once.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AdListener3
import unnamed.CodeNamePair
import unnamed.NumberUtil
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class DramaAdLoadingView : FrameLayout {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Holds the inflated layout root; the lazy views below read it on first access, so they must
     * not be touched before the constructor's inflate runs.
     */
    private lateinit var contentView: View
    private val lightIv: ImageView? by lazy {
        contentView.findViewById(R.id.light_iv)
    }
    private val progressBar: ProgressBar? by lazy {
        contentView.findViewById(R.id.progress_bar)
    }
    private val descTv: TextView? by lazy {
        contentView.findViewById(R.id.desc_tv)
    }

    // 控制动画的变量
    private var rotateAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * Last angle applied, equal to the fraction times 360, so a quarter of a 2000 ms cycle gives
     * 90 degrees.
     */
    private var currentRotation = 0f
    /**
     * Read only when progressAnimator is first created; changing it later does not affect an
     * animator that already exists.
     */
    private var progressDuration = 4000L // 4秒
    /**
     * Latch set by the first show or show-failure callback, so resultCallback fires only once from
     * those two paths.
     */
    private var adShown = false
    /**
     * Receives true when an ad was shown or the 1105 code short-circuited, and false for a missing
     * activity, a non-qualifying code, empty position ids, or a load or show failure.
     */
    var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * Kept as a field so the same instance can be removed in onDetachedFromWindow.
     */
    private val loadAdRunnable = Runnable {
        loadAndShowNewUserAd(getActivity())
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleRes
    ) {
        // With attachToRoot true, inflate returns the root, so contentView is this view itself and
        // the click listener covers the whole view.
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        contentView.setOnClickListener {
            trackClick(it)
        }
        descTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 开始所有动画
     */
    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotateAnimation()
        startProgressAnimation()
    }

    /**
     * 启动旋转动画
     */
    private fun startRotateAnimation() {
        // 创建旋转值动画，从0到1循环
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator() // 线性插值器，保证匀速旋转

                addUpdateListener { animator ->
                    updateRotation(animator)
                }

                // One full turn every 2000 ms, repeated until cancelAnimators stops it.
                duration = 2000
                repeatCount = ValueAnimator.INFINITE // 无限循环
            }
        }


        rotateAnimator?.start()
    }

    /**
     * 更新旋转角度
     */
    private fun updateRotation(animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        // 计算当前旋转角度 (0-360度)
        currentRotation = fraction * 360f

        // 应用旋转
        if (lightIv?.rotation != currentRotation) {
            lightIv?.rotation = currentRotation
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lightIv?.rotation}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$currentRotation"
        }
    }

    /**
     * 启动进度条动画
     */
    private fun startProgressAnimation() {
        // Created lazily like rotateAnimator, but it does not repeat, so the bar runs from 0 to
        // 100 once over progressDuration (4000 ms, 25 steps per second).
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator() // 线性插值器，保证均匀进度
                addUpdateListener { animator ->
                    updateProgress(animator)
                }
                duration = progressDuration
            }

        }
        progressAnimator?.start()
    }


    /**
     * 更新进度条
     */
    private fun updateProgress(animator: ValueAnimator) {
        progressBar?.let { bar ->
            val progress = animator.animatedValue as Int
            // Writes only when the integer step changes, since many frames map to the same int.
            if (progress != bar.progress) {
                bar.progress = progress
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${progressBar?.progress}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$progress"
            }
        }
    }

    /**
     * 取消所有动画
     */
    private fun cancelAnimators() {
        // Both calls do nothing if the animator was never created.
        progressAnimator?.cancel()
        rotateAnimator?.cancel()

    }

    /**
     * Returns the context directly when it is an Activity; otherwise ActivityUtils resolves one
     * from the context. The result may be null.
     */
    private fun getActivity(): Activity? {
        val contextActivity = context.let { context ->
            if (context is Activity) {
                return@let context
            }
            return@let null
        }
        if (contextActivity != null) {
            return contextActivity
        }
        return ActivityUtils.getActivityByContext(context)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
        // Ad loading waits 2000 ms after attach, halfway through the 4000 ms progress run.
        ThreadUtils2.postDelayed(loadAdRunnable, 2000L)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimators()
        // Removing the pending runnable stops a load for a view that left the window before the
        // delay; a load that has already started is not cancelled.
        ThreadUtils2.removeCallbacks(loadAdRunnable)
    }

    private fun loadAndShowNewUserAd(activity: Activity?) {
        // Without an Activity no ad can be shown, so the caller is told false right away.
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resultCallback?.invoke(false)
            return
        }
        DataCenter.getInstance().fetchWithdrawGuideDays { withdrawGuideTest ->
            if (!UserUtil.isCode1001(withdrawGuideTest) && !UserUtil.isCode1002(withdrawGuideTest)
                && !UserUtil.isCode1105(withdrawGuideTest) && !UserUtil.isCode1003(withdrawGuideTest)
                && !UserUtil.isCode1004(withdrawGuideTest)
                && !UserUtil.isCode1005(withdrawGuideTest)
                && !UserUtil.isCode5(withdrawGuideTest)
                && !UserUtil.isCode6(withdrawGuideTest)
                && !UserUtil.isCode8(withdrawGuideTest)
            ) {
                resultCallback?.invoke(false)
            } else {
                DataCenter.getInstance().fetchAdConfig { config ->
                    var positionIdL = ""
                    var positionIdH = ""
                    var rewardVideoEcpmDiscount: Double

                    // Codes 1002 and 1003 pick one pair of position ids, and every other
                    // qualifying code picks the other pair. Both branches parse the same discount,
                    // passing 0 as the default to parseSegment.
                    if (UserUtil.isCode1002(withdrawGuideTest) || UserUtil.isCode1003(withdrawGuideTest)) {
                        positionIdL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        positionIdH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        rewardVideoEcpmDiscount =
                            NumberUtil.parseSegment(config?.rewardVideoEcpmDiscount, 0)
                    } else {
                        positionIdL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        positionIdH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        rewardVideoEcpmDiscount =
                            NumberUtil.parseSegment(config?.rewardVideoEcpmDiscount, 0)
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$rewardVideoEcpmDiscount"
                    // Code 1105 reports success without loading any ad, and only after the config
                    // fetch returns.
                    if (UserUtil.isCode1105(withdrawGuideTest)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(true)
                        return@fetchAdConfig
                    }
                    // Both ids must be non-empty, otherwise the view reports false.
                    if (positionIdL.isNotEmpty() && positionIdH.isNotEmpty()) {
                        val loadRequest = ACompareLoadCenter.LoadRequest()
                        // LinkedHashMap keeps insertion order: the low position goes first with
                        // ratio 1.0, and the high position goes second with the parsed discount as
                        // its ratio, for example 0.8.
                        loadRequest.prices = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.PriceQuote>().apply {
                            put(
                                positionIdL,
                                ACompareLoadCenter.LoadRequest.PriceQuote().apply {
                                    ratio = 1.0
                                })
                            put(positionIdH,
                                ACompareLoadCenter.LoadRequest.PriceQuote().apply {
                                    ratio = rewardVideoEcpmDiscount
                                })
                        }
                        loadRequest.activity = activity
                        loadRequest.callback = object : AdListener3() {
                            override fun onAdShowed() {
                                super.onAdShowed()
                                // Stops the spinning and the progress once the ad is on screen.
                                cancelAnimators()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                if (!adShown) {
                                    adShown = true
                                    resultCallback?.invoke(true)
                                }

                            }

                            override fun onAdClosed() {
                                super.onAdClosed()
                            }

                            // On load, the request is opened to show the ad and is then removed
                            // from the load center.
                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ACompareLoadCenter.instance.openEntry(loadRequest)
                                ACompareLoadCenter.instance.removeRequest(loadRequest)
                            }

                            // Load failures report false directly, without reading or setting
                            // adShown.
                            override fun onAdFailed(s: String?) {
                                super.onAdFailed(s)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$s"
                                resultCallback?.invoke(false)
                            }

                            override fun onAdShowFailed(errorInfo: CodeNamePair?) {
                                super.onAdShowFailed(errorInfo)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${errorInfo?.name}"
                                if (!adShown) {
                                    adShown = true
                                    resultCallback?.invoke(false)
                                }
                            }

                        }
                        // Starts loading; results arrive only through the listener above.
                        ACompareLoadCenter.instance.startLoading(loadRequest)
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(false)
                    }

                }
            }
        }
    }

    @SensorsDataInstrumented
    private fun trackClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
