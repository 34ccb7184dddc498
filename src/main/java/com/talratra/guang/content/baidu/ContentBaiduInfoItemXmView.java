/*
 * Hosts one ad for a list row, reused across items. A BannerAdController is cached per ad holder
 * in a map, so showing the same holder again reuses its controller. Showing an item hides every
 * other child and retries the ad load. release frees all controllers and drops the map and
 * listener.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.BannerAdController;
import unnamed.ContentItem;
import unnamed.StringDecoder;
import unnamed.StringHolder2;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {

    /**
     * Keyed by the item, so lookups depend on ContentItem equals and hashCode.
     */
    private Map<ContentItem, BannerAdController> itemViews = new HashMap<>();
    private OnAdItemRemoveListener removeListener;

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null item does nothing. The remove listener is handed over only when a controller is first
     * created, so setRemoveListener must come before the first showAdItem for that item.
     */
    public void showAdItem(StringHolder2 item) {
        long startTime = System.currentTimeMillis();
        if (item == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208978L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        BannerAdController itemView = itemViews.get(item);
        if (itemView == null) {
            itemView = new BannerAdController(this, item);
            itemView.setAdListener(removeListener);
            itemViews.put(item, itemView);
        }
        final View view = itemView.getAdView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child except this controller's ad view is made invisible, so ad views of other
            // items reused in this row stay hidden.
            if (view != child && child != null && child.getVisibility() != INVISIBLE) {
                child.setVisibility(INVISIBLE);
            }
        }
        itemView.retryLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRemoveListener(OnAdItemRemoveListener removeListener) {
        long startTime = System.currentTimeMillis();
        this.removeListener = removeListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases each cached controller, then nulls the map; a second call takes the early branch
     * and only clears the listener.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        if (itemViews == null) {
            removeListener = null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208978L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (ContentItem key : itemViews.keySet()) {
            BannerAdController value = itemViews.get(key);
            if (value != null) {
                value.release();
            }
        }
        itemViews.clear();
        itemViews = null;
        removeListener = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface OnAdItemRemoveListener {
        void onItemRemoved(ContentItem item);
    }
}
