// Stand-in for the Baidu content SDK's CPUAdRequest (com.baidu.mobads, not served): the options of
// a content-feed request. NativeCPUManager builds its items from the user and sub-channel kept here;
// the city, list scene and landing-page options have no effect on the plain items.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    final String customUserId;
    final String subChannelId;

    CPUAdRequest(Builder builder) {
        customUserId = builder.customUserId;
        subChannelId = builder.subChannelId;
    }

    public static class Builder {
        String customUserId;
        String subChannelId;

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            this.subChannelId = subChannelId;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            return this;
        }

        public Builder setListScene(int listScene) {
            return this;
        }

        public Builder setLpDarkMode(boolean lpDarkMode) {
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize lpFontSize) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
