// Stand-in for the Pangle DP content SDK: the drama detail widget's settings and listener. The widget
// is a plain panel, so of the settings only the listener is kept; the layout options are taken and
// have no effect.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPDramaDetailConfig {
    IDPDramaListener listener;

    private DPDramaDetailConfig() {
    }

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig();
    }

    public DPDramaDetailConfig bottomOffset(int offset) {
        return this;
    }

    public DPDramaDetailConfig infiniteScrollEnabled(boolean enabled) {
        return this;
    }

    public DPDramaDetailConfig scriptTipsTopMargin(int margin) {
        return this;
    }

    public DPDramaDetailConfig hideLeftTopTips(boolean hide, View.OnClickListener backListener) {
        return this;
    }

    public DPDramaDetailConfig hideMore(boolean hide) {
        return this;
    }

    public DPDramaDetailConfig listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }
}
