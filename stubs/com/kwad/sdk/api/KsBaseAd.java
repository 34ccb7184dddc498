// Stand-in for the Kuaishou ad SDK (com.kwad), not served: only the members the app calls.
// What every loaded ad holds: the scene it was asked for. Its price is unknown here (0).
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

abstract class KsBaseAd {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    final KsScene scene;

    KsBaseAd(KsScene scene) {
        this.scene = scene;
    }

    static void post(Runnable r) {
        HANDLER.post(r);
    }

    /** The plain view an ad renders to: a grey box that says it is an ad. */
    static View plainView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        return view;
    }

    public int getECPM() {
        return 0;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("posId", scene.posId);
        if (scene.rewardExtra != null) info.putAll(scene.rewardExtra);
        return info;
    }
}
