/*
 * setData and setStrongNetMode only store values. onStart writes them into the layout each time
 * the dialog starts, so they take effect only if they are set before the dialog is shown.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

/**
 * 新用户红包领取成功弹窗：首个提交的 RedPocketSuccessDialog（布局 gz_drama_new_user_red_pocket_success_dialog，
 * 关闭/前往回调），加上主页给的到账金额与强网模式。
 */
class NewUserRedPocketSuccessDialog(activity: Activity) : RedPocketSuccessDialog(activity) {

    private var amount: String? = null
    private var strongNetMode = true

    fun setData(bean: NewUserRedPocketSuccessBean) {
        // The amount is formatted once here. A later setData replaces it, and the new value shows
        // at the next start.
        amount = DecimalMath.formatDecimal(bean.amount)
    }

    /** 强网模式下展示关闭按钮，弱网模式只能点前往 */
    fun setStrongNetMode(strong: Boolean) {
        strongNetMode = strong
    }

    override fun onStart() {
        super.onStart()
        // Without setData the balance view keeps the layout's own text. The safe calls skip views
        // that are missing from the layout.
        amount?.let { findViewById<TextView>(R.id.tv_balance_num)?.text = "+$it" }
        // strongNetMode defaults to true, so the close button shows unless weak mode was set.
        findViewById<View>(R.id.iv_close)?.visibility = if (strongNetMode) View.VISIBLE else View.GONE
    }
}
