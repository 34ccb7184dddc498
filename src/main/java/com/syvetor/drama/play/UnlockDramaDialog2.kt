/*
 * An unlock dialog shows a balance figure and a doubled figure, and hands each of its three
 * buttons to a caller-supplied Runnable that runs once the dialog dismisses. Callers first set the
 * ecpm fields or the addBalance strings and the runnables. They then open it through show or
 * show2, which decide whether the no-watch image appears and which source fills tvBalanceNum.
 * onStart fills the texts. With addBalance empty, it loads a base value from DataCenter and
 * derives the figures from the ecpm fields. Otherwise it uses the given balance strings. Every
 * figure passes through DataCenter.request before it reaches a view.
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

class UnlockDramaDialog2(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Used only in show mode: above zero it goes to DecimalMath.divide2 with 1000.00 to get the
     * balance figure, while zero or below (for example 0.0) falls back to the value
     * DataCenter.load delivers.
     */
    var kpEcpm = 0.0
    /**
     * Drives tvDouble in both modes; zero or below leaves tvDouble on a fixed decoded text, and in
     * show2 mode also makes the balance come from the loaded value.
     */
    var jlEcpm = 0.0
    /**
     * Each of these three is copied into runnable by its button just before dismiss, so only the
     * action of the button last pressed runs; a null one simply runs nothing.
     */
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    /**
     * Any non-empty value here makes onStart skip DataCenter.load and ignore both ecpm fields;
     * addBalanceHalf is read only in show mode.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    /**
     * Holds the action picked by the last click; nothing here resets it, so it keeps that choice
     * until another button replaces it.
     */
    private var runnable: Runnable? = null

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    // true when opened through show(), false through show2()
    private var needIvNoWatchA = true

    /**
     * The chosen action runs after the superclass's own dismissal work, so it starts with the
     * dialog already closing.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    /**
     * Each view is looked up once, on first use, and stays nullable so a layout without the id
     * only skips the update.
     */
    private val tvBalanceNum: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvDouble: TextView? by lazy {
        findViewById<TextView>(R.id.tv_double)
    }

    private val tvTitle: TextView? by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val tvTitleDesc: TextView? by lazy {
        findViewById<TextView>(R.id.tv_title_desc)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val ivNoWatchA: ImageView? by lazy {
        findViewById<ImageView>(R.id.iv_no_watch_a)
    }
    private val ivClose by lazy {
        findViewById<View>(R.id.iv_close)
    }

    override fun init() {
        super.init()
        // With both cancel paths off, back presses and outside taps cannot close the dialog; it
        // closes through its buttons or a direct dismiss call.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // runnable must be assigned before dismiss, because callDismiss reads it during dismissal.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            this.runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            this.runnable = doubleRunnable
            dismiss()
        }

        ivClose?.setOnClickListener {
            this.runnable = closeRunnable
            dismiss()
        }
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TextHighlighter.applyGradient(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        TextHighlighter.applyGradient(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // isEmpty is true for both null and an empty string, so either one takes the loading path.
        if (TextUtils.isEmpty(addBalance)) {
            // Every view update in this branch happens inside the load callback, where it is the
            // base value it delivers.
            DataCenter.getInstance().load {
                if (needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val kpVideoDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                    // Show mode fills tvBalanceNum here, from either the loaded value or kpEcpm.
                    if (kpEcpm <= 0) {
                        val format =
                            DecimalMath.divideString(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        DataCenter.getInstance().request(format.toString()) {
                            tvBalanceNum?.text = it
                        }
                    } else {
                        val kpResult = kpEcpm
                        val format2 = DecimalMath.divide2(kpResult,1000.00)
                        DataCenter.getInstance().request(format2.toString()) {
                            tvBalanceNum?.text = it
                        }
                    }

                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val jlVideoDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                if (jlEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // In show2 mode the kp block is skipped, so the balance figure must come from
                    // this jl path instead.
                    if (!needIvNoWatchA) {
                        val format = DecimalMath.divideString(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        DataCenter.getInstance().request(format.toString()) {
                            tvBalanceNum?.text = it
                        }
                    }
                } else {

                    val jlResult = jlEcpm
                    val format2 = DecimalMath.divide2(jlResult,1000.00)
                    DataCenter.getInstance().request(format2.toString()) {
                        // Only show2 mode overwrites the balance, using divideToString on the
                        // requested value with 4 as its last argument and then formatString;
                        // tvDouble is set in both modes.
                        if (!needIvNoWatchA) {
                            tvBalanceNum?.text =
                                DecimalMath.formatString(
                                    DecimalMath.divideToString(
                                        it,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4
                                    )
                                )
                        }
                        tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                    }
                }

            }

        } else {
            if (needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val desc2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
                // let skips the request when addBalanceHalf is null.
                addBalanceHalf?.let {
                    DataCenter.getInstance().request(it) {
                        tvBalanceNum?.text = it
                    }
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val desc = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            // The isEmpty check above already ensures addBalance is non-null here, so this request
            // always runs.
            addBalance?.let {
                DataCenter.getInstance().request(it) {
                    if (!needIvNoWatchA) {
                        tvBalanceNum?.text =
                            DecimalMath.formatString(
                                DecimalMath.divideToString(
                                    it,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4
                                )
                            )
                    }
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                }
            }
        }
        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the image's layout space, so the rest of the dialog does not shift
            // between the two modes.
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    /**
     * The mode flag is set before show() so that onStart, which runs on showing, reads the right
     * value.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * Same as show, but clears the flag: the no-watch image is hidden and the balance is derived
     * from the jl value or addBalance.
     */
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }
}
