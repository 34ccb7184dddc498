package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 新用户红包领取成功弹窗：展示到账金额，关闭与前往按钮各自回调。
 */
class NewUserRedPocketSuccessDialog(activity: Activity) : Dialog(activity) {

    private val titleTv = TextView(activity)
    private val amountTv = TextView(activity)
    private val goBtn = Button(activity)
    private val closeBtn = Button(activity)
    private var closeCallback: ((IntArray?, IntArray?) -> Unit)? = null
    private var goCallback: ((IntArray?, IntArray?) -> Unit)? = null

    init {
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER
        closeBtn.text = "×"
        closeBtn.setOnClickListener {
            dismiss()
            closeCallback?.invoke(null, null)
        }
        goBtn.setOnClickListener {
            dismiss()
            goCallback?.invoke(null, null)
        }
        root.addView(closeBtn)
        root.addView(titleTv)
        root.addView(amountTv)
        root.addView(goBtn)
        setContentView(root)
        setCancelable(false)
    }

    fun setData(bean: NewUserRedPocketSuccessBean) {
        amountTv.text = DecimalMath.formatDecimal(bean.amount)
    }

    /** 强网模式下展示关闭按钮，弱网模式只能点前往 */
    fun setStrongNetMode(strong: Boolean) {
        closeBtn.visibility = if (strong) android.view.View.VISIBLE else android.view.View.GONE
    }

    fun setTitleText(text: String?) {
        titleTv.text = text
    }

    fun setButtonText(text: String?) {
        goBtn.text = text
    }

    fun setCloseCallback(callback: (IntArray?, IntArray?) -> Unit) {
        closeCallback = callback
    }

    fun setGoCallback(callback: (IntArray?, IntArray?) -> Unit) {
        goCallback = callback
    }
}
