// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: only the members the app calls.
// Bidding tokens name the slot they were asked for.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final Context context;

    TTAdManager(Context context) {
        this.context = context;
    }

    public TTAdNative createAdNative(Context ctx) {
        return new TTAdNative(ctx != null ? ctx : context);
    }

    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return "csj:" + slot.codeId + ":" + adType;
    }
}
