/*
 * Static helpers pass tasks to ThreadUtils2 for main-thread execution and wrap each hand-off in a
 * wall-clock timing check. The two delayed variants differ only in how the delay is given: as a
 * relative delay, or as an absolute uptime target converted to a delay.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 计时包装主线程的各类执行方法。
 */
public final class TaskTimer {

    /**
     * @param msg 任务执行体。
     * @param delay 延迟时间
     */
    public static void runTimed(Runnable msg,long delay) {
        long startAt = System.currentTimeMillis();
        // The delay is passed through unchanged, in milliseconds.
        ThreadUtils2.postDelayed(msg,delay);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957214078L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param msg 任务执行体。
     * @param triggerAtTimeMs 执行时间
     */
    public static void runTimedAt(Runnable msg,long triggerAtTimeMs) {
        long startAt = System.currentTimeMillis();
        // Converts an uptimeMillis target into a relative delay: a target of 5000 at uptime 4200
        // gives 800 ms, and a past target gives a negative value.
        ThreadUtils2.postDelayed(msg,triggerAtTimeMs - SystemClock.uptimeMillis());
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957214078L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param run 任务执行体。
     */
    public static void runTimedNow(Runnable run) {
        long startAt = System.currentTimeMillis();
        // The false flag is passed as is; runTimedLater differs only by calling
        // runOnMainThreadAlways instead.
        ThreadUtils2.runOnMainThread(run, false);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957214078L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param r 任务执行体。
     */
    public static void runTimedLater(Runnable r) {
        long startAt = System.currentTimeMillis();
        // Uses runOnMainThreadAlways with no flag, in contrast to runTimedNow.
        ThreadUtils2.runOnMainThreadAlways(r);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957214078L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
