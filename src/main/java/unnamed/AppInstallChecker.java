package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Whether WeChat is installed, as the WeChat SDK sees it. */
public final class AppInstallChecker {

    private AppInstallChecker() {
    }

    public static boolean isWechatInstalled(Context context) {
        // A null context answers false without touching the SDK.
        if (context == null) {
            return false;
        }
        // A new API object with a null app id is made on every call.
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }
}
