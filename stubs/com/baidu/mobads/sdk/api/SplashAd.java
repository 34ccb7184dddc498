// Stand-in for the Baidu ad SDK (com.baidu.mobads, ad side), not served: only the members the app calls.
// load() reports loaded and cached; show() puts the plain ad view over the activity's content and
// reports present, then takes the view away and reports dismissed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BaiduAd {
    private final SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        super(context, adPlaceId);
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            if (missing()) { listener.onAdFailed("ad place id is empty"); return; }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        // Added and removed in one task, so never drawn; a real splash stays on screen.
        post(() -> {
            if (!loaded) { listener.onAdFailed("ad is not loaded"); return; }
            ViewGroup container = activity.findViewById(android.R.id.content);
            View view = plainView(activity);
            container.addView(view);
            listener.onAdPresent();
            container.removeView(view);
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        loaded = false;
    }
}
