/*
 * Schedules delayed runnables on the main thread and cancels them, both through one shared Handler
 * on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Delayed tasks on the main thread, and their removal. */
public final class UiThreadHelper {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private UiThreadHelper() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static void remove(Runnable task) {
        // Cancels only pending posts of this same Runnable instance.
        handler.removeCallbacks(task);
    }
}
