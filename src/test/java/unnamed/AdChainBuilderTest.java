package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chain's loaders for a position's networks: a network that no adapter serves is passed over. */
@RunWith(RobolectricTestRunner.class)
public class AdChainBuilderTest {

    @Test
    public void aNetworkWithoutAdapterGetsTheSourceLoaderThatHandsTheLoadOn() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("unknown");
        item.setAdType(2);
        AdLoader placeholder = AdChainBuilder.createAdLoader(RuntimeEnvironment.getApplication(),
                new AdPlacementCallback("unknown"), item, null, null, "position");
        assertTrue(placeholder instanceof SourceAdLoader);

        int[] loads = {0};
        AdLoader next = new AdLoader(RuntimeEnvironment.getApplication(), null, new PositionConfigBean.PositionConfigItem(), null, null, "position") {
            @Override
            protected void loadAd() {
                loads[0]++;
                onLoadSucceeded();
            }

            @Override
            protected void showAd(Activity activity) {
            }
        };
        placeholder.setNext(next);
        placeholder.beginLoad();

        assertTrue(placeholder.isFailed());
        assertEquals(1, loads[0]);
        assertSame(next, placeholder.getReadyLoader());
    }
}
