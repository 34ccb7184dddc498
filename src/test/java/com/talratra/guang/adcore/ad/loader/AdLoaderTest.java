/*
 * Robolectric tests of AdLoader's chain rules through TestLoader, whose loadAd counts its calls
 * and reports success or failure at once, and whose showAd records "shown". Every loader shares
 * one listener that writes "loaded" and "failed" into events, so a test can read the order of the
 * outcomes that reached it. Loaders are linked with setNext and setPrev and started with
 * beginLoad, and the tests then read price, load state, readiness and expiry.
 */
package com.talratra.guang.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdListener;
import unnamed.TimedLoader;

/** A position's loaders: each one's price, its load turn along the chain, and which ad is ready to show. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    /**
     * JUnit builds a new test instance for every test method, so events starts empty in each test.
     */
    private final List<String> events = new ArrayList<>();

    private final AdListener listener = new AdListener() {
        public void onAdImpression() { }
        public void onAdPaused() { }
        public void onAdRequested() { }
        public void onAdReward() { }
        public void onAdStarted() { }
        public void onAdClicked() { }
        public void onAdClosed() { }
        public void onAdFailed(String reason) { events.add("failed"); }
        public void onAdLoaded() { events.add("loaded"); }
        public void onSkippedVideo() { }
    };

    private class TestLoader extends AdLoader {
        /**
         * This counts how often loadAd ran, which shows whether a second beginLoad loaded again.
         */
        int loads;
        final boolean fills;

        TestLoader(double configEcpm, boolean fills) {
            // Only the configured ecpm and the shared listener matter here. The position name is
            // any string and the other arguments are null.
            super(RuntimeEnvironment.getApplication(), null, item(configEcpm), AdLoaderTest.this.listener, null, "position");
            this.fills = fills;
        }

        @Override
        protected void loadAd() {
            loads++;
            if (fills) {
                // The loader reports inside loadAd, so its state is settled by the time beginLoad
                // returns.
                onLoadSucceeded();
            } else {
                onLoadFailed(-1, "no fill");
            }
        }

        @Override
        protected void showAd(Activity activity) {
            events.add("shown");
        }
    }

    private static PositionConfigBean.PositionConfigItem item(double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // The revealed ecpm is the configured price that getEcpm gives before any bid exists.
        item.setRevealEcpm(ecpm);
        return item;
    }

    @Test
    public void priceIsTheBidOnceThereIsOneElseTheConfiguredEcpm() {
        TestLoader loader = new TestLoader(1.5, true);
        // The delta is 0, so the price must be exactly the configured 1.5.
        assertEquals(1.5, loader.getEcpm(), 0);
        loader.setBidPrice(2.5);
        // Once setBidPrice has run, 2.5 replaces the configured 1.5.
        assertEquals(2.5, loader.getEcpm(), 0);
    }

    @Test
    public void aFailedLoaderHandsTheLoadToTheNextAndTheLastFailureReachesTheListener() {
        TestLoader first = new TestLoader(3, false);
        TestLoader second = new TestLoader(2, true);
        // Both links are set by hand, the way a chain holds them.
        first.setNext(second);
        second.setPrev(first);

        first.beginLoad();
        // A second beginLoad on first must not reload, so first.loads and second.loads both stay
        // at 1.
        first.beginLoad();

        assertEquals(1, first.loads);
        assertEquals(1, second.loads);
        assertTrue(first.isFailed());
        // first failed and second filled, so the ready loader reached from first is second.
        assertSame(second, first.getReadyLoader());
        assertEquals(AdLoader.LOAD_STATE_READY, second.getLoadState());

        TestLoader alone = new TestLoader(1, false);
        alone.beginLoad();
        // alone has no next, so its failure is the last one and reaches the listener. events holds
        // "loaded" from second and then this "failed"; first's failure, handed on to second, added
        // nothing.
        assertEquals(List.of("loaded", "failed"), events);
    }

    @Test
    public void aShownAdIsNotReadyAgainAndAnOldAdExpires() {
        TestLoader loader = new TestLoader(1, true);
        loader.beginLoad();
        assertTrue(loader.isReady());

        // The null activity and the 0 are passed as they stand, since TestLoader's showAd ignores
        // the activity.
        loader.show(null, 0);
        assertTrue(events.contains("shown"));
        assertFalse(loader.isReady());
        assertNull(loader.getReadyLoader());

        TestLoader old = new TestLoader(1, true);
        old.beginLoad();
        TestLoader cached = new TestLoader(1, true);
        cached.beginLoad();
        // Only cached is stamped through TimedLoader; old keeps just its load.
        TimedLoader.createNow(cached);
        assertTrue("an ad the cache has just stamped is still valid", cached.isValid());

        // The clock moves one minute past old's cache minutes, so with 30 cache minutes it moves
        // 31.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(old.getCacheMinutes() + 1));
        assertTrue(old.isExpired());
        assertTrue("the show's expiry check agrees", TimedLoader.isLoaderExpired(old));
        assertFalse(old.isValid());
    }
}
