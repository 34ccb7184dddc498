// Stand-in for the Baidu ad SDK (com.baidu.mobads, ad side), not served: only the members the app calls.
// The view a video ad plays in: render() shows the plain ad view.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse item;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse response) { item = response; }
    public void setShowProgress(boolean show) { }
    public void setProgressBarColor(int color) { }
    public void setProgressBackgroundColor(int color) { }
    public void setProgressHeightInDp(int dp) { }

    public void render() {
        removeAllViews();
        if (item != null) addView(BaiduAd.plainView(getContext()));
    }
}
