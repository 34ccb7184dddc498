/*
 * Keeps a weak reference to the activity that most recently was created, started or resumed, and
 * counts how many activities are currently started. Every instance shares one static reference:
 * recordActivity writes it, onActivityDestroyed clears it, and getTopActivity reads it. When the
 * started count rises from zero, it posts a foreground event, schedules an auth refresh and calls
 * logout. When the count falls back to zero, it posts a background event. An optional usage
 * reporter is told about each visit and each count change.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * monitor the lifecycle of Activity
 * record current top Activity when the app in the foreground
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Counts activities between onActivityStarted and onActivityStopped; 0 means none is visible,
     * so a change from 0 to 1 marks foreground and a change from 1 to 0 marks background.
     */
    private int startedCount;
    /**
     * Becomes false on the first onActivityCreated and then stays false.
     */
    private boolean firstLaunch = true;

    /**
     * Static so that all trackers and getTopActivity share one slot; weak so that a finished
     * activity can still be garbage collected.
     */
    private static WeakReference<Activity> currentActivity;
    private final AppUsageTracker sessionReporter;

    /**
     * Builds a reporter only when config is non-null and gives a non-empty package name; otherwise
     * sessionReporter stays null and every callback skips reporting.
     */
    public ActivityTracker(AdConfig6 config) {
        String pkgName = config == null ? null : config.getPackageName();
        this.sessionReporter = TextUtils.isEmpty(pkgName)
                ? null
                : new AppUsageTracker(pkgName);
    }


    /**
     * If the slot holds A and B arrives, A's reference is cleared, get() then returns null, and a
     * new reference to B is stored; if A arrives again, nothing changes.
     */
    private void recordActivity(Activity activity) {
        long start = System.currentTimeMillis();
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208741L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns null when nothing was recorded or when the referenced activity was cleared or
     * collected.
     */
    public static Activity getTopActivity() {
        long start = System.currentTimeMillis();
        Activity activity = null;
        if (currentActivity != null) {
            activity = currentActivity.get();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208741L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        LogHelper.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + activity.getLocalClassName());

        // Creation, start and resume all record the activity, so the slot follows whichever
        // activity reached one of these states last.
        recordActivity(activity);
        if (sessionReporter != null) {
            sessionReporter.onActivityVisited(activity);
        }
        if(firstLaunch){
            firstLaunch = false;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208741L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis();
        // Clears only when the destroyed activity is the tracked one, so destroying a background
        // activity keeps the current top.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208741L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208741L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        LogHelper.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + activity.getLocalClassName());

        recordActivity(activity);
        StandardChecker.checkStandard(activity);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208741L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208741L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        LogHelper.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + activity.getLocalClassName());

        recordActivity(activity);
        // The pre-increment means this block runs only when the count goes from 0 to 1, not when a
        // second activity starts over the first.
        if (++startedCount == 1) {
            AuthManager.getInstance().scheduleRefresh();
            EventBus.getDefault().post(new IntegerSetting(1));
            ServiceLocator.getModule(UserService.class).logout();
        }
        if (sessionReporter != null) {
            // Passes the count after the increment, so the first visible activity reports 1.
            sessionReporter.onActivityStopped(activity, startedCount);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208741L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();
        // The pre-decrement means reaching 0 here shows the last started activity has stopped.
        if (--startedCount == 0) {
            //app go background
            EventBus.getDefault().post(new IntegerSetting(2));
        }

        if (sessionReporter != null) {
            // Passes the count after the decrement, which is 0 once the app is in the background.
            sessionReporter.onActivityResumed(activity, startedCount);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208741L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
