/*
 * Robolectric tests of the ad core's cache rules. Position and high-eCPM configs make a round trip
 * through the MMKV-backed AdPositionCache. AdLoaderComparator orders loaders by ecpm with nulls
 * last. ExpiryChecker limits how long a loaded ad stays valid per position type, platform and
 * bidding flag. AdCacheImpl.merge leaves out shown ads, and AdStatsCache.recordLoad raises the
 * count for the loader's ad type. MMKV is initialized before each test, and the expiry config and
 * the written store entries are removed after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules the ad core's caches rest on: which cached ad wins (highest ecpm) and how long a cached ad may be shown. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheRulesTest {

    /**
     * MMKV has to be initialized before any store is opened; doing it before each test keeps the
     * tests independent of run order.
     */
    @Before
    public void openStores() {
        // as the app's start does before the ad core reads its stores
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void clearLimits() {
        // null is passed so the limits loaded in one test do not carry into the next.
        ExpiryChecker.loadConfig(null);
        // the config stores and the high-eCPM key are hidden (""): remove what was written
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Removes both the entry under the decoded key and the p7 position config written by
        // savePositionConfig, from the store the decoded name opens.
        MmkvProvider.openStore(hidden).remove(hidden).remove("p7");
    }

    @Test
    public void aPositionConfigTakenFromTheCacheKeepsItsPricesAndItsPoolsTheirIdsAndLimits() {
        // a position's config as the converter builds it; the waterfall sorts its sources by this price
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("csj7");
        // Stored as the reveal ecpm and read back through getEcpmPrice. The assertion ties both
        // names to one value, with 12.5 kept exactly (delta 0) after saving and loading under p7.
        item.setRevealEcpm(12.5);
        PositionConfigBean position = new PositionConfigBean();
        position.setAdConfig(new ArrayList<>(Collections.singletonList(item)));
        AdPositionCache.savePositionConfig("p7", position);
        assertEquals(12.5, AdPositionCache.loadPositionConfig("p7").getAdConfig().get(0).getEcpmPrice(), 0.0);

        // the high-eCPM pools as AdPositionManager reads the server's answer, then as the pool loader reads them back
        AdPositionCache.saveHighEcpmConfig(JSON.parseObject(
                "{\"poolConfigs\":[{\"adPoolId\":\"pool1\",\"showLimit\":3,\"ecpmLimit\":40,\"minCacheCount\":2,"
                        + "\"adConfig\":[{\"adId\":\"csj7\",\"recordShowCountKey\":\"csj7shows\"}]}]}",
                HighEcpmPositionConfigBean.class));
        // The parsed JSON sets showLimit 3, ecpmLimit 40, minCacheCount 2 and a per-ad show-count
        // key; each is checked after loading so none is lost in storage.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem pool = AdPositionCache.loadHighEcpmConfig().poolConfigs.get(0);
        assertEquals("pool1", pool.getAdPoolId());
        assertEquals(3, pool.getShowLimit());
        assertEquals(40, pool.getEcpmLimit());
        assertEquals(2, pool.minCacheCount);
        assertEquals("csj7shows", pool.getAdConfig().get(0).getRecordShowCountKey());
    }

    @Test
    public void highestEcpmWinsAndEmptyCachesComeLast() {
        AdLoader low = loader("csj", 7, 12.5, false);
        AdLoader high = loader("gdt", 7, 40.0, false);
        // The null entry stands for an empty cache slot. The list is a mutable copy because
        // Collections.sort sorts in place.
        List<AdLoader> candidates = new ArrayList<>(Arrays.asList(low, null, high));

        // Descending by ecpm: 40.0 comes before 12.5, and the null comes after both.
        Collections.sort(candidates, new AdLoaderComparator());

        assertSame(high, candidates.get(0));
        assertSame(low, candidates.get(1));
        assertNull(candidates.get(2));
    }

    @Test
    public void equalEcpmsCompareEqual() {
        AdLoader one = loader("csj", 7, 12.5, false);
        AdLoader other = loader("gdt", 7, 12.5, false);

        // Zero for equal ecpm leaves their order to the sort, and Collections.sort is stable, so
        // equal-price loaders keep their input order.
        assertEquals(0, new AdLoaderComparator().compare(one, other));
    }

    @Test
    public void cachedAdExpiresAfterItsPlatformLimit() {
        // A 30-second limit for position type 7, platform csj, non-bidding; the loader below
        // matches all three.
        ExpiryChecker.loadConfig(limits("7", "csj", false, 30));
        AdLoader cached = loader("csj", 7, 20.0, false);

        // isValid needs a recorded load time, which recordLoadTime then stores.
        assertFalse("an ad never loaded is not in the cache", ExpiryChecker.isValid(cached));
        ExpiryChecker.recordLoadTime(cached);
        assertTrue(ExpiryChecker.isValid(cached));

        // Moves Robolectric's system clock 31 s, one second past the 30 s limit. Worked: loaded at
        // t, checked at t+31, which is later than t+30.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        assertFalse(ExpiryChecker.isValid(cached));
    }

    @Test
    public void limitsApplyOnlyToTheirPositionAndPlatform() {
        ExpiryChecker.loadConfig(limits("7", "csj", false, 30));

        // A matching loader yields the 30 seconds as a boxed Integer.
        assertEquals(Integer.valueOf(30), ExpiryChecker.getConfigTimeout(loader("csj", 7, 1.0, false), false));
        // A different platform (gdt) or position type (8) finds no limit, since a limit matches on
        // both.
        assertFalse(ExpiryChecker.hasConfig(loader("gdt", 7, 1.0, false)));
        assertFalse(ExpiryChecker.hasConfig(loader("csj", 8, 1.0, false)));
        assertFalse("bidding ads are limited only when the limit says so",
                ExpiryChecker.hasConfig(loader("csj", 7, 1.0, true)));

        // Loading a new config replaces the earlier limit; with limitedBidding true, the same
        // bidding loader now matches.
        ExpiryChecker.loadConfig(limits("7", "csj", true, 30));
        assertTrue(ExpiryChecker.hasConfig(loader("csj", 7, 1.0, true)));
    }

    /** The tracker's cached ads merged into the config cache (AdLoadController2.dispatchEvent): a shown one stays out. */
    @Test
    public void mergingACacheLeavesOutItsShownAds() {
        // Both loaders are marked loaded and tracked under p7. Showing one below leaves only the
        // other for the merge to copy.
        AdLoaderCache2 tracked = new AdLoaderCache2();
        AdLoader shown = loader("csj", 7, 20.0, false);
        AdLoader fresh = loader("gdt", 7, 10.0, false);
        for (AdLoader cached : Arrays.asList(shown, fresh)) {
            cached.onLoadSucceeded();
            tracked.putLoader("p7", cached);
        }
        // Shown with a null activity; the loader's showAd is empty, so only the show bookkeeping
        // matters, not any ad on screen.
        shown.show(null, 0);

        AdCacheImpl config = new AdCacheImpl();
        config.merge("p7", tracked);

        // Each record's loader field holds the cached loader. One record, and it being fresh,
        // shows the shown loader was dropped.
        assertEquals(1, config.fetchRecords("p7").size());
        assertSame(fresh, config.fetchRecords("p7").iterator().next().loader);
    }

    /** A shown ad counts for its type even when its loader has no network controller. */
    @Test
    public void aShowWithoutNetworkControllerCountsForItsType() throws InterruptedException {
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        MmkvProvider.openStore(hidden).remove(hidden);
        // The null controller is the case under test; loadAd and showAd are empty, so nothing
        // reaches a network.
        AdLoader shown = new AdLoader(RuntimeEnvironment.getApplication(), null, new PositionConfigBean.PositionConfigItem(), null, null, "p7") {
            @Override
            protected void loadAd() {
            }

            @Override
            protected void showAd(Activity activity) {
            }
        };
        // The count is read first so the check is relative; counts kept by earlier tests or runs
        // would break an absolute assertion.
        int before = AdStatsCache.getInstance().getIntTotalCount(shown.getAdType());

        AdStatsCache.getInstance().recordLoad(shown);

        assertEquals(before + 1, AdStatsCache.getInstance().getIntTotalCount(shown.getAdType()));
        // Polls every 10 ms for up to 5 s until the stored value appears. Otherwise clearLimits
        // could remove the key before the worker writes it, and the late write would stay behind.
        long deadline = System.currentTimeMillis() + 5_000; // the counts are stored on a worker: let them land before clearLimits
        while (MmkvProvider.openStore(hidden).decodeString(hidden) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
    }

    /**
     * Builds a config with one position type holding one platform limit; seconds is how long a
     * loaded ad stays valid.
     */
    private static AdConfig3 limits(String positionType, String platform, boolean bidding, int seconds) {
        AdConfig3.PlatformLimit limit = new AdConfig3.PlatformLimit();
        limit.limitedPlatform = platform;
        limit.limitedBidding = bidding;
        limit.limitedTime = seconds;
        AdConfig3.ImpressionLimit position = new AdConfig3.ImpressionLimit();
        position.adPositionType = positionType;
        position.platformLimits = Collections.singletonList(limit);
        AdConfig3 config = new AdConfig3();
        config.impressionLimits = Collections.singletonList(position);
        return config;
    }

    /** A network's loader as the chain holds it: its source, the position type it loads for, its ecpm. */
    private static AdLoader loader(String platform, int positionType, double ecpm, boolean bidding) {
        // The controller only reports its name as the platform; doLoad is empty since no test
        // loads through it.
        AdBaseController source = new AdBaseController() {
            @Override
            public String getAdName() {
                return platform;
            }

            @Override
            public void doLoad(Context context, AdConfig6 adConfig) {
            }
        };
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // The ad id is platform plus type, such as csj7, and the position id is p plus type, such
        // as p7, matching the keys the other tests use.
        item.setAdId(platform + positionType);
        item.setAdPositionType(positionType);
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), source, item, null, null, "p" + positionType) {
            @Override
            protected void loadAd() {
            }

            @Override
            protected void showAd(Activity activity) {
            }

            @Override
            public boolean isBiddingEnabled() {
                return bidding;
            }
        };
        // The comparator orders loaders by this ecpm.
        loader.setEcpm(ecpm);
        return loader;
    }
}
