/*
 * Tests of a bidding loader's bid prices. Before each test the config manager gets a win price of
 * 0.3 and a fail price of 0.5. The lower bid is the lower loader's eCPM plus the fail price, and
 * the upper bid is the upper loader's eCPM plus the win price, kept below the bidder's own eCPM;
 * both are in cents. Bidder always bids, Filler succeeds at once and counts its loads, and a pool
 * test checks that a dispatched bid stays loaded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bidding network's price against the loader below or above it, from the win/fail prices the ad config gives. */
@RunWith(RobolectricTestRunner.class)
public class BidLoaderRulesTest {

    /**
     * One shared no-op source used by every loader in this class.
     */
    private static final AdBaseController SOURCE = new AdBaseController() {
        @Override
        public String getAdName() {
            return "bidder";
        }

        @Override
        public void doLoad(Context context, AdConfig6 adConfig) {
        }
    };

    /**
     * A loader that always reports bidding enabled and does nothing when a lower loader is chosen.
     */
    private static class Bidder extends AbstractBidLoader {
        Bidder(double ecpm) {
            super(RuntimeEnvironment.getApplication(), SOURCE, new PositionConfigBean.PositionConfigItem(), null, null, "p");
            setEcpm(ecpm);
        }

        @Override
        public boolean isBiddingEnabled() {
            return true;
        }

        @Override
        public void onLowerSelected() {
        }

        @Override
        protected void showAd(Activity activity) {
        }
    }

    private static class Filler extends AdLoader {
        /**
         * Counts loadAd calls, so a test can see whether a load was handed on to this loader.
         */
        int loads;

        Filler(double ecpm) {
            super(RuntimeEnvironment.getApplication(), SOURCE, new PositionConfigBean.PositionConfigItem(), null, null, "p");
            setEcpm(ecpm);
        }

        @Override
        protected void loadAd() {
            loads++;
            onLoadSucceeded();
        }

        @Override
        protected void showAd(Activity activity) {
        }
    }

    /**
     * These prices go into the shared config manager and so apply to every test in this class.
     */
    @Before
    public void serverPrices() {
        AdConfig3 config = new AdConfig3();
        config.wiPrice = "0.3";
        config.faPrice = "0.5";
        AdConfigManager.applyConfigFor(AdConfigManager.getInstance(), config);
    }

    @Test
    public void theLowerBidIsTheLowerEcpmPlusTheFailPriceInCents() {
        Bidder bidder = new Bidder(20);
        Filler next = new Filler(1);
        bidder.setNext(next);

        bidder.setLowerLoader(new Filler(12.34));

        // (12.34 + 0.5) × 100 = 1284 cents.
        assertEquals(1284, bidder.lowerBidPrice);
        // the cached ad config that allows lower bids is stored under hidden keys and not read back: the bidder gives up
        assertTrue(bidder.isFailed());
        // On giving up, the bidder hands the load to its next loader, which loads once.
        assertEquals(1, next.loads);
    }

    @Test
    public void theUpperBidStaysBelowTheOwnEcpmAndAtMostTheWinPriceAboveTheUpperOne() {
        Bidder bidder = new Bidder(10);
        bidder.setUpperLoader(new Filler(8));
        // (8 + 0.3) × 100 = 830 cents, which stays under the bidder's own 10 (1000 cents).
        assertEquals(830, bidder.upperBidPrice);

        Bidder close = new Bidder(8.2);
        close.setUpperLoader(new Filler(8));
        // Here 8 + 0.3 would be 830, above the bidder's own 8.2 (820 cents). The bid is capped
        // below 820, and the test fixes it only to the range 814 up to 820.
        assertTrue(close.upperBidPrice >= 814 && close.upperBidPrice < 820);
    }

    /** A high-eCPM pool's load (HighEcpmPositionLoader) whose pool sets no bid limit keeps a bid that arrives. */
    @Test
    public void aPoolWithoutBidLimitKeepsALoadedBid() {
        AdLoadController2 pool = new AdLoadController2(RuntimeEnvironment.getApplication(), new ContentHolder("pool1"), new CardState());
        // A fresh pool item with zero arguments: the pool sets no bid limit.
        pool.configure(new HighEcpmPositionConfigBean.HighEcpmPositionConfigItem(), 0, 0);
        ViewState2 state = new ViewState2();
        state.setDelegate(pool);
        state.setContext(RuntimeEnvironment.getApplication());
        state.setLabel("slot1");
        AdShowController waterfall = new AdShowController(state); // as AdChainBuilder builds a position's chain
        // The runner is given the waterfall it serves, as the chain is wired when built.
        waterfall.setAdConfig(new AdLoadRunner(waterfall));
        Bidder bidder = new Bidder(20);
        waterfall.appendLoader(bidder);
        // Marked loaded before dispatch, as if the bid had already arrived.
        bidder.onLoadSucceeded();

        waterfall.dispatchLoad(bidder);

        // The bid is still loaded after dispatch, so the pool did not drop it.
        assertTrue(bidder.isLoaded());
    }
}
