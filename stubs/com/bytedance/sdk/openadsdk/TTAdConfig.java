// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: only the members the app calls.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId;
    final String data;
    final TTCustomController customController;

    TTAdConfig(Builder b) {
        appId = b.appId;
        data = b.data;
        customController = b.customController;
    }

    public static class Builder {
        String appId;
        String data;
        TTCustomController customController;

        public Builder appId(String id) { appId = id; return this; }
        public Builder useTextureView(boolean use) { return this; }
        public Builder appName(String name) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder customController(TTCustomController controller) { customController = controller; return this; }
        public Builder data(String d) { data = d; return this; }
        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}
