/*
 * Drives MainActivity through background and foreground while Robolectric's clock is moved
 * forward. It checks three things: UsageTimer does not count time spent in the background, coming
 * back restarts its clock, and a longer absence makes the app open the hot-start page. That page's
 * route is refused by ARouter, so the HandlerException thrown from start is the sign that the page
 * was asked for. toBackground pauses and stops the activity, ignores the ClassCastException the
 * tracker raises there, and waits for the app's worker so the stored usage time is in place before
 * it is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app goes to the background and comes back through the foreground tracker that the start registers; after
 * the hot-start interval away, it opens the hot-start page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed") // the foreground tracker's clock (System.currentTimeMillis) then follows the test's
public class HotStartTest {

    @After
    public void restoreSharedKey() {
        // the usage time and the consent flag share the hidden key "" (README, "Stops at run time")
        AppConfig2.getInstance().saveBoolPref(false);
    }

    @Test
    public void returnToForegroundRestartsTheUsageClockAndOpensTheHotStartPage() throws Exception {
        // setup takes MainActivity through create, start and resume, so the foreground tracker
        // sees the app in the foreground.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        // the flags the tracker reads going to the background share "" with the consent flag and UsageTimer's time,
        // which lands from the worker thread: with a value there either way, the tracker stops at the same place
        AppConfig2.getInstance().saveBoolPref(false);
        // 30 seconds of foreground time go by before the first trip to the background.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        toBackground(launcher);
        long usage = UsageTimer.getInstance().getTotalUsage();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        assertEquals(usage, UsageTimer.getInstance().getTotalUsage()); // not counted in the background

        launcher.start().resume(); // back within the hot-start interval (settings.properties): no hot-start page
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        // Only the 10 seconds since the return are added, so the usage clock restarted at resume
        // and the 20 seconds away were not counted.
        assertEquals(usage + 10_000, UsageTimer.getInstance().getTotalUsage());
        toBackground(launcher);

        // back after the interval: the hot-start page opens, as far as its route, a hidden string that ARouter refuses
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        AppConfig2.getInstance().saveBoolPref(false); // the ad flags it reads share the hidden key "" with the usage time
        // start runs the tracker's foreground check, which throws here because the hot-start route
        // is refused.
        HandlerException stop = assertThrows(HandlerException.class, launcher::start);
        assertTrue(stop.getMessage().contains("Parameter is invalid"));
    }

    private static void toBackground(ActivityController<MainActivity> launcher) throws InterruptedException {
        try {
            launcher.pause().stop();
        } catch (ClassCastException e) {
            // AppForegroundTracker.java:149,150: the flags' hidden key holds the usage time or a Boolean (README)
        }
        // UsageTimer stores the usage time on the app's worker thread, under the hidden key "" that the app's flags
        // share: read it once the store has been written
        CountDownLatch stored = new CountDownLatch(1);
        // This task counts the latch down once the worker reaches it. If that takes longer than 10
        // seconds, await returns false and the assertion fails.
        ThreadUtils2.enqueueWorker(stored::countDown);
        assertTrue(stored.await(10, TimeUnit.SECONDS));
    }
}
