/*
 * Gets the shared DebugManager for a context, clears its models and returns the result of that
 * chained call, timing the work in wall-clock milliseconds.
 */
package unnamed;

import android.content.Context;

public class ConfigLoader {

    public static DebugManager load(Context context) {
        long startAt = System.currentTimeMillis();
        // The value returned is whatever clearModels() gives back, so the caller receives that
        // object rather than a separate getInstance result.
        DebugManager debugManager = DebugManager.getInstance(context).clearModels();
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957209601L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugManager;
    }
}
