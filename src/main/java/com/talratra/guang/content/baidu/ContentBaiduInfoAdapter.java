/*
 * Backs a ListView with one list of content items and two row kinds. StringHolder2 items are shown
 * as ad rows that carry the remove listener, TimedContentInfo items are bound into content rows
 * and report an impression, and rows are reused only within their own kind.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentItem;
import unnamed.StringHolder2;
import unnamed.TimedContentInfo;

/**
 * 资讯列表：内容项用 ContentBaiduInfoItemBaiduView，广告位用 ContentBaiduInfoItemXmView
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {
    /**
     * ListView needs view types numbered from 0 to getViewTypeCount minus 1, so these two values
     * must stay 0 and 1.
     */
    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentItem> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.OnAdItemRemoveListener removeListener;

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * show; null just empties it. The list redraws only after notifyDataSetChanged is called.
     */
    public void setData(List<ContentItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public void setRemoveListener(ContentBaiduInfoItemXmView.OnAdItemRemoveListener listener) {
        this.removeListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ContentItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids don't stay with an item across setData.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position) instanceof StringHolder2 ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentItem item = data.get(position);
        if (item instanceof StringHolder2) {
            // A recycled view is reused only when it has the right class; otherwise a new row is
            // built.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            // Set on every bind because a recycled row may have been built while another listener
            // was current.
            view.setRemoveListener(removeListener);
            view.showAdItem((StringHolder2) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // Items of any other ContentItem type get the row back without any binding.
        if (item instanceof TimedContentInfo) {
            TimedContentInfo info = (TimedContentInfo) item;
            view.bindData(info);
            // Runs on every bind, so scrolling an item out and back in reports it again.
            info.onImpression(view);
        }
        return view;
    }
}
