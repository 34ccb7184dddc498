/*
 * Answers connectivity questions by delegating to utilcode's NetworkUtils. The Context argument is
 * passed to nothing.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 当前网络状态
 */
public class NetworkChecker {
    public static boolean isAvailable(Context context) {
        return NetworkUtils.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.isWifiConnected();
    }

    public static boolean isMobileConnected(Context context) {
        return NetworkUtils.isMobileData();
    }
}
