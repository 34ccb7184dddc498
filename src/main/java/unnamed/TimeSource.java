package unnamed;

import android.os.SystemClock;

/**
 * Singleton that provides a time source which can be synced with the server time
 * ({@link #setServerTime(long)}).
 */
public class TimeSource {
    private volatile static TimeSource instance;

    private boolean synced;
    private long offsetMillis;

    private TimeSource() {

    }


    public static TimeSource getInstance() {
        if (instance == null) {
            synchronized (TimeSource.class) {
                if (instance == null) {
                    instance = new TimeSource();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the current time: the system time until synced, afterwards the server time
     * advanced by the elapsed realtime
     *
     * @return current time in milliseconds
     */
    public synchronized long now() {
        if (!synced) {
            return System.currentTimeMillis();
        }

        return offsetMillis + SystemClock.elapsedRealtime();
    }

    /**
     * Syncs current system time with the server's time
     *
     * @param serverTime into which the device time will be synced
     * @return same serverTime value as passed parameter
     */
    public synchronized long setServerTime(long serverTime) {
        offsetMillis = serverTime - SystemClock.elapsedRealtime();
        synced = true;
        return serverTime;
    }
}
