// Stand-in for the Baidu content SDK's CPUWebAdRequestParam (com.baidu.mobads, not served): the options of
// the web content view (CpuAdView), kept as given.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    final String customUserId;
    final String subChannelId;
    final String city;
    final int listScene;
    final boolean lpDarkMode;
    final CpuLpFontSize lpFontSize;

    CPUWebAdRequestParam(Builder builder) {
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

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
