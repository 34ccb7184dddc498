// Stand-in for the GDT ad SDK (com.qq.e), not served: only the members the app calls.
// Not part of the SDK's surface: posts the SDK's callbacks on the main thread and makes the plain view ads render to.
package com.qq.e.comm;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class StandIn {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static void post(Runnable r) {
        HANDLER.post(r);
    }

    public static View plainView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }
}
