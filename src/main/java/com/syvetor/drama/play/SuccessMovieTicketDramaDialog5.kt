/*
 * Shows a reward result dialog whose title, button text and layout depend on flags read from
 * callback, then reports on-screen positions of its ticket and red-pocket images when it closes.
 * bindDialogData looks up the views, onStart fills them and fetches balance data to choose between
 * the exp-only group and the exp-plus-balance group, and onLayoutUpdate and onDismissed measure
 * the images into the shared bounds fields. Each exit path sets dismissCallback before calling
 * dismiss, so onDismissed can hand the bounds to that listener. VIP users also get a three-second
 * countdown that closes the dialog by itself.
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
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimationDialog3
import unnamed.DimenUtils
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog5(context: Activity) : AnimationDialog3(context) {

    /**
     * Live countdown subscription, or null. It is disposed when a new countdown starts and when
     * the dialog is dismissed.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Chosen just before dismiss: scrollListener by the go button, pointsListener by close or the
     * countdown. If the dialog is dismissed any other way it stays null and onDismissed reports
     * nothing.
     */
    private var dismissCallback: ((redPocketBounds: IntArray?, ticketBounds: IntArray?) -> Unit)? =
        null

    private var balanceDescText: TextView? = null
    private var expUnit2Text: TextView? = null
    private var expNum2Text: TextView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null

    private var expUnitText: TextView? = null
    private var expNumText: TextView? = null
    private var titleImageView: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var ticketTitleText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    private var goText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var container: ViewGroup? = null
    private var aniContainer: ViewGroup? = null
    private var titleOverImage: ImageView? = null

    /**
     * Last measured bounds as [x, y, width, height] in window coordinates. They keep their
     * previous value, possibly null, when no branch re-measures them.
     */
    private var redPocketBounds: IntArray? = null
    private var ticketBounds: IntArray? = null

    /**
     * Returns null for a view that has not been laid out or has zero size. For example, a view at
     * window position (40, 300) that is 120 by 80 gives [40, 300, 120, 80].
     */
    private fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else {
            null
        }
    }

    /**
     * Re-measures the bounds after each layout pass so balanceView can be attached at the current
     * image positions.
     */
    override fun onLayoutUpdate() {
        super.onLayoutUpdate()

        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketBounds = getViewBounds(it)
            }

            redPocketImage?.let {
                redPocketBounds = getViewBounds(it)
            }
        }

        // This runs after the block above, so when moveTicketImage2 exists its bounds replace the
        // ticketBounds just taken from moveTicketImage.
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                ticketBounds = getViewBounds(it)
            }
        }

        val profile = callback
        // balanceView is attached only when a callback is present and its token equals the decoded
        // value.
        if (profile != null && profile.token == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            aniContainer?.let {
                balanceView?.attachTo(it, ticketBounds, redPocketBounds, profile)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    /**
     * Runs before onStart, and the view fields stay null until this has run. Back presses and
     * outside touches are disabled, so the buttons or the countdown normally close the dialog.
     */
    override fun bindDialogData() {
        super.bindDialogData()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        titleOverImage = findViewById(R.id.iv_success_over_title)
        titleImageView = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setLoading(false)

        aniContainer = findViewById(R.id.fl_ani)

        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The listener is stored before dismiss because onDismissed reads it. balanceView is
        // hidden first so it does not show while the dialog closes.
        goText?.setOnClickListener {
            dismissCallback = scrollListener
            balanceView?.visibility = View.INVISIBLE
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val closeView = findViewById<View>(R.id.iv_close)
        closeView?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithResult()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    /**
     * Disposing first stops a pending tick from calling dismissWithResult on a dialog that is
     * already closing. The bounds are measured again by the same rules as onLayoutUpdate and
     * passed on before the base class finishes dismissal.
     */
    override fun onDismissed() {
        countdownDisposable?.dispose()

        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketBounds = getViewBounds(it)
            }

            redPocketImage?.let {
                redPocketBounds = getViewBounds(it)
            }
        }

        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                ticketBounds = getViewBounds(it)
            }
        }

        dismissCallback?.invoke(redPocketBounds, ticketBounds)
        super.onDismissed()
    }

    @SuppressLint("")
    override fun onStart() {
        // If callback is null, nothing below runs: the countdown does not start, the titles stay
        // unchanged and no balance is fetched.
        super.onStart()
        callback?.apply {
            if (isVip) {
                autoCloseTimeText?.apply {
                    visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeText?.visibility = View.GONE
            }
            // The description is the decoded prefix followed by balance times the observed value.
            // toInt drops any fraction, so a product of 4.5 prints as 4.
            DataCenter.instance.observeBalanceText {
                balanceDescText?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (balance * it).toInt() + ""
            }
            // autoRenew is checked before isOver, so when both are set the success title is used.
            // titleOverImage is shown only in the isOver branch.
            if (autoRenew) {
                titleImageView?.apply {
                    layoutParams.width = DimenUtils.getDimenPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtils.getDimenPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    this.requestLayout()
                }

                val sceneCode = DataCenter.instance.sceneCode()

                // Scene codes 12, 13 and 14 share one button label, and every other scene gets the
                // alternative label.
                if (UserUtil.isCode12(sceneCode) || UserUtil.isCode13(sceneCode) || UserUtil.isCode14(sceneCode)) {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                titleOverImage?.visibility = View.INVISIBLE
            } else if (isOver) {
                titleImageView?.apply {
                    layoutParams.width = DimenUtils.getDimenPx(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtils.getDimenPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    this.requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                titleOverImage?.visibility = View.VISIBLE
            } else {
                titleImageView?.apply {
                    layoutParams.width = DimenUtils.getDimenPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtils.getDimenPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    this.requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                titleOverImage?.visibility = View.INVISIBLE
            }

            // awardBalance decides the layout. Zero or a negative value shows only expGroup and
            // moveTicketImage2, while any positive amount shows expBalanceGroup with both images.
            // The visible group in turn decides which images onLayoutUpdate and onDismissed
            // measure.
            DataCenter.instance.fetchBalanceInfo {
                if (awardBalance <= 0.0) { //没有弹出红包时候
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    ticketTitleText?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.INVISIBLE
                    expUnitText?.visibility = View.INVISIBLE
                    expNumText?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.VISIBLE
                    moveTicketImage2?.visibility = View.VISIBLE
                    expNum2Text?.visibility = View.VISIBLE
                    expUnit2Text?.visibility = View.VISIBLE
                } else { //弹出红包金额
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicketImage2?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNum2Text?.visibility = View.INVISIBLE
                    expUnit2Text?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE
                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE
                }

                // These texts are written whichever group is visible, so the hidden views still
                // hold current values.
                expNum2Text?.text = "+${awardExp}"
                expNumText?.text = "+${awardBalance}"
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumText?.text = "+${awardExp}"
                balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }


    /**
     * Each group is looked up on first access and cached afterwards. onStart, onLayoutUpdate and
     * onDismissed all read them.
     */
    private val expBalanceGroupLazy: Lazy<Group?> = lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroupLazy: Lazy<Group?> = lazy { findViewById<Group>(R.id.g_exp) }
    private val expGroup: Group?
        get() = expGroupLazy.value
    private val expBalanceGroup: Group?
        get() = expBalanceGroupLazy.value

    //3秒倒计时结束后自动关闭
    @SuppressLint("")
    private fun startCountdown() {
        // Disposing the previous subscription keeps a second onStart from running two timers at
        // once.
        countdownDisposable?.dispose()
        // interval emits 0 at once and then once per second, so the label reads 3, 2, 1, 0. At
        // tick 3, about three seconds in, the subscription disposes itself and closes the dialog.
        // observeOn makes the text update and the dismiss run on the main thread.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                autoCloseTimeText?.text =
                    "${3 - it}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                if (it >= 3) {
                    countdownDisposable?.dispose()
                    dismissWithResult()
                }
            }
    }

    private fun dismissWithResult() {
        // pointsListener is set before dismiss so onDismissed passes the measured bounds to it.
        dismissCallback = pointsListener
        dismiss()
    }
}
