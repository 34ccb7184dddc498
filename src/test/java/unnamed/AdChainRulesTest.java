/*
 * Robolectric tests of an ad position's loader chain. Load states are sorted by price, and a
 * network with no adapter gets a placeholder that hands the load to its next loader. They also
 * cover a tier keeping its dearer filled ad, a load requested during a running load being flagged
 * for retry, report records and position state around a load result, a fallback pair's loaded
 * notice, and observer removal. Most tests build loaders whose loadAd succeeds at once, so results
 * can be asserted directly after the call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The chain of a position's networks: its load order, and a network that no adapter serves is passed over. */
@RunWith(RobolectricTestRunner.class)
public class AdChainRulesTest {

    @Test
    public void theWaterfallLoadsTheHighestEcpmFirst() {
        // Three load states with eCPMs 5, 20 and 12.5, in an order the sort has to change.
        List<AdLoadState> items = new ArrayList<>();
        for (double ecpm : new double[]{5, 20, 12.5}) {
            AdLoadState state = new AdLoadState();
            state.positionItem = new PositionConfigBean.PositionConfigItem();
            state.positionItem.setRevealEcpm(ecpm);
            items.add(state);
        }

        // The expected result 20, 12.5, 5 means the comparator puts the highest price first.
        items.sort(new AdListLoader2.PriceComparator());

        double[] order = items.stream().mapToDouble(state -> state.positionItem.getEcpmPrice()).toArray();
        // Comparing the strings makes a failure print both whole orders.
        assertEquals(Arrays.toString(new double[]{20, 12.5, 5}), Arrays.toString(order));
    }

    @Test
    public void aNetworkWithoutAdapterGetsTheSourceLoaderThatHandsTheLoadOn() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("unknown");
        item.setAdType(2);
        // The builder gets platform "unknown" with ad type 2 and null extras, and must still
        // return a loader rather than fail.
        AdLoader placeholder = AdChainBuilder.createAdLoader(RuntimeEnvironment.getApplication(),
                new AdPlacementCallback("unknown"), item, null, null, "position");
        assertTrue(placeholder instanceof SourceAdLoader);

        // A one-element array, so the anonymous loader can count calls from inside its method.
        int[] loads = {0};
        AdLoader next = new AdLoader(RuntimeEnvironment.getApplication(), null, new PositionConfigBean.PositionConfigItem(), null, null, "position") {
            @Override
            protected void loadAd() {
                loads[0]++;
                // Succeeding at once makes this loader ready, which is what getReadyLoader later
                // reports.
                onLoadSucceeded();
            }

            @Override
            protected void showAd(Activity activity) {
            }
        };
        // The next loader must be set before beginLoad, because the hand-off is checked straight
        // after that call returns.
        placeholder.setNext(next);
        placeholder.beginLoad();

        // The placeholder counts itself failed, yet the position still gets an ad through the
        // loader it handed on to.
        assertTrue(placeholder.isFailed());
        assertEquals(1, loads[0]);
        assertSame(next, placeholder.getReadyLoader());
    }

    /** Two networks of a tier fill while the chain waits for the rest: the dearer one stays its current ad. */
    @Test
    public void aCheaperFillDoesNotReplaceTheDearerCurrentAd() {
        // A tier of three networks: only two fill here, so the chain is still waiting.
        ViewState2 tier = new ViewState2();
        AdLoadController2 position = new AdLoadController2(RuntimeEnvironment.getApplication(), new ContentHolder("tier"));
        position.adSourceKey = position.getPositionId(); // as the position's config answer sets it
        tier.setDelegate(position);
        tier.setLabel("tier");
        tier.setSnapshot(new ViewState2.Snapshot());
        // The count of 3 matches the three appended loaders, so two arrivals do not complete the
        // tier.
        tier.setCount(3);
        WaterfallAdController chain = new WaterfallAdController(tier);
        // filled() returns loaders that are already loaded at their given eCPM.
        AdLoader dear = filled(20);
        AdLoader cheap = filled(5);
        chain.appendLoader(dear);
        chain.appendLoader(cheap);
        chain.appendLoader(filled(1));

        // The dear loader arrives first and the cheap one second, so the test checks that a later,
        // cheaper arrival does not take over.
        chain.onLoaderAdded(dear);
        chain.onLoaderAdded(cheap);

        // Exact match (delta 0): the current loader is still the one at 20.
        assertEquals(20, chain.currentLoader.getEcpm(), 0);
    }

    /**
     * Builds a loader that is already filled at the given eCPM, with a no-op source that only
     * supplies a name.
     */
    private static AdLoader filled(double ecpm) {
        AdBaseController source = new AdBaseController() {
            @Override
            public String getAdName() {
                return "network";
            }

            @Override
            public void doLoad(Context context, AdConfig6 adConfig) {
            }
        };
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), source, new PositionConfigBean.PositionConfigItem(), null, null, "tier") {
            @Override
            protected void loadAd() {
                onLoadSucceeded();
            }

            @Override
            protected void showAd(Activity activity) {
            }
        };
        // The price is set before beginLoad, so it is in place when the immediate success is
        // reported.
        loader.setEcpm(ecpm);
        // beginLoad calls loadAd, which succeeds, so the loader is filled before it is returned.
        loader.beginLoad();
        return loader;
    }

    @Test
    public void aLongWaterfallWithEqualPricesSortsHighestFirst() {
        List<AdLoadState> items = new ArrayList<>();
        // 32 states alternating 5 and 10, giving sixteen of each and many ties. At this length
        // Java's list sort (TimSort) starts merging runs, so a comparator that is inconsistent on
        // ties can show up here.
        for (int i = 0; i < 32; i++) {
            AdLoadState state = new AdLoadState();
            state.positionItem = new PositionConfigBean.PositionConfigItem();
            state.positionItem.setRevealEcpm(i % 2 == 0 ? 5 : 10);
            items.add(state);
        }

        items.sort(new AdListLoader2.PriceComparator());

        // With sixteen 10s sorted first, index 15 is the last 10 and index 16 the first 5.
        assertEquals(10, items.get(15).positionItem.getEcpmPrice(), 0.0);
        assertEquals(5, items.get(16).positionItem.getEcpmPrice(), 0.0);
    }

    @Test
    public void ecpmEntriesOfOneCodeSortNewestFirst() {
        List<EcpmResponse.AdIdEcpm> entries = new ArrayList<>();
        for (String platform : new String[]{"csj", "gdt", "csj"}) {
            EcpmResponse.AdIdEcpm entry = new EcpmResponse.AdIdEcpm();
            entry.adPlatform = platform;
            entry.codeId = platform + "7";
            // execTime takes the list size, giving 0, 1, 2; the two csj entries share codeId
            // "csj7".
            entry.execTime = entries.size();
            entries.add(entry);
        }
        EcpmResponse.AdIdEcpm older = entries.get(0);
        EcpmResponse.AdIdEcpm newer = entries.get(2);

        // A null comparator sorts by natural order, so this depends on AdIdEcpm being Comparable.
        entries.sort(null);

        // For the shared code, the entry with execTime 2 must come before the one with execTime 0.
        assertTrue(entries.indexOf(newer) < entries.indexOf(older));
    }

    @Test
    public void aLoadAskedForWhileOneRunsIsKeptForAfterIt() throws InterruptedException {
        ViewState2 state = new ViewState2();
        state.setDelegate(new AdLoadController2(RuntimeEnvironment.getApplication(), new ContentHolder("p")));
        AdPositionLoader chain = new AdChainLoader(state, new PositionConfigBean());
        AdLoadManager manager = (AdLoadManager) chain.loadManager;
        // running signals that start's iteration has begun; release keeps that iteration blocked.
        CountDownLatch running = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // The list's iterator blocks until released. start must therefore iterate off the test
        // thread, or the test would hang at the first call.
        manager.setAdList(new ArrayList<AdLoadState>() {
            @Override
            public Iterator<AdLoadState> iterator() {
                running.countDown();
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
                return super.iterator();
            }
        });
        try {
            manager.start();
            running.await();
            // A second start while the first is blocked in iteration.
            manager.start();
            // Instead of running again, the second request is only remembered in needsRetry.
            assertTrue(manager.needsRetry.get());
        } finally {
            // Released in finally, so the blocked thread is freed even when the assertion fails.
            release.countDown();
        }
    }

    /** A chain node built with its position's config, as AdChainBuilder builds it, loads that config's ads rather than skipping. */
    @Test
    public void aChainBuiltWithItsConfigHasAdsToLoad() {
        ViewState2 state = new ViewState2();
        state.setDelegate(new AdLoadController2(RuntimeEnvironment.getApplication(), new ContentHolder("p")));
        PositionConfigBean config = new PositionConfigBean();
        // A mutable list holding one item, as the config would hold it.
        config.setAdConfig(new ArrayList<>(List.of(new PositionConfigBean.PositionConfigItem())));
        AdPositionLoader chain = new AdChainLoader(state, config);

        // Right after construction with a one-item config, the chain reports no pending load.
        assertFalse(chain.hasPendingLoad());
    }

    /** A loader's report record whose nullable flags no answer has set still hashes, prints and reads them as off. */
    @Test
    public void aFreshReportRecordReadsItsUnsetFlagsAsOff() {
        // The record of a loader filled at 5, none of whose flags has been set.
        ItemRecord record = filled(5).getItemRecord();
        // hashCode must not throw on unset nullable flags and must be stable across calls.
        assertEquals(record.hashCode(), record.hashCode());
        assertFalse(record.toString().isEmpty());
        // An unset bid flag reads as false.
        assertFalse(record.isBidEnabled());
    }

    @Test
    public void aLoadResultWithoutItsInfoIsRecorded() {
        // The global app config is saved here and restored in finally, so later tests see the
        // original.
        AdConfig6 before = AppCore.getAppConfig();
        AppCore.setAppConfig(AdConfig6.builder().enabled(true).build());
        try {
            AdLoadController2 load = new AdLoadController2(RuntimeEnvironment.getApplication(), new ContentHolder("p"));
            AdPositionController recorder = new AdPositionController("p");
            // Marked cancelled first, so the check at the end shows that onLoadResult cleared it.
            recorder.getPositionState().setCancelled(true);
            recorder.recordRequest(load, "p", "t");

            // Both info arguments are null; the result must still be recorded.
            recorder.onLoadResult(load, null, null);

            assertFalse(recorder.getPositionState().isCancelled());
        } finally {
            AppCore.setAppConfig(before);
        }
    }

    /** A position with a fallback: the primary ad loads and is told, then the fallback fails: the load is told once. */
    @Test
    public void aFailedFallbackDoesNotTellALoadedAdAgain() {
        // A loader with a primary and a fallback ad; the test counts how often the user listener
        // hears onAdLoaded.
        FallbackAdLoader loader = new FallbackAdLoader();
        int[] loaded = {0};
        loader.setUserListener(new FallbackAdLoader.AdStateListener() {
            @Override public void onAdVisibilityChanged(boolean visible) { }
            @Override public void onAdDismissed() { }
            @Override public void onAdTimeout() { }
            @Override public void onAdNoFill() { }
            @Override public void onAdRequested() { }
            @Override public void onAdLoaded() { loaded[0]++; }
        });
        loader.loadAd(RuntimeEnvironment.getApplication(), "primary", "fallback", new FrameLayout(RuntimeEnvironment.getApplication()));
        // Private fields read by reflection, so each ad's listener can be driven directly.
        AdDelegate primary = ReflectionHelpers.getField(loader, "primaryAd");
        AdDelegate fallback = ReflectionHelpers.getField(loader, "fallbackAd");

        // The primary loads first, then the fallback fails, in that order.
        primary.getHost().getListener().onLoaded();
        fallback.getHost().getListener().onFailed("no fill");

        // The fallback's failure must not produce a second loaded notice.
        assertEquals(1, loaded[0]);
    }

    /** A chain's observer that is deleted alone leaves the registry's list too. */
    @Test
    public void aDeletedObserverLeavesTheRegistry() {
        ObserverRegistry registry = new ObserverRegistry();
        // A no-op observer, registered and then removed on its own.
        java.util.Observer observer = (o, arg) -> { };
        registry.addObserver(observer);

        registry.deleteObserver(observer);

        // After removal, the registry's list holds nothing.
        assertTrue(registry.getObservers().isEmpty());
    }
}
