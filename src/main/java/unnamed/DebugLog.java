/*
 * Sends log messages under one tag, printing them only when a flag read once at class
 * initialisation is on.
 */
package unnamed;

import android.util.Log;

public class DebugLog {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Evaluated once, when the class loads. Later changes to the feature flag do not affect
     * logging in the same process.
     */
    public static final boolean debugEnabled = FeatureFlags.getFlagGolf();


    public static void logDebug(String message) {
        if (debugEnabled) {
            LogHelper.debug(logTag, message);
        }
    }

    public static void logVerbose(String message) {
        if (debugEnabled) {
            LogHelper.verbose(logTag, message);
        }
    }

    public static void logInfo(String message) {
        if (debugEnabled) {
            LogHelper.info(logTag, message);
        }
    }

    /**
     * Unlike the other three methods, errors go straight to android.util.Log.e rather than through
     * LogHelper.
     */
    public static void logError(String message) {
        if (debugEnabled) {
            Log.e(logTag, message);
        }
    }
}
