/*
 * Shows a reward dialog that cannot be cancelled by back press or outside tap. It reports the
 * callback's balance converted by an exchange rate, the awarded amount, and a title chosen by
 * whether the reward is over. Views are looked up in applyNavBarColor and filled in onStart from
 * DataCenter replies. In bindDialogData the ticket image is measured so the balance view can be
 * attached to the animation container from those bounds. The close button stores scrollListener
 * and the go text stores pointsListener as the dismiss callback; onDismissed then disposes any
 * timer, re-measures the ticket image and hands the bounds to that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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

class SuccessMovieTicketDramaDialog3(activity: Activity) : AnimationDialog3(activity) {

    private var container: ViewGroup? = null
    private var successOverTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var expUnitText: TextView? = null
    private var expNumText: TextView? = null
    private var balanceDescText: TextView? = null
    private var goText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var timerDisposable: Disposable? = null
    private var autoCloseTimeText: TextView? = null
    private var aniContainer: ViewGroup? = null
    /**
     * Set by whichever close control was used, just before dismiss(); if the dialog is dismissed
     * some other way it stays null and onDismissed invokes nothing.
     */
    private var onDismissCallback: ((ticketBounds: IntArray?, balanceBounds: IntArray?) -> Unit)? = null
    private var bannerBounds: IntArray? = null
    /**
     * Last measured window bounds of the ticket image, refreshed in bindDialogData and again in
     * onDismissed.
     */
    private var ticketBounds: IntArray? = null

    /**
     * Returns x, y, width and height in window coordinates, so a 120×80 view at (40, 300) yields
     * [40, 300, 120, 80]. It returns null for a null view or one not yet measured (zero width or
     * height), so callers must cope with a missing origin.
     */
    private fun getViewBounds(view: View?): IntArray? {
        val location = IntArray(2)
        return if (view != null && view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else {
            null
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time ->
                autoCloseTimeText?.text = "${3 - time}${StringDecoder.decode(byteArrayOf(),byteArrayOf())}"
                if (time >= 3) {
                    timerDisposable?.dispose()
                    finishCountdown()
                }
            }
    }

    /**
     * Used by the close button to route dismissal to scrollListener before dismissing.
     */
    private fun finishCountdown() {
        onDismissCallback = scrollListener
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    /**
     * Serves as the setup hook: the layout's views are found and wired only after super runs here,
     * so every field stays null until then, which is why each access uses a safe call.
     */
    override fun applyNavBarColor() {
        super.applyNavBarColor()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        // The balance view starts in its non-loading state.
        balanceView?.setLoading(false)
        aniContainer = findViewById(R.id.fl_ani)

        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        // The callback must be stored before dismiss(), because onDismissed reads it during
        // dismissal.
        goText?.setOnClickListener {
            onDismissCallback = pointsListener
            balanceView?.visibility = android.view.View.INVISIBLE
            dismiss()
        }

        // 设置关闭按钮
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = android.view.View.INVISIBLE
            finishCountdown()
        }

        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    /**
     * Re-measures the ticket image and passes the bounds to the stored callback before the base
     * class finishes dismissal; a null result from getViewBounds is passed on as null.
     */
    override fun onDismissed() {
        timerDisposable?.dispose()
        moveTicketImage?.let {
            ticketBounds = getViewBounds(it)
        }
        onDismissCallback?.invoke(bannerBounds, ticketBounds)
        super.onDismissed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // All dynamic content depends on callback; when it is null the dialog keeps the layout's
        // defaults.
        callback?.let {
            // Answered asynchronously; toInt drops any fraction, so a balance of 250 at rate 0.01
            // gives 2.5 and shows 2.
            DataCenter.getInstance().requestExchangeRate { exchangeRate ->
                val dollerAmount = it.balance * exchangeRate
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + "${dollerAmount.toInt()}"
            }
            // The over state uses a 175×40 dp title and shows the over badge; otherwise the title
            // is 205×40 dp and the badge is made invisible while keeping its space.
            if (it.isOver) {
                titleImage?.apply {
                    layoutParams.width = DimenUtils.getDimen(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtils.getDimen(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    // The layout params are changed in place, so a layout pass must be requested
                    // for the new size to take effect.
                    requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                successOverTitleImage?.visibility = android.view.View.VISIBLE
            } else {
                titleImage?.apply {
                    layoutParams.width = DimenUtils.getDimen(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtils.getDimen(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                if (it.signedIn) {
                    goText?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                } else {
                    goText?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                }
                successOverTitleImage?.visibility = android.view.View.INVISIBLE
            }

            // The reply value is ignored: the number shown comes from the callback's awardBalance
            // with a plus sign. The ticket, number and unit views become visible only once this
            // reply arrives.
            DataCenter.getInstance().requestRewardInfo  { amount ->
                moveTicketImage?.visibility = android.view.View.VISIBLE
                expNumText?.visibility = android.view.View.VISIBLE
                expUnitText?.visibility = android.view.View.VISIBLE
                expNumText?.text = "+${it.awardBalance}"
                expUnitText?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            }
        }
    }

    /**
     * Measures the ticket image before attaching the balance view so it can start from those
     * bounds; if the image has no size yet, null bounds are passed on. Attaching happens when
     * signedIn holds or when the token matches the decoded value.
     */
    override fun bindDialogData() {
        super.bindDialogData()
        moveTicketImage?.let {
            ticketBounds = getViewBounds(it)
        }
        callback?.run {
            if (this.signedIn) {
                aniContainer?.let { container ->
                    balanceView?.attachTo(container, null , ticketBounds, this)
                }
            }
            if (this.token == StringDecoder.decode(byteArrayOf(),byteArrayOf())) {
                aniContainer?.let { container ->
                    balanceView?.attachTo(container, null, ticketBounds, this)
                }
            }
        }
    }
}
