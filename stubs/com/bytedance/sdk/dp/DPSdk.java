// Stand-in for the Pangle DP content SDK (com.bytedance.sdk.dp), which is not served: the SDK is
// started and hands out the widget factory; the content itself comes from DPWidgetFactoryImpl.
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private static Context sContext;
    private static DPSdkConfig sConfig;
    private static final DPWidgetFactoryImpl FACTORY = new DPWidgetFactoryImpl();

    private DPSdk() {
    }

    public static void init(Context context, String appData, DPSdkConfig config) {
        sContext = context;
        sConfig = config;
    }

    /** Starts the SDK; it fails when init was not called first. */
    public static void start(StartListener listener) {
        boolean started = sContext != null && sConfig != null;
        if (listener != null) {
            listener.onStartComplete(started, started ? "" : "init first");
        }
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
