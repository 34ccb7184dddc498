/*
 * Static helpers route Runnables either to the main looper, through a lazily created Handler, or
 * to one lazily started WorkerThread2; postToDispatcher hands tasks to TaskDispatcher instead.
 * Every entry point except postToDispatcher ignores a null task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils2 {

    private static Handler mainHandler;
    private static WorkerThread2 workerThread;

    /**
     * Runs the task inline when already on the main thread and alwaysPost is false. Otherwise it
     * posts, so the task runs on a later main-loop message.
     */
    public static void runOnMainThread(Runnable task, boolean alwaysPost) {
        if (task == null) return;
        ensureMainHandler();
        if (Looper.myLooper() == Looper.getMainLooper() && !alwaysPost) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        if (task == null) return;
        ensureMainHandler();
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        if (task == null) return;
        ensureMainHandler();
        mainHandler.removeCallbacks(task);
    }

    /**
     * Synchronized so concurrent first callers create a single Handler.
     */
    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Shorthand for postWorkerTask with urgent set to true.
     */
    public static void postWorker(Runnable task) {
        postWorkerTask(task, true);
    }

    public static synchronized void enqueueWorker(Runnable task) {
        if (task == null) return;
        ensureWorkerThread();
        workerThread.post(task);
    }

    public static void runOnMainThreadAlways(Runnable task) {
        runOnMainThread(task, true);
    }

    /**
     * Creates and starts the worker only on first use; later calls reuse it.
     */
    private static synchronized void ensureWorkerThread() {
        if (workerThread == null) {
            workerThread = new WorkerThread2();
            workerThread.startWorker();
        }
    }

    public static void postWorkerDelayed(Runnable task, long delayMillis) {
        if (task == null) return;
        ensureWorkerThread();
        workerThread.postDelayed(task, delayMillis);
    }

    public static void postToDispatcher(Runnable task) {
        TaskDispatcher.getInstance().execute(task);
    }

    public static void postWorkerTask(Runnable task, boolean urgent) {
        if (task == null) return;
        ensureWorkerThread();
        workerThread.postTask(task, urgent);
    }
}
