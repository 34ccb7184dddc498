// Stand-in for the GDT ad SDK (com.qq.e), not served: only the members the app calls.
// An express ad is its own view: render() puts the plain ad view in it and reports render success and exposure.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding {
    private final NativeExpressAD owner;
    private final AdData boundData = new AdData() {
        public int getECPM() { return -1; }
        public String getECPMLevel() { return null; }
    };

    NativeExpressADView(Context context, NativeExpressAD owner) {
        super(context);
        this.owner = owner;
    }

    public void render() {
        StandIn.post(() -> {
            if (getChildCount() == 0) addView(StandIn.plainView(getContext()));
            owner.listener.onRenderSuccess(this);
            // Exposure follows render at once here; the SDK waits until the view shows.
            owner.listener.onADExposure(this);
        });
    }

    public AdData getBoundData() {
        return boundData;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("pos_id", owner.posId);
        return info;
    }

    public void destroy() {
        removeAllViews();
    }

    public void sendWinNotification(Map<String, Object> map) {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
