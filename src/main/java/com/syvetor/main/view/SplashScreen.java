/*
 * Hides itself when a SplashEventHandler event arrives on the EventBus, subscribing only while
 * attached to a window.
 */
package com.syvetor.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SplashEventHandler;

/**
 * The launcher's splash layer: covers the screen until the splash is over.
 */
public class SplashScreen extends FrameLayout {

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Sticky, so an event posted before this view attached is still delivered on register; MAIN
     * runs the handler on the UI thread, as setVisibility needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSplashOver(SplashEventHandler event) {
        setVisibility(View.GONE);
    }
}
