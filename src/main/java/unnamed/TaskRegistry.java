package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TaskRegistry {

    private static Map<String, TimedTask> tasks = new HashMap<>();

    /**
     * Start a timed task
     * @param taskId The task's unique identifier
     */
    public static void start(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.start();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stop a timed task
     * @param taskId The task's unique identifier
     */
    public static void stop(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.stop();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pause a timed task
     * @param taskId The task's unique identifier
     */
    public static void pause(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.pause();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resume a timed task
     * @param taskId The task's unique identifier
     */
    public static void resume(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.resume();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancel a timed task
     * @param taskId The task's unique identifier
     */
    public static void cancel(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.cancel();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clear a timed task
     * @param taskId The task's unique identifier
     */
    public static void clear(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.clear();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get a timed task
     * @param taskId The task's unique identifier
     * @return The found timed task
     */
    public static TimedTask get(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timedTask;
    }

    /**
     * Reset a timed task
     * @param taskId The task's unique identifier
     */
    public static void reset(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.reset();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finish a timed task
     * @param taskId The task's unique identifier
     */
    public static void finish(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.finish();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skip a timed task
     * @param taskId The task's unique identifier
     */
    public static void skip(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.skip();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Retry a timed task
     * @param taskId The task's unique identifier
     */
    public static void retry(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.retry();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Suspend a timed task
     * @param taskId The task's unique identifier
     */
    public static void suspend(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.suspend();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlock a timed task
     * @param taskId The task's unique identifier
     */
    public static void unlock(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.unlock();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lock a timed task
     * @param taskId The task's unique identifier
     */
    public static void lock(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.lock();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Call stopAll on a timed task
     * @param taskId The task's unique identifier
     */
    public static void stopAll(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.stopAll();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Register a new timed task
     * @param taskInfo Token string describing the task; also used as its key
     */
    public static void register(String taskInfo) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = new TimedTask();
        long duration = 0;
        StringTokenizer st = new StringTokenizer(taskInfo, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Only the first token with the duration prefix is parsed
        while (true) {
            if (!st.hasMoreTokens()) {
                break;
            }
            String nextToken = st.nextToken();
            if (nextToken != null && nextToken.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    duration = Long.parseLong(nextToken.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    break;
                } catch (Exception e) {
                    duration = 0;
                    break;
                }
            }
        }
        timedTask.setDuration(duration);
        tasks.put(taskInfo, timedTask);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unregister a timed task
     * @param taskId The task's unique identifier
     */
    public static void unregister(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.unregister();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flush a timed task
     * @param taskId The task's unique identifier
     */
    public static void flush(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.flush();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refresh a timed task
     * @param taskId The task's unique identifier
     */
    public static void refresh(String taskId) {
        long startTime = System.currentTimeMillis();
        TimedTask timedTask = tasks.get(taskId);
        if (timedTask != null) {
            timedTask.refresh();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209174L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
