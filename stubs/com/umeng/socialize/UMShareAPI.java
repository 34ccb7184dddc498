// Stand-in for Umeng's share and third-party sign-in SDK (com.umeng.socialize, not served). Sign-in services are
// not rebuilt: each authorisation asked of it starts and answers cancelled; only a test's own call to
// setUserInfoForTest may make the user-info request answer completed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private static Map<String, String> userInfoForTest;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests only: the user-info requests that follow complete with this answer (null: cancelled). */
    public static void setUserInfoForTest(Map<String, String> userInfo) {
        userInfoForTest = userInfo;
    }

    /** Authorises with the platform and gives the user's info: cancelled. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Answers at once, on the caller's thread; the real SDK answers after the platform
        // replies.
        if (userInfoForTest != null) {
            listener.onStart(platform);
            listener.onComplete(platform, 0, userInfoForTest);
            return;
        }
        cancel(platform, listener);
    }

    /** Withdraws the platform's authorisation: cancelled. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        cancel(platform, listener);
    }

    private static void cancel(SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onCancel(platform, 0);
    }
}
