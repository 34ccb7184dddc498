// Stand-in for the Kuaishou ad SDK (com.kwad), not served: only the members the app calls.
// Every load answers on the main thread with an ad for the scene asked for; a scene with no position id
// gets onError. The bid request token names the position. Tube pages are made by the tube side (KsTubePage).
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeParam;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    private static final int NO_POS_ID = 40003;
    private static final String NO_POS_ID_MSG = "position id is empty";
    KsLoadManager() {
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> list);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);
        void onDrawAdLoad(List<KsDrawAd> list);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);
        void onNativeAdLoad(List<KsNativeAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    private static boolean missing(KsScene scene) {
        return scene == null || scene.posId <= 0;
    }

    public String getBidRequestToken(KsScene scene) {
        return "ks:" + scene.posId;
    }

    /** The tube (short drama) page for the scene, built by the tube side's KsTubePage from the param. */
    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        return new KsTubePage(param);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        KsBaseAd.post(() -> {
            if (missing(scene)) { listener.onError(NO_POS_ID, NO_POS_ID_MSG); return; }
            List<KsFullScreenVideoAd> list = Collections.singletonList(new KsFullScreenVideoAd(scene));
            listener.onFullScreenVideoResult(list);
            listener.onFullScreenVideoAdLoad(list);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        KsBaseAd.post(() -> {
            if (missing(scene)) { listener.onError(NO_POS_ID, NO_POS_ID_MSG); return; }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene)));
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        KsBaseAd.post(() -> {
            if (missing(scene)) { listener.onError(NO_POS_ID, NO_POS_ID_MSG); return; }
            listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd(scene)));
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        KsBaseAd.post(() -> {
            if (missing(scene)) { listener.onError(NO_POS_ID, NO_POS_ID_MSG); return; }
            listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd(scene)));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        KsBaseAd.post(() -> {
            if (missing(scene)) { listener.onError(NO_POS_ID, NO_POS_ID_MSG); return; }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }
}
