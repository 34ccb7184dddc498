/*
 * Shows a new-user tip overlay by inflating its layout into itself. The close control reports a
 * popup click through DramaTracker2 and then asks the owner to dismiss the view, and every attach
 * to a window reports a popup show. Callers place the animated tip with setTipTopMargin and must
 * remove the view in their OnDismissListener, because dismiss only notifies.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R

import unnamed.DramaItem
import unnamed.DramaTracker2
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    /**
     * Set in init before any lazy view below is read; with attachToRoot true, inflate returns this
     * view itself, so lookups search the inflated children.
     */
    private lateinit var rootView: View
    private val tipRootCl: ViewGroup? by lazy { rootView.findViewById<ViewGroup>(R.id.tip_root_cl) }
    private val closeV: View? by lazy { rootView.findViewById<View>(R.id.close_v) }
    /**
     * Throws on first access if the layout has no animator_view.
     */
    private val animatorView: KSNewUserTipAnimatorView by lazy { rootView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view)!! }
    var dismissListener: OnDismissListener? = null

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)
        // Swallow clicks on the tip area
        tipRootCl?.setOnClickListener { }
        closeV?.setOnClickListener {
            val params = DramaItem()
            params.sourceType = 2
            DramaTracker2.trackPopupClick(
                params,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            dismiss()
        }
        // Skipped when no Activity can be found for the context.
        getActivity()?.run {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    /**
     * Uses the context directly when it is an Activity, otherwise asks ActivityUtils to resolve
     * one; returns null when neither works.
     */
    private fun getActivity(): Activity? {
        var activity: Activity? = null
        if (context is Activity) {
            activity = context as Activity
        }
        if (activity == null) {
            activity = ActivityUtils.getActivityByContext(context)
        }
        return activity
    }

    /**
     * Sets the animator's top margin to topMargin less its stroke width, dropping any fraction
     * (100 minus 4.5 gives 95). The animator's parent must be a ConstraintLayout or the cast
     * throws.
     */
    fun setTipTopMargin(topMargin: Int) {
        val lp = animatorView.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = (topMargin - animatorView.getStrokeWidth()).toInt()
        animatorView.layoutParams = lp
    }

    /**
     * Only notifies the listener; the view stays attached unless the listener removes it.
     */
    fun dismiss() {
        dismissListener?.onDismiss(this)
    }

    /**
     * Runs on every attach, so re-adding the view reports again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val params = DramaItem()
        params.sourceType = 2
        DramaTracker2.trackPopupName(
            params,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    fun interface OnDismissListener {
        fun onDismiss(selfView: View)
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
