// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: only the members the app calls.
// The slot an ad is asked for; the ads loaded for it carry its code id and size.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    final String codeId;
    final String bidAdm;
    final int adCount;
    final int width;
    final int height;

    AdSlot(Builder b) {
        codeId = b.codeId;
        bidAdm = b.bidAdm;
        adCount = Math.max(1, b.adCount);
        width = b.width;
        height = b.height;
    }


    public static class Builder {
        String codeId;
        String bidAdm;
        int adCount = 1;
        int width;
        int height;

        public Builder setCodeId(String id) { codeId = id; return this; }
        /**
         * Like the setters further down, this drops its argument, unlike the SDK's AdSlot, which
         * keeps each value for the ad request.
         */
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { adCount = count; return this; }
        public Builder setImageAcceptedSize(int w, int h) { width = w; height = h; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { width = (int) w; height = (int) h; return this; }
        public Builder withBid(String adm) { bidAdm = adm; return this; }
        public Builder supportRenderControl() { return this; }
        public Builder setPrimeRit(String rit) { return this; }
        public Builder setAdloadSeq(int seq) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setNativeAdType(int type) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
