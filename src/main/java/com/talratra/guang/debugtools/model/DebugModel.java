/*
 * A page is built by newDebugModel and then chained appendItem calls; items keep the order they
 * were added in.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the debug panel: a title and its items, in order.
 */
public class DebugModel {
    private final Context context;
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title);
    }

    /**
     * Returns this so calls can chain; the same item added twice appears twice.
     */
    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the live list itself, so a caller's changes show up in the page.
     */
    public List<DebugModelItem> getItems() {
        return items;
    }
}
