// Stand-in for the GDT ad SDK (com.qq.e), not served: only the members the app calls.
// What every GDT ad holds: its position id, the bid token it was asked with.
// The SDK's price is unknown here (-1), as the SDK reports when it has none.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD implements IBidding {
    protected final String posId;
    protected final String token;

    protected LiteAbstractAD(String posId, String token) {
        this.posId = posId;
        this.token = token;
    }

    /**
     * Bid results are dropped here; the SDK reports them to its server.
     */
    public void sendWinNotification(Map<String, Object> map) {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("pos_id", posId);
        if (token != null) info.put("token", token);
        return info;
    }
}
