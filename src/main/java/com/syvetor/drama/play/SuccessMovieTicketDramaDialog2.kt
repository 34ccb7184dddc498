/*
 * Shows a non-cancelable result dialog whose layout depends on the profile data from the base
 * class's callback, and reports on-screen rectangles of its ticket and red-pocket images when it
 * closes. applyNavBarColor binds the views and click handlers, onStart fills texts, titles and
 * visibility and may start an auto-close countdown, and onLayoutUpdate measures the images and can
 * attach the balance view to the animation frame. Each exit path picks a listener into
 * onCloseCallback before dismissing. onDismissed then measures the images again and hands both
 * rectangles to that listener.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimationDialog3
import unnamed.DimenUtils
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog2(activity: Activity) : AnimationDialog3(activity) {

    /**
     * The lookup runs on first access and its result is cached, so a null found before the layout
     * exists stays null for the dialog's lifetime.
     */
    private val gExpBalanceLazy = lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }
    private val gExpBalance: Group?
        get() {
            return gExpBalanceLazy.value
        }

    private val gExpLazy = lazy {
        findViewById<Group>(R.id.g_exp)
    }
    private val gExp: Group?
        get() {
            return gExpLazy.value
        }

    /**
     * All of these stay null until applyNavBarColor binds them, so every use goes through safe
     * calls.
     */
    private var container: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    private var title: ImageView? = null
    private var expUnit: TextView? = null
    private var expUnit2: TextView? = null
    private var expNum: TextView? = null
    private var expNum2: TextView? = null
    private var balanceNum: TextView? = null
    private var balanceUnit: TextView? = null
    private var balanceDesc: TextView? = null
    private var autoCloseTimeTv: TextView? = null
    private var ticketTitle: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var goView: TextView? = null

    private var moveTicket: ImageView? = null
    private var moveTicket2: ImageView? = null
    private var redPocket: ImageView? = null

    private var flAni: ViewGroup? = null
    /**
     * Each holds [x, y, width, height] in window coordinates, or null when the measured view had
     * no size yet.
     */
    private var moveTicketRect: IntArray? = null
    private var redPocketRect: IntArray? = null
    /**
     * Set only just before dismiss; if the dialog is dismissed another way it stays null and no
     * rectangles are reported.
     */
    private var onCloseCallback: ((IntArray?, IntArray?) -> Unit)? = null

    private var countdownDisposable: Disposable? = null

    /**
     * The countdown and the close button both end here, so both report through pointsListener.
     */
    private fun closeDialog() {
        onCloseCallback = pointsListener
        dismiss()
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Disposing first keeps a repeated start from running two timers that would each close the
        // dialog.
        countdownDisposable?.dispose()
        countdownDisposable = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The first tick fires at once with it = 0, showing 3, then 2, 1 and 0 one second
                // apart; at it = 3 the timer is stopped and the dialog closes about three seconds
                // after starting.
                val left = 3 - it
                autoCloseTimeTv?.text = "${left}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                if (it >= 3) {
                    // 倒计时结束，关闭弹窗
                    countdownDisposable?.dispose()
                    closeDialog()
                }
            }
    }

    /**
     * Rectangles are captured here, after layout, because unmeasured views would give null.
     */
    override fun onLayoutUpdate() {
        super.onLayoutUpdate()
        if (gExpBalance?.visibility == View.VISIBLE) {
            moveTicket?.let { moveTicketRect = getViewRect(it) }
            redPocket?.let { redPocketRect = getViewRect(it) }
        }
        // When both groups apply, this capture replaces the moveTicket rectangle taken just above,
        // so moveTicketRect ends up describing moveTicket2.
        if (gExpBalance?.visibility == View.VISIBLE ||
            gExp?.visibility == View.VISIBLE) {
            moveTicket2?.let { moveTicketRect = getViewRect(it) }
        }

        // The balance view is attached only for auto-renewing profiles, using whatever rectangles
        // were captured above, which may be null.
        callback?.let { profileData ->
            if (profileData.autoRenew) {
                flAni?.let {
                    balanceView?.attachTo(it, moveTicketRect, redPocketRect, profileData)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    override fun applyNavBarColor() {
        super.applyNavBarColor()

        // With back and outside taps disabled, the only exits are the go button, the close button
        // and the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        title = findViewById(R.id.iv_title)
        moveTicket = findViewById(R.id.iv_move_tickect)
        moveTicket2 = findViewById(R.id.iv_move_tickect2)
        redPocket = findViewById(R.id.iv_red_pocket)
        expNum = findViewById(R.id.tv_exp_num)
        expUnit = findViewById(R.id.tv_exp_unit)
        expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2 = findViewById(R.id.tv_exp_unit2)
        expUnit2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2 = findViewById(R.id.tv_exp_num2)
        balanceNum = findViewById(R.id.tv_balance_num)
        balanceUnit = findViewById(R.id.tv_balance_unit)
        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitle = findViewById(R.id.tv_tickect_title)
        balanceDesc = findViewById(R.id.tv_balance_desc)
        autoCloseTimeTv = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setLoading(false)
        flAni = findViewById(R.id.fl_ani)
        goView = findViewById(R.id.iv_go)
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Chooses scrollListener instead of pointsListener and hides the balance view before
        // dismissing.
        goView?.setOnClickListener {
            onCloseCallback = scrollListener
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }

        // Hiding the balance view before closing keeps it from showing while the dialog is
        // dismissed.
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            closeDialog()
        }

        // moveTicket2 and redPocket share one drawable, while moveTicket gets another.
        moveTicket2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocket?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicket?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    /**
     * The countdown is stopped first so it cannot call closeDialog on a dismissed dialog. The
     * rectangles are measured again while the views are still laid out, and the listener runs
     * before the base class finishes dismissal.
     */
    override fun onDismissed() {
        countdownDisposable?.dispose()
        if (gExpBalance?.visibility == View.VISIBLE) {
            moveTicket?.let { moveTicketRect = getViewRect(it) }
            redPocket?.let { redPocketRect = getViewRect(it) }
        }
        if (gExpBalance?.visibility == View.VISIBLE ||
            gExp?.visibility == View.VISIBLE) {
            moveTicket2?.let { moveTicketRect = getViewRect(it) }
        }
        onCloseCallback?.invoke(redPocketRect, moveTicketRect)
        super.onDismissed()
    }

    /**
     * Does nothing when the callback is null; otherwise only VIP profiles see the countdown, and
     * others have its text removed from layout.
     */
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        callback?.let { profileData ->
            if (profileData.isVip) {
                autoCloseTimeTv?.let {
                    it.visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeTv?.visibility = View.GONE
            }

            // The amount is truncated toward zero, for example a balance of 2.5 and a ratio of 3
            // give 7.
            DataCenter.getInstance().fetchExchangeRate { ratio ->
                balanceDesc?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(profileData.balance * ratio).toInt()}"
            }

            // autoRenew is checked before isOver, so an auto-renewing profile that is also over
            // still gets the 205 by 40 title. The first and last branches set the same title size
            // and image, and the over-title badge is visible only in the isOver branch.
            if (profileData.autoRenew) {
                title?.let {
                    it.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.INVISIBLE
            } else if (profileData.isOver) {
                title?.let {
                    it.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    it.requestLayout()
                }
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                title?.let {
                    it.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.INVISIBLE
            }

            // An awardBalance of zero or less shows the exp-only set (gExp, moveTicket2, expNum2,
            // expUnit2) and hides the balance set; any positive value does the reverse. These
            // visibilities decide which rectangles onLayoutUpdate and onDismissed capture.
            DataCenter.getInstance().fetchBalanceInfo {
                if (profileData.awardBalance <= 0.0) {
                    moveTicket?.visibility = View.INVISIBLE
                    redPocket?.visibility = View.INVISIBLE
                    balanceNum?.visibility = View.INVISIBLE
                    balanceUnit?.visibility = View.INVISIBLE
                    ticketTitle?.visibility = View.INVISIBLE
                    gExpBalance?.visibility = View.INVISIBLE
                    expUnit?.visibility = View.INVISIBLE
                    expNum?.visibility = View.INVISIBLE
                    gExp?.visibility = View.VISIBLE
                    moveTicket2?.visibility = View.VISIBLE
                    expNum2?.visibility = View.VISIBLE
                    expUnit2?.visibility = View.VISIBLE
                } else {
                    ticketTitle?.visibility = View.INVISIBLE
                    moveTicket2?.visibility = View.INVISIBLE
                    gExp?.visibility = View.INVISIBLE
                    expNum2?.visibility = View.INVISIBLE
                    expUnit2?.visibility = View.INVISIBLE
                    gExpBalance?.visibility = View.VISIBLE
                    moveTicket?.visibility = View.VISIBLE
                    redPocket?.visibility = View.VISIBLE
                    balanceNum?.visibility = View.VISIBLE
                    balanceUnit?.visibility = View.VISIBLE
                    expUnit?.visibility = View.VISIBLE
                    expNum?.visibility = View.VISIBLE
                }

                // The texts are filled in both cases, so the hidden set is already correct if
                // visibility changes later.
                expNum2?.text = "+${profileData.awardExp}"
                expNum?.text = "+${profileData.awardBalance}"
                expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNum?.text = "+${profileData.awardExp}"
                balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            }
        }
    }

    // 返回 [x, y, 宽, 高]，视图尚未测量时返回 null
    private fun getViewRect(view: View): IntArray? {
        // A view 120 by 80 px whose top-left is at (30, 400) in the window gives [30, 400, 120,
        // 80]; a view with zero width or height gives null and skips the location lookup.
        val location = IntArray(2)
        val element = if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else {
            null
        }
        return element
    }

}
