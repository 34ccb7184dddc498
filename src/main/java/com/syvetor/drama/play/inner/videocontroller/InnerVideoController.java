package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * The own drama player's controller: no controls of its own (the play fragment draws them),
 * and the screen stays upright.
 */
public class InnerVideoController extends BaseVideoController {

    public InnerVideoController(@NonNull Context context) {
        super(context);
    }

    public void init() {
        // Turns off following device orientation. Call this after construction; until then the
        // library default applies.
        setEnableOrientation(false);
    }

    @Override
    protected int getLayoutId() {
        // 0 means no layout is inflated, so the controller draws nothing.
        return 0;
    }
}
