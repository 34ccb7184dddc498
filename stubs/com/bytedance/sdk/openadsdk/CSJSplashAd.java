// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: only the members the app calls.
// Shown into a container, it reports show and then close (skipped).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd extends TTBaseAd {
    private final View splashView;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;

    CSJSplashAd(Context context, AdSlot slot) {
        super(slot);
        splashView = Main.plainView(context);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
        void onSplashClickEyeClick();
        void onSplashClickEyeClose();
    }

    /** The click-eye (small window) size in dp; this plain ad has none. */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener l) {
        listener = l;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener l) {
        clickEyeListener = l;
    }

    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() == null) container.addView(splashView);
        SplashAdListener l = listener;
        if (l == null) return;
        Main.post(() -> {
            l.onSplashAdShow(this);
            l.onSplashAdClose(this, 1);
        });
    }

    /** The click-eye window shows, then closes (reported to the click-eye listener set by then). */
    public void showSplashClickEyeView(ViewGroup container) {
        Main.post(() -> {
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClose();
        });
    }
}
