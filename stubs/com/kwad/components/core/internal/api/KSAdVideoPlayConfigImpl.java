// Stand-in for the Kuaishou ad SDK (com.kwad), not served: only the members the app calls.
// The video settings of a native ad; the plain ad view plays no sound, so the switch has no effect.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {
    public void setVideoSoundEnable(boolean enable) {
    }
}
