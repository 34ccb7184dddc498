// Stand-in for the Baidu ad SDK (com.baidu.mobads, ad side), not served: only the members the app calls.
// load() reports loaded and cached; show() puts the plain ad view into the container and reports
// present, then dismissed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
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

    /** Shows the splash over the activity's content. */
    public void show(Activity activity) {
        show((ViewGroup) activity.findViewById(android.R.id.content));
    }

    public void show(ViewGroup container) {
        post(() -> {
            if (!loaded) { listener.onAdFailed("ad is not loaded"); return; }
            container.addView(plainView(container.getContext()));
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        loaded = false;
    }
}
