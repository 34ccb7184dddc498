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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chain of a position's networks: its load order, and a network that no adapter serves is passed over. */
@RunWith(RobolectricTestRunner.class)
public class AdChainRulesTest {

    @Test
    public void theWaterfallLoadsTheHighestEcpmFirst() {
        // The three prices go in unsorted, so neither insertion order nor an ascending sort would
        // pass.
        List<AdLoadState> items = new ArrayList<>();
        for (double ecpm : new double[]{5, 20, 12.5}) {
            AdLoadState state = new AdLoadState();
            state.positionItem = new PositionConfigBean.PositionConfigItem();
            // The assertion reads getEcpmPrice, so this holds only while setRevealEcpm feeds the
            // price that PriceComparator compares.
            state.positionItem.setRevealEcpm(ecpm);
            items.add(state);
        }

        // PriceComparator must sort by descending price: 5, 20, 12.5 become 20, 12.5, 5.
        items.sort(new AdListLoader2.PriceComparator());

        double[] order = items.stream().mapToDouble(state -> state.positionItem.getEcpmPrice()).toArray();
        // Comparing the printed arrays gives exact equality without the delta that assertEquals on
        // doubles would need.
        assertEquals(Arrays.toString(new double[]{20, 12.5, 5}), Arrays.toString(order));
    }

    @Test
    public void aNetworkWithoutAdapterGetsTheSourceLoaderThatHandsTheLoadOn() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // No adapter matches this platform name, so createAdLoader has to fall back to a
        // SourceAdLoader.
        item.setAdPlatform("unknown");
        item.setAdType(2);
        AdLoader placeholder = AdChainBuilder.createAdLoader(RuntimeEnvironment.getApplication(),
                new AdPlacementCallback("unknown"), item, null, null, "position");
        assertTrue(placeholder instanceof SourceAdLoader);

        // A one-element array lets the anonymous loader count its loads, since captured locals
        // must be effectively final.
        int[] loads = {0};
        AdLoader next = new AdLoader(RuntimeEnvironment.getApplication(), null, new PositionConfigBean.PositionConfigItem(), null, null, "position") {
            @Override
            protected void loadAd() {
                loads[0]++;
                // Succeeding at once makes this loader the one that getReadyLoader should hand
                // back.
                onLoadSucceeded();
            }

            @Override
            protected void showAd(Activity activity) {
            }
        };
        placeholder.setNext(next);
        // The placeholder cannot load anything itself: it fails and passes the load to next
        // exactly once.
        placeholder.beginLoad();

        assertTrue(placeholder.isFailed());
        assertEquals(1, loads[0]);
        assertSame(next, placeholder.getReadyLoader());
    }
}
