// Stand-in for the Kuaishou ad SDK (com.kwad), not served: only the members the app calls.
// init() makes the load manager; before init there is none (null).
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        loadManager = new KsLoadManager();
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
    }

    public static void pauseCurrentPlayer() {
    }

    public static void resumeCurrentPlayer() {
    }
}
