/*
 * Shows a non-cancelable unlock dialog with two amounts, one in tvBalanceNum and one in tvDouble,
 * and runs one of three caller-supplied callbacks depending on which button closed it. Callers set
 * jlEcpm and kpEcpm, or addBalance and addBalanceHalf, and then call show or show2. The show
 * method picks how the second amount is rendered. On start, the amounts come either from the
 * preset strings or from an asynchronous balance request combined with the ecpm values, and every
 * amount passes through DataCenter.formatAmount before reaching a view. Each button stores its
 * callback in runnable and dismisses, and callDismiss runs that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalMath
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextHighlighter

class UnlockDramaDialog3(
    var activity: Activity,
) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view is looked up on first access, in init or onStart, and the result is cached. Every
     * later use goes through a safe call.
     */
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvDouble by lazy {
        findViewById<TextView>(R.id.tv_double)
    }
    private val tvTitle by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val tvTitleDesc by lazy {
        findViewById<TextView>(R.id.tv_title_desc)
    }
    private val tvBalanceNumUnitRight by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val ivNoWatchA by lazy {
        findViewById<ImageView>(R.id.iv_no_watch_a)
    }
    private val ivClose by lazy {
        findViewById<View>(R.id.iv_close)
    }
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null // 关闭回调
    /**
     * show sets this to true and show2 sets it to false before calling show(), so onStart reads
     * the value for the current showing when it picks the tvDouble format.
     */
    private var needIvNoWatchA = true
    /**
     * Holds the callback of the last button clicked. It stays null until a button is clicked, and
     * it is not cleared after it runs.
     */
    private var runnable: Runnable? = null
    override fun callDismiss() {
        super.callDismiss()
        // Runs after the base dismissal logic, so the chosen callback follows the dialog closing.
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }

    /**
     * When addBalance is non-empty it replaces the balance request in onStart, and addBalanceHalf
     * supplies the tvDouble amount. Both must be set before showing.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Preset strings take priority. A null or empty addBalance falls back to the asynchronous
        // balance request.
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.getInstance().requestBalance { balance ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val baseNum = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val jlCoin = baseNum + jlEcpm
                // A positive jlEcpm overrides the fetched balance. For example, 2500.0 is passed
                // with 1000.0 to divide2 and that result is formatted. At zero or below, the
                // fetched balance string is divided instead.
                if (jlEcpm > 0) {
                    val cashEcpm = jlEcpm
                    DataCenter.getInstance().formatAmount(DecimalMath.divide2(cashEcpm, 1000.0).toString()) {
                        tvBalanceNum?.text = it
                    }
                } else {
                    val sumBalance = DecimalMath.divideString(balance, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    DataCenter.getInstance().formatAmount(sumBalance.toString()) {
                        tvBalanceNum?.text = it
                    }
                }
                if (!needIvNoWatchA) {
                    val base = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val baseNum2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val kpCoinText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                // A kpEcpm of zero or below shows fixed text instead of an amount.
                if (kpEcpm <= 0) {
                    tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    val kpCoin = kpEcpm
                    DataCenter.getInstance().formatAmount(DecimalMath.divide2(kpCoin, 1000.0).toString()) {
                        // The show path prefixes the formatted amount as is. The show2 path
                        // divides it again with divideToString at 4 decimal places and passes the
                        // result through formatString.
                        if (needIvNoWatchA) {
                            tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + "")
                        } else {
                            tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatString(DecimalMath.divideToString(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4)) + "")
                        }
                    }
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val jlCoinAdd = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.addBalance
            // This branch runs only for a non-empty addBalance, so the let always fires. A null
            // addBalanceHalf below leaves tvDouble unchanged.
            addBalance?.let { balance ->
                DataCenter.getInstance().formatAmount(balance) {
                    tvBalanceNum?.text = it
                }
            }
            if (!needIvNoWatchA) {
                val base = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val baseNum2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val kpCoinAdd = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.addBalanceHalf
            addBalanceHalf?.let { balanceHalf ->
                DataCenter.getInstance().formatAmount(balanceHalf) {
                    tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + "")
                }
            }
        }
        // Hidden on every path, right away, while the amounts may arrive later through the
        // formatAmount and balance callbacks.
        ivNoWatchA?.visibility = View.INVISIBLE
    }

    override fun init() {
        super.init()
        // Back presses and outside touches cannot close the dialog, so dismissal comes from the
        // three buttons, and each button first picks the callback that callDismiss will run.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }
        // 关闭按钮点击事件
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTitleDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextHighlighter.applyGradient(tvBalanceNum, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextHighlighter.applyGradient(tvBalanceNumUnitRight, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Read in onStart, so set these before show or show2. Both default to 0.0, which selects the
     * fetched-balance path and the fixed tvDouble text.
     */
    var jlEcpm: Double = 0.0
    var kpEcpm: Double = 0.0

    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }
}
