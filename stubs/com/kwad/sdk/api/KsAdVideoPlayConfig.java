// Stand-in for the Kuaishou ad SDK (com.kwad), not served: only the members the app calls.
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
    void setVideoSoundEnable(boolean enable);
}
