package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ActivityLifecycleTracker;

/** Holds an ad activity's content and tells the activity tracker where each touch lands. */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first finger's press is recorded; later pointers, moves and ups are not.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ActivityLifecycleTracker.getInstance().recordTouch(event.getRawX(), event.getRawY());
        }
        // Recording never consumes the event; children still get every touch.
        return super.dispatchTouchEvent(event);
    }
}
