// Stand-in for the GDT ad SDK (com.qq.e), not served: only the members the app calls.
package com.qq.e.ads.cfg;

public class VideoOption {
    VideoOption() {
    }

    public interface AutoPlayPolicy {
        int WIFI = 0;
    }

    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) { return this; }
        public Builder setDetailPageMuted(boolean muted) { return this; }
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public VideoOption build() { return new VideoOption(); }
    }
}
