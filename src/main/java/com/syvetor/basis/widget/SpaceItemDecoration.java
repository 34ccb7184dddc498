/*
 * Gives each item of a horizontal RecyclerView its spacing. The first item gets startSpace on its
 * left. The last item gets endSpace on its right. Every other item gets itemSpace on its right
 * only, so each gap between two items is a single itemSpace.
 */
package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的间距：第一项前留 startSpace，项与项之间 itemSpace，最后一项后留 endSpace
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int itemSpace;
    private final int startSpace;
    private final int endSpace;

    public SpaceItemDecoration(int itemSpace, int startSpace, int endSpace) {
        this.itemSpace = itemSpace;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.left = position == 0 ? startSpace : 0;
        // For example, with 3 items and spaces 8/16/24, item 0 gets (16, 8), item 1 gets (0, 8)
        // and item 2 gets (0, 24); a lone item gets start and end together.
        outRect.right = position == count - 1 ? endSpace : itemSpace;
    }
}
