/*
 * Robolectric tests of ComponentManager. In the first test, a task queued with runOnReady waits
 * while the component provider is pending. Once setReady is called, the task runs and the
 * provider's listener is told false. In the second test, with no purchase service behind it, pay
 * hands a null result to its first callback.
 */
package com.syvetor.basis.componentprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResultCallback10;

@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {

    @Test
    public void tasksWaitingForTheComponentRunOnceItIsReady() {
        ComponentManager manager = new ComponentManager();
        List<String> done = new ArrayList<>();
        List<Boolean> told = new ArrayList<>();
        manager.getComponentProvider().addListener(new ResultCallback10<Boolean>() {
            @Override
            public void onResult(Boolean pending) {
                told.add(pending);
            }
        });
        manager.getMainProvider().runOnReady(() -> done.add("ready"));
        // Draining the main looper here gives a waiting task every chance to run, so an empty list
        // shows it is held back.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.isEmpty());
        assertTrue(manager.getComponentProvider().isPending());

        manager.setReady();
        // Idling again lets whatever setReady posted to the main looper run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, done.size());
        assertEquals(1, told.size());
        // The listener is called exactly once, with false, matching the provider no longer being
        // pending.
        assertFalse(told.get(0));
        assertFalse(manager.getComponentProvider().isPending());
    }

    @Test
    public void withoutAPurchaseServiceAPaymentIsNotPaid() {
        List<JSONObject> results = new ArrayList<>();
        ISyhInnerBuyService.PayRequest request = new ISyhInnerBuyService.PayRequest();
        request.setCommodityId("goods");
        // A null first argument and zero are passed; only the first callback records what it
        // receives.
        ComponentManager.getInstance().getSyhInnerBuyService().pay(null, request, 0,
                new ResultCallback10<JSONObject>() {
                    @Override
                    public void onResult(JSONObject data) {
                        results.add(data);
                    }
                }, new ResultCallback10<JSONObject>() {
                    @Override
                    public void onResult(JSONObject data) {
                    }
                });
        // The looper is not idled here, so the result must arrive during the pay call itself.
        assertEquals(1, results.size());
        assertNull(results.get(0));
    }
}
