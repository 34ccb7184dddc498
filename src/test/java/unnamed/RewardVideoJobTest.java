package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 23 as far as it runs: each network's source (the SDK class and the loader factory its initializer registers)
 * makes the loader of a position's ad type; the ad loads, shows, and its reward and close reach the position's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final AdListener3 listener = new AdListener3() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdStarted() {
            events.add("shown");
        }

        @Override
        public void onAdReward() {
            events.add("reward");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    private static PositionConfigBean.PositionConfigItem item(String codeId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(codeId);
        item.setAdType(adType);
        return item;
    }

    private void loadAndShow(AdLoader loader) {
        loader.beginLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isReady());
        loader.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCsjRewardedVideoLoadsShowsRewardsAndCloses() {
        AdSdkInitializer csj = new AdSdkInitializer();
        csj.doLoad(app, AdConfig6.builder().appId("5000001").build());
        AdLoader loader = new DefaultAdLoaderFactory().create(app, csj, item("946000002", 2), listener, new CardState(), "unlock");
        assertTrue(loader instanceof RewardVideoAdController);

        loadAndShow(loader);

        assertEquals(List.of("loaded", "shown", "reward", "closed"), events);
    }

    @Test
    public void aGdtRewardedVideoLoadsShowsRewardsAndCloses() {
        BidData gdt = new BidData();
        gdt.doLoad(app, AdConfig6.builder().gdtAppId("1200000001").build());
        AdSourceConfigCache.init(app); // as the start's AdConfigManager.initialize does
        AdLoader loader = new GdtAdLoader().create(app, gdt, item("8000000001", 6), listener, new CardState(), "unlock");
        assertTrue(loader instanceof RewardVideoAdapter2);

        loadAndShow(loader);

        assertEquals(List.of("loaded", "shown", "reward", "closed"), events);
    }

    @Test
    public void aKuaishouFullScreenVideoLoadsShowsAndCloses() {
        KsAdapter ks = new KsAdapter();
        ks.doLoad(app, AdConfig6.builder().ksAppId("90000001").build());
        AdLoader loader = new KsAdLoader().create(app, ks, item("9000000001", 5), listener, new CardState(), "play");
        assertTrue(loader instanceof KsFullScreenAd);

        loadAndShow(loader);

        assertEquals(List.of("loaded", "shown", "closed"), events);
    }
}
