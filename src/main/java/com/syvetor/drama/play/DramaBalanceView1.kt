/*
 * Shows a reward board that counts up movie-ticket, red-pocket balance or experience totals and
 * flies reward icons into a caller-supplied overlay toward those totals. attachTo is the entry
 * point: it asks OperateModeUtil for the operate mode, decides which quantity each of the two
 * boards (llTicketNum and llBalanceNum) shows, fills their texts and icons, and calls
 * playBalanceAnimation for each award that is above zero. It then clears the overlay and calls
 * startIvMoveTickectBalanceAni three times with staggered delays, so three copies of each flying
 * icon are launched. Running animator sets are kept in animatorSets keyed by the animated view, so
 * a repeat call on the same view cancels the earlier set, and detaching from the window cancels
 * them all.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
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
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DecimalMath
import unnamed.DimenUtils
import unnamed.FloatWindowShownEvent
import unnamed.RefreshablePage
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.ViewPositionUtils

/**
 * FrameLayout that inflates its own layout and implements RefreshablePage; the JvmOverloads
 * constructor lets it be built from code with only a Context or inflated from XML with attributes.
 */
class DramaBalanceView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), RefreshablePage {
    /**
     * Vertical start offset of the floating "+N" tip, which rises from this distance below its
     * laid-out position back to zero.
     */
    private val dp64: Float by lazy { DimenUtils.getDimension(R.dimen.gz_dp_64) }
    /**
     * One running AnimatorSet per animated view (a board container or a tip). Storing a new set
     * for the same key replaces the old entry after the old set has been cancelled, so at most one
     * set per view is tracked here.
     */
    private val animatorSets = HashMap<View, AnimatorSet>()

    /**
     * 电影票看板
     */
    private val llTicketNum: ViewGroup by lazy { findViewById(R.id.ll_ticket_num) }
    /**
     * Ticket-board views; in the red-pocket-only branch and in operate modes 4 and 5, attachTo
     * reuses this board to show the red-pocket balance instead.
     */
    private val ivTicketNum: ImageView by lazy { findViewById(R.id.iv_ticket_num) }
    private val tvTicketNum: TextView by lazy { findViewById(R.id.tv_ticket_num) }
    private val tvTicketNumUnit: TextView by lazy { findViewById(R.id.tv_ticket_num_unit) }
    /**
     * Second board; it shows the red-pocket balance in the combined layout and experience in
     * operate modes 4 and 5.
     */
    private val llBalanceNum: ViewGroup by lazy { findViewById(R.id.ll_balance_num) }
    /**
     * Floating tips that rise above the second and first boards respectively while the count-up
     * plays.
     */
    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val llExpAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }
    private val ivExpAdd: ImageView by lazy { findViewById(R.id.iv_exp_add) }
    private val tvExpAdd: TextView by lazy { findViewById(R.id.tv_exp_add) }
    private val tvExpAddUnit: TextView by lazy { findViewById(R.id.tv_exp_add_unit) }
    private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd: ImageView by lazy { findViewById(R.id.iv_balance_add) }
    private val ivBalanceNum: ImageView by lazy { findViewById(R.id.iv_balance_num) }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }

    /**
     * 特效动画
     */
    private val ivAniLeft: View by lazy { findViewById(R.id.iv_ani_left) }
    private val ivAniRight: View by lazy { findViewById(R.id.iv_ani_right) }
    /**
     * Its bounds become the red-pocket flyer's start position when showRedPocketAni is set in the
     * red-pocket-only branch.
     */
    private val ivAniCenter: View by lazy { findViewById(R.id.iv_ani_center) }

    init {
        // The layout must be inflated before any of the lazy findViewById fields is read, because
        // each lazy caches the result of its first lookup.
        inflate(context, R.layout.gz_drama_balance_1, this)
        tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 播放余额的动画
     *
     * @param container          iv父view
     * @param animImage          动画图片
     * @param balanceTip         余额提示
     * @param oldValue           原值
     * @param addValue           新增值
     * @param beiyongTip         上浮的增加提示view，可为空
     * @param beiyongTipContent  余额文本的后缀
     */
    private fun playBalanceAnimation(
        container: ViewGroup, animImage: View,
        balanceTip: TextView,
        oldValue: String,
        addValue: String,
        beiyongTip: View?,
        beiyongTipContent: String
    ) {
        // Cancel a set still running on this container so two count-ups never write to the same
        // text at once.
        animatorSets[container]?.cancel()
        val animatorSet = AnimatorSet()
        // The container is made visible before its alpha animates from 0, and it stays visible
        // after anim4 has faded it to alpha 0.
        container.visibility = View.VISIBLE
        // Timeline inside the set: fade in over 0–150 ms, count up over 0–200 ms, icon pulse over
        // 500–700 ms, fade out over 1800–1950 ms.
        val anim1 = ValueAnimator.ofFloat(0f, 1f)
        anim1.interpolator = LinearInterpolator()
        anim1.duration = 150
        anim1.addUpdateListener { animation -> container.alpha = animation.animatedValue as Float }
        // Scales the icon 1 to 1.2 and back within 100 ms; repeatCount 1 plays it twice, so after
        // the 500 ms delay the pulse ends at 700 ms.
        val anim2 = ValueAnimator.ofFloat(1f, 1.2f, 1f)
        anim2.interpolator = LinearInterpolator()
        anim2.repeatCount = 1
        anim2.startDelay = 500
        anim2.duration = 100
        anim2.addUpdateListener { animation ->
            animImage.scaleX = animation.animatedValue as Float
            animImage.scaleY = animation.animatedValue as Float
        }
        // Drives the count-up: the animated fraction from 0 to 1 scales addValue, and that partial
        // amount is added to oldValue on each frame.
        val anim3 = ValueAnimator.ofFloat(0f, 1f)
        anim3.interpolator = LinearInterpolator()
        anim3.duration = 200
        anim3.addListener(object : AnimatorListenerAdapter() {
            @SuppressLint("")
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // At the end, the text is set to the exact sum with no padding or trimming, so the
                // last frame shows the full result even where the per-frame width clamp cut it.
                val finalBalanceStr = DecimalMath.addAndFormat(oldValue, addValue)
                balanceTip.text = finalBalanceStr + beiyongTipContent
            }
        })
        // Each frame computes oldValue plus fraction times addValue. For example, with oldValue
        // "10" and addValue "5", a fraction of 0.4 adds 2, giving a value of 12, which then goes
        // through the width rule below.
        anim3.addUpdateListener { updatedAnimation ->
            val addValueStr =
                DecimalMath.multiplyDecimal(addValue, updatedAnimation.animatedValue.toString())
            val tmpBalanceStr = DecimalMath.addAndFormat(oldValue, addValueStr.toString())
            // The text is kept at oldValue's character length during the count, so the label does
            // not jump in width.
            val diffBit = oldValue.length - tmpBalanceStr.length
            var balanceStr = ""
            // A shorter result is right-padded with zeros. For example, oldValue "10.50" (5 chars)
            // and an intermediate "10.6" (4 chars) give diffBit 1 and the text "10.60".
            if (diffBit > 0) {
                balanceStr = tmpBalanceStr
                for (i in 0 until diffBit) {
                    balanceStr += "0"
                }
            } else {
                // A result of equal or greater length is cut to oldValue's length. For example,
                // oldValue "10.50" and an intermediate "10.734" give "10.73".
                balanceStr = tmpBalanceStr.substring(0, oldValue.length)
            }
            balanceTip.text = balanceStr + beiyongTipContent
        }
        val anim4 = ValueAnimator.ofFloat(1f, 0f)
        anim4.interpolator = LinearInterpolator()
        anim4.startDelay = 1800
        anim4.duration = 150
        anim4.addUpdateListener { animation -> container.alpha = animation.animatedValue as Float }
        // playTogether still honors each child's own startDelay, so the offsets above are measured
        // from the start of the set.
        animatorSet.playTogether(anim1, anim2, anim3, anim4)
        // Stored before starting so that a later call or onDetachedFromWindow can cancel it.
        animatorSets[container] = animatorSet
        animatorSet.start()
        // The tip is optional; when it is given, it gets its own set, tracked under the tip view
        // as its key.
        if (beiyongTip != null) {
            // Reset to invisible and 64 dp low before the delayed start, so nothing shows during
            // the 400 ms wait.
            beiyongTip.alpha = 0f
            beiyongTip.visibility = View.VISIBLE
            beiyongTip.translationY = dp64
            animatorSets[beiyongTip]?.cancel()
            val balanceAddSet = AnimatorSet()
            val animAlphaIn = ValueAnimator.ofFloat(0f, 1f)
            animAlphaIn.interpolator = LinearInterpolator()
            animAlphaIn.duration = 100
            animAlphaIn.addUpdateListener { animation -> beiyongTip.alpha = animation.animatedValue as Float }
            val animTranslate = ValueAnimator.ofFloat(dp64, 0f)
            animTranslate.interpolator = LinearInterpolator()
            animTranslate.duration = 1000
            animTranslate.addUpdateListener { animation ->
                beiyongTip.translationY = animation.animatedValue as Float
            }
            val animAlpaOut = ValueAnimator.ofFloat(1f, 0f)
            animAlpaOut.interpolator = LinearInterpolator()
            animAlpaOut.duration = 100
            animAlpaOut.addUpdateListener { animation -> beiyongTip.alpha = animation.animatedValue as Float }
            // Fades in (100 ms), rises (1000 ms), then fades out (100 ms). With the 400 ms start
            // delay it finishes at 1600 ms, before the board's own fade-out begins at 1800 ms.
            balanceAddSet.playSequentially(animAlphaIn, animTranslate, animAlpaOut)
            balanceAddSet.startDelay = 400
            animatorSets[beiyongTip] = balanceAddSet
            balanceAddSet.start()
        }
    }

    /**
     * 动画 IvTicket和IvBalance的对应走向
     *
     * @param ivMoveTickectLocation ivMoveTickect的坐标
     * @param ivRedPocketLocation ivRedPocket的坐标
     * @param ticketTargetPosition ivMoveTickect飞向的目标坐标
     * @param container ivAni父view
     * @param flAni flAni最大的动画父view
     * @param startPosition ivRedPocket飞向的目标坐标
     */
    private fun startIvMoveTickectBalanceAni(
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?,
        ticketTargetPosition: IntArray?,
        container: ViewGroup,
        flAni: ViewGroup,
        startPosition: IntArray?,
        delay: Long
    ) {
        //显示IvMovieTicket飞向目标位置的动画
        if (ivMoveTickectLocation != null && ticketTargetPosition != null) {
            // The ticket flyer is built inside the operate-mode callback because its image depends
            // on the mode.
            OperateModeUtil.getInstance().queryOperateMode { operateMode ->
                val context = container.getContext()
                val tmpIvAni = ImageView(context)
                // Location arrays are read as x, y, width and height at indexes 0 to 3. Width and
                // height size the flyer, and x and y become its translation.
                val ivLP = FrameLayout.LayoutParams(
                    ivMoveTickectLocation[2],
                    ivMoveTickectLocation[3]
                )
                tmpIvAni.scaleType = ImageView.ScaleType.FIT_XY
                // Operate modes 4 and 5 fly the experience icon; all other modes fly the
                // movie-ticket icon.
                if (operateMode == 4 || operateMode == 5) {
                    tmpIvAni.setImageResource(R.drawable.hh_drama_detail_exp)
                } else {
                    tmpIvAni.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                // Flyers are added to the overlay and are never removed here; attachTo clears the
                // overlay before launching a new round.
                flAni.addView(tmpIvAni, ivLP)
                val fromX = ivMoveTickectLocation[0].toFloat()
                // Centers the flyer over the target. For example, a source width of 120 and a
                // target at x 300 with width 60 give toX = 300 − 30 = 270, so the flyer spans
                // 270–390 with its center at 330, the same as the target's center.
                val toX =
                    ticketTargetPosition[0].toFloat() - (ivMoveTickectLocation[2] - ticketTargetPosition[2]).toFloat() / 2
                val fromY = ivMoveTickectLocation[1].toFloat()
                val toY =
                    ticketTargetPosition[1].toFloat() - (ivMoveTickectLocation[3] - ticketTargetPosition[3]).toFloat() / 2
                // With the default FrameLayout gravity the child sits at the overlay's top-left,
                // so its translation works as its absolute position inside the overlay.
                tmpIvAni.translationX = fromX
                tmpIvAni.translationY = fromY
                val animatorSet = AnimatorSet()
                val animatorXValue = ValueAnimator.ofFloat(fromX, toX)
                // Overshoot on X with linear Y makes the flyer curve and slightly pass the target
                // horizontally before settling.
                animatorXValue.interpolator = OvershootInterpolator()
                animatorXValue.duration = 800
                animatorXValue.addUpdateListener { animation ->
                    tmpIvAni.translationX = animation.animatedValue as Float
                }
                val animatorYValue = ValueAnimator.ofFloat(fromY, toY)
                animatorYValue.interpolator = LinearInterpolator()
                animatorYValue.duration = 800
                animatorYValue.addUpdateListener { animation ->
                    tmpIvAni.translationY = animation.animatedValue as Float
                }
                // This animator scales the flyer from full size down to 0 over the same 800 ms, so
                // it shrinks into the target.
                val alphaValue = ValueAnimator.ofFloat(1f, 0f)
                alphaValue.interpolator = LinearInterpolator()
                alphaValue.duration = 800
                alphaValue.addUpdateListener { animation ->
                    tmpIvAni.scaleX = animation.animatedValue as Float
                    tmpIvAni.scaleY = animation.animatedValue as Float
                }
                animatorSet.playTogether(animatorXValue, animatorYValue, alphaValue)
                // The delay lets attachTo stagger three identical flyers by 0, 100 and 200 ms.
                animatorSet.startDelay = delay
                animatorSet.start()
            }
        }

        //显示红包到红包余额的动画
        if (ivRedPocketLocation != null && startPosition != null) {
            val context = container.getContext()
            val tmpIvAniRedPocket = ImageView(context)
            val ivRedPocketLP =
                FrameLayout.LayoutParams(ivRedPocketLocation[2], ivRedPocketLocation[3])
            tmpIvAniRedPocket.scaleType = ImageView.ScaleType.FIT_XY
            tmpIvAniRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            flAni.addView(tmpIvAniRedPocket, ivRedPocketLP)
            val fromX = ivRedPocketLocation[0].toFloat()
            // Uses the same centering rule as the ticket flyer, applied to the red-pocket source
            // and its target.
            val toX =
                startPosition[0].toFloat() - (ivRedPocketLocation[2] - startPosition[2]).toFloat() / 2
            val fromY = ivRedPocketLocation[1].toFloat()
            val toY =
                startPosition[1].toFloat() - (ivRedPocketLocation[3] - startPosition[3]).toFloat() / 2
            tmpIvAniRedPocket.translationX = fromX
            tmpIvAniRedPocket.translationY = fromY
            val animatorSet2 = AnimatorSet()
            val animatorXValue2 = ValueAnimator.ofFloat(fromX, toX)
            animatorXValue2.interpolator = OvershootInterpolator()
            animatorXValue2.duration = 500
            animatorXValue2.addUpdateListener { animation ->
                tmpIvAniRedPocket.translationX = animation.animatedValue as Float
            }
            val animatorYValue2 = ValueAnimator.ofFloat(fromY, toY)
            animatorYValue2.interpolator = LinearInterpolator()
            animatorYValue2.duration = 500
            animatorYValue2.addUpdateListener { animation ->
                tmpIvAniRedPocket.translationY = animation.animatedValue as Float
            }
            val alphaValue2 = ValueAnimator.ofFloat(1f, 0f)
            alphaValue2.interpolator = LinearInterpolator()
            alphaValue2.duration = 500
            alphaValue2.addUpdateListener { animation ->
                tmpIvAniRedPocket.scaleX = animation.animatedValue as Float
                tmpIvAniRedPocket.scaleY = animation.animatedValue as Float
            }
            animatorSet2.playTogether(animatorXValue2, animatorYValue2, alphaValue2)
            animatorSet2.startDelay = delay
            animatorSet2.start()
        }
    }

    /**
     * flAni may be null, in which case only the boards animate. A target position set to null
     * below suppresses the matching flyer.
     */
    override fun attachTo(
        flAni: ViewGroup?,
        ivMoveTickectLocation: IntArray?,
        redPocketLocation: IntArray?,
        movieTicketBalanceBean: UserProfile
    ) {
        // Posts a FloatWindowShownEvent on the default EventBus only when hasWatchedAd is true.
        if (movieTicketBalanceBean.hasWatchedAd) {
            EventBus.getDefault().post(FloatWindowShownEvent())
        }
        // A local copy is kept because the red-pocket-only branch may replace the start position
        // with ivAniCenter's bounds.
        var ivRedPocketLocation = redPocketLocation
        OperateModeUtil.getInstance().queryOperateMode { operateMode ->
            var ticketNumTargetPosition: IntArray? = null
            var expNumTargetPosition: IntArray? = null
            // Three layouts: the combined ticket and red-pocket layout, the red-pocket-only layout
            // (both outside modes 4 and 5), and the red-pocket plus experience layout in modes 4
            // and 5.
            if (operateMode != 4 && operateMode != 5) {
                // Default targets for modes other than 4 and 5; the combined branch below swaps
                // them.
                expNumTargetPosition = ViewPositionUtils.getViewBounds(ivTicketNum)
                ticketNumTargetPosition = ViewPositionUtils.getViewBounds(ivBalanceNum)
                val userType = DataCenter.getUserInfo().getUserType()
                // A user who is none of red-pocket-only, cash-only or balance-only gets both
                // boards.
                if (!UserUtil.isRedPocketOnlyUser(userType) && !UserUtil.isCashOnlyUser(userType)
                    && !UserUtil.isBalanceOnlyUser(userType)
                ) {
                    // 电影票看板在左，红包余额看板在右
                    ticketNumTargetPosition = ViewPositionUtils.getViewBounds(ivTicketNum)
                    expNumTargetPosition = ViewPositionUtils.getViewBounds(ivBalanceNum)
                    // avatarUrl and nickname are used here as decimal strings for the red-pocket
                    // total and the amount added.
                    tvBalanceNum.text = "${movieTicketBalanceBean.avatarUrl}"
                    tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.text = "+${movieTicketBalanceBean.nickname}"
                    tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    tvExpAdd.text = "+${movieTicketBalanceBean.awardMovieTicket}"
                    tvExpAddUnit.visibility = View.VISIBLE
                    tvTicketNum.text =
                        "${movieTicketBalanceBean.currMovieTicket - movieTicketBalanceBean.awardMovieTicket}"
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (movieTicketBalanceBean.awardMovieTicket > 0) {
                        playBalanceAnimation(
                            container = llTicketNum,
                            animImage = ivTicketNum,
                            balanceTip = tvTicketNum,
                            oldValue = "${movieTicketBalanceBean.currMovieTicket - movieTicketBalanceBean.awardMovieTicket}",
                            addValue = "${movieTicketBalanceBean.awardMovieTicket}",
                            beiyongTip = llExpAddTip,
                            beiyongTipContent = ""
                        )
                    } else {
                        // With no ticket award, the ticket flyer's target is cleared so no ticket
                        // icon flies.
                        ticketNumTargetPosition = null
                    }
                    if (movieTicketBalanceBean.awardBalance > 0.0) {
                        // The pre-award balance is nickname subtracted from avatarUrl. For
                        // example, "12.50" and "0.30" give 12.2, formatted by formatDouble, and
                        // the count then adds "0.30" back.
                        val ticketBalanceSub =
                            DecimalMath.subtractDecimal(movieTicketBalanceBean.avatarUrl, movieTicketBalanceBean.nickname)
                                .toDouble()
                        val addBalanceStr: String = DecimalMath.formatDouble(ticketBalanceSub)
                        playBalanceAnimation(
                            container = llBalanceNum,
                            animImage = ivBalanceNum,
                            balanceTip = tvBalanceNum,
                            oldValue = addBalanceStr,
                            addValue = movieTicketBalanceBean.nickname,
                            beiyongTip = llBalanceAddTip,
                            beiyongTipContent = ""
                        )
                    } else {
                        // With no balance award, the red-pocket flyer's target is cleared.
                        expNumTargetPosition = null
                    }
                } else {
                    // 只显示红包余额
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    tvTicketNum.text = "${movieTicketBalanceBean.avatarUrl}"
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvExpAdd.text = "+${movieTicketBalanceBean.nickname}"
                    tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ticketNumTargetPosition = null
                    if (movieTicketBalanceBean.awardBalance > 0.0) {
                        val ticketBalanceSub =
                            DecimalMath.subtractDecimal(movieTicketBalanceBean.avatarUrl, movieTicketBalanceBean.nickname)
                                .toDouble()
                        val addBalanceStr: String = DecimalMath.formatDouble(ticketBalanceSub)
                        playBalanceAnimation(
                            container = llTicketNum,
                            animImage = ivTicketNum,
                            balanceTip = tvTicketNum,
                            oldValue = addBalanceStr,
                            addValue = movieTicketBalanceBean.nickname,
                            beiyongTip = llExpAddTip,
                            beiyongTipContent = ""
                        )
                    } else {
                        expNumTargetPosition = null
                    }
                    // When showRedPocketAni is set, the red-pocket flyer starts from ivAniCenter
                    // instead of the caller's location, and still heads to ivTicketNum.
                    if (movieTicketBalanceBean.showRedPocketAni) {
                        ivRedPocketLocation = ViewPositionUtils.getViewBounds(ivAniCenter)
                    }
                }
            } else {
                // In modes 4 and 5 the first board shows the red-pocket balance and the second
                // shows experience. The ticket flyer, drawn with the experience image, targets
                // ivBalanceNum.
                expNumTargetPosition = ViewPositionUtils.getViewBounds(ivTicketNum)
                ticketNumTargetPosition = ViewPositionUtils.getViewBounds(ivBalanceNum)
                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                tvTicketNum.text = "${movieTicketBalanceBean.avatarUrl}"
                tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvExpAdd.text = "+${movieTicketBalanceBean.nickname}"
                tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
                tvBalanceAdd.text = "+${movieTicketBalanceBean.awardExp}"
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                tvBalanceNum.text = "${movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp}"
                // Experience is shown without unit labels.
                tvBalanceNumUnit.text = ""
                tvBalanceAddUnit.text = ""
                // The experience count starts at userExp minus awardExp and rises to userExp; with
                // no award the experience flyer's target is cleared.
                if (movieTicketBalanceBean.awardExp > 0L) {
                    playBalanceAnimation(
                        container = llBalanceNum,
                        animImage = ivBalanceNum,
                        balanceTip = tvBalanceNum,
                        oldValue = "${movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp}",
                        addValue = "${movieTicketBalanceBean.awardExp}",
                        beiyongTip = llBalanceAddTip,
                        beiyongTipContent = ""
                    )
                } else {
                    ticketNumTargetPosition = null
                }
                // Same balance derivation as above, animated on the first board.
                if (movieTicketBalanceBean.awardBalance > 0.0) {
                    val ticketBalanceSub =
                        DecimalMath.subtractDecimal(movieTicketBalanceBean.avatarUrl, movieTicketBalanceBean.nickname)
                    playBalanceAnimation(
                        container = llTicketNum,
                        animImage = ivTicketNum,
                        balanceTip = tvTicketNum,
                        oldValue = DecimalMath.formatDouble(ticketBalanceSub.toDouble()),
                        addValue = movieTicketBalanceBean.nickname,
                        beiyongTip = llExpAddTip,
                        beiyongTipContent = ""
                    )
                } else {
                    expNumTargetPosition = null
                }
            }
            if (flAni != null) {
                // Clears flyers left over from an earlier call before adding new ones.
                flAni.removeAllViews()
                // Three rounds with the same targets, started 100 ms apart, give a short trail of
                // icons. Each call adds one ticket flyer and one red-pocket flyer when their
                // positions are non-null.
                startIvMoveTickectBalanceAni(
                    container = flAni,
                    flAni = flAni,
                    ivMoveTickectLocation = ivMoveTickectLocation,
                    ivRedPocketLocation = ivRedPocketLocation,
                    ticketTargetPosition = ticketNumTargetPosition,
                    startPosition = expNumTargetPosition,
                    delay = 0,
                )
                startIvMoveTickectBalanceAni(
                    container = flAni,
                    flAni = flAni,
                    ivMoveTickectLocation = ivMoveTickectLocation,
                    ivRedPocketLocation = ivRedPocketLocation,
                    ticketTargetPosition = ticketNumTargetPosition,
                    startPosition = expNumTargetPosition,
                    delay = 100,
                )
                startIvMoveTickectBalanceAni(
                    container = flAni,
                    flAni = flAni,
                    ivMoveTickectLocation = ivMoveTickectLocation,
                    ivRedPocketLocation = ivRedPocketLocation,
                    ticketTargetPosition = ticketNumTargetPosition,
                    startPosition = expNumTargetPosition,
                    delay = 200,
                )
            }
        }
    }

    /**
     * The refresh, clearContent and setLoading hooks have empty bodies, and onBackPressed returns
     * false. All display work happens in attachTo.
     */
    override fun refresh() {

    }

    override fun onBackPressed(): Boolean {
       return false
    }

    override fun clearContent() {
    }

    override fun setLoading(loading: Boolean) {
    }

    /**
     * Cancels every set still tracked, so board and tip animations stop once the view leaves the
     * window. The flyer sets are not in the map and are not cancelled here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (entity in animatorSets.entries) {
            val key = entity.key
            entity.value.cancel()
        }
    }
}
