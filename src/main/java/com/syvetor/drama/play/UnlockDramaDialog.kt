/*
 * Shows a modal dialog that offers to unlock a drama episode, picks a layout and text set by a
 * style number, and can close itself after an automatic countdown. Callers assign the public
 * Runnable fields, may enable back-key cancel and the countdown, then call show(dramaItem,
 * episode, style). The open, close, back-key and timeout paths first store their Runnable in
 * runnable and then dismiss, and callDismiss stops the timer and runs whatever was stored. The
 * member button runs its Runnable directly and leaves the dialog open. The countdown length comes
 * from the ad config in DataCenter.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    val TAG = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    //这里是在dismiss之后执行的
    var openRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null
    var openTimeOutRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var backPressedRunnable: Runnable? = null
    /**
     * Read only in init to choose setCancelable, so it has to be set before the dialog is shown.
     */
    var enableBackPressedCancel = false

    /**
     * Holds the action chosen by the latest exit path, and callDismiss runs it after the dialog is
     * dismissed. When it is null, nothing runs.
     */
    private var runnable: Runnable? = null
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tvUnlockitle by lazy { findViewById<TextView>(R.id.tv_unlock_title) }
    private val tvTitleContent by lazy { findViewById<TextView>(R.id.tv_title_content) }
    private val ivLottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view) }
    private val timberTv by lazy { findViewById<TextView>(R.id.timber_tv) }
    private val canGetMoneyTv by lazy { findViewById<TextView>(R.id.tv_can_get_money) }
    private val tvUnlockTitle1 by lazy { findViewById<TextView>(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2 by lazy { findViewById<TextView>(R.id.tv_unlock_title2) }
    private val ivOpen by lazy { findViewById<ImageView>(R.id.iv_open) }

    private var countDownSecond = 0.0//每次秒数加1
    private var countDownTotalSecond = 0.0// 自动开奖时间
    private var pauseOpenCountDown: Boolean = false  //开奖倒计时是否暂停
    /**
     * Style number read by getLayoutResource and init. The default of 1 falls to the else branch
     * in both.
     */
    private var style_2 = 1  //样式
    var addBalance: String? = null

    /**
     * Disposes the countdown before running the stored action, so no later tick can call dismiss
     * again or replace runnable after the dialog has closed.
     */
    override fun callDismiss() {
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    private var openTimberDisposable: Disposable? = null
    /**
     * Set through enableStartOpenTimber and read by checkStartOpenTimber.
     */
    private var isEnableStartOpenTimber = false

    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }

    /**
     * Styles 2, 3, 4 and 7 each have their own layout. Any other value, including 8, uses the
     * default layout.
     */
    override fun getLayoutResource() = when (style_2) {
        2 -> {
            R.layout.gz_drama_un_lock_drama_dialog2
        }
        3 -> {
            R.layout.gz_drama_un_lock_drama_dialog3
        }

        4 -> {
            R.layout.gz_drama_un_lock_drama_dialog4
        }
        7 -> {
            R.layout.gz_drama_un_lock_drama_dialog7
        }
        else -> {
            R.layout.gz_drama_un_lock_drama_dialog
        }
    }


    override fun init() {
        super.init()
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)
        // Text setup branches on style_2 separately from the layout choice. Style 8 also swaps the
        // open button image, and style 7 takes the else branch here.
        when (style_2) {
            2 -> {
               tvUnlockTitle1?.text =
                   StringDecoder.decode(byteArrayOf(),
                           byteArrayOf())
               tvUnlockTitle2?.text =
                   StringDecoder.decode(byteArrayOf(),
                           byteArrayOf())
               tvSubTitle?.text =
                   StringDecoder.decode(byteArrayOf(),
                           byteArrayOf())
            }

            3 -> {
               tvUnlockTitle1?.text =
                   StringDecoder.decode(byteArrayOf(),
                           byteArrayOf())
               tvUnlockTitle2?.text =
                   StringDecoder.decode(byteArrayOf(),
                           byteArrayOf())
            }

            4 -> {
               tvTitle?.text =
                   StringDecoder.decode(byteArrayOf(),
                           byteArrayOf())
               tvSubTitle?.text =
                   StringDecoder.decode(byteArrayOf(),
                           byteArrayOf())
            }

            8 -> {
               tvUnlockTitle1?.text =
                   StringDecoder.decode(byteArrayOf(),
                           byteArrayOf())
               tvUnlockTitle2?.text =
                   StringDecoder.decode(byteArrayOf(),
                           byteArrayOf())
               tvSubTitle?.text =
                   StringDecoder.decode(byteArrayOf(),
                           byteArrayOf())
               ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
            }

            else -> {
               tvUnlockTitle1?.text =
                   StringDecoder.decode(byteArrayOf(),
                           byteArrayOf())
               tvUnlockTitle2?.text =
                   StringDecoder.decode(byteArrayOf(),
                           byteArrayOf())
               tvSubTitle?.text =
                   StringDecoder.decode(byteArrayOf(),
                           byteArrayOf())
            }
        }
        // Open and close record their action and then dismiss, so the action runs from callDismiss
        // once the dialog is gone.
        findViewById<View?>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        // Clears any stored action and runs the member Runnable at once without dismissing, so the
        // dialog stays up and a later exit starts from a cleared action.
        findViewById<View?>(R.id.iv_member)?.setOnClickListener {
            runnable = null
            gotoMemberRunnable?.run()
        }
        // The ticket value arrives through a callback and is written as plain text into the unlock
        // title.
        DataCenter.getInstance().getGlobalAdAwardTicket {
            tvUnlockitle?.text = it.toString()
        }
    }

    /**
     * Stores the back action before the base handling. With standard Dialog behaviour, the dialog
     * only closes here when it is cancelable, which init set from enableBackPressedCancel.
     */
    override fun onBackPressed() {
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var name = dramaItem?.name
        if (name != null) {
            // Names longer than 8 characters keep their first 7 and get a fixed suffix. A
            // 10-character name becomes 7 characters plus the suffix, while an 8-character name
            // stays whole.
            if (name.length > 8) {
                name = name.substring(0, 7)
                name += StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            }
        }

        // Nothing changes when addBalance is null. An empty string picks one fixed text, and any
        // other value is placed between two fixed pieces. The result is parsed as HTML and the
        // view is made visible.
        addBalance?.let { add ->
            val addContent = if (add == "") {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            } else {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + add + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            }
            canGetMoneyTv?.text = Html.fromHtml(addContent)
            canGetMoneyTv?.visibility = View.VISIBLE
        }

        // Kotlin string templates write a null name or episode name as the word null.
        tvTitleContent?.text = "$name ${episode?.episodeName}"
    }

    /**
     * 检查是否开启了点击之后自动开奖
     */
    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            // The countdown only starts when it is enabled and the fetched config gives a positive
            // number of seconds. A null config leaves the previous total in place.
            DataCenter.getInstance().fetchAdConfig {
                it?.let {
                    countDownTotalSecond = it.redPacketAutoOpenSec
                }
                if (countDownTotalSecond > 0) {
                    timberTv?.apply {
                        visibility = View.VISIBLE
                        text = countDownTotalSecond.toInt()
                            .toString() + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        // The first label shows the whole-second total until the first tick
                        // replaces it.
                        startOpenTimber()
                    }
                } else {
                    timberTv?.apply {
                        visibility = View.GONE
                    }
                }

            }
        } else {
            timberTv?.apply {
                visibility = View.GONE
            }
        }

    }


    private fun startOpenTimber() {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val message = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + countDownTotalSecond + ""
        // Ticks arrive every second on the main thread. With a total of 5, the ticks show 4, 3, 2
        // and 1, and the fifth tick computes 0, stops the timer, stores the timeout action and
        // dismisses. While paused, ticks still arrive but are ignored, so countDownSecond keeps
        // its value and counting continues from there on resume.
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                if (!pauseOpenCountDown) {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    val tickMessage = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + countDownSecond
                    // countDownSecond counts the ticks already handled, so the value is the
                    // seconds left after this tick. toInt truncates the Double result.
                    val time = (countDownTotalSecond - 1 - countDownSecond).toInt()
                    timberTv?.text =
                        time.toString() + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    if (time <= 0) {
                        openTimberDisposable?.dispose()
                        runnable = openTimeOutRunnable
                        dismiss()
                    } else {
                        countDownSecond++
                    }
                }
            }
    }

    /**
     * 暂停开奖倒计时
     */
    fun pauseOpenTimber() {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val beforeMessage = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + countDownTotalSecond + ""
        // Only sets the flag. The interval keeps running, and each tick checks the flag.
        pauseOpenCountDown = true
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val afterMessage = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + countDownTotalSecond + ""
    }

    /**
     * 恢复开奖倒计时
     */
    fun resumeOpenTimber() {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val beforeMessage = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + countDownTotalSecond + ""
        // Clearing the flag lets the next tick continue from the stored countDownSecond.
        pauseOpenCountDown = false
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val afterMessage = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + countDownTotalSecond + ""
    }

    /**
     * style_2 is stored before show() is called, and getLayoutResource and init both branch on it.
     * The countdown check runs right after show(), so enableStartOpenTimber must be called before
     * this method for the countdown to start.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style_2: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.style_2 = style_2
        show()
        checkStartOpenTimber()
    }
}
