/*
 * Converts an auto-strategy protobuf response into an Order and writes a short text summary of
 * one. parseResponse turns each flash config into an extras Entry holding nested Batch groups and
 * Dimensions items. It turns each address into an items Entry that carries its URL and no parts.
 * serialize reads the same two lists back, counts them with null checks and appends each entry's
 * label.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyParser {

    // 解析策略组列表
    private static ArrayList<Order.Batch> buildStrategyGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> param) {
        long startTime = System.currentTimeMillis();

        ArrayList<Order.Batch> list = null;

        // 判断入参是否为空
        if (param != null && param.size() > 0) {
            ArrayList<Order.Batch> res = new ArrayList<>();

            // 遍历策略组
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : param) {
                Order.Batch item = new Order.Batch();
                item.setLimit(group.getAbscissa());
                // If a price is fractional, the int cast drops the fraction, so 3.9 becomes 3. The
                // same applies to capacity.
                item.setPriority((int) group.getBidPriceHigh());
                item.setCapacity((int) group.getBidPriceLow());
                item.setEntries(buildStrategyItems(group.getAutoStrategyDetailsList()));
                item.setTags(group.getAdPlatformsList());

                res.add(item);
            }
            list = res;
        }

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713957208544L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    // 解析策略项列表
    private static ArrayList<Order.Dimensions> buildStrategyItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> param) {
        long startTime = System.currentTimeMillis();

        ArrayList<Order.Dimensions> list = null;

        // 判断入参是否为空
        if (param != null && param.size() > 0) {
            ArrayList<Order.Dimensions> res = new ArrayList<>();

            // 遍历策略项
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : param) {
                Order.Dimensions loadItem = new Order.Dimensions();
                loadItem.setDepth((int) item.getEcpmGapHigh());
                loadItem.setWidth((int) item.getEcpmGapLow());
                loadItem.setHeight(item.getOrdinate());
                loadItem.setWeight(item.getProbability());

                res.add(loadItem);
            }
            list = res;
        }

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713957208544L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    // 解析自动策略文件响应
    public static Order parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();

        Order file = new Order();

        // 解析 Flash 配置
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<Order.Entry> flash = new ArrayList<>();
            file.setExtras(flash);

            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : flashList) {
                Order.Entry flashConfig = new Order.Entry();
                flashConfig.setLabel(config.getAutoStrategyId());
                flashConfig.setSize(config.getAdPositionType());
                flashConfig.setParts(buildStrategyGroups(config.getAdAutoStrategyTablesList()));
                flash.add(flashConfig);
            }
        }

        // 解析地址配置
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<Order.Entry> addresses = new ArrayList<>();
            file.setItems(addresses);

            for (AdAutoStrategyFileProto.AutoStrategyAddress addr : addrList) {
                Order.Entry addrConfig = buildAddressConfig(addr);
                addresses.add(addrConfig);
            }
        }

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713957208544L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    // 构建地址配置
    private static Order.Entry buildAddressConfig(AdAutoStrategyFileProto.AutoStrategyAddress addr) {
        long startTime = System.currentTimeMillis();

        Order.Entry addrConfig = new Order.Entry();
        addrConfig.setLabel(addr.getAutoStrategyId());
        addrConfig.setSize(addr.getAdPositionType());
        addrConfig.setParts(null);
        addrConfig.setCode(addr.getUrl());

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713957208544L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return addrConfig;
    }

    // 序列化 Order 为字符串
    public static String serialize(Order file) {
        long startTime = System.currentTimeMillis();

        ArrayList<Order.Entry> extras = file.getExtras();
        ArrayList<Order.Entry> items = file.getItems();
        StringBuilder sb = new StringBuilder();

        // A null list counts as zero, so an Order missing either list still serializes.
        int flashCount = extras != null ? extras.size() : 0;
        int configCount = items != null ? items.size() : 0;
        int totalCount = flashCount + configCount;

        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(totalCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(flashCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 序列化 Flash 配置
        if (flashCount > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Order.Entry entry : extras) {
                sb.append(entry.getLabel());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(configCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 序列化配置项
        if (configCount > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Order.Entry entry : items) {
                sb.append(entry.getLabel());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String result = sb.toString();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713957208544L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
