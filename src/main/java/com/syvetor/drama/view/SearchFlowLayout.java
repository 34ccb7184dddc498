/*
 * Keeps a list of search keywords and shows each as a clickable TextView tag, wrapping tags onto
 * new rows when a row is full. setRecords and addSearchRecord change the list under the view's
 * lock and then post showRecords, which rebuilds every tag on the UI thread from a copy. onMeasure
 * and onLayout run the same wrapping walk so sizes and positions agree, and a tag click hands its
 * keyword to the listener.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录标签流式布局：最新的记录在前，去重，最多 MAX_RECORDS 条
 */
public class SearchFlowLayout extends ViewGroup {
    private static final int MAX_RECORDS = 10;

    public interface OnTagClickListener {
        void onTagClick(String key);
    }

    private final List<String> records = new ArrayList<>();
    private OnTagClickListener onTagClickListener;

    public SearchFlowLayout(Context context) {
        this(context, null);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns a copy so showRecords and callers can iterate without holding the lock while the
     * list changes.
     */
    public synchronized List<String> getRecords() {
        return new ArrayList<>(records);
    }

    public void setRecords(List<String> list) {
        synchronized (this) {
            records.clear();
            if (list != null) {
                for (String key : list) {
                    // Keeps the first occurrence of each key in the given order and drops nulls
                    // and anything past ten; [a, b, a, c] becomes [a, b, c].
                    if (records.size() < MAX_RECORDS && key != null && !records.contains(key)) {
                        records.add(key);
                    }
                }
            }
        }
        post(this::showRecords);
    }

    /**
     * 把关键字放到最前面，返回记录是否有变化
     */
    public boolean addSearchRecord(String key) {
        if (key == null || key.trim().isEmpty()) {
            return false;
        }
        synchronized (this) {
            // A key already in front changes nothing, so no rebuild is posted and false is
            // returned.
            if (!records.isEmpty() && records.get(0).equals(key)) {
                return false;
            }
            // Moves an existing key to the front: with [a, b, c], adding c gives [c, a, b]; a new
            // key arriving at ten entries pushes the oldest off the end.
            records.remove(key);
            records.add(0, key);
            while (records.size() > MAX_RECORDS) {
                records.remove(records.size() - 1);
            }
        }
        post(this::showRecords);
        return true;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    private void showRecords() {
        removeAllViews();
        for (String key : getRecords()) {
            TextView tag = new TextView(getContext());
            tag.setText(key);
            // 8 dp converted to pixels for the sides, with half that above and below.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            tag.setPadding(padding, padding / 2, padding, padding / 2);
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(key);
                }
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width left inside the padding; a tag wraps to a new row when it would pass this width,
        // unless it is the first in its row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The maxWidth > 0 test stops wrapping when the spec gives no usable width, keeping
            // every tag on one row.
            if (x > 0 && maxWidth > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Width is the spec's size whatever its mode; height is the rows' total plus padding,
        // limited by the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
