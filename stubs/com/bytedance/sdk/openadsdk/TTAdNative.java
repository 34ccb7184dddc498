// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: only the members the app calls.
// Every load answers with ads for the slot asked for (adCount of them for lists), on the main thread;
// a slot with no code id gets onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Every load posts a task to the main thread and makes no network request. A slot with a code id
 * always gets freshly made ads, adCount of them for the list loads. The real SDK fetches ads from
 * its server and can report no fill or network errors. The slot is checked inside the posted task,
 * so even the empty-code-id error arrives after the load call returns.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<TTNativeAd> list);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> list);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);
        void onDrawFeedAdLoad(List<TTDrawFeedAd> list);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> list);
    }

    private static boolean missing(AdSlot slot) {
        return slot == null || slot.codeId == null || slot.codeId.isEmpty();
    }

    private static final int NO_CODE_ID = 40006;
    private static final String NO_CODE_ID_MSG = "code id is empty";

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        Main.post(() -> {
            if (missing(slot)) { listener.onError(NO_CODE_ID, NO_CODE_ID_MSG); return; }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            // Both cached callbacks fire straight after the load here, with no video download
            // between them as in the real SDK.
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        Main.post(() -> {
            if (missing(slot)) { listener.onError(NO_CODE_ID, NO_CODE_ID_MSG); return; }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /**
     * The timeout is ignored here, while the real SDK fails the splash load once it runs out.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        Main.post(() -> {
            if (missing(slot)) { listener.onSplashLoadFail(new CSJAdError(NO_CODE_ID, NO_CODE_ID_MSG)); return; }
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd(context, slot));
        });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        Main.post(() -> {
            if (missing(slot)) { listener.onError(NO_CODE_ID, NO_CODE_ID_MSG); return; }
            List<TTNativeAd> list = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) list.add(new TTNativeAd(context, slot));
            listener.onNativeAdLoad(list);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        Main.post(() -> {
            if (missing(slot)) { listener.onError(NO_CODE_ID, NO_CODE_ID_MSG); return; }
            List<TTFeedAd> list = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) list.add(new TTFeedAd(context, slot));
            listener.onFeedAdLoad(list);
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        Main.post(() -> {
            if (missing(slot)) { listener.onError(NO_CODE_ID, NO_CODE_ID_MSG); return; }
            List<TTDrawFeedAd> list = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) list.add(new TTDrawFeedAd(context, slot));
            listener.onDrawFeedAdLoad(list);
        });
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        Main.post(() -> {
            if (missing(slot)) { listener.onError(NO_CODE_ID, NO_CODE_ID_MSG); return; }
            List<TTNativeExpressAd> list = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) list.add(new TTNativeExpressAd(context, slot));
            listener.onNativeExpressAdLoad(list);
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) { loadExpress(slot, listener); }
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) { loadExpress(slot, listener); }
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) { loadExpress(slot, listener); }
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) { loadExpress(slot, listener); }
}
