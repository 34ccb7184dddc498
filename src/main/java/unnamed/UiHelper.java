/*
 * Static helpers to check whether an Activity is still usable and to get a Handler bound to the
 * main Looper.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UiHelper {
    private static Handler mainHandler;

    public static boolean isActivityAlive(Activity activity) {
        // A null or finishing Activity counts as not alive.
        return activity != null && !activity.isFinishing();
    }

    public static Handler getMainHandler() {
        // Created on the first call; later calls reuse the same Handler.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
