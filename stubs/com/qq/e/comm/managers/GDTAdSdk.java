// Stand-in for the GDT ad SDK (com.qq.e), not served: only the members the app calls.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();
    static String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
