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
 * Job 23 as far as it runs: the CSJ source (the SDK class and loader factory its initializer registers) loads a
 * rewarded video for a position, shows it, and the reward and close reach the position's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoJobTest {

    @Test
    public void aRewardedVideoLoadsShowsRewardsAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkInitializer csj = new AdSdkInitializer();
        csj.doLoad(app, AdConfig6.builder().appId("5000001").build());
        shadowOf(Looper.getMainLooper()).idle();

        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("946000002");
        item.setAdType(2);
        List<String> events = new ArrayList<>();
        AdLoader loader = new DefaultAdLoaderFactory().create(app, csj, item, new AdListener3() {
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
        }, new CardState(), "unlock");
        assertTrue(loader instanceof RewardVideoAdController);

        loader.beginLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isReady());

        loader.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loaded", "shown", "reward", "closed"), events);
    }
}
