/*
 * Adds no behaviour to FrameLayout; the two constructors just delegate, so the layout can be
 * created from code or from XML.
 */
package com.syvetor.basis.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 下拉刷新的容器
 */
public class VipgiftRefreshLayout extends FrameLayout {

    public VipgiftRefreshLayout(Context context) {
        super(context);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
