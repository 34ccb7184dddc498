/*
 * Checks ActivityLifecycleTracker on an activity its rules name as an ad. Once that activity is
 * set up, its decor view's last child is a ProxyAdFrameLayout. A second touch at the same point
 * sets the repeated flag, and destroying the activity clears it again.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

/** An ad activity's content is wrapped so that taps land in the tracker; a tap twice on the same point is flagged. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {

    @Test
    public void repeatedTapOnAnAdActivityIsFlagged() {
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
        // The tracker is registered before any activity is built so that it receives that
        // activity's lifecycle callbacks.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
        // The rule lists the simple class name, so "Activity" marks the plain test activity as an
        // ad.
        tracker.putRules("ad", new ArrayList<>(Collections.singletonList(Activity.class.getSimpleName())));

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof ProxyAdFrameLayout);

        tap(decor, 120f, 300f);
        assertFalse(tracker.isTouchRepeated());
        tap(decor, 120f, 300f);
        assertTrue(tracker.isTouchRepeated());

        // A second activity is set up before the first is torn down, so the ad activity closes
        // while another screen is in front.
        Robolectric.buildActivity(Activity.class).setup(); // the app's own screen stays in front as the ad closes
        controller.pause().stop().destroy();
        assertFalse(tracker.isTouchRepeated());
    }

    private static void tap(ViewGroup decor, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with meta state 0; two such downs at (120, 300) are what count
        // as a repeated tap here.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        decor.dispatchTouchEvent(down);
        down.recycle();
    }
}
