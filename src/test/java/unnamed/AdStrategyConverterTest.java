/*
 * Tests that bidding-strategy protobuf messages convert into Order objects. Strategies map to
 * entries, price tables to batches and eCPM gap details to dimensions. The first test serialises
 * the message to bytes and parses it back, so the converter sees a message as read from the wire.
 * A second test covers the file response, whose inline strategies and address entries land in
 * separate lists, and a third covers describing an empty order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bidding strategies as the server sends them (protobuf bytes) become the price bands the ad core looks up. */
@RunWith(RobolectricTestRunner.class)
public class AdStrategyConverterTest {

    @Test
    public void strategyResponseBecomesPriceBands() throws Exception {
        // autoStrategies become the order's extras and autoV2Strategies its items, as the
        // assertions below read them.
        byte[] wire = AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAutoStrategies(AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                        .setAutoStrategyId("s1").setAdPositionType(6)
                        .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                                .setAbscissa(2).setBidPriceHigh(30.7).setBidPriceLow(10.2).addAdPlatforms("csj")
                                .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
                                        .setEcpmGapHigh(5.9).setEcpmGapLow(1.1).setOrdinate(3).setProbability(0.25))))
                .addAutoV2Strategies(AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("v2"))
                .build().toByteArray();

        // Parsing the bytes back gives the converter a message as read from the wire.
        Order order = AdStrategyConverter.convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse.parseFrom(wire));

        Order.Entry entry = order.getExtras().get(0);
        assertEquals("s1", entry.getLabel());
        assertEquals(6, entry.getSize());
        Order.Batch band = entry.getParts().get(0);
        assertEquals(2, band.getLimit());
        // Prices lose their fraction: 30.7 gives priority 30 and 10.2 gives capacity 10.
        assertEquals(30, band.getPriority());
        assertEquals(10, band.getCapacity());
        assertEquals("csj", band.getTags().get(0));
        Order.Dimensions gap = band.getEntries().get(0);
        // The gaps lose their fraction too: 5.9 gives depth 5 and 1.1 gives width 1. Ordinate and
        // probability pass through unchanged.
        assertEquals(5, gap.getDepth());
        assertEquals(1, gap.getWidth());
        assertEquals(3, gap.getHeight());
        assertEquals(0.25, gap.getWeight(), 0.0);
        // a strategy without tables has no bands
        assertEquals("v2", order.getItems().get(0).getLabel());
        // With no tables, parts is null rather than an empty list.
        assertNull(order.getItems().get(0).getParts());
    }

    @Test
    public void strategyFileKeepsInlineStrategiesAndAddresses() {
        AdAutoStrategyFileProto.AdAutoStrategyFileResponse response = AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                .addFlash(AdAutoStrategyFileProto.AdAutoStrategyConfig.newBuilder().setAutoStrategyId("f1").setAdPositionType(2)
                        .addAdAutoStrategyTables(AdAutoStrategyFileProto.AdAutoStrategyGroup.newBuilder().setBidPriceHigh(8).setBidPriceLow(4)))
                .addAddr(AdAutoStrategyFileProto.AutoStrategyAddress.newBuilder().setAutoStrategyId("a1").setAdPositionType(3).setUrl("file-a1"))
                .build();

        // In the file response, flash strategies become extras and address entries become items.
        Order order = AutoStrategyParser.parseResponse(response);

        assertEquals(8, order.getExtras().get(0).getParts().get(0).getPriority());
        // A group without details gives null entries.
        assertNull(order.getExtras().get(0).getParts().get(0).getEntries());
        Order.Entry address = order.getItems().get(0);
        assertEquals("a1", address.getLabel());
        // The address URL is carried as the entry's code.
        assertEquals("file-a1", address.getCode());
        assertNull(address.getParts());
        // Only the address entry lands in items; the inline strategy does not.
        assertTrue(order.getItems().size() == 1);
    }

    @Test
    public void anOrderWithoutStrategiesIsDescribed() {
        // Only checks that an Order with nothing set still yields a description containing the
        // character 0.
        assertTrue(AdStrategyConverter.buildDescription(new Order()).contains("0"));
    }
}
