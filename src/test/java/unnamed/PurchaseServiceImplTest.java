/*
 * Drives PurchaseServiceImpl's pay and activateCode with callbacks that write their outcome into a
 * one-slot array, then checks which callback ran. Payment reaches the failure callback with
 * InnerBuyManager.UNPAID until the static test flag says paid, and the code tried here is refused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The purchase service pays through its billing client: unpaid unless a test says paid; activation codes are refused. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseServiceImplTest {

    /**
     * Both callbacks write this one slot and each call overwrites it, so an assertion reads only
     * the latest outcome, and only if the callback ran before the call returned.
     */
    private final String[] answer = new String[1];

    private PurchaseServiceImpl service() {
        PurchaseServiceImpl service = new PurchaseServiceImpl();
        service.setApplication(RuntimeEnvironment.getApplication());
        return service;
    }

    private void pay(PurchaseServiceImpl service) {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        service.pay(activity, 1, new FunctionInnerBuy.PayRequest(),
                result -> answer[0] = "paid",
                (code, message, url) -> answer[0] = "unpaid " + code);
    }

    @After
    public void reset() {
        // The paid flag is static, so it is reset after each test to keep a paid state from
        // reaching another test.
        InnerBuyManager.setPaidForTest(false);
    }

    @Test
    public void paymentIsUnpaidUnlessATestSaysPaid() {
        PurchaseServiceImpl service = service();
        pay(service);
        assertEquals("unpaid " + InnerBuyManager.UNPAID, answer[0]);

        // The same service instance is reused, so only this flag changes the second payment's
        // outcome.
        InnerBuyManager.setPaidForTest(true);
        pay(service);
        assertEquals("paid", answer[0]);
    }

    @Test
    public void activationCodeIsRefused() {
        service().activateCode("any-code", data -> answer[0] = "activated", (code, message, url) -> answer[0] = "refused");
        assertEquals("refused", answer[0]);
    }
}
