// Stand-in for the Baidu content SDK's CpuAdView (com.baidu.mobads, not served; the content network is
// not rebuilt): the web content view of a content channel. requestData shows a plain page naming what
// was asked (channel, sub-channel) and reports it as one content item seen, or loadDataError when no
// app sid was given, as NativeCPUManager does.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class CpuAdView extends FrameLayout {
    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);
        void onAdClick();
        void onAdImpression(String impressionAdNums);
        void onContentClick();
        void onContentImpression(String impressionContentNums);
        void onExitLp();
        void onLpContentStatus(Map<String, Object> data);
    }

    private final String appsid;
    private final int channelId;
    private final String subChannelId;
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam param, CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appsid = appsid;
        this.channelId = channelId;
        this.subChannelId = param == null ? null : param.request.subChannelId;
        this.listener = listener;
    }

    public void requestData() {
        removeAllViews();
        if (appsid == null || appsid.isEmpty()) {
            if (listener != null) BaiduAd.post(() -> listener.loadDataError("no app sid"));
            return;
        }
        TextView page = new TextView(getContext());
        page.setText("Channel " + channelId + (subChannelId == null ? "" : " / " + subChannelId));
        addView(page);
        if (listener != null) BaiduAd.post(() -> listener.onContentImpression("1"));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    /** No landing page is opened here, so there is none to go back from. */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }
}
