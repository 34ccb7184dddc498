/*
 * Shows a dimmed full-screen mask over the page and treats a tap inside the target's visible area
 * as a tap on that view, reporting the outcome once through the callback from newInstance. Each
 * finished touch is checked in onMaskTouched. That method, back presses and the setters all lead
 * to dismiss, which removes the fragment and reports true for a target click and false otherwise.
 */
package com.syvetor.drama.guide

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import unnamed.MainRefreshSubscriber
import unnamed.ResultCallback10

/**
 * 新手引导层：遮罩盖住主页面，只露出首页第一个短剧卡片。
 * 点击卡片时替用户点开它并回调 true；点遮罩或返回键关闭（若允许）时回调 false。
 */
class GuideViewFragment : Fragment() {

    /**
     * Cleared after the first result, so later dismiss calls report nothing.
     */
    private var callback: ResultCallback10<Boolean>? = null
    private var enableBackPressed = true
    private var enableDismissByClickTheMask = true
    private var target: MainRefreshSubscriber? = null

    companion object {
        fun newInstance(callback: ResultCallback10<Boolean>): GuideViewFragment {
            return GuideViewFragment().also { it.callback = callback }
        }
    }

    fun setEnableBackPressed(enable: Boolean) {
        enableBackPressed = enable
    }

    fun setEnableDismissByClickTheMask(enable: Boolean) {
        enableDismissByClickTheMask = enable
    }

    fun setDramaHolderBUIDone(event: MainRefreshSubscriber) {
        target = event
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mask = FrameLayout(inflater.context)
        // Black at alpha B3, which is 179 of 255, or about 70% opaque.
        mask.setBackgroundColor(Color.parseColor("#B3000000"))
        mask.isClickable = true
        // Returning true consumes every touch, so nothing under the mask receives it, and only
        // ACTION_UP acts.
        mask.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Raw screen coordinates are used because the target lies outside the mask and is
                // matched against its global rect.
                onMaskTouched(event.rawX.toInt(), event.rawY.toInt())
            }
            true
        }
        return mask
    }

    private fun onMaskTouched(x: Int, y: Int) {
        val targetView = target?.view
        val rect = Rect()
        // For example, with a target rect of (0,200)-(540,800), a tap at (100,300) opens the card,
        // while a tap at (100,900) counts as a mask tap.
        if (targetView != null && targetView.isShown && targetView.getGlobalVisibleRect(rect) && rect.contains(x, y)) {
            // The callback gets true before performClick opens the card.
            dismiss(true)
            targetView.performClick()
        } else if (enableDismissByClickTheMask) {
            dismiss(false)
        }
    }

    /** 返回键：允许时关闭引导层 */
    fun onBackPressed() {
        if (enableBackPressed) {
            dismiss(false)
        }
    }

    private fun dismiss(clickedTarget: Boolean) {
        // This skips removal when the fragment is detached or already leaving, and
        // commitAllowingStateLoss avoids an exception after the state has been saved.
        if (isAdded && !isRemoving) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        callback?.onResult(clickedTarget)
        callback = null
    }
}
