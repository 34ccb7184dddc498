/*
 * Covers the GDT source's BidData in two ways. requestAd enables it only when the config carries a
 * GDT app id, and it reports success to its callback. A NativeAdLoader built on it loads and shows
 * a self-rendered ad in a CardState's container. The test then taps the ad's view and expects the
 * listener to hear the show and then the click. The loader path depends on the order beginLoad,
 * idle, show, idle, because each step's callbacks are posted to the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The GDT source's controller starts the GDT SDK from the ad config, and stays off without an app id; its self-rendered
 * ad, shown in its container, reports its show and clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtSourceSdkTest {

    @Test
    public void gdtControllerStartsTheSdkWithTheConfiguredAppId() {
        BidData gdt = new BidData();
        // A one-element array lets the lambda store the result, since a captured local must be
        // effectively final.
        boolean[] answer = new boolean[1];

        gdt.requestAd(RuntimeEnvironment.getApplication(),
                AdConfig6.builder().gdtAppId("1200000001").build(), (success, message) -> answer[0] = success);

        assertTrue(gdt.isEnabled());
        // The callback has run by the time requestAd returns, because the result is read straight
        // after the call without idling any looper.
        assertTrue(answer[0]);
    }

    @Test
    public void gdtControllerWithoutAnAppIdStaysOff() {
        BidData gdt = new BidData();

        // The callback is null, so only isEnabled is checked for the case without an app id.
        gdt.requestAd(RuntimeEnvironment.getApplication(), AdConfig6.builder().build(), null);

        assertFalse(gdt.isEnabled());
    }

    @Test
    public void aSelfRenderedAdShownInItsContainerReportsItsShowAndATapAsAClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        CardState cardState = new CardState();
        cardState.setContainer(container);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9000000001");
        List<String> events = new ArrayList<>();
        NativeAdLoader loader = new NativeAdLoader(activity, new BidData(), item, new AdListener3() {
            @Override
            public void onAdShowed() {
                events.add("shown");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }
        }, cardState, "p");

        // beginLoad and show each post their results, so each is followed by an idle before the
        // next step relies on it.
        loader.beginLoad();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // the SDK's container, holding the ad's view
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The show must come before the click; a tap that reached the listener twice would add a
        // second "clicked".
        assertEquals(List.of("shown", "clicked"), events);
    }
}
