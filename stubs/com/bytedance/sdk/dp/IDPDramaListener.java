// Stand-in for the Pangle DP content SDK: what the drama detail widget reports; an episode that
// isNeedBlock blocks plays only after showAdIfNeeded's Callback.onDramaRewardArrived().
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public abstract class IDPDramaListener {
    public interface Callback {
        void onDramaRewardArrived();
    }

    public boolean isNeedBlock(DPDrama drama, int position, Map<String, Object> extra) {
        return false;
    }

    public void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> extra) {
    }

    public void onDPClose() {
    }

    public void onDPPageChange(int position, Map<String, Object> extra) {
    }

    public void onDPRequestStart(Map<String, Object> extra) {
    }

    public void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> extra) {
    }

    public void onDPSeekTo(int position, long duration) {
    }

    public void onDPVideoPlay(Map<String, Object> extra) {
    }

    public void onDPVideoPause(Map<String, Object> extra) {
    }

    public void onDPVideoContinue(Map<String, Object> extra) {
    }

    public void onDPVideoCompletion(Map<String, Object> extra) {
    }

    public void onDPVideoOver(Map<String, Object> extra) {
    }
}
