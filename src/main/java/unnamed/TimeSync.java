/*
 * Keeps one process-wide estimate of server time, built from a server timestamp and the monotonic
 * elapsedRealtime clock. Before syncServerTime is called, getServerTime returns the device wall
 * clock.
 */
package unnamed;

import android.os.SystemClock;

public class TimeSync {
    /**
     * volatile lets the double-checked lock in getInstance safely publish the constructed
     * instance.
     */
    private static volatile TimeSync instance;
    private boolean synced;
    private long serverOffset;

    private TimeSync() {
    }

    public static TimeSync getInstance() {
        if (null == instance) {
            synchronized (TimeSync.class) {
                if (null == instance) {
                    instance = new TimeSync();
                }
            }
        }
        return instance;
    }

    public synchronized long getServerTime() {
        if (!synced) {
            return System.currentTimeMillis();
        }
        // elapsedRealtime counts from boot and ignores changes to the device clock. For example, a
        // sync at server 1,000,000 with elapsed 5,000 stores an offset of 995,000, so at elapsed
        // 8,000 this returns 1,003,000.
        return serverOffset + SystemClock.elapsedRealtime();
    }

    public synchronized long syncServerTime(long serverTime) {
        // Each call replaces the previous offset; the argument is returned unchanged.
        this.serverOffset = serverTime - SystemClock.elapsedRealtime();
        this.synced = true;
        return serverTime;
    }
}
