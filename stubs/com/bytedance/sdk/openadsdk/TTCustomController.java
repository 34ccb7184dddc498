// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: only the members the app calls.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() { return true; }
    public String getDevImei() { return null; }
    public String getDevOaid() { return null; }
    public boolean alist() { return true; }
}
