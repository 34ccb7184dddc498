/*
 * A non-cancelable Android dialog that, after a reward step, shows either a movie-ticket award or
 * an experience award. Its artwork, title and layout depend on the operate mode that
 * OperateModeUtil reports: modes 4 and 5 select the experience variant, and any other value
 * selects the ticket variant. applyNavBarColor binds the views and the two button handlers.
 * onStart reads the callback object and makes one of four view groups visible, based on the mode
 * and on whether awardBalance is above zero. onDismissed then measures the reward images, reading
 * the group visibility that onStart set, and passes their window bounds to whichever listener the
 * pressed button stored.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AnimationDialog3
import unnamed.DecimalMath
import unnamed.DimenUtils
import unnamed.StringDecoder

/**
 * View fields start null and are filled in applyNavBarColor. Every access goes through a safe
 * call, so a missing view id only skips that update and does not throw.
 */
class SuccessMovieTicketDramaDialog1(context: Activity) : AnimationDialog3(context) {

    /**
     * Set by the go or close click just before dismiss(), and invoked by onDismissed with the
     * measured bounds. If the dialog is dismissed before either button has been pressed, it is
     * still null and no listener runs.
     */
    private var onDismissCallback: ((movieTicketBounds: IntArray?, redPocketBounds: IntArray?) -> Unit)? = null

    private var successOverTitleView: ImageView? = null
    private var containerView: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicket2Image: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var tickectNumView: TextView? = null
    private var tickectNum2View: TextView? = null
    private var tickectTitle2View: TextView? = null
    private var tickectDesc2View: TextView? = null
    private var goView: TextView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var expUnit2View: TextView? = null
    private var expNum2View: TextView? = null
    /**
     * lazy caches the first lookup, including a null result, so this group and the three delegates
     * below must not be read before the layout is set.
     */
    private val tickectGroupLazy = lazy<Group?> { findViewById<Group>(R.id.g_tickect) }

    private fun resolveTickectGroup(): Group? {
        return tickectGroupLazy.value
    }

    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private val tickectBalanceGroupLazy = lazy<Group?> { findViewById<Group>(R.id.g_tickect_balance) }

    private fun resolveTickectBalanceGroup(): Group? {
        return tickectBalanceGroupLazy.value
    }

    private val expBalanceGroupLazy = lazy<Group?> { findViewById<Group>(R.id.g_exp_balance) }

    private fun resolveExpBalanceGroup(): Group? {
        return expBalanceGroupLazy.value
    }

    private val expGroupLazy = lazy<Group?> { findViewById<Group>(R.id.g_exp) }

    private fun resolveExpGroup(): Group? {
        return expGroupLazy.value
    }

    private var tickectDescView: TextView? = null
    private var tickectTitleView: TextView? = null

    /**
     * Written only in onDismissed and never cleared there. A visibility combination that records
     * nothing keeps the values from an earlier dismissal, or null on the first one.
     */
    private var moveTicketBounds: IntArray? = null
    private var redPocketBounds: IntArray? = null

    /** Returns [x, y, width, height] of the view in its window, or null if it has not been laid out. */
    private fun getViewBounds(view: View): IntArray? {
        val p = IntArray(2)
        // A view with zero width or height yields null. An INVISIBLE view keeps its laid-out size,
        // so images hidden by onStart can still return bounds.
        if (view.width > 0 && view.height > 0) {
            // The coordinates are relative to the window the view is attached to, not to the
            // screen.
            view.getLocationInWindow(p)
            return intArrayOf(p[0], p[1], view.width, view.height)
        }
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    /**
     * View binding happens here, after the superclass call. Until this runs, the safe calls in
     * onStart and onDismissed find null fields and skip their work.
     */
    override fun applyNavBarColor() {
        super.applyNavBarColor()
        // With both flags off, the back key and outside taps do not dismiss the dialog, so
        // dismissal normally goes through a button that first sets onDismissCallback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerView = findViewById(R.id.container)

        successOverTitleView = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)

        tickectNumView = findViewById(R.id.tv_tickect_num)
        tickectNum2View = findViewById(R.id.tv_tickect_num2)
        tickectTitle2View = findViewById(R.id.tv_tickect_title2)
        // These decoded labels are fixed at bind time. onStart later overwrites the text of goView
        // and balanceUnitView in every case, and of expUnitView in modes 4 and 5.
        tickectTitle2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tickectDesc2View = findViewById(R.id.tv_tickect_desc2)
        tickectDesc2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2View = findViewById(R.id.tv_exp_unit2)
        expUnit2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2View = findViewById(R.id.tv_exp_num2)

        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDescView = findViewById(R.id.tv_balance_desc)
        tickectDescView = findViewById(R.id.tv_tickect_desc)
        tickectDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tickectTitleView = findViewById(R.id.tv_tickect_title)
        tickectTitleView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView = findViewById(R.id.iv_go)
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.setOnClickListener {
            // Stores scrollListener so that onDismissed calls it once the images have been
            // measured. The listener is not called here directly.
            onDismissCallback = scrollListener
            dismiss()
        }
        val closeView: View? = findViewById(R.id.iv_close)
        closeView?.setOnClickListener {
            // Same path as the go button, but it routes the bounds to pointsListener instead.
            onDismissCallback = pointsListener
            dismiss()
        }

        // Modes 4 and 5 swap the artwork: moveTicketImage shows the red pocket drawable, and
        // redPocketImage and moveTicket2Image show the exp drawable, with a 100dp top margin
        // instead of 88dp. The margins are edited in place on the existing params without
        // requestLayout, so they only take effect on a later layout pass.
        OperateModeUtil.getInstance().queryOperateMode {
            when (it) {
                // 经验
                4,
                5 -> {
                    moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
                    redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
                    moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                    (moveTicketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtils.getDimenPx(R.dimen.gz_dp_100)
                    (redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtils.getDimenPx(R.dimen.gz_dp_100)
                }
                // 券
                else -> {
                    moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                    (moveTicketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtils.getDimenPx(R.dimen.gz_dp_88)
                    (redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtils.getDimenPx(R.dimen.gz_dp_88)
                }
            }
        }
    }

    override fun onDismissed() {

        // A visible ticket-balance or exp-balance group means onStart showed both moveTicketImage
        // and redPocketImage, so both are measured.
        if (resolveTickectBalanceGroup()?.visibility == View.VISIBLE || resolveExpBalanceGroup()?.visibility == View.VISIBLE) {
            moveTicketImage?.let { moveTicketBounds = getViewBounds(it) }
            redPocketImage?.let { redPocketBounds = getViewBounds(it) }
        }

        // A visible exp-balance or exp group overrides moveTicketBounds with the bounds of
        // moveTicket2Image. For example, mode 4 with an awardBalance of 2.0 shows the exp-balance
        // group, so both blocks run: moveTicketBounds ends as moveTicket2Image's bounds (that view
        // is INVISIBLE but still sized), and redPocketBounds keeps redPocketImage's. A ticket mode
        // with an awardBalance of 0.0 shows only the ticket group, so neither block runs.
        if (resolveExpBalanceGroup()?.visibility == View.VISIBLE || resolveExpGroup()?.visibility == View.VISIBLE) {
            moveTicket2Image?.let { moveTicketBounds = getViewBounds(it) }
        }

        // In modes 4 and 5 the argument order is swapped, so the first parameter,
        // movieTicketBounds, receives redPocketBounds. super.onDismissed runs inside the query
        // callback, after the listener, so the superclass step waits for the mode answer.
        OperateModeUtil.getInstance().queryOperateMode {
            if (it == 4 || it == 5) {
                onDismissCallback?.invoke(redPocketBounds, moveTicketBounds)
            } else {
                onDismissCallback?.invoke(moveTicketBounds, redPocketBounds)
            }
            super.onDismissed()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // callback supplies the award values. When it is null, onStart leaves every view as it was
        // bound and shows no amounts.
        val profile = callback

        if (profile != null) {

            // In the over state, the title is a fixed 175x40dp whatever the mode, and the over
            // title is made visible. requestLayout is needed because the existing params object is
            // edited in place.
            if (profile.isOver) {
                run {
                    titleImage?.apply {
                        layoutParams.width = DimenUtils.getDimenPx(R.dimen.gz_dp_175)
                        layoutParams.height = DimenUtils.getDimenPx(R.dimen.gz_dp_40)
                        requestLayout()
                    }
                }
                titleImage?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.VISIBLE

            } else {
                // When not over, the title height is 40dp in every mode. The width is 142dp with
                // the first title drawable in ticket modes, and 205dp with title2 in modes 4 and
                // 5.
                OperateModeUtil.getInstance().queryOperateMode {
                    titleImage?.apply {
                        layoutParams.height = DimenUtils.getDimenPx(R.dimen.gz_dp_40)
                        if (it != 4 && it != 5) {
                            layoutParams.width = DimenUtils.getDimenPx(R.dimen.gz_dp_142)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                        } else {
                            layoutParams.width = DimenUtils.getDimenPx(R.dimen.gz_dp_205)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        }
                        requestLayout()
                    }
                }

                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // INVISIBLE rather than GONE keeps the over title's space, so the rest of the
                // layout does not shift between the two states.
                successOverTitleView?.visibility = View.INVISIBLE
            }

            // balanceInfo is read only in the ticket branch, for withdrawMinMoney. The mode is
            // queried again inside this callback to choose the branch.
            DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
                OperateModeUtil.getInstance().queryOperateMode {
                    // In the exp modes, an awardBalance at or below zero shows only the exp group,
                    // with moveTicket2Image and the second exp labels. Above zero, it shows the
                    // exp-balance group with both images and the balance and exp labels. Each
                    // branch explicitly hides the views of the other groups before showing its
                    // own.
                    if (it == 4 || it == 5) {
                            if (profile.awardBalance <= 0.0) {
                                resolveTickectBalanceGroup()?.visibility = View.INVISIBLE
                                moveTicketImage?.visibility = View.INVISIBLE
                                redPocketImage?.visibility = View.INVISIBLE
                                balanceNumView?.visibility = View.INVISIBLE
                                balanceUnitView?.visibility = View.INVISIBLE
                                tickectTitleView?.visibility = View.INVISIBLE
                                tickectNumView?.visibility = View.INVISIBLE
                                balanceDescView?.visibility = View.INVISIBLE
                                tickectDescView?.visibility = View.INVISIBLE
                                resolveExpBalanceGroup()?.visibility = View.INVISIBLE
                                expUnitView?.visibility = View.INVISIBLE
                                expNumView?.visibility = View.INVISIBLE

                                resolveTickectGroup()?.visibility = View.INVISIBLE
                                tickectNum2View?.visibility = View.INVISIBLE
                                tickectTitle2View?.visibility = View.INVISIBLE
                                tickectDesc2View?.visibility = View.INVISIBLE

                                resolveExpGroup()?.visibility = View.VISIBLE
                                moveTicket2Image?.visibility = View.VISIBLE
                                expNum2View?.visibility = View.VISIBLE
                                expUnit2View?.visibility = View.VISIBLE
                            } else {
                                resolveTickectBalanceGroup()?.visibility = View.INVISIBLE
                                tickectTitleView?.visibility = View.INVISIBLE
                                tickectNumView?.visibility = View.INVISIBLE
                                balanceDescView?.visibility = View.INVISIBLE
                                tickectDescView?.visibility = View.INVISIBLE
                                resolveTickectGroup()?.visibility = View.INVISIBLE
                                moveTicket2Image?.visibility = View.INVISIBLE
                                tickectNum2View?.visibility = View.INVISIBLE
                                tickectTitle2View?.visibility = View.INVISIBLE
                                tickectDesc2View?.visibility = View.INVISIBLE
                                resolveExpGroup()?.visibility = View.INVISIBLE
                                expNum2View?.visibility = View.INVISIBLE
                                expUnit2View?.visibility = View.INVISIBLE

                                resolveExpBalanceGroup()?.visibility = View.VISIBLE
                                moveTicketImage?.visibility = View.VISIBLE
                                redPocketImage?.visibility = View.VISIBLE
                                balanceNumView?.visibility = View.VISIBLE
                                balanceUnitView?.visibility = View.VISIBLE
                                expUnitView?.visibility = View.VISIBLE
                                expNumView?.visibility = View.VISIBLE
                            }

                            // In these modes, expNum2View and balanceNumView show awardExp, while
                            // expNumView shows awardBalance, each with a leading plus. For
                            // example, an awardBalance of 1.5 shows as +1.5.
                            expNum2View?.text = "+${profile.awardExp}"
                            expNumView?.text = "+${profile.awardBalance}"
                            expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            balanceNumView?.text = "+${profile.awardExp}"
                            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {

                            // In the ticket modes, an awardBalance at or below zero shows only the
                            // ticket group, with moveTicket2Image and the second ticket labels.
                            // Above zero, it shows only the ticket-balance group, with both
                            // images, the ticket count, the balance amount and the balance
                            // description.
                            if (profile.awardBalance <= 0.0) {
                                resolveTickectBalanceGroup()?.visibility = View.INVISIBLE
                                moveTicketImage?.visibility = View.INVISIBLE
                                redPocketImage?.visibility = View.INVISIBLE
                                balanceNumView?.visibility = View.INVISIBLE
                                balanceUnitView?.visibility = View.INVISIBLE
                                tickectTitleView?.visibility = View.INVISIBLE
                                tickectNumView?.visibility = View.INVISIBLE
                                balanceDescView?.visibility = View.INVISIBLE
                                tickectDescView?.visibility = View.INVISIBLE
                                resolveExpBalanceGroup()?.visibility = View.INVISIBLE
                                expUnitView?.visibility = View.INVISIBLE
                                expNumView?.visibility = View.INVISIBLE
                                resolveExpGroup()?.visibility = View.INVISIBLE
                                expNum2View?.visibility = View.INVISIBLE
                                expUnit2View?.visibility = View.INVISIBLE

                                resolveTickectGroup()?.visibility = View.VISIBLE
                                moveTicket2Image?.visibility = View.VISIBLE
                                tickectNum2View?.visibility = View.VISIBLE
                                tickectTitle2View?.visibility = View.VISIBLE
                                tickectDesc2View?.visibility = View.VISIBLE
                            } else {
                                resolveTickectGroup()?.visibility = View.INVISIBLE
                                moveTicket2Image?.visibility = View.INVISIBLE
                                tickectNum2View?.visibility = View.INVISIBLE
                                tickectTitle2View?.visibility = View.INVISIBLE
                                tickectDesc2View?.visibility = View.INVISIBLE
                                resolveExpGroup()?.visibility = View.INVISIBLE
                                expNum2View?.visibility = View.INVISIBLE
                                expUnit2View?.visibility = View.INVISIBLE
                                resolveExpBalanceGroup()?.visibility = View.INVISIBLE
                                expUnitView?.visibility = View.INVISIBLE
                                expNumView?.visibility = View.INVISIBLE

                                resolveTickectBalanceGroup()?.visibility = View.VISIBLE
                                moveTicketImage?.visibility = View.VISIBLE
                                redPocketImage?.visibility = View.VISIBLE
                                balanceNumView?.visibility = View.VISIBLE
                                balanceUnitView?.visibility = View.VISIBLE
                                tickectTitleView?.visibility = View.VISIBLE
                                tickectNumView?.visibility = View.VISIBLE
                                balanceDescView?.visibility = View.VISIBLE
                                tickectDescView?.visibility = View.VISIBLE
                            }


                            // Both ticket layouts show the ticket count without a plus sign, while
                            // the balance award gets one.
                            tickectNumView?.text = "${profile.awardMovieTicket}"
                            tickectNum2View?.text = "${profile.awardMovieTicket}"
                            balanceNumView?.text = "+${profile.awardBalance}"
                            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            val withdrawMinMoney = balanceInfo.withdrawMinMoney
                            // deltaMoney is DecimalMath.subtract2 of withdrawMinMoney and
                            // profile.balance. A positive result, for example 6.5, is formatted
                            // with DecimalMath.formatDouble and placed between two decoded
                            // fragments, while zero or a negative result clears the description.
                            val deltaMoney = DecimalMath.subtract2(withdrawMinMoney, profile.balance)
                            if (deltaMoney > 0.0) {
                                balanceDescView?.text = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + DecimalMath.formatDouble(deltaMoney) + StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            } else {
                                balanceDescView?.text = ""
                            }
                    }

                }

            }
        }
    }
}
