package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class AppUsageTracker {
    private int currentDay;

    private SharedPrefsHelper preferences;
    private long elapsedMs;
    private long sessionStartMs;
    private final Runnable timerTask;
    private boolean resetPending;
    private final String trackedActivityName;
    private int dailySessionCount;
    private static final int initialDelayMs = 60000;
    private static final int periodMs = 180000;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ELAPSED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private RefreshTimer usageTimer;

    public AppUsageTracker(String trackedActivityName) {
        this.trackedActivityName = trackedActivityName;
        timerTask = this::reportSession;
        sessionStartMs = 0L;
        elapsedMs = 0L;
        resetPending = false;
        initDailyState();
    }

    private void reportSession() {
        final long start = System.currentTimeMillis();
        LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetSession();
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveCounters() {
        final long start = System.currentTimeMillis();
        preferences.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailySessionCount);
        preferences.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), currentDay);
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getElapsedSeconds() {
        final long start = System.currentTimeMillis();
        int result = (int) (elapsedMs / 1000);
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void finishSession() {
        final long start = System.currentTimeMillis();
        elapsedMs = computeElapsed();
        updateDayCount(false);
        saveCounters();
        TaskExecutor.execute(new ReportTask(elapsedMs, dailySessionCount));
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Runnable getTimerTask(AppUsageTracker b) {
        final long start = System.currentTimeMillis();
        Runnable result = b.timerTask;
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void initDailyState() {
        final long start = System.currentTimeMillis();
        preferences = new SharedPrefsHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailySessionCount = preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        currentDay = preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (currentDay != today) {
            dailySessionCount = 0;
            currentDay = today;
        }
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private long computeElapsed() {
        final long start = System.currentTimeMillis();
        long result = System.currentTimeMillis() - sessionStartMs;
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean hasUsageTimer() {
        final long start = System.currentTimeMillis();
        boolean result = usageTimer != null;
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void resetSession() {
        final long start = System.currentTimeMillis();
        if (resetPending) {
            resetPending = false;
            sessionStartMs = 0L;
        } else {
            sessionStartMs = System.currentTimeMillis();
        }
        elapsedMs = 0L;
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateDayCount(boolean increment) {
        final long start = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (currentDay == today) {
            if (increment) {
                dailySessionCount++;
            }
        } else {
            dailySessionCount = 1;
            currentDay = today;
        }
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTrackedActivity(Activity activity) {
        final long start = System.currentTimeMillis();
        boolean result = activity.getClass().getCanonicalName().equals(trackedActivityName);
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void runRecord(AppUsageTracker b) {
        final long start = System.currentTimeMillis();
        b.finishSession();
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final String[] EXCLUDED_NAMES = new String[0];

    private boolean containsExcludedName(String name) {
        final long start = System.currentTimeMillis();
        for (String excluded : EXCLUDED_NAMES) {
            if (name.contains(excluded)) {
                long timeCost = System.currentTimeMillis() - start;
                if (timeCost > 1713957208515L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void onActivityResumed(Activity activity, int visibleCount) {
        final long start = System.currentTimeMillis();
        if (!hasUsageTimer()) {
            long timeCost = System.currentTimeMillis() - start;
            if (timeCost > 1713957208515L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        elapsedMs = computeElapsed();
        if (visibleCount == 0) {
            String name = activity.getClass().getSimpleName();
            if (containsExcludedName(name)) {
                LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long timeCost2 = System.currentTimeMillis() - start;
                if (timeCost2 > 1713957208515L) {
                    System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetPending = true;
            usageTimer.execute();
        }
        LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeCost3 = System.currentTimeMillis() - start;
        if (timeCost3 > 1713957208515L) {
            System.out.println(timeCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityStopped(Activity activity, int activeCount) {
        final long start = System.currentTimeMillis();
        if (usageTimer == null && isTrackedActivity(activity)) {
            usageTimer = new RefreshTimer();
            usageTimer.start(new UsageTimerTask(), initialDelayMs, periodMs);
            LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (hasUsageTimer()) {
            LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (sessionStartMs != 0L) {
                elapsedMs = computeElapsed();
                LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String name = activity.getClass().getSimpleName();
                if (containsExcludedName(name)) {
                    LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
                } else {
                    sessionStartMs = System.currentTimeMillis();
                    RefreshTimer timer = usageTimer;
                    if (timer != null) {
                        timer.schedule();
                    }
                    LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1713957208515L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityVisited(Activity activity) {
        final long start = System.currentTimeMillis();
        if (!isTrackedActivity(activity)) {
            long timeCost = System.currentTimeMillis() - start;
            if (timeCost > 1713957208515L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        updateDayCount(true);
        saveCounters();
        long timeCost2 = System.currentTimeMillis() - start;
        if (timeCost2 > 1713957208515L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class UsageTimerTask implements Runnable {
        private UsageTimerTask() {
        }

        @Override
        public void run() {
            final long start = System.currentTimeMillis();
            AppUsageTracker.runRecord(AppUsageTracker.this);
            HandlerExecutor.postToMain(AppUsageTracker.getTimerTask(AppUsageTracker.this));
            long timeCost = System.currentTimeMillis() - start;
            if (timeCost > 1713957208515L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
