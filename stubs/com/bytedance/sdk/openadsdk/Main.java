// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: only the members the app calls.
// Posts the SDK's callbacks on the main thread, as the SDK does, and makes the plain view ads render to.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class Main {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Main() {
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
}
