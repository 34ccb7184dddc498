package unnamed;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

/**
 * Crash reporting: once set up, an uncaught exception is described (its stack, the app and
 * device facts given at set-up) to the callback before the process goes on to its old handler.
 * No crash server is known, so nothing is sent.
 */
public class CrashReporter {

    public interface Callback {
        Map<String, String> onReport(int errorId, String sign, String pkgName, String message);
    }

    public static void upload(Context context, String tag, String componentId, String model, String errorMsg,
                              String customInfo, boolean debug, Callback callback) {
        // The previous handler is taken first so the chain goes on. Each call wraps one more layer
        // around whatever was set before.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final String pkgName = context.getPackageName();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            StringWriter stack = new StringWriter();
            error.printStackTrace(new PrintWriter(stack));
            String message = tag + " " + errorMsg + " " + customInfo + " " + componentId + " " + model + "\n" + stack;
            try {
                // The same stack text always gives the same hex sign. A failing callback is
                // swallowed so the old handler still runs, and the returned map is not used.
                callback.onReport(error.hashCode(), Integer.toHexString(stack.toString().hashCode()), pkgName, message);
            } catch (Throwable ignored) {
            }
            // Without a previous handler, nothing else sees the crash.
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
