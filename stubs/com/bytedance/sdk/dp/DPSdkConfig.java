// Stand-in for the Pangle DP content SDK: its start settings (the debug switch has no effect here).
package com.bytedance.sdk.dp;

public final class DPSdkConfig {
    private DPSdkConfig() {
    }

    public static final class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig();
        }
    }
}
