// Stand-in for the Baidu content SDK's CPUWebAdRequestParam (com.baidu.mobads, not served): the options of
// the web content view (CpuAdView), in the same form as a feed request's (CPUAdRequest).
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    final CPUAdRequest request;

    CPUWebAdRequestParam(CPUAdRequest request) {
        this.request = request;
    }

    public static class Builder {
        private final CPUAdRequest.Builder options = new CPUAdRequest.Builder();

        public Builder setCustomUserId(String customUserId) {
            options.setCustomUserId(customUserId);
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            options.setSubChannelId(subChannelId);
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            options.setCityIfLocalChannel(city);
            return this;
        }

        public Builder setLpDarkMode(boolean lpDarkMode) {
            options.setLpDarkMode(lpDarkMode);
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize lpFontSize) {
            options.setLpFontSize(lpFontSize);
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(options.build());
        }
    }
}
