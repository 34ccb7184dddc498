// Stand-in for the Baidu ad SDK (com.baidu.mobads, ad side), not served: only the members the app calls.
// loadFeedAd() answers with one self-rendered ad for the ad place asked for.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager extends BaiduAd {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);
        void onNativeFail(int code, String msg);
        void onNoAd(int code, String msg);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        super(context, adPlaceId);
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        post(() -> {
            if (missing()) { listener.onNoAd(-1, "ad place id is empty"); return; }
            listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse(context, adPlaceId)));
        });
    }
}
