package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A campaign's parameters read into its source, medium and campaign. */
@RunWith(RobolectricTestRunner.class)
public class CampaignAttributionTest {

    /** The source's value is answered as the source, not as the campaign. */
    @Test
    public void sourceAndCampaignKeepTheirValues() {
        String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{}); // the source key is hidden ("")
        CampaignInfo info = new CampaignInfo(Map.of(sourceKey, "store"));
        assertEquals("store", info.getSource());
        assertNull(info.getCampaign());
    }
}
