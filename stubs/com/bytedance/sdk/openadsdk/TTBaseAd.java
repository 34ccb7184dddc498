// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: only the members the app calls.
// What every loaded ad holds: the slot it was loaded for and its extra info (the slot's code id and bid).
// It opens a landing page, never an app download, so no download listener is ever told.
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

abstract class TTBaseAd {
    final AdSlot slot;

    TTBaseAd(AdSlot slot) {
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("code_id", slot.codeId);
        if (slot.bidAdm != null) info.put("adm", slot.bidAdm);
        return info;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }
}
