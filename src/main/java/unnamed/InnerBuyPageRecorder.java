package unnamed;

import java.util.Calendar;

/**
 * The membership page's timing: when it was opened and built, and the deadline of today's limited
 * offer (the next midnight, moved on when less than ten minutes of it are left).
 */
public final class InnerBuyPageRecorder {

    private static long pageStartTime;
    private static long pageCreatedTime;
    private static long limitExpireTime;

    private InnerBuyPageRecorder() {
    }

    public static void onPageStart() {
        pageStartTime = System.currentTimeMillis();
    }

    public static void onPageCreated() {
        pageCreatedTime = System.currentTimeMillis();
    }

    public static long getPageStartTime() {
        return pageStartTime;
    }

    public static long getPageCreatedTime() {
        return pageCreatedTime;
    }

    public static long currentLimitExpireTime() {
        // 0 means the deadline has not been worked out in this process yet, so the first read
        // computes it.
        if (limitExpireTime == 0L) {
            refreshLimitExpireTime();
        }
        return limitExpireTime;
    }

    public static void refreshLimitExpireTime() {
        Calendar deadline = Calendar.getInstance();
        // Ten minutes (600000 ms) are added before rounding up to midnight. Example: at 20:00 the
        // deadline is the coming midnight; at 23:55, 00:05 rounds to the midnight a day later.
        deadline.setTimeInMillis(System.currentTimeMillis() + 600000L);
        deadline.add(Calendar.DAY_OF_YEAR, 1);
        deadline.set(Calendar.HOUR_OF_DAY, 0);
        deadline.set(Calendar.MINUTE, 0);
        deadline.set(Calendar.SECOND, 0);
        deadline.set(Calendar.MILLISECOND, 0);
        limitExpireTime = deadline.getTimeInMillis();
    }
}
