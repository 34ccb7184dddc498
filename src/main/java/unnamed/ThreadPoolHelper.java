/*
 * Shares one lazily built thread pool. getInstance returns the process-wide helper, and
 * getExecutor creates one TaskExecutor sized from the processor count. That executor creates its
 * ThreadPoolExecutor only on the first execute, using the shared static thread factory. remove can
 * then take back tasks that are still queued.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 单例模式 线程池封装类
 */
public class ThreadPoolHelper {

    /**
     * volatile makes a fully constructed instance visible to threads that skip the lock in
     * double-checked locking.
     */
    private static volatile ThreadPoolHelper instance;

    private ThreadPoolHelper() {
    }

    /**
     * Returns the singleton instance of this class.
     */
    public static ThreadPoolHelper getInstance() {
        long begin = System.currentTimeMillis();

        // Checked before and after taking the lock, so only the first callers pay for
        // synchronization and only one instance is built.
        if (instance == null) {
            synchronized (ThreadPoolHelper.class) {
                if (instance == null) {
                    instance = new ThreadPoolHelper();
                }
            }
        }

        ThreadPoolHelper threadPoolHelper = instance;

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957209194L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return threadPoolHelper;
    }

    /**
     * One static factory serves every pool, so thread numbers keep rising across all pools that
     * use it.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1, so the first thread ends in 1, the next in 2, and so on.
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            long begin = System.currentTimeMillis();

            Thread thread = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter.getAndIncrement());

            long end = System.currentTimeMillis() - begin;
            if (end > 1713957209193L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    /**
     * Returns the shared static factory and never creates a new one.
     */
    public static ThreadFactory getThreadFactory() {
        long begin = System.currentTimeMillis();

        ThreadFactory threadFactory1 = threadFactory;

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957209194L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threadFactory1;
    }

    /**
     * Built at most once per helper in getExecutor, and volatile for the same double-checked
     * reason as instance.
     */
    private volatile TaskExecutor executor;
    /**
     * This empty array is never read and serves only as the monitor guarding executor creation.
     */
    private final Byte[] lock = new Byte[0];

    public TaskExecutor getExecutor() {
        long begin = System.currentTimeMillis();

        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    // With 4 processors this gives 5 core threads, at most 9 threads, and a 30000
                    // ms keep-alive.
                    int processor = DeviceInfo3.getProcessorCount();

                    executor = new TaskExecutor(processor + 1, 2 * processor + 1, 30000);
                }
            }
        }

        TaskExecutor taskExecutor = executor;

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957209194L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return taskExecutor;
    }

    /**
     * Keeps the pool settings and creates the real ThreadPoolExecutor on the first execute.
     */
    public static class TaskExecutor {
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        /**
         * Stays null until the first execute, so remove before then does nothing.
         */
        private volatile ThreadPoolExecutor threadPool;

        public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * synchronized ensures that concurrent first calls create only one pool.
         */
        public synchronized void execute(Runnable runnable) {
            long begin = System.currentTimeMillis();

            if (threadPool == null) {
                // Core threads run first, then tasks wait in a 128-slot queue, and extra threads
                // start only when it is full. With 5 core and 9 maximum threads, 137 tasks fit;
                // the 138th evicts the oldest queued task without notice. Non-core threads end
                // after 30000 ms idle.
                threadPool = new ThreadPoolExecutor(
                        corePoolSize, maxPoolSize, keepAliveTime,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(128),
                        getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            // The Runnable is queued unwrapped, so remove can later find the same object.
            threadPool.execute(runnable);

            long end = System.currentTimeMillis() - begin;
            if (end > 1713957209194L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 从BlockingQueue中删除一个Runnable，表示删除一个等待中的任务
         *
         * @param runnable 加入BlockingQueue中的Runnable
         */
        public synchronized void remove(Runnable runnable) {
            long begin = System.currentTimeMillis();

            // Only tasks still waiting in the queue can be removed. Running tasks are not stopped,
            // and the removal result is ignored.
            if (runnable != null && threadPool != null && !threadPool.isShutdown() && !threadPool.isTerminated()) {
                threadPool.remove(runnable);
            }

            long end = System.currentTimeMillis() - begin;
            if (end > 1713957209194L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
