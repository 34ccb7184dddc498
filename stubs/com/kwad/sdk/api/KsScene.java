// Stand-in for the Kuaishou ad SDK (com.kwad), not served: only the members the app calls.
// The scene an ad is asked for: its position id, the bid response it carries and the reward extras.
package com.kwad.sdk.api;

import java.util.Map;

public final class KsScene {
    final long posId;
    final String bidResponse;
    final Map<String, String> rewardExtra;

    KsScene(Builder b) {
        posId = b.posId;
        bidResponse = b.bidResponse;
        rewardExtra = b.rewardExtra;
    }

    public static class Builder {
        final long posId;
        String bidResponse;
        Map<String, String> rewardExtra;

        public Builder(long posId) { this.posId = posId; }
        public Builder setBidResponse(String response) { bidResponse = response; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> extra) { rewardExtra = extra; return this; }
        public KsScene build() { return new KsScene(this); }
    }
}
