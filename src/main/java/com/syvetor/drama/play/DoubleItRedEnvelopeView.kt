/*
 * Runs a floating red-envelope widget that counts completed circles toward a goal and then offers
 * a doubling dialog. bindRedPacket reads the activity's status and achieve condition and starts
 * the cirque view's loop. Each finished loop advances progress, which updateProgress reports to
 * DataCenter, and after the last loop the full-tip views fade in. Taps go through
 * handleRedPocketClick: before the goal it shows a timed tip, and after it opens the envelope
 * dialog, whose watch-video path goes through onRequestCallback and then the success dialog.
 * showBalanceNum separately plays a balance-increase effect, and release cancels animations,
 * handler posts and callbacks when the host is done.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import java.util.LinkedHashSet

import org.greenrobot.eventbus.EventBus

import unnamed.ActivityInfo2
import unnamed.DecimalMath
import unnamed.DimenUtils
import unnamed.DramaPlayEvent
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.ViewPositionUtils

/**
 * 翻倍红包
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Each view is found lazily on first use, so these lookups work only after the inflate call at
     * the top of init; init touches them only after inflating.
     */
    private val cirqueView by lazy { findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view) }
    private val circleText by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val noFullTipText by lazy { findViewById<TextView>(R.id.tv_no_full_tip) }
    private val balanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val balanceAddText by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val balanceNumLayout by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val balanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val aniLayout by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    private val balanceNumIcon by lazy { findViewById<View>(R.id.iv_balance_num) }
    private val redPocketView by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val noFullTipArrow by lazy { findViewById<View>(R.id.tv_no_full_tip_arrow) }
    private val fullTipIcon by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val fullTipBg by lazy { findViewById<View>(R.id.iv_full_tip_bg) }
    private val fullTipText by lazy { findViewById<TextView>(R.id.tv_full_tip) }
    private val balanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val balanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    /**
     * A separate main-looper handler lets a not-full tap drop only its own pending fade-out with
     * removeCallbacksAndMessages(null).
     */
    private val noFullTipHandler by lazy { Handler(Looper.getMainLooper()) }
    private val balanceHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Both dialogs are built once and reused; handleRedPocketClick and startWatchVideo reassign
     * their runnables before every show, so each run captures the current redPacket.
     */
    private val redEnvelopeDialog by lazy { DoubleItRedEnvelopeViewDialog(context) }
    private val successDialog by lazy { DoubleItSuccessRedEnvelopeViewDialog(context) }
    private var redPacket: ActivityInfo2? = null
    /**
     * Views whose ViewPropertyAnimator release cancels; being a set, repeated adds from repeated
     * taps keep a single entry per view.
     */
    private val animatingViews = LinkedHashSet<View>()
    /**
     * total comes from requireCircles and progress counts finished circles; progress == total is
     * what switches a tap from the tip to the dialog.
     */
    private var total = 0
    private var progress = 0
    /**
     * The balance-add tip starts this far below its place and slides back to translationY 0.
     */
    private val dropDistance = DimenUtils.getDimension(R.dimen.gz_dp_64)

    /**
     * The widget starts invisible and only becomes visible through previewRedPocket or through
     * bindRedPacket with status 0; the full-tip icon and the cirque share one click handler.
     */
    init {
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        visibility = View.INVISIBLE
        fullTipIcon.setOnClickListener {
            handleRedPocketClick()
        }
        cirqueView.setOnClickListener {
            handleRedPocketClick()
        }
        balanceNumUnit.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        balanceAddUnit.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        fullTipText.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Thin wrappers that resume or pause the cirque loop without touching progress or total.
     */
    fun startCirqueAnimation() {
        cirqueView.resumeAnimation()
    }

    fun pauseCirque() {
        cirqueView.pauseAnimation()
    }

    /**
     * Cancels property animators first, then the two running sets, removes flying pockets, stops
     * the cirque, and drops pending handler posts so fadeOutBalanceTips cannot run afterwards,
     * before clearing the callbacks.
     */
    fun release() {
        animatingViews.forEach {
            it.animate()?.cancel()
        }
        animatingViews.clear()
        balanceTipSet?.cancel()
        fadeInSet?.cancel()
        aniLayout.removeAllViews()
        cirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        balanceHandler.removeCallbacksAndMessages(null)
        onShowCallback = null
        onTakeCallback = null
        onGiveUpCallback = null
        onWatchVideoCallback = null
        onCloseCallback = null
        onDismissTipCallback = null
        onAddDismissCallback = null
        onSuccessCallback = null
        onStringCallback = null
    }

    /**
     * Runs the cirque with the same argument order as bindRedPacket (circle time, then loop count)
     * but sets neither progress nor total, so circleText keeps whatever text it already has.
     */
    fun previewRedPocket() {
        visibility = View.VISIBLE
        cirqueView.startAnimation(
            3, 1000, {
                circleText.visibility = View.VISIBLE
            }, { }
        )
    }

    /**
     * The pocket and cirque views are shown for any input, but a null packet (null status is not
     * 0), a nonzero status or a null achieveCondition returns before the root becomes visible.
     */
    fun bindRedPacket(redPocket: ActivityInfo2?) {
        this.redPacket = redPocket
        redPocketView.visibility = View.VISIBLE
        cirqueView.visibility = View.VISIBLE
        if (redPacket?.status != 0) {
            return
        }
        var condition = redPacket?.achieveCondition ?: return
        visibility = View.VISIBLE
        // Example: requireCircles 5 and currCircle 2 give the text "2/5", put 3 into the tip text
        // between the two decoded parts, and pass 5 - 2 - 1 = 2 as the cirque's count.
        total = condition.requireCircles
        progress = condition.currCircle
        circleText.text = "$progress/$total"
        noFullTipText.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + (total - progress).toString() + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        circleText.visibility = View.VISIBLE
        fullTipIcon.alpha = 0f
        fullTipBg.alpha = 0f
        fullTipText.alpha = 0f
        fullTipIcon.visibility = View.INVISIBLE
        fullTipBg.visibility = View.INVISIBLE
        fullTipText.visibility = View.INVISIBLE
        // The first lambda runs per finished loop and increments progress before reporting it; the
        // second runs at the end and forces progress to total if the per-loop calls fell short, so
        // a tap will open the dialog.
        cirqueView.startAnimation(
            condition.circleTime, total - progress - 1, {
                progress++
                updateProgress(condition)
                circleText.visibility = View.VISIBLE
            }, {
                if (progress != total) {
                    progress = total
                    updateProgress(condition)
                }
                // Full state: the root goes fully opaque and dims to 0.6 after 15000 ms; the three
                // full-tip views are reset to alpha 0, made visible and faded in over 300 ms.
                alpha = 1f
                ThreadUtils2.postDelayed({
                    alpha = 0.6f
                }, 15000)
                circleText.visibility = View.INVISIBLE
                noFullTipText.visibility = View.INVISIBLE
                fullTipIcon.alpha = 0f
                fullTipBg.alpha = 0f
                fullTipText.alpha = 0f
                fullTipIcon.visibility = View.VISIBLE
                fullTipBg.visibility = View.VISIBLE
                fullTipText.visibility = View.VISIBLE
                animatingViews.add(fullTipIcon)
                fullTipIcon.animate().setDuration(300).alpha(1f).start()
                fullTipText.animate().setDuration(300).alpha(1f).start()
                fullTipBg.animate().setDuration(300).alpha(1f).start()
            }
        )
    }

    /**
     * While progress is still below total, this refreshes user info and then claims
     * circleAwards[progress - 1], so progress 3 claims index 2; once progress equals total no
     * award is claimed here and only the progress report is sent.
     */
    private fun updateProgress(c: ActivityInfo2.AchieveCondition?) {
        if (c != null) {
            if (progress < total) {
                DataCenter.getInstance().requestUserInfo {
                    alpha = 0.6f
                    DataCenter.getInstance().receiveCircleAward(
                        c.circleAwards.get(progress - 1).toString(),
                        { }
                    )
                }
            }
            redPacket?.let {
                // The progress report's result string is forwarded to onStringCallback; the texts
                // below are refreshed even when c is null.
                DataCenter.getInstance().updateActivityProgress(it.activityType, progress, 0, { result ->
                    onStringCallback?.invoke(result)
                })
            }
        }
        circleText.text = "$progress/$total"
        noFullTipText.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + (total - progress).toString() + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * These update lambdas copy a ValueAnimator's animatedValue into a view property; the casts
     * hold because every animator feeding them is built with ofFloat.
     */
    private val applyTranslationX = { view: ImageView, it: ValueAnimator -> view.translationX = it.animatedValue as Float }
    private val applyTranslationY = { view: ImageView, it: ValueAnimator -> view.translationY = it.animatedValue as Float }
    private val applyScale = { view: ImageView, it: ValueAnimator ->
        view.scaleX = it.animatedValue as Float
        view.scaleY = it.animatedValue as Float
    }
    private val scaleBalanceIcon = { it: ValueAnimator ->
        balanceNumIcon.scaleX = it.animatedValue as Float
        balanceNumIcon.scaleY = it.animatedValue as Float
    }
    private val applyAddAlphaIn = { it: ValueAnimator -> balanceNumLayout.alpha = it.animatedValue as Float }
    private val applyAddAlphaOut = { it: ValueAnimator -> balanceNumLayout.alpha = it.animatedValue as Float }
    private val applyFullTipAlphaIn = { it: ValueAnimator -> balanceAddTip.alpha = it.animatedValue as Float }
    private val applyFullTipAlpha = { it: ValueAnimator -> balanceAddTip.alpha = it.animatedValue as Float }
    private val applyFullTipTranslation = { it: ValueAnimator -> balanceAddTip.translationY = it.animatedValue as Float }
    /**
     * Computes old + add × fraction through DecimalMath on strings, so at fraction 0 the text
     * shows the old balance and at 1 the full sum, before the length rule is applied.
     */
    private val rollBalanceNumber = { old: String, add: String, it: ValueAnimator ->
        var value = DecimalMath.addAndFormat(
            old,
            DecimalMath.multiplyDecimal(add, it.animatedValue.toString()).toString()
        )
        // keep the rolling number as long as the old balance text
        val length = old.length - value.length
        if (length > 0) {
            // Example: with old "1.00", a result "1.3" gets one "0" appended to make "1.30", and a
            // result "1.255" is cut to "1.25".
            for (i in 0 until length) {
                value += "0"
            }
        } else {
            value = value.substring(0, old.length)
        }
        balanceNum.text = value
    }
    /**
     * Posted 3000 ms after a not-full tap; fades the not-full tip and its arrow over 300 ms and
     * dims the whole widget to 0.6.
     */
    private val fadeOutBalanceTips = {
        noFullTipText.animate().setDuration(300).alpha(0f).start()
        noFullTipArrow.animate().setDuration(300).alpha(0f).start()
        alpha = 0.6f
    }

    /** The main page's name for [showBalanceNum] (its new-user red packet, once doubled). */
    fun showBalanceAddAnimation(old: String, add: String, redPocketPos: IntArray?, red: Float) =
        showBalanceNum(old, add, redPocketPos, red)

    /**
     * Runs three timelines at once: the balance row fades in over 150 ms and out from 1150 ms to
     * 1300 ms; after 400 ms the add tip fades in, slides up for 1000 ms and fades out, ending near
     * 1600 ms; and, when both positions exist, three pockets fly while the icon pulses and the
     * number rolls.
     */
    fun showBalanceNum(old: String, add: String, redPocketPos: IntArray?, red: Float) {
        balanceNum.text = old
        balanceAddText.text = "+" + add
        animatingViews.add(balanceNumLayout)
        // Cancelling the previous set before resetting alpha makes a repeated call restart the
        // effect instead of letting two sets write the same alpha.
        balanceTipSet?.cancel()
        balanceNumLayout.alpha = 0f
        balanceNumLayout.visibility = View.VISIBLE
        val balanceTipSet = AnimatorSet()
        balanceTipSet.playTogether(
            ValueAnimator.ofFloat(0f, 1f)
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener {
                        applyAddAlphaIn(it)
                    }
                },
            ValueAnimator.ofFloat(1f, 0f)
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    startDelay = 1150
                    addUpdateListener {
                        applyAddAlphaOut(it)
                    }
                }
        )
        this.balanceTipSet = balanceTipSet
        balanceTipSet.start()

        fadeInSet?.cancel()
        balanceAddTip.alpha = 0f
        balanceAddTip.visibility = View.VISIBLE
        balanceAddTip.translationY = dropDistance
        val fadeInSet = AnimatorSet()
        fadeInSet.playSequentially(
            ValueAnimator.ofFloat(0f, 1f)
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener {
                        applyFullTipAlphaIn(it)
                    }
                },
            ValueAnimator.ofFloat(dropDistance, 0f)
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener {
                        applyFullTipTranslation(it)
                    }
                },
            ValueAnimator.ofFloat(1f, 0f)
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener {
                        applyFullTipAlpha(it)
                    }
                }
        )
        fadeInSet.startDelay = 400
        this.fadeInSet = fadeInSet
        fadeInSet.start()
        // flyRedPocket reads indices 0 and 1 of these bounds as position and 2 and 3 as width and
        // height; a null result skips the flying pockets, the pulse and the roll, leaving the
        // balance text at old.
        val parentLocation = ViewPositionUtils.getViewBounds(balanceNumIcon)
        // Clearing here removes pockets left over from the previous call, since finished pockets
        // stay in aniLayout at scale 0.
        aniLayout.removeAllViews()
        if (redPocketPos != null && parentLocation != null) {
            flyRedPocket(redPocketPos, parentLocation, red, 0)
            flyRedPocket(redPocketPos, parentLocation, red, 100)
            flyRedPocket(redPocketPos, parentLocation, red, 200)
            val unitAnimatorSet = AnimatorSet()
            unitAnimatorSet.playTogether(
                ValueAnimator.ofFloat(1f, 1.2f, 1f)
                    .apply {
                        interpolator = LinearInterpolator()
                        repeatCount = 1
                        duration = 100
                        addUpdateListener {
                            scaleBalanceIcon(it)
                        }
                    },
                ValueAnimator.ofFloat(0f, 1f)
                    .apply {
                        interpolator = LinearInterpolator()
                        duration = 200
                        addUpdateListener {
                            rollBalanceNumber(old, add, it)
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                // The end value is the exact sum, without the padding or
                                // truncation applied while rolling.
                                balanceNum.text = DecimalMath.addAndFormat(old, add)
                            }
                        })
                    })
            unitAnimatorSet.startDelay = 500
            unitAnimatorSet.start()
        }
    }

    /**
     * Kept so the next showBalanceNum or release can cancel the running sets.
     */
    private var balanceTipSet: AnimatorSet? = null
    private var fadeInSet: AnimatorSet? = null

    /**
     * Builds one pocket image the size of the source and moves it so its centre lands on the
     * target's centre while shrinking to nothing over 500 ms.
     */
    private fun flyRedPocket(
        fromPosition: IntArray,
        toPosition: IntArray,
        red: Float,
        startDelay: Long
    ) {
        val fromTranslationX: Float = fromPosition[0].toFloat()
        val fromTranslationY: Float = fromPosition[1].toFloat()
        // Example: a target at x 300 and 40 wide with a 100-wide source gives 300 - (100 - 40) / 2
        // = 270, so the image's centre ends at 320, the target's centre.
        val toTranslationX: Float =
            toPosition[0] - (fromPosition[2] - toPosition[2]) / 2.0f
        val toTranslationY: Float =
            toPosition[1] - (fromPosition[3] - toPosition[3]) / 2.0f
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // Translations are offsets from aniLayout's top-left, so the given coordinates land right
        // only when they share aniLayout's frame.
        aniLayout.addView(view, FrameLayout.LayoutParams(fromPosition[2], fromPosition[3]))
        val iniAnimatorSet = AnimatorSet()
        view.translationY = fromTranslationY
        view.translationX = fromTranslationX
        iniAnimatorSet.playTogether(
            ValueAnimator.ofFloat(fromTranslationY, toTranslationY)
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener {
                        applyTranslationY(view, it)
                    }
                },
            ValueAnimator.ofFloat(fromTranslationX, toTranslationX)
                .apply {
                    // Only the x motion overshoots, with red as the overshoot tension, while y
                    // moves linearly, which bends the path.
                    interpolator =
                        OvershootInterpolator(red)
                    duration = 500
                    addUpdateListener {
                        applyTranslationX(view, it)
                    }
                },
            ValueAnimator.ofFloat(1.0f, 0.0f)
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener {
                        applyScale(view, it)
                    }
                }
        )
        iniAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        // The 0, 100 and 200 ms delays from showBalanceNum stagger the three pockets.
        iniAnimatorSet.startDelay = startDelay
        iniAnimatorSet.start()
    }

    /**
     * Host hooks: onShowCallback runs just before the envelope dialog shows, onTake and onGiveUp
     * on its close and give-up actions, onWatchVideo before the video request, and onCloseCallback
     * just before the success dialog shows.
     */
    var onShowCallback: ((ActivityInfo2?) -> Unit)? = null
    var onTakeCallback: ((ActivityInfo2?) -> Unit)? = null
    var onGiveUpCallback: ((ActivityInfo2?) -> Unit)? = null
    var onWatchVideoCallback: ((ActivityInfo2?) -> Unit)? = null
    /**
     * The host receives a function and must call it with a reward string, or null to skip the
     * success dialog.
     */
    var onRequestCallback: (((String?) -> Unit) -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null
    var onDismissTipCallback: (() -> Unit)? = null
    var onAddDismissCallback: (() -> Unit)? = null
    var onSuccessCallback: (() -> Unit)? = null
    var onStringCallback: ((String?) -> Unit)? = null
    /**
     * When full, the dialog runnables are rewired on every tap; DramaPlayEvent(0) is posted on
     * open, and DramaPlayEvent(1) on close and give-up here or, for the video path, only after the
     * success dialog ends.
     */
    private fun handleRedPocketClick() {
        if (progress == total) {
            alpha = 1f
            redEnvelopeDialog.progressRedpackBean = (redPacket)
            EventBus.getDefault().post(DramaPlayEvent(0))
            redEnvelopeDialog.closeRunnable = {
                EventBus.getDefault().post(DramaPlayEvent(1))
                onTakeCallback?.invoke(redPacket)
            }
            redEnvelopeDialog.giveUpRunnable = {
                EventBus.getDefault().post(DramaPlayEvent(1))
                onGiveUpCallback?.invoke(redPacket)
                redPacket?.let {
                    // Giving up reports progress -1 for the activity type and ignores the result.
                    DataCenter.getInstance().updateActivityProgress(it.activityType, -1, 0, { })
                }
            }
            redEnvelopeDialog.watchVideoRunnable = {
                onWatchVideoCallback?.invoke(redPacket)
                startWatchVideo()
            }
            onShowCallback?.invoke(redPacket)
            redEnvelopeDialog.show()
        } else {
            alpha = 1f
            // Cancelling the pending fade-out and both animators, then restarting from alpha 0,
            // makes each tap replay the 300 ms fade-in and push the 3000 ms fade-out forward.
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatingViews.add(noFullTipText)
            noFullTipText.animate().cancel()
            noFullTipText.alpha = 0f
            noFullTipText.visibility = View.VISIBLE
            noFullTipText.animate().setDuration(300).alpha(1f).start()
            animatingViews.add(noFullTipArrow)
            noFullTipArrow.animate().cancel()
            noFullTipArrow.alpha = 0f
            noFullTipArrow.visibility = View.VISIBLE
            noFullTipArrow.animate().setDuration(300).alpha(1f).start()
            noFullTipHandler.postDelayed(
                fadeOutBalanceTips,
                3000
            )
        }
    }

    /**
     * Without an onRequestCallback nothing happens; with one, a non-null reward shows the success
     * dialog, and both its close and go actions run the same completion below.
     */
    private fun startWatchVideo() {
        onRequestCallback?.invoke { reward ->
            // shared by the success dialog's close and go actions
            fun doubleItSuccessRedEnvelopeViewDone(positions: IntArray?) {
                EventBus.getDefault().post(DramaPlayEvent(1))
                DataCenter.getInstance().requestUserInfo { }
                onSuccessCallback?.invoke()
            }
            if (reward != null) {
                successDialog.progressRedpackBean = (redPacket)
                successDialog.closeRunnable = { doubleItSuccessRedEnvelopeViewDone(it) }
                successDialog.goRunnable = { doubleItSuccessRedEnvelopeViewDone(it) }
                onCloseCallback?.invoke()
                successDialog.show()
            }
        }
    }

    /**
     * Reading either accessor runs the lazy lookup if that view has not been used yet.
     */
    companion object {
        /** The red pocket image, for the callbacks split out of this view. */
        fun redPocketViewOf(view: DoubleItRedEnvelopeView): View = view.redPocketView

        /** The balance number, for the callbacks split out of this view. */
        fun getBalanceNumText(view: DoubleItRedEnvelopeView): TextView = view.balanceNum
    }
}
