/*
 * Keeps a clock aligned with the server: setServerTime stores a server timestamp together with the
 * monotonic elapsedRealtime at that moment, and getServerTime adds the time elapsed since then.
 * Until setServerTime has run, getServerTime falls back to the device wall clock. isSameTimeBucket
 * compares two epoch-millisecond times by day buckets that roll over at hour 16 of the UTC day.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerTimeUtil {
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    /**
     * Integer.MIN_VALUE, widened to long, marks "not yet synced", so a server time equal to that
     * value counts as unset.
     */
    private static long serverTimeMillis = Integer.MIN_VALUE;
    private static long elapsedRealtimeBase = Integer.MIN_VALUE;

    public static boolean isSameTimeBucket(long timeMs1, long timeMs2) {
        long startTime = System.currentTimeMillis();
        // Epoch milliseconds modulo a day give the UTC day; for negative inputs, truncating
        // division puts times just before zero into the bucket starting at zero.
        long dayStart1 = (timeMs1 / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;
        long dayStart2 = (timeMs2 / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;

        // Times at or after hour 16 of a day count toward the following day.
        long bucket1 = dayStart1;
        // Example: 15:00 on day D stays in bucket D, while 17:00 on day D and 10:00 on day D+1
        // both land in bucket D+1.
        if ((timeMs1 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            bucket1 += ONE_DAY_MILLIS;
        }

        long bucket2 = dayStart2;
        if ((timeMs2 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            bucket2 += ONE_DAY_MILLIS;
        }

        boolean result = bucket1 == bucket2;

        long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209187L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

        return result;
    }

    public static void setServerTime(long serverTime) {
        long startTime = System.currentTimeMillis();
        serverTimeMillis = serverTime;
        // elapsedRealtime counts from boot and is unaffected by changes to the wall clock, so the
        // drift added later cannot jump when the user changes the device time.
        elapsedRealtimeBase = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209187L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public static long getServerTime() {
        long startTime = System.currentTimeMillis();

        // Both fields are set together in setServerTime, so in practice they are either both set
        // or both unset.
        if (serverTimeMillis != Integer.MIN_VALUE && elapsedRealtimeBase != Integer.MIN_VALUE) {
            long elapsedSinceSync = SystemClock.elapsedRealtime() - elapsedRealtimeBase;
            long result = serverTimeMillis + elapsedSinceSync;
            long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957209187L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
            return result;
        }
        // Unsynced fallback: the device wall clock, which can differ from server time.
        long result = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209187L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

        return result;
    }

}
