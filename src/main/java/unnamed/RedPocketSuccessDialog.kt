/*
 * Shows a non-cancelable award dialog with the balance gain, an optional experience gain, and
 * labels that fall back to decoded defaults. applyNavBarColor looks up and wires the views, and
 * onStart fills the texts from the inherited callback profile. onLayoutUpdate measures the red
 * pocket and exp images in window coordinates and attaches the balance view to the animation
 * container with those bounds. Pressing go or close first picks which inherited listener becomes
 * the dismiss callback, and onDismissed then measures again and passes both bounds to it. View
 * fields stay null until applyNavBarColor runs, and because every use goes through safe calls,
 * earlier hooks skip views not yet found.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

open class RedPocketSuccessDialog(activity: Activity) : AnimationDialog3(activity) {

    private var containerView: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var expImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var balanceDescText: TextView? = null
    private var goButton: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var animContainer: ViewGroup? = null

    /**
     * Window bounds are stored as [x, y, width, height], so a view at (40, 600) sized 200 by 120
     * gives [40, 600, 200, 120]. Each stays null until a view with a nonzero size is measured.
     */
    private var expBounds: IntArray? = null
    private var redPocketBounds: IntArray? = null

    /**
     * The click handlers set this just before calling dismiss, and onDismissed reads it. If the
     * dialog is dismissed any other way, the last value set is used, or nothing runs while it is
     * still null.
     */
    private var onDismissCallback: ((redPocketBounds: IntArray?, expBounds: IntArray?) -> Unit)? = null

    /**
     * When either of these is empty, onStart falls back to a decoded default text.
     */
    var description = ""
    var buttonText = ""
    /**
     * Controls both the visibility of the exp views and whether expBounds is measured. When false,
     * expBounds keeps its earlier value, which is null until it is first set.
     */
    var showExp: Boolean = false

    override fun getLayoutId(): Int = R.layout.gz_drama_new_user_red_pocket_success_dialog

    override fun onLayoutUpdate() {
        super.onLayoutUpdate()
        if (showExp) {
            expImage?.let { expBounds = computeViewBounds(it) }
        }
        redPocketImage?.let { redPocketBounds = computeViewBounds(it) }
        // The balance view is attached only when the inherited callback supplying the award
        // profile and the animation container are both present. The bounds passed may still be
        // null if a view had no size yet.
        callback?.let { profile ->
            animContainer?.let { container ->
                balanceView?.attachTo(container, expBounds, redPocketBounds, profile)
            }
        }
    }

    override fun applyNavBarColor() {
        super.applyNavBarColor()
        // Back presses and outside touches cannot close the dialog, so for the user it ends
        // through the go or close buttons, and each button picks a dismiss callback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerView = findViewById(R.id.container)
        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        expImage = findViewById(R.id.iv_exp)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        goButton = findViewById(R.id.iv_go)

        // onStart always reassigns the button and description texts, but it reassigns the balance
        // unit text only when callback is non-null.
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        goButton?.setOnClickListener { onGoClicked(it) }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { onCloseClicked(it) }

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setLoading(false)

        animContainer = findViewById(R.id.fl_ani)
    }

    override fun onDismissed() {
        // Bounds are measured again here so the callback gets positions from the final layout
        // rather than from an earlier pass.
        redPocketImage?.let { redPocketBounds = computeViewBounds(it) }
        if (showExp) {
            expImage?.let { expBounds = computeViewBounds(it) }
        }
        // The callback runs before super.onDismissed, so receivers get the bounds before the base
        // class handles the dismissal.
        onDismissCallback?.invoke(redPocketBounds, expBounds)
        super.onDismissed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        callback?.let { profile ->
            balanceNumText?.text = buildString {
                append("+")
                append(profile.awardBalance)
            }
            balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            if (showExp) {
                expImage?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.text = buildString {
                    append("+")
                    append(profile.awardExp)
                }
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                expImage?.visibility = View.GONE
                expNumText?.visibility = View.GONE
                expUnitText?.visibility = View.GONE
            }
        }

        if (description.isNotEmpty()) {
            balanceDescText?.text = description
        } else {
            balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        if (buttonText.isNotEmpty()) {
            goButton?.text = buttonText
        } else {
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    @SensorsDataInstrumented
    private fun onGoClicked(view: View?) {
        // The go button hands the bounds to scrollListener, while close hands them to
        // pointsListener through dismissWithResult. Both listeners are inherited.
        onDismissCallback = scrollListener
        dismiss()
        // The click is reported to Sensors Analytics after the dismissal has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun dismissWithResult() {
        onDismissCallback = pointsListener
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onCloseClicked(view: View?) {
        dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /** Window position and size of the view, or null while it has not been laid out. */
    private fun computeViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        // A view with zero width or height, such as one marked GONE, yields null rather than a
        // position with no size.
        if (view.width <= 0 || view.height <= 0) return null
        view.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], view.width, view.height)
    }

}
