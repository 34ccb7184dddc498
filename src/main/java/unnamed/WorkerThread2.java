/*
 * Runs tasks in order on one named background HandlerThread. startWorker must come before any
 * post, because the handler is created there. Urgent tasks go to the front of the queue.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A background thread with its own queue: tasks run in order, urgent ones first.
 */
public class WorkerThread2 {
    private final HandlerThread thread = new HandlerThread(WorkerThread2.class.getSimpleName());
    private Handler handler;

    public synchronized void startWorker() {
        // The null check makes repeated calls harmless; starting the same thread twice would
        // throw.
        if (handler == null) {
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void postTask(Runnable task, boolean urgent) {
        if (urgent) {
            handler.postAtFrontOfQueue(task);
        } else {
            handler.post(task);
        }
    }
}
