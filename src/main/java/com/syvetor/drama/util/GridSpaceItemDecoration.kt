/*
 * Gives each grid cell left and right insets that add up to the same total, producing the edge and
 * column gaps. It adds verticalSpace above every row but the first.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列间 horizontalSpace、行间 verticalSpace，左右两侧留 leftEdge / rightEdge
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    private val leftEdge: Int,
    private val rightEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // No offsets are given for a view without an adapter position, or when spanCount is not
        // positive.
        if (position < 0 || spanCount <= 0) {
            return
        }
        val column = position % spanCount
        // 每列分到相同的总宽度：两侧留边加列间距平均分摊
        val total = leftEdge + rightEdge + horizontalSpace * (spanCount - 1)
        val perItem = total / spanCount
        // For example, with 3 columns, a space of 10 and both edges 20, the total is 60 and
        // perItem is 20. The insets are 20/0, 10/10 and 0/20, so each column gap is 10.
        outRect.left = leftEdge + column * (horizontalSpace - perItem)
        outRect.right = perItem - outRect.left
        outRect.top = if (position < spanCount) 0 else verticalSpace
    }
}
