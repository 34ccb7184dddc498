/*
 * Accumulates usage time in whole-minute chunks plus partial remainders and persists the total in
 * KeyValueStore. start records the uptime and schedules run on a dedicated handler thread after
 * one minute. run credits a full minute and restarts, while stop credits the unfinished part and
 * cancels the pending run. onResume and onPause map directly to start and stop.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 统计使用时长
 */
public class UsageTimer implements UsageListener, Runnable {
    private static final int DELAY_MS = 1 * 60 * 1000;
    private static final String USAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The holder class creates the single instance lazily, when getInstance first loads it.
     */
    public static class SingletonHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private SingletonHolder() {}

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }

    public static UsageTimer getInstance() {
        return SingletonHolder.getInstance();
    }

    private long totalUsage = KeyValueStore.getInstance(AppContextHolder.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    private long startUptime;

    @Override
    public void onResume() {
        start();
    }

    @Override
    public void start() {
        startUptime = SystemClock.uptimeMillis();
        handler.postDelayed(this, DELAY_MS);
    }

    /**
     * Example: running for 150 s credits 60000 at each of two runs, then stop adds the remaining
     * 30000, for 150000 in total; a duration of one minute or more is not added here.
     */
    @Override
    public void stop() {
        if (startUptime != 0) {
            long duration = SystemClock.uptimeMillis() - startUptime;
            startUptime = 0;
            if (duration < DELAY_MS) {
                addUsage(duration);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void onPause() {
        stop();
    }

    private void addUsage(long usage) {
        KeyValueStore store = KeyValueStore.getInstance(AppContextHolder.getApplication());
        totalUsage += usage;
        store.putLong(USAGE_KEY, totalUsage);
        store.apply();
    }

    /**
     * Adds the time elapsed in the current period to the stored value without writing it back.
     */
    public long getTotalUsage() {
        long currTime = 0;
        if (startUptime != 0) {
            currTime = SystemClock.uptimeMillis() - startUptime;
        }
        return KeyValueStore.getInstance(AppContextHolder.getApplication()).getLong(USAGE_KEY, 0l) + currTime;
    }

    @Override
    public void run() {
        startUptime = 0;
        addUsage(DELAY_MS);// 每隔1分钟为一个周期，统计使用时长
        start();// 再次开始计时
    }

    private UsageHandler handler;

    private UsageTimer() {
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
        handler = new UsageHandler(handlerThread.getLooper());
    }

    public static class UsageHandler extends Handler {
        public UsageHandler(Looper looper) {
            super(looper);
        }
    }
}
