// Stand-in for the Baidu ad SDK (com.baidu.mobads, ad side), not served: only the members the app calls.
// A self-rendered ad's material; registering its views reports exposure. recordImpression is the app
// telling of the exposure it was told of, so it reports nothing back.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeResponse extends BaiduAd {
    public interface AdInteractionListener {
        void onADExposed();
        void onADExposureFailed(int reason);
        void onADStatusChanged();
        void onAdClick();
        void onAdUnionClick();
    }

    NativeResponse(Context context, String adPlaceId) {
        super(context, adPlaceId);
    }

    public String getTitle() { return "Ad"; }
    public String getDesc() { return "Ad " + adPlaceId; }
    public String getIconUrl() { return null; }
    public String getImageUrl() { return null; }
    public List<String> getMultiPicUrls() { return Collections.emptyList(); }
    public String getBaiduLogoUrl() { return null; }
    public String getBrandName() { return "Baidu"; }
    public int getAdActionType() { return 1; }
    public int getStyleType() { return 0; }
    public String getPublisher() { return null; }
    public String getVideoUrl() { return null; }
    public int getDuration() { return 0; }
    public String getAppVersion() { return null; }
    public String getAppPermissionLink() { return null; }
    public String getAppPrivacyLink() { return null; }

    public void recordImpression(View view) {
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        // Exposed at once, even off screen; the real SDK waits until the view is visible.
        if (l != null) post(l::onADExposed);
    }
}
