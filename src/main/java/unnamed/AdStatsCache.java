/*
 * Keeps per-bucket ad show counters in three stats objects that AdPositionCache loads and saves:
 * one keyed by position string, one keyed by ad type, and one keyed by source name. Each object is
 * loaded lazily on first use and kept in a field. When ServerTimeUtil reports that the current
 * time is in a different bucket from the object's creationTime, its daily maps are swapped for
 * empty ones. The type object's totalTypeShowCounts map is never reset, so it accumulates across
 * buckets. Writers change the maps in memory and then save the whole object. Readers return 0 for
 * keys they cannot find. One shared instance comes from Holder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告展示次数统计缓存
 */
public class AdStatsCache {

    /**
     * Private so that the only instance is the one Holder creates.
     */
    private AdStatsCache() {
    }

    /**
     * Stays null until getStatsMap first runs, then holds the loaded position stats;
     * incrementCount saves this same object back after each change.
     */
    private AdPositionCache.PositionShowStats statsData = null;

    /**
     * Returns Holder's single instance, so every caller shares the same cached stats fields.
     */
    public static AdStatsCache getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatsCache instance = Holder.getInstance();
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713957208690L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 字符增长广告次数
     * @param str 源字符串
     */
    public void incrementCount(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null key returns before getStatsMap is called, so nothing is loaded, reset or saved.
        if (str == null) {
            long useTime = System.currentTimeMillis() - currentTimeMillis;
            if (useTime > 1713957208690L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Fetching the map may first reset it for a new bucket, so the first increment after a
        // bucket change starts again from 1.
        ConcurrentHashMap<String, Integer> countMap = getStatsMap();

        // Defaults to 1 so that a missing key or a null stored value records a first show; a
        // stored 3 becomes 4.
        int showCount = 1;
        if (!countMap.isEmpty() && countMap.containsKey(str)) {
            Integer count = countMap.get(str);
            if (count != null) {
                showCount = count + 1;
            }
        }

        // The read, add and put are three separate steps, and the put replaces any earlier value
        // for the key.
        countMap.put(str, showCount);

        // After logging, the whole position stats object is saved, including a creationTime that
        // getStatsMap may have just reset.
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), str + StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);

        //保存统计结果
        AdPositionCache.savePositionStats(statsData);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713957208690L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current bucket's count for the key, or 0 if it is absent; a bucket reset
     * triggered here changes only the in-memory object, because this method does not save.
     */
    public int readCount(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> countMap = getStatsMap();

        if (!countMap.isEmpty() && countMap.containsKey(str)) {
            Integer count = countMap.get(str);
            if (count != null) {
                int retVal = count;
                long useTime = System.currentTimeMillis() - currentTimeMillis;
                if (useTime > 1713957208690L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retVal;
            }
        }
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713957208690L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }


    /**
     * 获取缓存数据
     *
     * @return 广告位次数
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getStatsMap() {
        long currentTimeMillis = System.currentTimeMillis();
        // Loaded only once; every later call reuses the same in-memory object instead of reloading
        // it.
        if (statsData == null) {
            statsData = AdPositionCache.loadPositionStats();
        }

        long creationTime = statsData.creationTime;
        long currentTime = System.currentTimeMillis();
        // If now and the stored creationTime fall in different buckets, the bucket restarts:
        // creationTime becomes now and the counts become an empty map, so every key then reads 0.
        if (!ServerTimeUtil.isSameTimeBucket(currentTime, creationTime)) {
            statsData.creationTime = System.currentTimeMillis();
            statsData.adPositionShowCounts = new ConcurrentHashMap<>();
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A loaded object can hold a null map even inside the current bucket; replacing it here is
        // what makes the @NonNull return hold.
        if (statsData.adPositionShowCounts == null) {
            statsData.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> adPositionShowCounts = statsData.adPositionShowCounts;

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713957208690L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionShowCounts;
    }

    /**
     * Per-ad-type stats loaded by getIntStats; recordLoad updates them and saves them.
     */
    private AdPositionCache.TypeShowStats intStatsData;

    /**
     * Per-source stats loaded by getStringStats; recordLoad updates them only for loaders that
     * have a controller.
     */
    private AdPositionCache.SourceShowStats stringStatsData;

    /**
     * 获取整型广告次数缓存数据
     */
    private AdPositionCache.TypeShowStats getIntStats() {
        long currentTimeMillis = System.currentTimeMillis();
        if (intStatsData == null) {
            intStatsData = AdPositionCache.loadTypeStats();
        }

        long creationTime = intStatsData.creationTime;
        long currentTime = System.currentTimeMillis();
        // Only the two daily maps are cleared on a bucket change; totalTypeShowCounts keeps its
        // values, so getIntTotalCount spans buckets.
        if (!ServerTimeUtil.isSameTimeBucket(currentTime, creationTime)) {
            intStatsData.creationTime = System.currentTimeMillis();
            intStatsData.todayTypeShowCounts = new ConcurrentHashMap<>();
            intStatsData.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdPositionCache.TypeShowStats typeShowStats = intStatsData;
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713957208690L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeShowStats;
    }

    /**
     * 获取字符串广告次数缓存数据
     */
    private AdPositionCache.SourceShowStats getStringStats() {
        long currentTimeMillis = System.currentTimeMillis();
        if (stringStatsData == null) {
            // Same lazy-load and bucket-reset pattern as getStatsMap, applied to the single daily
            // source map.
            stringStatsData = AdPositionCache.loadSourceStats();
        }

        long creationTime = stringStatsData.creationTime;
        long currentTime = System.currentTimeMillis();
        if (!ServerTimeUtil.isSameTimeBucket(currentTime, creationTime)) {
            stringStatsData.creationTime = System.currentTimeMillis();
            stringStatsData.todaySourceShowCounts = new ConcurrentHashMap<>();
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdPositionCache.SourceShowStats sourceShowStats = stringStatsData;
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713957208690L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceShowStats;
    }

    /**
     * 获取来源广告次数
     */
    public int getStringCount(String str) {
        // Looks up today's show count for a source name and returns 0 when the name is absent or
        // its value is null.
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionCache.SourceShowStats statsData = getStringStats();
        ConcurrentHashMap<String, Integer> todaySourceShowCounts = statsData.todaySourceShowCounts;
        if (!todaySourceShowCounts.isEmpty() && todaySourceShowCounts.containsKey(str)) {
            Integer integer = todaySourceShowCounts.get(str);
            if (integer != null) {
                int retVal = integer;
                long useTime = System.currentTimeMillis() - currentTimeMillis;
                if (useTime > 1713957208690L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retVal;
            }
        }
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713957208690L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 获取固定键的来源广告次数
     */
    public int getDefaultCount(){
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a single fixed, decoded source key through getStringCount, so it also returns 0
        // when that key has not been recorded in this bucket.
        int retVal = getStringCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713957208690L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }


    /**
     * 获取类型广告次数
     */
    public int getIntKeyCount(int key){
        // Today's count for an ad type, counting every source, as incremented by recordLoad.
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionCache.TypeShowStats statsData = getIntStats();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = statsData.todayTypeShowCounts;
        if(!todayTypeShowCounts.isEmpty()&&todayTypeShowCounts.containsKey(key)){
            Integer integer = todayTypeShowCounts.get(key);
            if(integer!=null){
                int retVal = integer;
                long useTime = System.currentTimeMillis() - currentTimeMillis;
                if (useTime > 1713957208690L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retVal;
            }
        }
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713957208690L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }


    /**
     * 获取排除指定来源后的类型广告次数
     */
    public int getIntSecondaryCount(int key){
        // Reads the second daily type map, which recordLoad skips for the one source whose
        // controller name matches its decoded constant.
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionCache.TypeShowStats statsData = getIntStats();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = statsData.todayTypeShowCountsExcludeBingomobi;
        if(!todayTypeShowCounts.isEmpty()&&todayTypeShowCounts.containsKey(key)){
            Integer integer = todayTypeShowCounts.get(key);
            if(integer!=null){
                int retVal = integer;
                long useTime = System.currentTimeMillis() - currentTimeMillis;
                if (useTime > 1713957208690L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retVal;
            }
        }
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713957208690L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 获取整型广告总次数
     */
    public int getIntTotalCount(int key){
        // Reads the type totals, which recordLoad increments on every call and which bucket
        // changes never clear.
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionCache.TypeShowStats statsData = getIntStats();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = statsData.totalTypeShowCounts;
        if(!todayTypeShowCounts.isEmpty()&&todayTypeShowCounts.containsKey(key)){
            Integer integer = todayTypeShowCounts.get(key);
            if(integer!=null){
                int retVal = integer;
                long useTime = System.currentTimeMillis() - currentTimeMillis;
                if (useTime > 1713957208690L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retVal;
            }
        }
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713957208690L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Records one show for adLoader. First it increments the daily, filtered and total type counts
     * and saves the type stats once. Then, only if a controller exists, it increments the
     * per-source counts and saves those. adLoader itself must not be null, because getAdType is
     * called on it first.
     */
    public void recordLoad(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        int typeKey = adLoader.getAdType();
        AdPositionCache.TypeShowStats typeShowStats = getIntStats();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = typeShowStats.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> filteredTodayTypeShowCounts = typeShowStats.todayTypeShowCountsExcludeBingomobi;

        // 广告展示次数加1
        int dayTypeShowCount;
        // Missing key or null value both start at 1; an existing value of n is stored as n + 1.
        if (todayTypeShowCounts.isEmpty() || !todayTypeShowCounts.containsKey(typeKey)) {
            dayTypeShowCount = 1;
        } else {
            Integer countValue = todayTypeShowCounts.get(typeKey);
            dayTypeShowCount = countValue != null ? countValue + 1 : 1;
        }
        todayTypeShowCounts.put(typeKey, dayTypeShowCount);
        // 指定来源不计入 filteredTodayTypeShowCounts
        boolean isExcludedSource = adLoader.getAdController() != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdController().getAdName());
        if (!isExcludedSource) {
            int filteredDayTypeShowCount = 1;
            if (!filteredTodayTypeShowCounts.isEmpty() && filteredTodayTypeShowCounts.containsKey(typeKey)) {
                Integer countValue = filteredTodayTypeShowCounts.get(typeKey);
                if (countValue != null) {
                    filteredDayTypeShowCount = countValue + 1;
                }
            }
            filteredTodayTypeShowCounts.put(typeKey, filteredDayTypeShowCount);
        }


        // 总广告展示次数加1
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = typeShowStats.totalTypeShowCounts;
        // The total is incremented on every call, whether or not the source is excluded and
        // regardless of buckets.
        int totalTypeShowCount;
        if (totalTypeShowCounts.isEmpty() || !totalTypeShowCounts.containsKey(typeKey)) {
            totalTypeShowCount = 1;
        } else {
            Integer countValue = totalTypeShowCounts.get(typeKey);
            totalTypeShowCount = countValue != null ? countValue + 1 : 1;
        }
        totalTypeShowCounts.put(typeKey, totalTypeShowCount);

        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayTypeShowCount);
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalTypeShowCount);
        // Saved after all three type maps are updated, so one save persists the daily, filtered
        // and total changes together.
        AdPositionCache.saveTypeStats(typeShowStats);

        // 根据广告来源进行统计
        AdBaseController adController = adLoader.getAdController();
        // With no controller, the source stats are neither loaded nor saved, and no bucket reset
        // happens for them here.
        if (adController != null) {
            String adName = adController.getAdName();

            AdPositionCache.SourceShowStats sourceShowStats = getStringStats();
            ConcurrentHashMap<String, Integer> todaySourceShowCounts = sourceShowStats.todaySourceShowCounts;
            int dayShowCount = 1;
            int dayShowCountTotal = 1;
            // For an empty map both lookups are skipped and both counters stay at 1, which covers
            // the first show after a bucket reset.
            if (!todaySourceShowCounts.isEmpty()) {
                if (todaySourceShowCounts.containsKey(adName)) {
                    Integer dayShowCountInt = todaySourceShowCounts.get(adName);
                    if (dayShowCountInt != null) {
                        dayShowCount = dayShowCountInt + 1;
                    }
                }

                if (todaySourceShowCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer integer = todaySourceShowCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (integer != null) {
                        dayShowCountTotal = integer + 1;
                    }
                }
            }
            // The fixed-key entry is incremented on every show that has a controller, whatever
            // adName is, so it counts all sourced shows in the bucket alongside each name's own
            // count.
            todaySourceShowCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dayShowCountTotal);
            todaySourceShowCounts.put(adName, dayShowCount);

            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + dayShowCountTotal);
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayShowCount);

            // Persists the source map, including both the fixed-key entry and the adName entry
            // written just above.
            AdPositionCache.saveSourceStats(sourceShowStats);
        }
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713957208690L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前统计数据
     */
    public String dumpStats() {
        long currentTimeMillis = System.currentTimeMillis();
        // Produces one entry per position with a non-null count: the name, a decoded separator,
        // the count and two line breaks; the order follows the map's iteration and is not sorted.
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> statsMap = getStatsMap();
        for (String adPositionName : ((AbstractMap<String, Integer>) statsMap).keySet()) {
            Integer showCount = statsMap.get(adPositionName);
            if (showCount != null) {
                sb.append(adPositionName);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(showCount);
                sb.append("\n");
                sb.append("\n");
            }
        }
        String retVal = sb.toString();
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713957208690L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * The instance is created when the Holder class is first initialized, and JVM class
     * initialization guarantees this happens only once, even when the first calls come from
     * several threads at the same time.
     */
    public static class Holder {
        private static final AdStatsCache instance = new AdStatsCache();

        private Holder() {
        }

        /**
         * Returns the holder's field directly, with no locking, relying on class initialization
         * for a single shared instance.
         */
        public static AdStatsCache getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdStatsCache retVal = instance;
            long useTime = System.currentTimeMillis() - currentTimeMillis;
            if (useTime > 1713957208690L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retVal;
        }
    }
}
