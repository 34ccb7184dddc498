/*
 * Frame layout that hosts ad views and places them at absolute coordinates. addAdView moves an ad
 * view into this container. updateAdPosition then sets it at x and y, sets its visibility and can
 * raise it above its siblings.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 信息流广告的浮层：把广告视图放在网页里广告位的位置上
 */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 加入广告视图（宽度 width，<=0 表示铺满） */
    public void addAdView(int width, ViewGroup adView) {
        // Already a child here, and adding it again would throw IllegalStateException, so it
        // returns and keeps the current layout params.
        if (adView.getParent() == this) {
            return;
        }
        // A view can have only one parent, so it is detached from any other ViewGroup before the
        // add.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // A width of 0 or less becomes MATCH_PARENT, so -1 fills the container while 300 gives a
        // 300 px wide view; the height always wraps content.
        addView(adView, new LayoutParams(width <= 0 ? LayoutParams.MATCH_PARENT : width, LayoutParams.WRAP_CONTENT));
    }

    /** 把广告视图移到 (x, y)；onTop 时放到最上层 */
    public void updateAdPosition(ViewGroup adView, int x, int y, boolean visible, boolean onTop) {
        // setX and setY place the view at x, y in this container's coordinates by adjusting its
        // translation, not its layout params.
        adView.setX(x);
        adView.setY(y);
        setAdVisibility(adView, visible);
        if (onTop) {
            // bringToFront reorders the children so this view draws above the others.
            adView.bringToFront();
        }
    }

    public void setAdVisibility(ViewGroup adView, boolean visible) {
        // INVISIBLE, not GONE, so a hidden ad keeps its size in the layout.
        adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
