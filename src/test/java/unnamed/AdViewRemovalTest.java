/*
 * Robolectric tests of removal reporting for ad views, and of the network wrapper taking over the
 * ad view's slot. RemoveListenerUtil fires its callback either when the given ad view leaves its
 * group or, with no ad view, when the group leaves the window. NativeAdWrapper replaces the ad's
 * container in its parent at the same index, keeping its layout params.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A native ad view tells its owner when it is taken off the screen, so the ad is released with it, and keeps its place when a network wraps it. */
@RunWith(RobolectricTestRunner.class)
public class AdViewRemovalTest {

    @Test
    public void removingTheAdViewFromItsGroupIsReportedOnce() {
        // A set-up activity provides a real window, so attach and detach events happen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout group = new FrameLayout(activity);
        View adView = new View(activity);
        View other = new View(activity);
        group.addView(adView);
        group.addView(other);
        int[] removed = {0};
        RemoveListenerUtil.attachRemoveListener(group, adView, () -> removed[0]++);

        // Removing an unrelated child must not fire the callback.
        group.removeView(other);
        assertEquals(0, removed[0]);
        group.removeView(adView);
        assertEquals(1, removed[0]);
    }

    @Test
    public void withoutAnAdViewTheGroupLeavingTheWindowIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // The content view attaches root, and through it group, to the window; without this no
        // detach could occur.
        activity.setContentView(root);
        FrameLayout group = new FrameLayout(activity);
        root.addView(group);
        int[] removed = {0};
        // With a null ad view, the callback follows the group leaving the window.
        RemoveListenerUtil.attachRemoveListener(group, null, () -> removed[0]++);

        // Attaching the listener alone reports nothing.
        assertEquals(0, removed[0]);
        root.removeView(group);
        assertEquals(1, removed[0]);
    }

    @Test
    public void theNetworkContainerTakesTheAdViewsPlaceAndSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout group = new LinearLayout(activity);
        // The ad container goes in at index 0 with 200x100 params, and another view follows it, so
        // both position and size can be checked.
        NativeAdContainer2 adView = new LockerAdHolder(activity, group);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(200, 100);
        group.addView(adView.getAdContainer(), params);
        group.addView(new View(activity));

        // Construction alone swaps the wrapper's container into the group.
        NativeAdWrapper wrapper = new NativeAdWrapper(adView);

        assertSame(wrapper.getAdContainer(), group.getChildAt(0));
        // The width of 200 shows the original layout params moved to the new child.
        assertEquals(200, group.getChildAt(0).getLayoutParams().width);
    }
}
