/*
 * Tracks whether the app is in the foreground by counting started activities through one
 * application-wide lifecycle callback, and uses the moves between foreground and background to
 * drive ad and routing work. When the count rises from zero, it measures the time spent in the
 * background and may navigate to a route if that gap exceeds a configured interval, then cancels
 * pending background work and notifies the lifecycle provider. When the count falls to zero, it
 * records the background time, may schedule a delayed runnable and a repeating ten-second tick,
 * and refreshes ad state. Created and destroyed activities are pushed to and removed from
 * AdStackManager by local class name. registerLifecycleCallbacks must run before any of this
 * happens, and registering twice would count every start twice.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class AppForegroundTracker {

    /**
     * Local class names for which checkIgnoredActivity returns true; filled once by the static
     * block below.
     */
    private static final List<String> ignoredActivityNames = new ArrayList<>();
    static {
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Taken from InstanceHolder, so both getInstance methods return the same object.
     */
    private static final AppForegroundTracker instance = InstanceHolder.getInstance();

    /**
     * Number of activities between onStart and onStop, where zero means the app is in the
     * background; foreground and background work runs only on the 0 to 1 and 1 to 0 changes.
     */
    private int startedCount;

    /**
     * Reset on each 0 to 1 change and compared with backgroundTime to get the length of the
     * background gap.
     */
    private long appCreateTime = System.currentTimeMillis();
    /**
     * Time the started count last fell to zero, or -1 when no background period is waiting to be
     * checked.
     */
    private long backgroundTime = -1;
    /**
     * Seconds added up by onTick, 10 per run, and never reset in this class.
     */
    private int tickCounter = 0;

    /**
     * Posted on the worker after a delay when the app goes to the background, and enqueued at once
     * when it returns.
     */
    private Runnable pendingAdRunnable = () -> {};

    /**
     * Reposts itself every 10 seconds until it is removed on the next return to the foreground.
     */
    private Runnable tickTask = () -> onTick();

    private AppForegroundTracker() {
    }

    public static class InstanceHolder {
        private final static AppForegroundTracker instance = new AppForegroundTracker();

        private InstanceHolder() {
        }

        public static AppForegroundTracker getInstance() {
            return instance;
        }
    }

    public static AppForegroundTracker getInstance() {
        return instance;
    }

    public void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String nn = activity.getLocalClassName();
                // Only activities whose local names contain one of the two decoded fragments are
                // reported to TopActivityHolder; the one equal to the entry activity name returns
                // early, which also skips the MainActivity and AdStackManager steps below.
                if(nn.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || nn.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String tt = ComponentManager.Companion.getInstance().getActivityProvider().getEntryActivityName();
                    if (TextUtils.equals(tt, nn)) {
                        return;
                    }
                    TopActivityHolder.getInstance().onCreated(activity);
                }
                if (activity instanceof MainActivity) {
                    // Clears any recorded background time so a newly created MainActivity does not
                    // trigger the foreground route check for an earlier background period.
                    backgroundTime = -1;

                    if (!AppConfig2.getInstance().isAdEligible()) {
                        InterstitialController.getInstance().initialize();
                    }
                }
                // The local class name is wrapped in a RouteTarget and pushed; onActivityDestroyed
                // removes one built the same way, so the stack follows live activities by name.
                RouteTarget.RouteInfo routeInfo = new RouteTarget.RouteInfo();
                routeInfo.label = activity.getLocalClassName();
                RouteTarget config = RouteTarget.ofInfo(routeInfo);
                AdStackManager.getInstance().pushAd(config);

            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                startedCount++;
                // Runs only when the first activity starts after a period in which none were
                // started.
                if (startedCount == 1) {
                    UsageTimer.getInstance().onResume();
                    appCreateTime = System.currentTimeMillis();
                    if (backgroundTime != -1) {
                        String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + checkIgnoredActivity(activity);
                        if(!checkIgnoredActivity(activity)) {
                            // The configured interval is in seconds, so 30 becomes 30000 ms; a
                            // negative result falls back to the default.
                            long inactiveTime = (AppConfig2.getInstance().getForegroundRouteInterval()) * 1000L;
                            if (inactiveTime < 0) {
                                inactiveTime = SettingKeys.DEFAULT_FOREGROUND_ROUTE_INTERVAL;
                            }
                            // With the background starting at 10000 ms and this start at 45000 ms,
                            // the gap is 35000, which exceeds 30000, so the route is considered.
                            if ((appCreateTime - backgroundTime) > inactiveTime) {
                                if (AppConfig2.getInstance().isForegroundRouteEnabled() && AppConfig2.getInstance().isAdEligible()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (!ComponentManager.Companion.getInstance().getLifecycleProvider().isForegroundRouteBlocked()) {
                                        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                    }
                                }
                            }
                        }
                        // Reset whether or not the route ran, so each background period is checked
                        // at most once.
                        backgroundTime = -1;
                    }

                    // Runs the pending work now and stops the tick cycle; tickCounter keeps its
                    // value.
                    ThreadUtils2.enqueueWorker(pendingAdRunnable);
                    ThreadUtils2.removeCallbacks(tickTask);
                    // Ignored activities still count toward startedCount and still cancel
                    // background work, but they skip the foreground notification and refresh.
                    if (checkIgnoredActivity(activity)) {
                        return;
                    }
                    ComponentManager.Companion.getInstance().getLifecycleProvider().onAppForeground();
                    showAdThrottled();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                TopActivityHolder.getInstance().onResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                startedCount--;
                // Runs only when the last started activity stops.
                if (startedCount == 0) {
                    UsageTimer.getInstance().stop();
                    backgroundTime = System.currentTimeMillis();

                    KeyValueStore mmkvParent = KeyValueStore.getInstance(AppContextHolder.getContext());
                    boolean splashShowing = mmkvParent.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int delaySeconds = mmkvParent.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowing + delaySeconds;

                    // Delayed work is scheduled only when the stored flag is false, the config is
                    // not exempt and the delay is positive; a delay of 5 posts the runnable after
                    // 5000 ms, computed as an int product.
                    if (!splashShowing && !AppConfig2.getInstance().isExempt() && delaySeconds > 0) {
                        ThreadUtils2.postWorkerDelayed(pendingAdRunnable, delaySeconds * 1000);
                        ThreadUtils2.postDelayed(tickTask, 10000L);
                    }

                    ComponentManager.Companion.getInstance().getLifecycleProvider().onAppBackground();

                    // Called after the lifecycle provider is told of the background and throttled
                    // to one run per second.
                    refreshAdState();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                TopActivityHolder.getInstance().onDestroyed(activity);

                RouteTarget.RouteInfo routeInfo = new RouteTarget.RouteInfo();
                routeInfo.label = activity.getLocalClassName();
                RouteTarget config = RouteTarget.ofInfo(routeInfo);
                AdStackManager.getInstance().removeAd(config);
            }
        });
    }

    /**
     * Returns true for names in the ignore list; otherwise, for classes whose full name contains
     * the checked package, it returns the result of a static method found by reflection, and any
     * exception (missing class or method, wrong return type) is printed and gives false.
     */
    private boolean checkIgnoredActivity(Activity activity) {
        if (ignoredActivityNames.contains(activity.getLocalClassName())) {
            return true;
        } else {
            if (activity.getClass().getName().contains(SettingKeys.CHECKED_ACTIVITY_PACKAGE)) {

                // Ask an external checker class, found by reflection, whether to ignore this activity
                try {
                    boolean b = (boolean) Class.forName(SettingKeys.ACTIVITY_CHECKER_CLASS)
                            .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class)
                            .invoke(null, activity);
                    return b;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    }

    private long lastShowAttemptTime = 0;
    // Ignores calls that come within one second of the previous one
    private void showAdThrottled() {
        // Zero means never called; with a first call at 5000 ms elapsed and a second at 5600 ms,
        // the second is skipped.
        if (lastShowAttemptTime != 0 && SystemClock.elapsedRealtime() - lastShowAttemptTime < 1000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        lastShowAttemptTime = SystemClock.elapsedRealtime();
        ComponentManager.Companion.getInstance().getLifecycleProvider().refreshOnForeground();
    }

    private long lastRouteAttemptTime = 0;
    // Ignores calls that come within one second of the previous one
    private void refreshAdState() {
        // Same one-second throttle as showAdThrottled, using its own timestamp so the two paths do
        // not block each other.
        if (lastRouteAttemptTime != 0 && SystemClock.elapsedRealtime() - lastRouteAttemptTime < 1000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        lastRouteAttemptTime = SystemClock.elapsedRealtime();

        // The top of the ad stack is reported before the lifecycle provider refreshes.
        AdStackManager.getInstance().reportTop();

        ComponentManager.Companion.getInstance().getLifecycleProvider().refreshOnBackground();
    }

    private void onTick() {
        // Adds 10 because each run is scheduled 10 seconds after the last one.
        tickCounter += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCounter;
        ThreadUtils2.postDelayed(tickTask, 10000L);
    }
}
