// Stand-in for the Pangle DP content SDK: what a news widget is asked to show. The feed is empty here
// (no content server), so only the news listener is kept; the channel, the refresh animation and the
// ad listener have no effect.
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {
    IDPNewsListener listener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams channelCategory(String category) {
        return this;
    }

    public DPWidgetNewsParams showRefreshAnim(boolean show) {
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetNewsParams adListener(IDPAdListener listener) {
        return this;
    }
}
