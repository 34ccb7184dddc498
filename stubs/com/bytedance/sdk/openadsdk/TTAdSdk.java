// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: only the members the app calls.
// Initialising makes the ad manager; start() reports success once the SDK was initialised.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager manager;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        manager = new TTAdManager(context.getApplicationContext());
    }

    public static void start(Callback callback) {
        Main.post(() -> {
            if (manager == null) callback.fail(4000, "not initialised");
            else callback.success();
        });
    }

    /**
     * Does nothing in this stub. The SDK applies the updated config.
     */
    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
