/*
 * Writes debug-level messages to the Android log under one fixed tag; logIf writes only when its
 * flag is true.
 */
package unnamed;

import android.util.Log;

/**
 * 打印debug信息
 */
public class DebugLog3 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logIf(String msg, boolean logIf)
    {
        if (logIf)
            log(msg);
    }
    public static void log(String msg)
    {
        Log.d(TAG, msg);
    }
}
