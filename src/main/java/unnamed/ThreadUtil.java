package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread (at once when already there). */
public class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUi(Runnable runnable) {
        // On the main thread, the task runs synchronously; elsewhere it queues behind pending
        // main-thread work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
