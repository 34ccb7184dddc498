/*
 * Reports a one-time module exposure for a list item. Binding, resume and scroll stop each
 * schedule a check, and once the item is fully shown, its drama item is sent to DramaTracker2 with
 * moduleName and moduleOrder. Visibility is tested in two steps: first the holder's position
 * against the LinearLayoutManager's visible range, then the view's local visible rect against its
 * measured height.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.DramaItem
import unnamed.DramaTracker2
import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val TAG = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    var moduleName: String? = null

    var moduleOrder: Int = 0

    var dramaItem: DramaItem? = null

    /**
     * Cleared after the first report and never set back to true in this class, so a holder reports
     * at most once.
     */
    private var callOnBindTrackModuleShow = true

    /**
     * Must be assigned by the owner; while it is null, checkViewInListVisible returns false and
     * nothing is ever tracked.
     */
    var recyclerView: RecyclerView? = null

    fun trackModuleShow() {
        // Posting defers the check until the current pass is done, so layout position and measured
        // size are normally set by the time it runs.
        itemView.post {
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    DramaTracker2.trackPageEnter(dramaItem!!, moduleName, moduleOrder)
                }
                callOnBindTrackModuleShow = false
            }
        }
    }

    open fun onBind(dramaItem: DramaItem, position: Int) {
        this.dramaItem = dramaItem
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    /**
     * View 是否在列表中可见
     */
    fun checkViewInListVisible(): Boolean {
        val rcv = recyclerView ?: return false
        val manager = rcv.layoutManager
        if (manager !is LinearLayoutManager) return false
        val firstPosition = manager.findFirstVisibleItemPosition()
        val lastPosition = manager.findLastVisibleItemPosition()
        val position = layoutPosition
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + firstPosition
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + lastPosition
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + position
        // layoutPosition is -1 when the holder is not laid out. For example, a visible range of
        // 3..7 with position 5 gives true from the second branch.
        return if (position == -1) {
            false
        } else if (lastPosition > position) {
            true
        } else {
            position in firstPosition..lastPosition
        }
    }

    /**
     * View 是否完全可见
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) return false
        val bounds = Rect()
        val visibleRect = itemView.getLocalVisibleRect(bounds)
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + visibleRect
        if (visibleRect) {
            bounds.height()
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + bounds.bottom
            val height = itemView.measuredHeight

            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + height
            if (height > 0) {

                // A visible-rect bottom that reaches the measured height means the bottom edge is
                // not clipped: with height 300, a bottom of 300 passes and a bottom of 250 fails.
                if (bounds.bottom >= height) {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    return true
                }
            }
        }
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        return false
    }

}
