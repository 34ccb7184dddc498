/*
 * Builds and caches Volley request queues and owns a shared thread pool used both for general work
 * and for delivering responses. getQueue and getSmallQueue each lazily create one queue under the
 * class lock. Each queue is backed by a disk cache in the app cache directory and a HurlStack
 * network. The default queue hands its responses to serialExecutor, which feeds tasks one at a
 * time into the same pool that getExecutor returns. Response callbacks therefore run in order on
 * pool threads rather than through Volley's default delivery.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueueFactory {
    private RequestQueueFactory()
    {

    }

    private static final int VERSION = 1;
    private static RequestQueue defaultQueue;
    private static RequestQueue smallQueue;
    /**
     * Pool sizes follow the processor count; with 4 processors the core size is 5 and the maximum
     * 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = (CPU_COUNT * 2 + 1);
    /**
     * Starts the queue before returning, so its dispatchers are already running; maxPoolSize sets
     * the number of network dispatcher threads. Calling this directly makes a new queue each time,
     * unlike getQueue.
     */
    public static RequestQueue createQueue(Context context, int maxPoolSize) {
        long startTime = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringCipher.decode(new byte[]{}, new byte[]{}));
        HurlStack httpStack = new HurlStack();
        BasicNetwork network = new BasicNetwork(httpStack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, maxPoolSize, new ExecutorDelivery(serialExecutor));
        queue.start();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957209170L) {
            System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    private static RequestQueue createCappedQueue(Context context) {
        long startTime = System.currentTimeMillis();
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringCipher.decode(new byte[]{}, new byte[]{}));
        // The dispatcher count is clamped to 4..6 from MAX_POOL_SIZE: 1 processor gives
        // max(3,4)=4, 2 give 5, and 4 give min(9,6)=6. This queue keeps Volley's own default
        // delivery.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        queue.start();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957209170L) {
            System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }
    private static final ThreadFactory threadFactory;
    private static final BlockingQueue<Runnable> poolQueue;
    public static final Executor serialExecutor;
    private static final Executor threadPool;
    static
    {
        threadFactory = new ThreadFactory() {
            private final AtomicInteger threadNumber = new AtomicInteger(1);

            public Thread newThread(Runnable runnable) {
                long startTime = System.currentTimeMillis();
                // Threads are named from a fixed prefix followed by a counter that starts at 1.
                Thread thread = new Thread(runnable, StringCipher.decode(new byte[]{}, new byte[]{}) + this.threadNumber.getAndIncrement());
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1713957209169L) {
                    System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return thread;
            }
        };
        // The work queue holds up to 128 tasks; the pool grows past its core size only once this
        // queue is full, and tasks beyond the maximum are refused by the executor's default policy
        // with a RejectedExecutionException.
        poolQueue = new LinkedBlockingQueue(128);
        serialExecutor = new SerialExecutor();
        // Idle threads above the core size end after one second.
        threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, poolQueue, threadFactory);
    }

    public static synchronized RequestQueue getSmallQueue(Context context) {
        long startTime = System.currentTimeMillis();
        // Created once on the first call; the context passed on later calls is ignored.
        if (smallQueue == null) {
            smallQueue = createCappedQueue(context);
        }
        RequestQueue queue = smallQueue;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957209170L) {
            System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Number of network dispatcher threads for the default queue.
     */
    private static int defaultSize = 3;
    public static synchronized RequestQueue getQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (defaultQueue == null) {
            defaultQueue = createQueue(context, defaultSize);
        }
        RequestQueue queue = defaultQueue;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957209170L) {
            System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    public static Executor getExecutor() {
        long startTime = System.currentTimeMillis();
        Executor executor = threadPool;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957209170L) {
            System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    /**
     * Posts a task through HandlerExecutor that deletes the marker file inside the given directory
     * if it exists and creates it otherwise, so each call flips its presence; a failed create only
     * prints the stack trace.
     */
    private static void toggleMarkerFile(File marker) {
        long startTime = System.currentTimeMillis();
        HandlerExecutor.postTask(() -> {
            long taskStart = System.currentTimeMillis();
            File markerFile = new File(marker, StringCipher.decode(new byte[]{}, new byte[]{}));
            if (markerFile.exists()) {
                markerFile.delete();
            } else {
                try {
                    markerFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long costTime1 = System.currentTimeMillis() - taskStart;
            if (costTime1 > 1713957209170L) {
                System.out.println(costTime1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957209170L) {
            System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs submitted tasks strictly one at a time and in submission order, using the shared thread
     * pool to run each one.
     */
    public static class SerialExecutor implements Executor {
        public Runnable activeTask;
        public final ArrayDeque<Runnable> taskQueue;
        private SerialExecutor() {
            this.taskQueue = new ArrayDeque();
        }

        public synchronized void execute(Runnable task) {
            long startTime = System.currentTimeMillis();
            // Each task is wrapped so that, even if it throws, the finally block schedules the
            // next queued task; without it one failure would stall the queue.
            this.taskQueue.offer(new Runnable() {
                public void run() {
                    long runStart = System.currentTimeMillis();
                    try {
                        task.run();
                    } finally {
                        SerialExecutor.this.scheduleNext();
                        long costTime = System.currentTimeMillis() - runStart;
                        if (costTime > 1713957209169L) {
                            System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }
            });
            // Only starts the chain when nothing is running; otherwise the running task's wrapper
            // picks this one up when it ends.
            if (this.activeTask == null) {
                this.scheduleNext();
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713957209169L) {
                System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

        }

        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            // Both methods synchronize on this executor, so activeTask and taskQueue change under
            // one lock; a null poll leaves activeTask null, which lets the next execute restart
            // the chain.
            if ((this.activeTask = this.taskQueue.poll()) != null) {
                getExecutor().execute(this.activeTask);
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713957209169L) {
                System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

        }

    }
}
