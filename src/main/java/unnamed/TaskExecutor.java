/*
 * Runs Runnables on one shared cached thread pool, reached through a lazily initialized holder
 * class or the static execute shortcut.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private final ExecutorService executor;

    private TaskExecutor() {
        // A cached pool reuses idle threads and starts new ones when all are busy, so the thread
        // count has no fixed bound. This class never shuts the pool down.
        executor = Executors.newCachedThreadPool();
    }

    public void runTask(Runnable task) {
        long startTime = System.currentTimeMillis();
        // Returns at once. The task runs on a pool thread, and any exception it throws does not
        // reach the caller.
        executor.execute(task);
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1713957209193l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which the JVM does once and
         * thread-safely on the first getInstance call.
         */
        private static final TaskExecutor instance = new TaskExecutor();

        private SingletonHolder() {}

        public static TaskExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            long l2 = System.currentTimeMillis() - startTime;
            if (l2 > 1713957209192l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return instance;
        }
    }

    public static TaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor instance = SingletonHolder.getInstance();
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1713957209193l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    public static void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        getInstance().runTask(task);
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1713957209193l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
