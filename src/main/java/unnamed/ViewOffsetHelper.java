/*
 * Keeps a view shifted by a chosen top and left offset from the position that layout last gave it.
 * onViewLayout records the laid-out position and reapplies the offsets, so it has to run after
 * each layout of the view. The setters store new offsets and move the view immediately through
 * ViewCompat.offsetTopAndBottom and offsetLeftAndRight, which move the view without a new layout
 * pass. Each axis can be frozen with its own enabled flag.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 视图滚动偏移量工具类
 */
public final class ViewOffsetHelper {

    private final View view;

    /**
     * Position from the last layout pass, without offsets; zero until onViewLayout runs.
     */
    private int layoutTop;
    private int layoutLeft;
    /**
     * The wanted distance from layoutTop and layoutLeft, not the last delta applied.
     */
    private int topOffset;
    private int leftOffset;

    private boolean verticalOffsetEnabled = true;
    private boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * 视图布局
     */
    public void onViewLayout() {
        // Runs right after layout, when getTop and getLeft again hold the laid-out position
        // because layout has replaced any earlier offset.
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();

        // Now offset us to what we want
        applyOffsets();
    }

    /**
     * 应用当前偏移量
     */
    private void applyOffsets() {
        // Moves the view only by the gap between the wanted offset and the current one. Example:
        // with layoutTop 100, the view now at 120 and topOffset 50, it moves by 50 - 20 = 30 and
        // ends at 150.
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - layoutLeft));
    }

    public boolean setTopOffset(int offset) {
        // Returns true only when the offset changed and was applied. While vertical offsets are
        // disabled the new value is not stored.
        if (verticalOffsetEnabled && topOffset != offset) {
            topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftOffset(int offset) {
        if (horizontalOffsetEnabled && leftOffset != offset) {
            leftOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftAndTopOffset(int offsetLeft, int offsetTop) {
        if (!horizontalOffsetEnabled && !verticalOffsetEnabled) {
            return false;
        }

        // With both axes enabled, a single applyOffsets call moves the view on both axes together.
        if (horizontalOffsetEnabled && verticalOffsetEnabled) {
            if (leftOffset != offsetLeft || topOffset != offsetTop) {
                leftOffset = offsetLeft;
                topOffset = offsetTop;
                applyOffsets();
                return true;
            }
            return false;
        }

        // With only one axis enabled, the value for the other axis is ignored.
        if (horizontalOffsetEnabled) {
            return setLeftOffset(offsetLeft);
        } else {
            return setTopOffset(offsetTop);
        }
    }

    public int getTopOffset() {
        return topOffset;
    }

    public int getLeftOffset() {
        return leftOffset;
    }

    /**
     * Disabling keeps the current offset. onViewLayout still reapplies it, and only new values are
     * blocked.
     */
    public void setVerticalOffsetEnabled(boolean enabled) {
        this.verticalOffsetEnabled = enabled;
    }

    public boolean isVerticalOffsetEnabled() {
        return verticalOffsetEnabled;
    }

    public void setHorizontalOffsetEnabled(boolean enabled) {
        this.horizontalOffsetEnabled = enabled;
    }

    public boolean isHorizontalOffsetEnabled() {
        return horizontalOffsetEnabled;
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    public int getLayoutLeft() {
        return layoutLeft;
    }
}
