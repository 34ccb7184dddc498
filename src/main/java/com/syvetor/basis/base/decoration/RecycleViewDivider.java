/*
 * Adds a solid divider after every child of a RecyclerView, including the last. getItemOffsets
 * reserves dividerSize pixels below each item when vertical, or to its right otherwise. onDraw
 * fills that gap with the paint colour, inset by the parent's padding and by the optional start
 * and end margins. Any orientation value other than LinearLayoutManager.VERTICAL is treated as
 * horizontal.
 */
package com.syvetor.basis.base.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：给定方向、粗细（px）与颜色
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerSize;
    private final int startMargin;
    private final int endMargin;
    /**
     * Fill colour set once in the constructor; FILL style draws the divider as a solid block.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        this(context, orientation, dividerSize, 0, 0, dividerColor);
    }

    /** @param startMargin 分割线起端留白（px），@param endMargin 末端留白（px） */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int startMargin, int endMargin, int dividerColor) {
        this.orientation = orientation;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        this.dividerSize = dividerSize;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The gap is added to the bottom edge (vertical) or right edge (horizontal) only. For
        // example, with dividerSize 2 every item gets 2 extra pixels there.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only children that are currently laid out are visited, so dividers are drawn for visible
        // items only.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts below the child's bottom margin. Example: bottom 300,
                // bottomMargin 8 and dividerSize 2 give a band from y 308 to 310.
                int top = child.getBottom() + params.bottomMargin;
                // Horizontal extent example: parent width 1080, padding 16 on each side,
                // startMargin 20 and endMargin 0 give x from 36 to 1064.
                canvas.drawRect(parent.getPaddingLeft() + startMargin, top, parent.getWidth() - parent.getPaddingRight() - endMargin, top + dividerSize, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // Mirror of the vertical case: the band starts right of the child's right margin,
                // and the margins trim it from the top and bottom.
                canvas.drawRect(left, parent.getPaddingTop() + startMargin, left + dividerSize, parent.getHeight() - parent.getPaddingBottom() - endMargin, paint);
            }
        }
    }
}
