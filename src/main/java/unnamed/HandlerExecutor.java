/*
 * Dispatches Runnables to three places: a thread pool, a lazily started background HandlerThread,
 * and the main thread's Looper. The worker and main Handlers are static and are created on first
 * use under the HandlerExecutor class lock, so all callers share one worker queue and one main
 * queue. Posting methods ignore a null Runnable. Remove methods do nothing until the matching
 * handler exists.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerExecutor {
    /**
     * Set only inside initWorker, together with workerHandler.
     */
    private static HandlerThread workerThread;
    private static Handler workerHandler;
    private static Handler mainHandler;

    /**
     * A null task is dropped; anything else is handed to ThreadPool.execute.
     */
    public static void postTask(Runnable task) {
        long startNs = System.currentTimeMillis();
        if (task == null) {
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957209193L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
                return;
            }
        } else {
            ThreadPool.execute(task);
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957209193L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
                return;
            }
        }

    }

    /**
     * Double-checked creation: the outer null check skips the lock once the handler exists, and
     * the inner check stops a thread that waited on the lock from starting a second HandlerThread.
     */
    private static void initWorker() {
        long startNs = System.currentTimeMillis();
        if (workerHandler == null) {
            synchronized (HandlerExecutor.class) {
                try {
                    if (workerHandler == null) {
                        workerThread = new HandlerThread(StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                        // The thread must be started before getLooper, which waits for a started
                        // thread to prepare its Looper and returns null for a thread that is not
                        // alive.
                        workerThread.start();
                        workerHandler = new Handler(workerThread.getLooper());
                    }
                } catch (Throwable e) {
                    long d = System.currentTimeMillis() - startNs;
                    if (d > 1713957209193L) {
                        System.out.println(d +StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                    }
                    // The failure is rethrown and workerHandler stays null, so the next call tries
                    // again.
                    throw e;
                }
            }
        }

        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957209193L) {
            System.out.println(d +StringDecoder.decode(new byte[] {},
                new byte[] {}));
            return;
        }
    }

    /**
     * delayTimeMillis counts from now; a delay of 0 queues the runnable behind whatever is already
     * waiting on the worker queue.
     */
    public static void postDelayedToWorker(Runnable runnable, long delayTimeMillis) {
        long startNs = System.currentTimeMillis();
        if (runnable == null) {
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957209193L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
                return;
            }
        } else {
            initWorker();
            workerHandler.postDelayed(runnable, delayTimeMillis);
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957209193L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            }
        }
    }

    /**
     * Always queues, even on the main thread, because forcePost is true, so the runnable never
     * runs inside this call.
     */
    public static void postToMain(Runnable r) {
        long startNs = System.currentTimeMillis();
        runOnMain(r, true);
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957209193L) {
            System.out.println(d +StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
    }

    public static void postDelayedToMain(Runnable runnable, long delayTimeMillis) {
        long startNs = System.currentTimeMillis();
        if (runnable == null) {
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957209193L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
                return;
            }
        } else {
            initMain();
            mainHandler.postDelayed(runnable, delayTimeMillis);
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957209193L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            }
        }
    }

    /**
     * Removes only pending posts of this exact Runnable instance from the main queue; a task that
     * is already running or finished is unaffected, and a call made before mainHandler exists does
     * nothing.
     */
    public static void removeFromMain(Runnable delayedRunnable) {
        long startNs = System.currentTimeMillis();
        if (delayedRunnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(delayedRunnable);
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957209193L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            }
        } else {
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957209193L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            }
        }
    }

    /**
     * Works like removeFromMain, but on the worker queue.
     */
    public static void removeFromWorker(Runnable delayedRunnable) {
        long startNs = System.currentTimeMillis();
        if (delayedRunnable != null && workerHandler != null) {
            workerHandler.removeCallbacks(delayedRunnable);
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957209193L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            }
        } else {
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957209193L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            }
        }
    }

    /**
     * Runs r inline only when called on the main thread with forcePost false, and queues it
     * otherwise. For example, a call from a background thread with forcePost false still posts,
     * while a main-thread call with forcePost false runs r before returning.
     */
    public static void runOnMain(Runnable r, boolean forcePost) {
        long startNs = System.currentTimeMillis();
        if (r == null) {
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957209193L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
                return;
            }
        } else {
            if (mainHandler == null) {
                // Takes the same class monitor as the static synchronized initMain, so the two
                // creation paths never build two main Handlers.
                synchronized (HandlerExecutor.class) {
                    try {
                        if (mainHandler == null) {
                            mainHandler = new Handler(Looper.getMainLooper());
                        }
                    } catch (Throwable e) {
                        long d = System.currentTimeMillis() - startNs;
                        if (d > 1713957209193L) {
                            System.out.println(d +StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                        }
                        throw e;
                    }
                }
            }

            if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
                r.run();
            } else {
                mainHandler.post(r);
            }

            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957209193L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
                return;
            }
        }

    }

    /**
     * Static synchronized, so it holds the HandlerExecutor.class lock that runOnMain's creation
     * block also uses.
     */
    private static synchronized void initMain() {
        long startNs = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957209193L) {
            System.out.println(d +StringDecoder.decode(new byte[] {},
                new byte[] {}));
            return;
        }
    }
}
