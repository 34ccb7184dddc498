// Stand-in for the Pangle DP content SDK: what a short-video (draw) widget is asked to show. The feed
// is empty here (no content server), so the refresh and progress-bar options have no effect.
package com.bytedance.sdk.dp;

public final class DPWidgetDrawParams {
    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams enableRefresh(boolean enable) {
        return this;
    }

    public DPWidgetDrawParams progressBarStyle(int style) {
        return this;
    }
}
