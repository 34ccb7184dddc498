/*
 * Shows a radar-style red-packet counter over a playing drama, tracking how many packets have been
 * collected out of a maximum and running the reward flows when one is opened. start() reads a task
 * bean, clamps the count, starts the cirque view's ticking (each tick raises the count) and
 * registers listeners on RadarRedPacketsCenter. The center's ad-loaded listener submits an amount,
 * then runs the big-video flow: a big pocket flies to the center, a dialog opens, and either
 * dialog button leads to doubleItSuccessRedEnvelopeViewDone. That method resumes playback,
 * animates the new balance and lowers the count. Playback pause and resume are signalled by
 * posting DramaPlayEvent(0) and DramaPlayEvent(1) on EventBus, and destroy() cancels the
 * animators, handlers and scanning and clears callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DecimalMath
import unnamed.DimenUtils
import unnamed.DramaAdLoader
import unnamed.DramaPlayEvent
import unnamed.RadarRedPacketsBean
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfileData
import unnamed.ViewPositionUtils
import java.util.LinkedHashSet

/**
 * 自定义双倍红包界面
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Bean from the last start() call, stored even when its code is non-zero or its data is null;
     * startWatchBigVideo returns without doing anything while it is null.
     */
    private var taskInfo: RadarRedPacketsBean? = null
    /**
     * Shown as "current/max" in tvCircle; start() clamps it into 0..maxCount, each cirque tick
     * raises it by one up to maxCount, and consumeRedPacket lowers it.
     */
    private var currentCount = 0
    private var maxCount = 0
    /**
     * Ensures the center listeners are registered and the delayed scan is started only on the
     * first successful start(), even if start() is called again.
     */
    private var redPacketStarted = false
    /**
     * Set first in destroy(); the ad-loaded listener checks it so a late scan result neither
     * pauses playback nor submits anything.
     */
    private var destroyed = false

    // 旋转红包动画
    private var floatImageView: ImageView? = null
    /**
     * Kept so a new fly-in run or destroy() can cancel the running set.
     */
    private var floatAnimatorSet: AnimatorSet? = null
    /**
     * Holds the light set, whose rotation repeats forever, so it must be cancelled by dismiss, a
     * new run or destroy() to stop.
     */
    private var radarAnimatorSet: AnimatorSet? = null
    /**
     * Tip and slide sets of showRedPacketReward, cancelled before a new reward replays them so two
     * runs never fight over the same view's alpha.
     */
    private var tipAnimatorSet: AnimatorSet? = null
    private var slideAnimatorSet: AnimatorSet? = null

    // Lottie光效
    private var lottieView: LottieAnimationView? = null
    /**
     * Rotating light drawn behind the pocket, lightSize square and centered in flAni; it starts at
     * scale 0 and only grows after the flight ends.
     */
    private var bigLightImageView: ImageView? = null

    /**
     * Receives currentCount and a continuation; passing null to the continuation resumes the
     * radar, while a reward string opens the success dialog.
     */
    var openRedPacketCallback: ((Int, (String?) -> Unit) -> Unit)? = null
    var onAllOpenedCallback: (() -> Unit)? = null
    /**
     * Receives a continuation taking a loader; a loader whose reward has an id leads to
     * submitFanli then startWatchVideo, anything else resumes the radar.
     */
    var fanliClickCallback: (((DramaAdLoader?) -> Unit) -> Unit)? = null
    /**
     * Receives a setter that writes the given balance string into tvBalanceNum.
     */
    var balanceNumCallback: (((String) -> Unit) -> Unit)? = null
    var cirqueTextCallback: ((String) -> Unit)? = null
    var awardCallback: ((String) -> Unit)? = null
    var rewardCallback: ((String) -> Unit)? = null
    var cashOutCallback: ((String) -> Unit)? = null
    /**
     * Handed to the center as redPacketListener only during the first start(), so a value set
     * later does not reach the center.
     */
    var validCacheCallback: ((ValidCache) -> Unit)? = null
    var videoWatchedCallback: (() -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null
    var onFinishCallback: (() -> Unit)? = null
    var doubleDoneCallback: ((String, Boolean) -> Unit)? = null
    var fanliDoneCallback: ((String, Boolean) -> Unit)? = null
    /**
     * closeCallback and fanliDoneCallback are wired to the success dialog's close and go buttons
     * with the reward string and true.
     */
    var closeCallback: ((String, Boolean) -> Unit)? = null
    var fanliSubmitCallback: ((String, String, Boolean) -> Unit)? = null
    var fanliShowCallback: ((String, String, Boolean) -> Unit)? = null
    var fanliResultCallback: ((String, String, Boolean) -> Unit)? = null

    private val doubleItRedEnvelopeCirqueView by lazy { findViewById<RadarRedPacketsCirqueView>(R.id.double_it_red_envelope_cirque_view) }
    private val ivRadarRedEnvelopeCirqueView by lazy { findViewById<ImageView>(R.id.iv_radar_red_envelope_cirque_view) }
    private val tvCircle by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val llBalanceNum by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val flAni by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    private val ivBalanceNum by lazy { findViewById<View>(R.id.iv_balance_num) }
    private val ivRedPocket by lazy { findViewById<ImageView>(R.id.iv_red_pocket) }
    private val ivFullTip by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val tvFullTip by lazy { findViewById<TextView>(R.id.tv_full_tip) }
    private val ivRadarRedPocketCenterAni by lazy { findViewById<View>(R.id.iv_radar_red_pocket_center_ani) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceUnit by lazy { findViewById<TextView>(R.id.tv_balance_unit) }

    /**
     * Views whose ViewPropertyAnimator destroy() cancels; as a set it keeps each view once however
     * often it is added.
     */
    private val pendingViews = LinkedHashSet<View>()
    /**
     * Vertical offset the "+amount" tip starts from before sliding up to 0.
     */
    private val tipStartY = DimenUtils.getDimension(R.dimen.gz_dp_64)

    /**
     * Created on first use with the looper of the calling thread; destroy() removes any messages
     * still queued on them.
     */
    private val noFullTipHandler by lazy { Handler() }
    private val llBalanceNumHandler by lazy { Handler() }

    /**
     * Dialogs are created once and reused for every reward, so each flow reassigns their runnables
     * and amount before calling show().
     */
    private val doubleItRedEnvelopeViewDialog by lazy { DoubleItRedEnvelopeView2Dialog(context) }
    private val radarRedPacketsBigViewDialog by lazy { RadarRedPacketsBigViewDialog(context) }
    private val fanliSuccessRedEnvelopeViewDialog by lazy { FanliSuccessRedEnvelopeViewDialog(context) }

    init {
        // The widget stays invisible until start() receives a bean with code 0 and data; taps on
        // the full tip and on the cirque image both go to clickFanliView.
        View.inflate(getContext(), R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = View.INVISIBLE
        ivFullTip.setOnClickListener { clickFanliView() }
        ivRadarRedEnvelopeCirqueView.setOnClickListener { clickFanliView() }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Edge length in pixels of the square light image.
     */
    private val lightSize = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_638)

    /**
     * resumeRadar and pauseRadar are paired around each dialog: they resume or pause the cirque
     * and tell the player through EventBus (1 resumes, 0 pauses).
     */
    private fun resumeRadar() {
        doubleItRedEnvelopeCirqueView.resume()
        EventBus.getDefault().post(DramaPlayEvent(1))
    }

    private fun pauseRadar() {
        doubleItRedEnvelopeCirqueView.pause()
        EventBus.getDefault().post(DramaPlayEvent(0))
    }

    /**
     * Flies a big pocket from ivRedPocket into ivRadarRedPocketCenterAni, plays a Lottie effect,
     * grows a rotating light, then calls onShow with the anchor bounds and one dismiss action used
     * for both close and go; dismiss clears the overlay and calls onFinish. Bounds are read as x,
     * y, width, height. The end point centers the pocket on the anchor: for a pocket at x=100,
     * width 200, and an anchor at x=400, width 100, endX = 400 - (200 - 100) / 2 = 350, so both
     * centers land at 450.
     */
    private fun startRadarRedPacketAni(
        hasShake: Boolean,
        onShow: (IntArray, () -> Unit, () -> Unit) -> Unit,
        onFinish: () -> Unit
    ) {
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        floatAnimatorSet?.cancel()
        radarAnimatorSet?.cancel()
        ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        val params = ViewPositionUtils.getViewBounds(ivRedPocket)
        val toParams = ViewPositionUtils.getViewBounds(ivRadarRedPocketCenterAni)
        // If either bounds is null nothing is animated and neither onShow nor onFinish is invoked.
        if (params == null || toParams == null) return
        val startX = params[0].toFloat()
        val endX = toParams[0] - (params[2] - toParams[2]) / 2.0f
        val startY = params[1].toFloat()
        val endY = toParams[1] - (params[3] - toParams[3]) / 2.0f

        // Removes views left from an earlier run before new ones are added; removal errors are
        // ignored.
        floatImageView?.let { try { flAni.removeView(it) } catch (e: Exception) {} }
        lottieView?.let { try { flAni.removeView(it) } catch (e: Exception) {} }
        bigLightImageView?.let { try { flAni.removeView(it) } catch (e: Exception) {} }
        radarAnimatorSet?.cancel()

        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        flAni.addView(imageView, LayoutParams(params[2], params[3]))
        imageView.translationX = startX
        imageView.translationY = startY

        // Every animator below plays together, and start delays alone order them.
        val animator = ArrayList<Animator>()
        var flyDelay = 0L
        // With shake, the pocket pops in by scaling 0 → 1 → 1.2 → 1 and wobbling ±15 degrees over
        // 700 ms, and does this twice (at 0 and 850 ms). The second round ends at 1550 ms, and the
        // flight waits until 1700.
        if (hasShake) {
            imageView.scaleX = 0.0f
            imageView.scaleY = 0.0f
            val bounceScale = ValueAnimator.ofFloat(0.0f, 1.0f, 1.2f, 1.0f)
            bounceScale.interpolator = LinearInterpolator()
            bounceScale.duration = 700
            bounceScale.addUpdateListener { scaleFloatImage(it) }
            animator.add(bounceScale)

            val scaleBig = ValueAnimator.ofFloat(0.0f, 1.0f, 1.2f, 1.0f)
            scaleBig.interpolator = LinearInterpolator()
            scaleBig.duration = 700
            scaleBig.startDelay = 850
            scaleBig.addUpdateListener { scaleFloatImage(it) }
            animator.add(scaleBig)

            val shake = ValueAnimator.ofFloat(0.0f, -15.0f, 15.0f, -15.0f, 15.0f, 0.0f)
            shake.interpolator = LinearInterpolator()
            shake.duration = 700
            shake.addUpdateListener { shakeFloatImage(it) }
            animator.add(shake)

            val shakeBig = ValueAnimator.ofFloat(0.0f, -15.0f, 15.0f, -15.0f, 15.0f, 0.0f)
            shakeBig.interpolator = LinearInterpolator()
            shakeBig.duration = 700
            shakeBig.startDelay = 850
            shakeBig.addUpdateListener { shakeFloatImage(it) }
            animator.add(shakeBig)

            flyDelay = 1700
        }

        // The flight lasts 500 ms and speeds up toward the center; x and y are separate animators
        // with the same timing.
        val flyX = ValueAnimator.ofFloat(startX, endX)
        flyX.interpolator = AccelerateInterpolator()
        flyX.duration = 500
        flyX.startDelay = flyDelay
        flyX.addUpdateListener { moveFloatImageX(it) }
        animator.add(flyX)

        val flyY = ValueAnimator.ofFloat(startY, endY)
        flyY.interpolator = AccelerateInterpolator()
        flyY.duration = 500
        flyY.startDelay = flyDelay
        flyY.addUpdateListener { moveFloatImageY(it) }
        // When the flight ends, the pocket hides and the Lottie effect plays. After 800 ms the
        // light scales in over 300 ms while rotating once per 10 s without end; the scale-in
        // ending opens the dialog through onShow.
        flyY.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                floatImageView?.visibility = View.INVISIBLE
                lottieView?.visibility = View.VISIBLE
                lottieView?.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                lottieView?.playAnimation()
                radarAnimatorSet?.cancel()
                val set = AnimatorSet()
                val lightScale = ValueAnimator.ofFloat(0.0f, 1.0f)
                lightScale.interpolator = LinearInterpolator()
                lightScale.duration = 300
                lightScale.addUpdateListener {
                    bigLightImageView?.scaleX = it.animatedValue as Float
                    bigLightImageView?.scaleY = it.animatedValue as Float
                }
                lightScale.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // The same lambda serves close and go: it stops the endless light
                        // rotation, clears the overlay and reports completion.
                        val dismiss = {
                            radarAnimatorSet?.cancel()
                            flAni.removeAllViews()
                            onFinish()
                        }
                        onShow(toParams, dismiss, dismiss)
                    }
                })
                val lightRotate = ValueAnimator.ofFloat(0.0f, 360.0f)
                lightRotate.interpolator = LinearInterpolator()
                lightRotate.repeatCount = -1
                lightRotate.duration = 10000
                lightRotate.addUpdateListener {
                    bigLightImageView?.rotation = it.animatedValue as Float
                }
                set.playTogether(lightScale, lightRotate)
                set.startDelay = 800
                set.start()
                radarAnimatorSet = set
            }
        })
        animator.add(flyY)

        val flySet = AnimatorSet()
        flySet.playTogether(animator)
        flySet.start()
        // Stored after starting so a later run or destroy() can cancel it.
        floatAnimatorSet = flySet
        floatImageView = imageView

        // 光效
        val lightView = ImageView(context)
        lightView.scaleX = 0.0f
        lightView.scaleY = 0.0f
        lightView.scaleType = ImageView.ScaleType.FIT_XY
        lightView.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
        flAni.addView(lightView, LayoutParams(lightSize, lightSize).apply {
            gravity = Gravity.CENTER
        })
        bigLightImageView = lightView

        val lottie = LottieAnimationView(context)
        // -1 is MATCH_PARENT, so the Lottie animation covers the whole overlay.
        flAni.addView(lottie, LayoutParams(-1, -1))
        lottie.visibility = View.INVISIBLE
        lottieView = lottie
    }

    private fun scaleFloatImage(it: ValueAnimator) {
        floatImageView?.scaleX = it.animatedValue as Float
        floatImageView?.scaleY = it.animatedValue as Float
    }

    private fun shakeFloatImage(it: ValueAnimator) {
        floatImageView?.rotation = it.animatedValue as Float
    }

    private fun moveFloatImageX(it: ValueAnimator) {
        floatImageView?.translationX = it.animatedValue as Float
    }

    private fun moveFloatImageY(it: ValueAnimator) {
        floatImageView?.translationY = it.animatedValue as Float
    }

    /**
     * Computes currentText minus addBalance times the animator's value (0 to 1), then pads with
     * trailing zeros or cuts to currentText's length so the shown width stays fixed. For current
     * "12.50", add "0.3" and value 0.5 the result is 12.35. A result printed as "12.4" becomes
     * "12.40", and "12.355" becomes "12.35".
     */
    private fun animateBalanceText(currentText: String, addBalance: String, it: ValueAnimator) {
        var text: String = DecimalMath.subtractDecimal(
            currentText,
            DecimalMath.multiplyDecimal(addBalance, it.animatedValue.toString()).toString()
        ).toString()
        val length = currentText.length - text.length
        if (length > 0) {
            var i = 0
            while (i < length) {
                text = text + "0"
                i++
            }
        } else {
            text = text.substring(0, currentText.length)
        }
        tvBalanceNum.text = text
    }

    /**
     * Shows a collected reward. The balance row fades in over 150 ms and out again from 1150 ms.
     * After 400 ms the "+amount" tip fades in, rises over 1000 ms and fades out. The overlay is
     * then cleared, and when the start rectangle and the balance icon bounds are both known, three
     * small pockets fly to the icon, followed by an icon pulse and a number roll starting at 500
     * ms.
     */
    private fun showRedPacketReward(currentText: String, addBalance: String, rect: IntArray?, jinbiScale: Float) {
        tvBalanceNum.text = currentText
        tvBalanceAdd.text = "+$addBalance"

        // 文字动画
        pendingViews.add(llBalanceNum)
        tipAnimatorSet?.cancel()
        llBalanceNum.alpha = 0.0f
        llBalanceNum.visibility = View.VISIBLE
        val set = AnimatorSet()
        val fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f)
        fadeIn.interpolator = LinearInterpolator()
        fadeIn.duration = 150
        fadeIn.addUpdateListener { llBalanceNum.alpha = it.animatedValue as Float }
        val fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f)
        fadeOut.interpolator = LinearInterpolator()
        fadeOut.startDelay = 1150
        fadeOut.duration = 150
        fadeOut.addUpdateListener { llBalanceNum.alpha = it.animatedValue as Float }
        set.playTogether(fadeIn, fadeOut)
        tipAnimatorSet = set
        set.start()

        slideAnimatorSet?.cancel()
        llBalanceAddTip.alpha = 0.0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = tipStartY
        val slideSet = AnimatorSet()
        val slideIn = ValueAnimator.ofFloat(0.0f, 1.0f)
        slideIn.interpolator = LinearInterpolator()
        slideIn.duration = 100
        slideIn.addUpdateListener { llBalanceAddTip.alpha = it.animatedValue as Float }
        val slideMove = ValueAnimator.ofFloat(tipStartY, 0.0f)
        slideMove.interpolator = LinearInterpolator()
        slideMove.duration = 1000
        slideMove.addUpdateListener { llBalanceAddTip.translationY = it.animatedValue as Float }
        val slideOut = ValueAnimator.ofFloat(1.0f, 0.0f)
        slideOut.interpolator = LinearInterpolator()
        slideOut.duration = 100
        slideOut.addUpdateListener { llBalanceAddTip.alpha = it.animatedValue as Float }
        slideSet.playSequentially(slideIn, slideMove, slideOut)
        slideSet.startDelay = 400
        slideAnimatorSet = slideSet
        slideSet.start()

        // 背景色
        val params = ViewPositionUtils.getViewBounds(ivBalanceNum)
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        flAni.removeAllViews()
        // Without either bounds the flying pockets, pulse and roll are skipped, and tvBalanceNum
        // keeps the final text set above.
        if (rect == null || params == null) return

        // 飞出的三个红包
        val delays = longArrayOf(0, 100, 200)
        for (delay in delays) {
            spawnFlyingPocket(rect, params, jinbiScale, delay)
        }

        val tvBalanceNumSet = AnimatorSet()
        val tvBalanceNumScaleAnimator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f)
        tvBalanceNumScaleAnimator.interpolator = LinearInterpolator()
        // One repeat makes the 100 ms pulse play twice, 200 ms in all, matching the roll's length.
        tvBalanceNumScaleAnimator.repeatCount = 1
        tvBalanceNumScaleAnimator.duration = 100
        tvBalanceNumScaleAnimator.addUpdateListener {
            ivBalanceNum.scaleX = it.animatedValue as Float
            ivBalanceNum.scaleY = it.animatedValue as Float
        }
        val tvBalanceNumFadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        tvBalanceNumFadeInAnimator.interpolator = LinearInterpolator()
        tvBalanceNumFadeInAnimator.duration = 200
        // The end listener writes currentText once the roll stops, because the last computed frame
        // need not equal it.
        tvBalanceNumFadeInAnimator.addListener(BalanceTextListener(currentText, addBalance, this))
        tvBalanceNumFadeInAnimator.addUpdateListener { animateBalanceText(currentText, addBalance, it) }
        tvBalanceNumSet.playTogether(tvBalanceNumScaleAnimator, tvBalanceNumFadeInAnimator)
        tvBalanceNumSet.startDelay = 500
        tvBalanceNumSet.start()
    }

    /**
     * Flies one small pocket, sized like rect, so that its center lands on the center of params,
     * while it shrinks to nothing over 500 ms. Only x uses OvershootInterpolator with tension
     * jinbiScale, so the pocket swings past sideways before settling. The image stays in flAni
     * until the overlay is next cleared.
     */
    private fun spawnFlyingPocket(rect: IntArray, params: IntArray, jinbiScale: Float, delay: Long) {
        val img = ImageView(context)
        img.scaleType = ImageView.ScaleType.FIT_XY
        img.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        flAni.addView(img, LayoutParams(rect[2], rect[3]))
        val fromY = rect[1].toFloat()
        val toY = params[1] - (rect[3] - params[3]) / 2.0f
        val fromX = rect[0].toFloat()
        val toX = params[0] - (rect[2] - params[2]) / 2.0f
        val flySet = AnimatorSet()
        img.translationY = fromY
        img.translationX = fromX
        val yAnimator = ValueAnimator.ofFloat(fromY, toY)
        yAnimator.interpolator = LinearInterpolator()
        yAnimator.duration = 500
        yAnimator.addUpdateListener { img.translationY = it.animatedValue as Float }
        val xAnimator = ValueAnimator.ofFloat(fromX, toX)
        xAnimator.interpolator = OvershootInterpolator(jinbiScale)
        xAnimator.duration = 500
        xAnimator.addUpdateListener { img.translationX = it.animatedValue as Float }
        val scaleDown = ValueAnimator.ofFloat(1.0f, 0.0f)
        scaleDown.interpolator = LinearInterpolator()
        scaleDown.duration = 500
        scaleDown.addUpdateListener {
            img.scaleX = it.animatedValue as Float
            img.scaleY = it.animatedValue as Float
        }
        flySet.playTogether(yAnimator, xAnimator, scaleDown)
        flySet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        flySet.startDelay = delay
        flySet.start()
    }

    private fun startWatchVideo() {
        // Read once into a local so the null check and the call see the same callback.
        val openRedPacketCallback = openRedPacketCallback
        // A null result means no reward and only resumes the radar; a reward string wires both
        // dialog buttons to report it, then pauses the radar and shows the success dialog.
        openRedPacketCallback?.invoke(currentCount) { res ->
            if (res == null) {
                resumeRadar()
            } else {
                fanliSuccessRedEnvelopeViewDialog.awardNumber = (res)
                fanliSuccessRedEnvelopeViewDialog.closeRunnable = { closeCallback?.invoke(res, true) }
                fanliSuccessRedEnvelopeViewDialog.goRunnable = { fanliDoneCallback?.invoke(res, true) }
                videoWatchedCallback?.invoke()
                pauseRadar()
                fanliSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    /**
     * Asks the center to play the big video for this task at the current count. A null result
     * calls onFinish at once without animation; otherwise the fly-in runs and the big dialog shows
     * the amount, and both of its buttons dismiss the overlay and then apply the reward.
     */
    private fun startWatchBigVideo(cache: ValidCache, hasShake: Boolean, onFinish: () -> Unit) {
        val bean = taskInfo ?: return
        val center = RadarRedPacketsCenter.getInstance()
        val topActivity = ActivityUtils.getTopActivity()
        center.startWatchBigVideo(topActivity, cache, bean.taskId, currentCount) { result: String? ->
            val addBalance = result ?: run { onFinish(); return@startWatchBigVideo }
            startRadarRedPacketAni(hasShake, { xy, onClose, onGo ->
                radarRedPacketsBigViewDialog.addBalance = (addBalance)
                radarRedPacketsBigViewDialog.goRunnable = {
                    onGo()
                    doubleItSuccessRedEnvelopeViewDone(xy, addBalance)
                }
                radarRedPacketsBigViewDialog.closeRunnable = {
                    onClose()
                    doubleItSuccessRedEnvelopeViewDone(xy, addBalance)
                }
                radarRedPacketsBigViewDialog.xy(xy)
                radarRedPacketsBigViewDialog.show()
            }, onFinish)
        }
    }

    @SuppressLint("")
    private fun showBalanceNum(data: RadarRedPacketsBean.Detail) {
        val bean = taskInfo ?: return
        balanceNumCallback?.invoke { balance -> tvBalanceNum.text = balance }
        tvCircle.text = "$currentCount/$maxCount"
    }

    @SuppressLint("")
    private fun consumeRedPacket() {
        var count = currentCount
        if (count == maxCount) {
            onAllOpenedCallback?.invoke()
        } else {
            if (count > 0) {
                count--
                currentCount = count
                tvCircle.text = "$currentCount/$maxCount"
            }
            doubleItRedEnvelopeCirqueView.resume()
        }
    }

    /**
     * Resumes playback and requests the user info; when it arrives, adds addBalance to the balance
     * and plays the reward animation from the pocket position. consumeRedPacket and the center's
     * re-check run right after the request without waiting for it.
     */
    private fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray, addBalance: String) {
        resumeRadar()
        DataCenter.instance.getUserInfo { info: UserProfileData.BalanceInfo ->
            val balance = DecimalMath.formatString(DecimalMath.addDecimal(info.balance.toString(), addBalance).toString())
            showRedPacketReward(balance, addBalance, ivRedPocketPosition, 1.0f)
        }
        consumeRedPacket()
        RadarRedPacketsCenter.getInstance().checkScanRedPacked()
    }

    /**
     * A packet waiting in the center takes priority and is shown. Otherwise a tap does anything
     * only while at least one packet is collected; alpha returns to 1 to undo the 0.6 dimming, and
     * a usable loader's reward amount is divided by 1000 before being submitted.
     */
    private fun clickFanliView() {
        val center = RadarRedPacketsCenter.getInstance()
        if (center.hasRedPacketToShow()) {
            alpha = 1.0f
            center.checkScanRedPacked(true)
            return
        }
        if (currentCount > 0) {
            alpha = 1.0f
            fanliClickCallback?.invoke { loader ->
                if (loader != null && loader.getReward().getId() != null) {
                    DataCenter.instance.submitFanli(
                        DecimalMath.divide2(loader.getReward().getAmount(), 1000.0).toString()
                    ) { startWatchVideo() }
                } else {
                    resumeRadar()
                }
            }
        }
    }

    /**
     * pause and resume touch only the cirque timer and, unlike pauseRadar and resumeRadar, post no
     * playback event.
     */
    fun pause() {
        doubleItRedEnvelopeCirqueView.pause()
    }

    fun resume() {
        doubleItRedEnvelopeCirqueView.resume()
    }

    /**
     * destroyed is set first so a scan result arriving during teardown is ignored; animators,
     * queued handler messages, overlay views and scanning are stopped, and host callbacks are
     * released.
     */
    fun destroy() {
        destroyed = true
        pendingViews.forEach { it.animate()?.cancel() }
        pendingViews.clear()
        tipAnimatorSet?.cancel()
        slideAnimatorSet?.cancel()
        flAni.removeAllViews()
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        doubleItRedEnvelopeCirqueView.destory()
        RadarRedPacketsCenter.getInstance().stopScanning()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        openRedPacketCallback = null
        onAllOpenedCallback = null
        fanliClickCallback = null
        balanceNumCallback = null
        cirqueTextCallback = null
        awardCallback = null
        rewardCallback = null
        videoWatchedCallback = null
        onCancelCallback = null
        onFinishCallback = null
        floatAnimatorSet?.cancel()
        radarAnimatorSet?.cancel()
    }

    @SuppressLint("")
    fun start(taskInfo1: RadarRedPacketsBean?) {
        taskInfo = taskInfo1
        if (taskInfo1 == null || taskInfo1.code != 0) return
        val data = taskInfo1.data ?: return
        visibility = View.VISIBLE

        val max = data.maxTimes
        maxCount = max
        currentCount = data.finishTimes
        // Clamps the finished count into 0..max: finishTimes 7 with max 5 becomes 5 and shows the
        // full tip; -1 becomes 0.
        if (currentCount < 0) {
            currentCount = 0
        }
        if (currentCount > max) {
            currentCount = max
        }

        tvCircle.text = "$currentCount/$maxCount"

        tvCircle.visibility = View.VISIBLE
        // A full counter shows the tip instead of the numbers. Otherwise the tip is hidden and the
        // view is fully opaque, then dims to 0.6 after 15 s.
        if (currentCount >= maxCount) { // 已满
            ivFullTip.alpha = 1.0f
            tvFullTip.alpha = 1.0f
            ivFullTip.visibility = View.VISIBLE
            tvFullTip.visibility = View.VISIBLE
            tvCircle.visibility = View.INVISIBLE
        } else {
            ivFullTip.alpha = 0.0f
            tvFullTip.alpha = 0.0f
            ivFullTip.visibility = View.INVISIBLE
            tvFullTip.visibility = View.INVISIBLE
            alpha = 1.0f
            // 暗掉
            ThreadUtils2.postDelayed({ alpha = 0.6f }, 15000L)
        }

        // The second argument is remaining packets minus one, e.g. 2 at 2/5. Each tick raises the
        // count, guarded so repeated ticks at the maximum change nothing.
        doubleItRedEnvelopeCirqueView.start(data.interval, maxCount - currentCount - 1) {
            if (currentCount < maxCount) { // 防止重复回调
                currentCount += 1
                showBalanceNum(data)
                tvCircle.visibility = View.VISIBLE

                // Reaching the maximum restores full opacity, schedules the 0.6 dimming 15 s
                // later, hides the counter and fades the full tip in over 300 ms; ivFullTip's fade
                // is registered so destroy() can cancel it.
                if (currentCount == maxCount) { // 已满
                    alpha = 1.0f
                    // 暗掉
                    ThreadUtils2.postDelayed({ this@RadarRedPacketsView.alpha = 0.6f }, 15000L)
                    tvCircle.visibility = View.INVISIBLE
                    ivFullTip.alpha = 0.0f
                    tvFullTip.alpha = 0.0f
                    ivFullTip.visibility = View.VISIBLE
                    tvFullTip.visibility = View.VISIBLE
                    pendingViews.add(ivFullTip)
                    ivFullTip.animate().setDuration(300).alpha(1.0f).start()
                    tvFullTip.animate().setDuration(300).alpha(1.0f).start()
                }
            }
        }

        if (!redPacketStarted) {
            val center = RadarRedPacketsCenter.getInstance()
            // The small pocket image switches to the big one whenever the scan finds at least one
            // cache.
            center.scanResultListener = { caches: Set<ValidCache> ->
                if (caches.isEmpty()) {
                    ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                } else {
                    ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                }
            }
            center.redPacketListener = validCacheCallback
            // Pauses the cirque and the player (same effect as pauseRadar), submits the cache
            // amount divided by a decoded divisor, then starts the big-video flow for that cache.
            center.adLoadedListener = { hasShake: Boolean, cache: ValidCache, onFinish: () -> Unit ->
                if (!destroyed) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    doubleItRedEnvelopeCirqueView.pause()
                    EventBus.getDefault().post(DramaPlayEvent(0))
                    DataCenter.instance.submitFanli(
                        DecimalMath.divideString(
                            cache.amount.toString(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString()
                    ) { startWatchBigVideo(cache, hasShake, onFinish) }
                }
            }
            // Scanning starts 1 s after the first successful start().
            ThreadUtils2.postDelayed({ RadarRedPacketsCenter.getInstance().startScanRedPacked() }, 1000L)
            redPacketStarted = true
        }
    }

    /**
     * Makes the view visible and runs the shake fly-in with the big dialog showing a decoded
     * amount, with no request to the center; on dismiss the small pocket switches to the big
     * image.
     */
    fun test() {
        visibility = View.VISIBLE
        startRadarRedPacketAni(true, { xy, onClose, onGo ->
            radarRedPacketsBigViewDialog.addBalance = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            radarRedPacketsBigViewDialog.goRunnable = { onGo() }
            radarRedPacketsBigViewDialog.closeRunnable = { onClose() }
            radarRedPacketsBigViewDialog.xy(xy)
            radarRedPacketsBigViewDialog.show()
        }, {
            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }

    // 数字滚动结束后显示最终余额
    private class BalanceTextListener(
        private val currentText: String,
        private val addBalance: String,
        private val view: RadarRedPacketsView
    ) : AnimatorListenerAdapter() {
        /**
         * onAnimationEnd also runs after cancel(), so the final balance is written even when the
         * roll is interrupted.
         */
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            view.tvBalanceNum.text = currentText
        }
    }

    // what the split-out callbacks reach of this view
    internal val floatImageViewOf get() = floatImageView
    /**
     * These internal accessors let code in the same module read and replace this view's private
     * animators, views and dialog.
     */
    internal val lottieViewOf get() = lottieView
    internal val bigLightImageViewOf get() = bigLightImageView
    internal val flAniOf: ViewGroup get() = flAni
    internal var radarAnimatorSetOf
        get() = radarAnimatorSet
        set(value) { radarAnimatorSet = value }
    internal var floatAnimatorSetOf
        get() = floatAnimatorSet
        set(value) { floatAnimatorSet = value }
    internal val fanliSuccessDialogOf get() = fanliSuccessRedEnvelopeViewDialog
    /**
     * Does nothing when position is null, so no reward animation or count change happens without a
     * pocket position.
     */
    internal fun finishDoubleItOf(position: IntArray?, addBalance: String) = position?.let { doubleItSuccessRedEnvelopeViewDone(it, addBalance) }
    internal fun pauseFromDialog() = pauseRadar()
    internal fun resumeFromDialog() = resumeRadar()
}

/**
 * Top-level forwarders to the internal members, for callers that hold the view as a plain
 * argument.
 */
internal fun radarAnimatorSetOf(view: RadarRedPacketsView) = view.radarAnimatorSetOf
internal fun floatAnimatorSetOf(view: RadarRedPacketsView) = view.floatAnimatorSetOf
internal fun setFloatAnimatorSetOf(view: RadarRedPacketsView, set: AnimatorSet) { view.floatAnimatorSetOf = set }
internal fun fanliSuccessDialogOf(view: RadarRedPacketsView) = view.fanliSuccessDialogOf
internal fun finishDoubleItOf(view: RadarRedPacketsView, position: IntArray?, addBalance: String) = view.finishDoubleItOf(position, addBalance)
internal fun pauseFromDialog(view: RadarRedPacketsView) = view.pauseFromDialog()
internal fun resumeFromDialog(view: RadarRedPacketsView) = view.resumeFromDialog()
