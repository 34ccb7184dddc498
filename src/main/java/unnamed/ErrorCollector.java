/*
 * Installs, once per process, a default uncaught-exception handler that logs the thread name and
 * stack trace and then chains to the handler set before it.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

/** Logs an uncaught exception before the thread's previous handler deals with it. */
public class ErrorCollector {
    private static boolean installed;

    public static synchronized void init(Application application) {
        // Keeps repeated init calls from wrapping the handler again, which would log each crash
        // twice.
        if (installed) {
            return;
        }
        installed = true;
        // Captured before replacing it so the earlier handler still runs.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            LogHelper.error(null, thread.getName() + Log.getStackTraceString(error));
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
