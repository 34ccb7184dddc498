/*
 * Swaps the process-wide uncaught-exception handler for one that restarts the app and then passes
 * the error on to the handler that was default when this object was created. installHandler
 * activates it, and restoreDefaultHandler puts the captured handler back.
 */
package unnamed;

import com.syvetor.basis.utils.ProcessPhoenix;

public class CrashHandler2 {

    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    private Thread.UncaughtExceptionHandler uncaughtHandler = (thread, e) -> handleUncaught(thread, e);

    private void handleUncaught(Thread thread, Throwable e) {
        ProcessPhoenix.restartApp(AppContextHolder.getContext());
        defaultHandler.uncaughtException(thread, e);
    }

    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    public void installHandler() {
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
    }
}
