/*
 * Non-cancelable dialog that shows the amount just awarded, the user's total balance and how much
 * is still needed to reach the withdrawal minimum. Callers set the award bean, the two click
 * callbacks and an optional button label before showing it, because onStart reads them each time
 * the dialog starts. init fills fixed labels and wires the close and go views; each of them
 * measures the red pocket view, dismisses the dialog and then hands the bounds to its callback.
 * The balance figures come from DataCenter.fetchBalanceInfo on every start.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.ActivityInfo2
import unnamed.DecimalMath
import unnamed.StringDecoder
import unnamed.ViewPositionUtils

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }
    
    @JvmField
    var progressRedpackBean: ActivityInfo2? = null

    /**
     * Each lookup runs on first access, and its result, null included, is kept for the dialog's
     * lifetime.
     */
    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvTotalBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_total_balance_num)
    }
    private val tvTotalBalanceDesc by lazy {
        findViewById<TextView>(R.id.tv_total_balance_desc)
    }
    private val tvBalanceNumUnitLeft by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_left)
    }
    private val tvBalanceNumUnitRight by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumDesc by lazy {
        findViewById<TextView>(R.id.tv_balance_num_desc)
    }
    private val ivGo by lazy {
        findViewById<TextView>(R.id.iv_go)
    }

    /**
     * Both callbacks get the red pocket's bounds from ViewPositionUtils.getViewBounds, or null
     * when that view is missing; a null callback is skipped.
     */
    @JvmField
    var closeRunnable: ((rect: IntArray?) -> Unit)? = null
    @JvmField
    var goRunnable: ((rect: IntArray?) -> Unit)? = null
    /**
     * Left empty, the go view keeps the label set in init.
     */
    @JvmField
    var goTvText: String = ""

    fun setProgressRedpackBean(progressRedpackBean: ActivityInfo2?) {
        this.progressRedpackBean = progressRedpackBean
    }

    fun setCloseRunnable(closeRunnable: ((rect: IntArray?) -> Unit)?) {
        this.closeRunnable = closeRunnable
    }

    fun setGoRunnable(goRunnable: ((rect: IntArray?) -> Unit)?) {
        this.goRunnable = goRunnable
    }

    fun setGoTvText(goTvText: String) {
        this.goTvText = goTvText
    }

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)

         tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
         tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Bounds are read before dismiss so they describe the pocket while the dialog is still
            // showing.
            val rect = ivRedPocket?.let { it1 -> ViewPositionUtils.getViewBounds(it1) }
            dismiss()
            closeRunnable?.invoke(rect)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val rect = ivRedPocket?.let { it1 -> ViewPositionUtils.getViewBounds(it1) }
            dismiss()
            goRunnable?.invoke(rect)
        }
    }

    override fun onStart() {
        super.onStart()
        if(goTvText.isNotEmpty()){
            findViewById<TextView>(R.id.iv_go)?.text = goTvText
        }
        progressRedpackBean?.let {
            tvBalanceNum?.text = DecimalMath.formatDouble(it.awardNumber).toString()
        }
        DataCenter.getInstance().fetchBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""
            // Remaining amount is withdrawMinMoney minus showBalance; for example, a minimum of 10
            // and a balance of 7.5 give 2.5, which is formatted between two labels, while 0 or
            // less clears the text.
            val diff = DecimalMath.subtractDecimal(it.withdrawMinMoney.toString(), it.showBalance).toDouble()
            if (diff > 0) {
                tvTotalBalanceDesc?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatDouble(diff) +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
