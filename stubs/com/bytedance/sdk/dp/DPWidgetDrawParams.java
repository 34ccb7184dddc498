// Stand-in for the Pangle DP content SDK: what a short-video (draw) widget is asked to show.
package com.bytedance.sdk.dp;

public final class DPWidgetDrawParams {
    boolean enableRefresh = true;
    int progressBarStyle;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams enableRefresh(boolean enable) {
        this.enableRefresh = enable;
        return this;
    }

    public DPWidgetDrawParams progressBarStyle(int style) {
        this.progressBarStyle = style;
        return this;
    }
}
