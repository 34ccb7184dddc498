// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }
}
