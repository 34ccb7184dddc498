/*
 * Static logging helpers that write to android.util.Log with an empty tag, and only while the
 * crash context's config manager reports debug mode; the variants differ in log level and in how
 * the message, value and throwable are joined.
 */
package unnamed;

import android.util.Log;

public final class NpthLog {

    public static void logErrorWithMessage(String msg, Throwable err) {
        // The debug flag is read on every call, so a change takes effect on the next log line;
        // outside debug mode the message string is never built.
        if (CrashContext.getConfigManager().isDebugMode()) {
            Log.e("", msg + " NPTH Catch Error", err);
        }
    }

    public static void logWarning(String msg) {
        if (CrashContext.getConfigManager().isDebugMode()) {
            Log.w("", msg);
        }
    }

    public static void logError(Throwable err) {
        if (CrashContext.getConfigManager().isDebugMode()) {
            Log.e("", "NPTH Catch Error", err);
        }
    }

    public static void logErrorWithValue(String msg, Object value, Throwable err) {
        if (CrashContext.getConfigManager().isDebugMode()) {
            Log.e("", msg + " " + value, err);
        }
    }

    public static void logInfoWithValue(String msg, Object value) {
        if (CrashContext.getConfigManager().isDebugMode()) {
            Log.i("", msg + " " + value);
        }
    }

    public static void logWarningThrowable(Throwable err) {
        if (CrashContext.getConfigManager().isDebugMode()) {
            Log.w("", "NPTH Catch Error", err);
        }
    }

    public static void logInfo(Object msg) {
        if (CrashContext.getConfigManager().isDebugMode()) {
            // String.valueOf turns a null message into the text null instead of throwing.
            Log.i("", String.valueOf(msg));
        }
    }

    public static void logDebug(Object msg) {
        if (CrashContext.getConfigManager().isDebugMode()) {
            Log.d("", String.valueOf(msg));
        }
    }
}
