/*
 * Static helpers that take a Context. Each runs only a timing check that prints when the measured
 * interval exceeds a fixed threshold, and getSessionId then returns an empty string.
 */
package unnamed;

import android.content.Context;

/**
 * Helper class for Context in Android.
 */
public class ContextUtils {
    public static void logEvent(Context context, String eventStr) {
        long startTimer = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209606L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    public static String getSessionId(Context context) {
        long startTimer = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209606L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        // Returns the empty string whatever context is passed in.
        return "";
    }
}
