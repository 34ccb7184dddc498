package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The GDT source's controller starts the GDT SDK from the ad config, and stays off without an app id. */
@RunWith(RobolectricTestRunner.class)
public class GdtSourceSdkTest {

    @Test
    public void gdtControllerStartsTheSdkWithTheConfiguredAppId() {
        BidData gdt = new BidData();
        boolean[] answer = new boolean[1];

        // answer is checked right after requestAd, so the callback must run before requestAd
        // returns.
        gdt.requestAd(RuntimeEnvironment.getApplication(),
                AdConfig6.builder().gdtAppId("1200000001").build(), (success, message) -> answer[0] = success);

        assertTrue(gdt.isEnabled());
        assertTrue(answer[0]);
    }

    @Test
    public void gdtControllerWithoutAnAppIdStaysOff() {
        BidData gdt = new BidData();

        // No callback is given; only the enabled flag is checked.
        gdt.requestAd(RuntimeEnvironment.getApplication(), AdConfig6.builder().build(), null);

        assertFalse(gdt.isEnabled());
    }
}
