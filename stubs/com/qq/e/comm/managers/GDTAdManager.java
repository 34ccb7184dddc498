// Stand-in for the GDT ad SDK (com.qq.e), not served: only the members the app calls.
// The buyer id names the app the SDK was initialised for; no app download is ever pending, so the
// open-or-install dialog is not shown (0).
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdManager {
    GDTAdManager() {
    }

    public String getBuyerId(Map<String, Object> extra) {
        return GDTAdSdk.appId == null ? "" : "gdt:" + GDTAdSdk.appId;
    }

    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
