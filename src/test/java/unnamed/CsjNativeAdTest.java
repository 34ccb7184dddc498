/*
 * Runs a CSJ feed ad from SDK start to a tap under Robolectric. tapAttachedAd starts the SDK,
 * loads one feed ad, wraps it in a CsjNativeAd with the test's listener, attaches a button inside
 * a container as its clickable view, and clicks that button. Both tests share that path and differ
 * only in which listener callbacks they record, so the order of entries in each events list is
 * what gets checked. The main looper is idled after the load, the attach and the click because the
 * results of each step arrive as posted callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A CSJ self-rendered feed ad reports its show once its views are attached, and a tap on them as a click under each of its names. */
@RunWith(RobolectricTestRunner.class)
public class CsjNativeAdTest {

    @Test
    public void attachedViewsReportShowAndClickToTheAppListener() {
        List<String> events = new ArrayList<>();
        tapAttachedAd(new AdListener3() {
            @Override
            public void onAdShowed() {
                events.add("shown");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }
        });

        // The show comes first because the looper is idled after the attach and before the tap.
        assertEquals(List.of("shown", "clicked"), events);
    }

    /** A page's listener that takes clicks as onAdClick or onClicked (the unlock tip, the fallback loader) hears each tap once. */
    @Test
    public void aTapReachesTheOtherClickNamesOnce() {
        List<String> events = new ArrayList<>();
        tapAttachedAd(new AdListener3() {
            @Override
            public void onAdClick() {
                super.onAdClick();
                events.add("onAdClick");
            }

            @Override
            public void onClicked() {
                events.add("onClicked");
            }
        });

        // Each name is expected exactly once, so a tap delivered twice under either name would add
        // a second entry and fail the test.
        assertEquals(List.of("onAdClick", "onClicked"), events);
    }

    /** Loads a CSJ feed ad, attaches its view for the listener and taps it. */
    private static void tapAttachedAd(AdListener3 listener) {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK is started before its ad manager is asked for a native loader.
        TTAdSdk.init(app, new TTAdConfig.Builder().appId("5000001").build());
        List<TTFeedAd> loaded = new ArrayList<>();
        TTAdSdk.getAdManager().createAdNative(app).loadFeedAd(new AdSlot.Builder().setCodeId("946000001").build(),
                new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> list) {
                        // onError records nothing, so a failed load leaves the list empty and
                        // loaded.get(0) throws IndexOutOfBoundsException.
                        loaded.addAll(list);
                    }
                });
        // The load result is posted to the main looper, and the list stays empty until this idle
        // runs it.
        shadowOf(Looper.getMainLooper()).idle();
        CsjNativeAd ad = new CsjNativeAd(loaded.get(0), listener, null);
        FrameLayout container = new FrameLayout(app);
        Button button = new Button(app);
        // The button is a child of the container, so the view that gets tapped lies inside the
        // attached layout.
        container.addView(button);

        ad.onViewsAttached(container, Collections.singletonList(button));
        // This idle delivers the show that the attach posts, before any click happens.
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        // This lets any click callback posted by the tap run before the caller checks the list.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
