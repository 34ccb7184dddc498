/*
 * Shows a dialog that cannot be cancelled, after a movie ticket is claimed, with a red-pocket
 * image, the awarded amount, how much is still needed to reach the withdrawal minimum, and a go
 * button. bindDialogData finds and labels the views once. onStart then picks the title art and
 * button text from the superclass callback, and fills in the amount fields when balance info
 * arrives. onLayoutUpdate records the window rectangle of the red-pocket image and may attach the
 * balance view to the animation container. The go, close and countdown paths each store which
 * listener to run, and onDismissed passes it the newly measured rectangle.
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
import unnamed.DecimalMath
import unnamed.DimenUtils
import unnamed.StringDecoder

/**
 * 观影券领取成功弹框
 */
class SuccessMovieTicketDramaDialog6(activity: Activity) : AnimationDialog3(activity) {

    private var container: ViewGroup? = null
    private var successOverTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var aniContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null
    private var expUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var balanceDescView: TextView? = null
    private var autoCloseTimeView: TextView? = null

    private var countdownSubscription: Disposable? = null
    private var goButtonView: TextView? = null

    /**
     * This is set just before dismiss(): scrollListener from the go button, and pointsListener
     * from close or the countdown. While it is null, onDismissed invokes nothing.
     */
    private var onDismissCallback: ((lastLocation: IntArray?, redPocketRect: IntArray?) -> Unit)? = null

    // 从未赋值，回调时传 null
    private var lastLocation: IntArray? = null
    // 红包图片在窗口中的位置和宽高
    private var redPocketRect: IntArray? = null


    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog6
    }

    override fun bindDialogData() {
        super.bindDialogData()

        // 禁止返回键取消
        setCancelable(false)
        // 禁止触摸外部空白区域取消
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)

        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_move_tickect2)
        expUnitView = findViewById(R.id.tv_exp_unit2)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView = findViewById(R.id.tv_exp_num2)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setLoading(false)

        aniContainer = findViewById(R.id.fl_ani)

        goButtonView = findViewById(R.id.iv_go)
        goButtonView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The listener must be assigned before dismiss() because onDismissed reads
        // onDismissCallback. The balance view is hidden before the dialog goes away.
        goButtonView?.setOnClickListener {
            onDismissCallback = scrollListener
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }

        // Close goes through finishCountdown, so it runs pointsListener just as the end of the
        // countdown does.
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            finishCountdown()
        }

        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // Everything below depends on callback. If it is null, the title, button text and amounts
        // stay as bindDialogData left them.
        callback?.apply {
            if (this.showVipTitle) {
                titleImage?.apply {
                    // The two title images differ in width: 175dp in this branch and 205dp in the
                    // other, both 40dp high. requestLayout applies the changed params.
                    layoutParams.width = DimenUtils.getDimen(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtils.getDimen(R.dimen.gz_dp_40)

                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goButtonView?.apply {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleImage?.apply {
                    visibility = View.VISIBLE
                }
            } else {
                titleImage?.apply {
                    layoutParams.width = DimenUtils.getDimen(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtils.getDimen(R.dimen.gz_dp_40)

                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goButtonView?.apply {
                    // The button label depends on signedIn.
                    if (signedIn) {
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
                successOverTitleImage?.apply {
                    visibility = View.INVISIBLE
                }
            }

            DataCenter.dataCenterHolder.fetchBalanceInfo {
                redPocketImage?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                balanceDescView?.visibility = View.VISIBLE

                expUnitView?.text = "+${this.awardBalance}"
                balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // 还差多少体验金
                val moreExp = DecimalMath.subtract2(it.withdrawMinMoney, this.balance)
                if (moreExp > 0) {
                    expNumView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            DecimalMath.formatDouble(moreExp) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    expNumView?.visibility = View.VISIBLE
                } else {
                    expNumView?.text = ""
                    expNumView?.visibility = View.INVISIBLE
                }
            }
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier subscription keeps a single countdown running if this is called
        // again.
        countdownSubscription?.dispose()

        // Ticks start at 0 and repeat every second on the main thread, so the label reads 3, 2, 1,
        // 0. On the fourth tick (count 3) the stream is disposed and the dialog closes through
        // finishCountdown.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count ->
                autoCloseTimeView?.text = ("${(3L - count)}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                if (count >= 3L) {
                    countdownSubscription?.dispose()
                    finishCountdown()
                }
            }
    }

    private fun finishCountdown() {
        onDismissCallback = pointsListener
        dismiss()
    }

    /**
     * Returns [x, y, width, height] in window coordinates. A view at 40,300 sized 200x120 gives
     * [40, 300, 200, 120]. It returns null while the view has no size, so a rect is only reported
     * after measurement.
     */
    private fun getViewRect(view: View): IntArray? {
        val coords = IntArray(2)

        if (view.width <= 0 || view.height <= 0) return null
        view.getLocationInWindow(coords)
        return intArrayOf(coords[0], coords[1], view.width, view.height)
    }

    override fun onLayoutUpdate() {
        super.onLayoutUpdate()
        // Refreshed on every layout pass so attachTo gets the current position.
        redPocketImage?.let { redPocketRect = getViewRect(it) }

        // attachTo receives the animation container, a null location and the red-pocket rect, when
        // signedIn is true or when the token equals the decoded value.
        balanceView?.apply {
            callback?.let { callback ->
                if (callback.signedIn) {
                    aniContainer?.let {
                        attachTo(it, null, redPocketRect, callback)
                    }
                }
                if (callback.token == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    aniContainer?.let {
                        attachTo(it, null, redPocketRect, callback)
                    }
                }
            }
        }
    }

    override fun onDismissed() {
        // Stopping the countdown here means no later tick calls finishCountdown after the dialog
        // is gone.
        countdownSubscription?.dispose()
        // Measured again at dismissal so the listener gets the latest position. The rect is null
        // if the view has no size.
        redPocketImage?.let { redPocketRect = getViewRect(it) }
        onDismissCallback?.invoke(lastLocation, redPocketRect)

        super.onDismissed()
    }
}
