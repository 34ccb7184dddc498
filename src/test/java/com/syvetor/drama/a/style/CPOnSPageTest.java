/*
 * Robolectric tests of how failures reach a screen's listener. An opened ad page whose ad fails
 * finishes itself and tells its callback once, through onFailed and then onError. A load request
 * made with nothing loaded hears onFailed with code -1. The settings store is cleared before and
 * after each test, so stored entries do not carry from one test to the next.
 */
package com.syvetor.drama.a.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodeNamePair;
import unnamed.KeyValueStore;

import com.syvetor.drama.a.ACompareLoadCenter;

/**
 * The ad pages and the load center tell a screen's listener by the names the screen overrides: the page
 * calls onAdError and onAdInfo, the load center onAdFailed and onAdShowFailed, the screens hear onFailed,
 * onError, onResult.
 */
@RunWith(RobolectricTestRunner.class)
public class CPOnSPageTest {

    @Before
    @After
    public void forget() {
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2();
    }

    @Test
    public void aPageWhoseAdFailsClosesAndTellsThePlayScreenOnce() throws Exception {
        List<String> events = new ArrayList<>();
        CPOnSPage.PageOperationCallback callback = new CPOnSPage.PageOperationCallback() {
            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                events.add("failed");
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                events.add("error");
            }
        };
        Activity play = Robolectric.buildActivity(Activity.class).setup().get();
        CPOnSPage.Companion.openDefault(play, "unlock-page", callback);
        // The page is built from the very intent that openDefault started on the play activity.
        CPOnSPage page = Robolectric.buildActivity(CPOnSPage.class, shadowOf(play).getNextStartedActivity()).setup().get();
        // Polls at most 40 rounds of 50 ms, about two seconds, and stops once the first event is
        // recorded; each round idles the main looper so callbacks posted there run.
        for (int i = 0; i < 40 && events.isEmpty(); i++) {
            Thread.sleep(50); // the ad core's request scheduler answers on its own thread
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Order is checked as well as count: onFailed first, then onError, each exactly once.
        assertEquals(List.of("failed", "error"), events);
        assertEquals(4, callback.currentState());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTabSwitchRequestWithNothingLoadedHearsTheShowFailure() {
        List<String> events = new ArrayList<>();
        ACompareLoadCenter.LoadRequest request = new ACompareLoadCenter.LoadRequest();
        request.setCallback(new unnamed.AdListener3() {
            @Override
            public void onFailed(CodeNamePair code) {
                events.add("failed " + code.getCode());
            }
        });

        // Nothing has been loaded for this request, so openEntry reports a failure; idling the
        // looper delivers it.
        ACompareLoadCenter.Companion.getInstance().openEntry(request);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one failure is recorded, with code -1.
        assertEquals(List.of("failed -1"), events);
    }
}
