// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a layout around one
// content view; pulling down while the content is at its top shows the header and calls the
// OnRefreshListener until finishRefresh().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        View view = newHeader.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    private void moveTo(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
            header.getView().setVisibility(newState == RefreshState.None ? GONE : VISIBLE);
            header.getView().bringToFront();
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This moves through RefreshFinish to None at once, with no delay and no animation back,
        // unlike the library, which animates the header back after a refresh ends.
        if (state == RefreshState.Refreshing) {
            moveTo(RefreshState.RefreshFinish);
        }
        moveTo(RefreshState.None);
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        View content = content();
        boolean atTop = content == null || !content.canScrollVertically(-1);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None && atTop
                && ev.getY() - downY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Any pull past the touch slop arms a refresh, and the content never moves with
                // the finger. The library instead drags the header along and refreshes only after
                // a pull past a threshold, with a ReleaseToRefresh state between.
                if (state == RefreshState.None && ev.getY() - downY > touchSlop) {
                    moveTo(RefreshState.PullDownToRefresh);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (state == RefreshState.PullDownToRefresh) {
                    moveTo(RefreshState.Refreshing);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (state == RefreshState.PullDownToRefresh) {
                    moveTo(RefreshState.None);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
