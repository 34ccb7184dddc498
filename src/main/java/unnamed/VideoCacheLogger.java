/*
 * Forwards warn, error, info and debug messages to android.util.Log under one fixed tag. Output
 * happens only after setEnabled(true); enabled starts false, so every call made before that is
 * dropped.
 */
package unnamed;

import android.util.Log;

/**
 * 日志
 *
 */
public final class VideoCacheLogger {

    private static final String TAG = "VideoCache";
    private static boolean enabled;

    public static void warn(String txt) {
        if (enabled) {
            Log.w(TAG, txt);
        }
    }

    public static void error(String txt) {
        if (enabled) {
            Log.e(TAG, txt);
        }
    }

    public static void setEnabled(boolean enabled) {
        VideoCacheLogger.enabled = enabled;
    }

    public static void info(String txt) {
        if (enabled) {
            Log.i(TAG, txt);
        }
    }

    public static void debug(String txt) {
        if (enabled) {
            Log.d(TAG, txt);
        }
    }
}
