/*
 * Shows the award a new user just received, along with their total balance and how far that
 * balance is from the minimum withdrawal. The caller sets awardNumber and the three callbacks
 * before the dialog starts. init() sets the fixed texts and click handlers, and onStart() fills in
 * the award and fetches the balance. The close and go buttons both dismiss the dialog, then pass
 * the red pocket's on-screen bounds to their callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DecimalMath
import unnamed.StringDecoder
import unnamed.ViewPositionUtils

class NewUserRedPocketSuccessDialogV2(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Copied into tvBalanceNum on each onStart; if it is null, that view keeps its layout text.
     */
    var awardNumber: String? = null
    /**
     * Receives the red pocket bounds from ViewPositionUtils.getViewBounds, or null when that view
     * is not found; it is invoked only after dismiss().
     */
    var closeRunnable: ((position: IntArray?)-> Unit)? = null
    var goRunnable: ((position: IntArray?)-> Unit)? = null
    /**
     * Runs after super.onBackPressed(), which cancels the dialog because it is cancelable.
     */
    var backPressedRunnable: (() -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v2
    }

    private val ivRedPocket: View? by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }

    private val tvBalanceNum: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvTotalBalanceNum: TextView? by lazy {
        findViewById<TextView>(R.id.tv_total_balance_num)
    }
    private val tvTotalBalanceDesc: TextView? by lazy {
        findViewById<TextView>(R.id.tv_total_balance_desc)
    }

    private val tvBalanceNumDesc: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_desc)
    }
    private val ivGo: TextView? by lazy {
        findViewById<TextView>(R.id.iv_go)
    }

    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumUnitLeft: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_left)
    }


    override fun init() {
        super.init()
        // Outside touches are ignored, so the dialog can only be left by back, close or go.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Bounds are read before dismiss(), then handed to the callback.
            val position = ivRedPocket?.let { view-> ViewPositionUtils.getViewBounds(view) }
            dismiss()
            closeRunnable?.invoke(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val position = ivRedPocket?.let { view-> ViewPositionUtils.getViewBounds(view) }
            dismiss()
            goRunnable?.invoke(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        backPressedRunnable?.invoke()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        awardNumber?.let {
            tvBalanceNum?.text = awardNumber
        }
        // Fetches the balance on every start; the callback writes the total and the withdrawal gap
        // text.
        DataCenter.getInstance().fetchBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.balance + ""

            // Remaining amount between the minimum withdrawal and the current balance
            val diffValue = DecimalMath.subtractDecimal(it.withdrawMinMoney.toString(), it.balance.toString()).toDouble()
            // For example, withdrawMinMoney 10 and balance 3.5 give 6.5, so the gap text is shown;
            // a balance of 12 gives -2, so the else branch runs.
            if (diffValue>  0.0 ) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatDouble(diffValue) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // Clears any earlier gap text once the balance reaches the minimum.
                tvTotalBalanceDesc?.text = ""
            }
        }
    }

}
