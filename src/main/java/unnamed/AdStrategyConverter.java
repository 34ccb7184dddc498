/*
 * Converts a protobuf ad auto-strategy response into the app's Order model, and builds a short
 * text summary of an Order. convertResponse maps the first strategy list into the order's extras
 * and the V2 list into its items, giving both the same entry shape. Each entry's tables go through
 * convertTables, which calls convertDetails for each table's rows. All methods are static and keep
 * no state between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {
    /**
     * The response must be non-null. A strategy list that is non-null but empty still sets an
     * empty extras or items list, so only a null list leaves that field unset. Each strategy
     * becomes one Entry: its id becomes the label, its ad position type becomes the size and its
     * tables become the parts.
     */
    public static Order convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse adAutoStrategyResponse) {
        long startTime = System.currentTimeMillis();
        Order order = new Order();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategies = adAutoStrategyResponse.getAutoStrategiesList();
        if (autoStrategies != null) {
            ArrayList<Order.Entry> entries = new ArrayList<>();
            order.setExtras(entries);
            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy : autoStrategies) {
                Order.Entry entry = new Order.Entry();
                entry.setLabel(adAutoStrategy.getAutoStrategyId());
                entry.setSize(adAutoStrategy.getAdPositionType());
                // The parts are null, not an empty list, when the strategy has no tables, so
                // readers of getParts must allow for null.
                ArrayList<Order.Batch> batches = convertTables(adAutoStrategy.getAdAutoStrategyTablesList());
                entry.setParts(batches);
                entries.add(entry);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2Strategies = adAutoStrategyResponse.getAutoV2StrategiesList();
        if (autoV2Strategies != null) {
            ArrayList<Order.Entry> entries2 = new ArrayList<>();
            order.setItems(entries2);
            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy : autoV2Strategies) {
                // V2 strategies go through convertV2Strategy, which repeats the mapping used in
                // the loop above. A change to one mapping must be made in both places to keep
                // extras and items alike.
                Order.Entry entry = convertV2Strategy(adAutoStrategy);
                entries2.add(entry);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208545L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return order;
    }

    /**
     * Maps one strategy to an Entry in the same way as the first loop of convertResponse,
     * including the null parts when there are no tables.
     */
    public static Order.Entry convertV2Strategy(AdAutoStrategyProto.AdAutoStrategy adAutoStrategy) {
        long startTime = System.currentTimeMillis();
        Order.Entry entry = new Order.Entry();
        entry.setLabel(adAutoStrategy.getAutoStrategyId());
        entry.setSize(adAutoStrategy.getAdPositionType());
        ArrayList<Order.Batch> batches = convertTables(adAutoStrategy.getAdAutoStrategyTablesList());
        entry.setParts(batches);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208545L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * Turns each detail row into a Dimensions, keeping the input order. A null or empty list
     * returns null rather than an empty list.
     */
    private static ArrayList<Order.Dimensions> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long startTime = System.currentTimeMillis();
        if (details == null || details.size() <= 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208545L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ArrayList<Order.Dimensions> list = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
            Order.Dimensions dimensions = new Order.Dimensions();
            // The high eCPM gap goes to depth and the low gap goes to width, each narrowed to int
            // by the cast. Ordinate and probability are passed to height and weight without a
            // cast.
            dimensions.setDepth((int) detail.getEcpmGapHigh());
            dimensions.setWidth((int) detail.getEcpmGapLow());
            dimensions.setHeight(detail.getOrdinate());
            dimensions.setWeight(detail.getProbability());
            list.add(dimensions);
        }
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1713957208545L) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Turns each strategy table into a Batch, keeping the input order, and returns null for a null
     * or empty list. Each batch holds its converted detail rows, so a table without details gives
     * a batch whose entries are null.
     */
    private static ArrayList<Order.Batch> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long startTime = System.currentTimeMillis();
        if (tables == null || tables.size() <= 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208545L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ArrayList<Order.Batch> list = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
            Order.Batch item = new Order.Batch();
            // The abscissa becomes the limit. The high and low bid prices, narrowed to int, become
            // the priority and the capacity.
            item.setLimit(table.getAbscissa());
            item.setPriority((int) table.getBidPriceHigh());
            item.setCapacity((int) table.getBidPriceLow());
            ArrayList<Order.Dimensions> dimensions = convertDetails(table.getAutoStrategyDetailsList());
            item.setEntries(dimensions);
            // The table's ad platform list is passed straight to setTags.
            item.setTags(table.getAdPlatformsList());
            list.add(item);
        }
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1713957208545L) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Builds a one-line summary made of a title, the entry count and the labels of the chosen
     * entries. The config must be non-null. Its extras and items may each be null, and a null list
     * counts as zero.
     */
    public static String buildDescription(Order config) {
        long startTime = System.currentTimeMillis();
        ArrayList<Order.Entry> auto1 = config.getExtras();
        ArrayList<Order.Entry> auto2 = config.getItems();
        StringBuilder sb = new StringBuilder();
        int size1 = 0;
        int size2 = 0;
        String title = "";
        ArrayList<Order.Entry> autos = new ArrayList<>();
        if (auto1 != null) {
            size1 = auto1.size();
        }
        // When extras are present, they supply both the title and the labels.
        if (size1 > 0) {
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
            autos.addAll(auto1);
        }
        if (auto2 != null) {
            size2 = auto2.size();
        }
        // The count always adds both lists, whichever labels are printed below. For example, 2
        // extras and 3 items give a count of 5.
        int size = size1 + size2;
        // Items are added only when the title is still empty at this point, which is the case
        // whenever extras are null or empty. With 0 extras and 3 items, the count is 3 and the
        // three item labels follow.
        if (TextUtils.isEmpty(title)) {
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (auto2 != null) {
                autos.addAll(auto2);
            }
        }
        sb.append(title);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(size);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With a count of zero, the label section is left out, along with the strings appended
        // before and after it.
        if (size > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each label is followed by the same appended string, the last label included.
            for (Order.Entry autoStrategy : autos) {
                sb.append(autoStrategy.getLabel());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = sb.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208545L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
