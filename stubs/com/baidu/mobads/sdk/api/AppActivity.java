// Stand-in for the Baidu ad SDK (com.baidu.mobads, ad side), not served: only the members the app calls.
// The SDK's landing-page Activity (never started here: ads open no landing page).
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    public static void canLpShowWhenLocked(boolean show) {
    }
}
