// Stand-in for the Kuaishou ad SDK (com.kwad), not served: only the members the app calls.
package com.kwad.sdk.api;

public final class SdkConfig {
    final String appId;
    final KsCustomController customController;

    SdkConfig(Builder b) {
        appId = b.appId;
        customController = b.customController;
    }

    public static class Builder {
        String appId;
        KsCustomController customController;

        public Builder appId(String id) { appId = id; return this; }
        public Builder appName(String name) { return this; }
        public Builder appKey(String key) { return this; }
        public Builder appWebKey(String key) { return this; }
        public Builder showNotification(boolean show) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder customController(KsCustomController controller) { customController = controller; return this; }
        public SdkConfig build() { return new SdkConfig(this); }
    }
}
