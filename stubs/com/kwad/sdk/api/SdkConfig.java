// Stand-in for the Kuaishou ad SDK (com.kwad), not served: only the members the app calls.
// The settings KsAdSDK.init is started with; the stand-in needs none of them.
package com.kwad.sdk.api;

public final class SdkConfig {
    public static class Builder {
        public Builder appId(String id) { return this; }
        public Builder appName(String name) { return this; }
        public Builder appKey(String key) { return this; }
        public Builder appWebKey(String key) { return this; }
        public Builder showNotification(boolean show) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder customController(KsCustomController controller) { return this; }
        public SdkConfig build() { return new SdkConfig(); }
    }
}
