/*
 * Writes debug-level messages to Android's log under one fixed tag, optionally gated by a flag.
 */
package unnamed;

import android.util.Log;

/**
 * 缓存日志.
 */
public class CacheLog {

    private static final String TAG = "CacheWebView";

    /**
     * Forwards to log only when use is true.
     */
    public static void logIf(final String log, final boolean use) {
        if (!use) {
            return;
        }
        log(log);
    }

    public static void log(final String log) {
        Log.d(TAG, log);
    }
}
