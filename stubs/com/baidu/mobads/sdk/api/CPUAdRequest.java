// Stand-in for the Baidu content SDK's CPUAdRequest (com.baidu.mobads, not served): the options of
// a content-feed request, kept as given and read back by NativeCPUManager.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    final String customUserId;
    final String subChannelId;
    final String city;
    final int listScene;
    final boolean lpDarkMode;
    final CpuLpFontSize lpFontSize;

    CPUAdRequest(Builder builder) {
        customUserId = builder.customUserId;
        subChannelId = builder.subChannelId;
        city = builder.city;
        listScene = builder.listScene;
        lpDarkMode = builder.lpDarkMode;
        lpFontSize = builder.lpFontSize;
    }

    public static class Builder {
        String customUserId;
        String subChannelId;
        String city;
        int listScene;
        boolean lpDarkMode;
        CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            this.subChannelId = subChannelId;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            this.city = city;
            return this;
        }

        public Builder setListScene(int listScene) {
            this.listScene = listScene;
            return this;
        }

        public Builder setLpDarkMode(boolean lpDarkMode) {
            this.lpDarkMode = lpDarkMode;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize lpFontSize) {
            this.lpFontSize = lpFontSize;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
