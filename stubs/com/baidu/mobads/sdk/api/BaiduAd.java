// Stand-in for the Baidu ad SDK (com.baidu.mobads, ad side), not served: only the members the app calls.
// What every Baidu ad holds: its ad place id (an empty one loads no ad); the app sid and bidding notices
// are taken, and the price is unknown here (empty level).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

abstract class BaiduAd {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    final Context context;
    final String adPlaceId;

    BaiduAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    static void post(Runnable r) {
        HANDLER.post(r);
    }

    static View plainView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        return view;
    }

    boolean missing() {
        return adPlaceId == null || adPlaceId.isEmpty();
    }

    public void setAppSid(String sid) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, Map<String, Object> info) {
    }
}
