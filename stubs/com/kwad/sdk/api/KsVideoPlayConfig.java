// Stand-in for the Kuaishou ad SDK (com.kwad), not served: only the members the app calls.
// How a full-screen or interstitial ad is played; the stand-in's ads play through at once, so it is not read.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public void setVideoSoundEnable(boolean enable) {
    }

    public static class Builder {
        public Builder showLandscape(boolean landscape) { return this; }

        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(); }
    }
}
