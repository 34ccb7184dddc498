// Stand-in for the GDT ad SDK (com.qq.e), not served: only the members the app calls.
// loadAD() reports load and cached; showAD() reports, in the order the listener declares them, show, expose,
// the reward (with the server-side options' user id and custom data), video complete and close.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    /**
     * volumeOn is ignored here; in the SDK it sets whether the video starts with sound.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(posId, token);
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions opts) {
        options = opts;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onError(new AdError(4001, "position id is empty"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        StandIn.post(() -> {
            if (!loaded || shown) {
                listener.onError(new AdError(4014, loaded ? "ad has been shown" : "ad is not loaded"));
                return;
            }
            shown = true;
            listener.onADShow();
            listener.onADExpose();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId + ":" + System.currentTimeMillis());
            if (options != null) {
                reward.put("userId", options.userId);
                reward.put("customData", options.customData);
            }
            listener.onReward(reward);
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
