/*
 * Shows a non-cancelable prompt whose body text holds two tappable links, one opening the auth
 * page and one opening the guide, plus cancel and agree buttons. init fills the views and builds
 * the linked text through getVipAndSubscribeProtocolSpanB. Pressing a button dismisses the dialog
 * and stores either agreeRunnable or cancelRunnable in runnable, and callDismiss runs whichever
 * one was stored, so callers set those two fields before the user taps.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {

    var agreeRunnable: Runnable? = null
    var cancelRunnable: Runnable? = null
    /**
     * Holds the action chosen by the last button press; while it is null, callDismiss runs
     * nothing.
     */
    private var runnable: Runnable? = null
    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    override fun init() {
        // Back press and touches outside don't close the dialog, so the two buttons are the user's
        // way out.
        setCancelable(false)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAgree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvContent?.text = getVipAndSubscribeProtocolSpanB()
        // Without LinkMovementMethod the ClickableSpan objects get no taps; the transparent
        // highlight hides the colored box drawn behind a pressed link.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.highlightColor = Color.TRANSPARENT
        tvCancel?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvAgree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Span offsets are lengths of decoded strings: a prefix of length 10 and a prefix-plus-link of
     * length 16 make the link cover indices 10 through 15. setSpan throws
     * IndexOutOfBoundsException if an end passes the text length or if start exceeds end.
     */
    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        val content = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val firstStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val firstEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        content.setSpan(
            object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    DramaRouterPath.jumpToAuthPage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }
            },
            firstStart,
            firstEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        content.setSpan(DramaStringUtil.NoUnderlineSpan(), firstStart, firstEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, which
        // would make init fail.
        content.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            firstStart,
            firstEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second link range is computed the same way, from its own pair of decoded strings.
        val secondStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val secondEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        content.setSpan(
            object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    DramaRouterPath.jumpToGuide()
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }
            },
            secondStart,
            secondEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        content.setSpan(DramaStringUtil.NoUnderlineSpan(), secondStart, secondEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        content.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            secondStart,
            secondEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return content
    }

    /**
     * Runs the action stored by the last button press, if any, after the base class's dismissal
     * logic.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

}
