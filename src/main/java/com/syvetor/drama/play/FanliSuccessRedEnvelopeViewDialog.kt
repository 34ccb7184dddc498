/*
 * Shows a dialog with a reward amount and the user's total balance. When the dialog closes, it
 * passes the on-screen bounds of the red pocket view to a callback supplied by the caller. Callers
 * set awardNumber, goRunnable and closeRunnable before the dialog starts. onStart fills in the
 * amount, then loads the user profile to fill in the balance and how much is still needed to reach
 * the withdrawal minimum. Both buttons read the bounds first, then dismiss, then invoke their
 * callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalMath
import unnamed.StringDecoder
import unnamed.ViewPositionUtils

class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    var goRunnable: ((IntArray?) -> Unit)? = null
    var closeRunnable: ((IntArray?) -> Unit)? = null

    var awardNumber: String? = null
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }

    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog

    override fun init() {
        super.init()

        // Back and outside touches are ignored, so the close and go buttons are the only exits,
        // and each one reports through its callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are read before dismiss() runs, while the dialog is still showing. If the
            // red pocket view is not found, the callback receives null.
            val rectInfo = ivRedPocket?.let { it1 ->
                ViewPositionUtils.getViewBounds(
                    it1
                )
            }
            dismiss()
            closeRunnable?.invoke(rectInfo)
        }

        // Does the same as the close handler, but calls goRunnable instead of closeRunnable.
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val rectInfo = ivRedPocket?.let { it1 ->
                ViewPositionUtils.getViewBounds(
                    it1
                )
            }
            dismiss()
            goRunnable?.invoke(rectInfo)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // The amount is only written when awardNumber is set; otherwise the text from the layout
        // stays.
        if (awardNumber != null) {
            tvBalanceNum?.text = awardNumber
        }
        DataCenter.getInstance().loadUserProfile({
            tvTotalBalanceNum?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${it.showBalance}"

            // The shortfall is withdrawMinMoney minus showBalance. For example, a minimum of 30
            // and a balance of 12.5 gives 17.5, and the description shows it formatted. A balance
            // of 30 or more gives zero or less, and the description is cleared.
            val div = DecimalMath.subtractDecimal(it.withdrawMinMoney.toString(), it.showBalance)
            if (div.toDouble() > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatDouble(div.toDouble()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        })
    }
}
