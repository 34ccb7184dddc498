/*
 * Logs errors and debug messages under one fixed tag, formatting them with String.format, and only
 * while enabled is true.
 */
package unnamed;

import android.util.Log;

public final class UpdateLogger
{
    private static final String TAG = "UpdatePluginLog";

    /**
     * Starts true; any caller can change it to silence both methods.
     */
    public static boolean enabled;

    static
    {
        enabled = true;
    }

    public static void logError(Throwable t, String msg, Object... args)
    {
        if (enabled)
            Log.e(TAG, String.format(msg, args), t);
    }

    public static void logDebug(String msg, Object... args)
    {
        if (enabled)
            Log.d(TAG, String.format(msg, args));
    }
}
