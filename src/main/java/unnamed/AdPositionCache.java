/*
 * Stores ad configuration and show-count statistics in MMKV key-value stores as fastjson text, and
 * keeps two in-process structures: a position-config map and a set of shown ids. Load methods read
 * a string, parse it, and report any parse exception with the raw text through EventReporter. They
 * then return null, or a fresh default object for the three stats types. Stats saves and the async
 * position-config save do their writes on background executors, while slot data is handed to
 * MmkvCacheStore. Each public method times itself and prints the elapsed milliseconds when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdPositionCache {

    /**
     * Public and assigned once in the static block; no method shown here reads it.
     */
    public static final String defaultKey;
    /**
     * Name of the MMKV store that holds one JSON position config per caller-supplied position id,
     * used as the key directly.
     */
    private static final String positionStoreName;
    /**
     * Name of the shared MMKV store holding the ad config, its timestamp, the high-eCPM config,
     * the three stats blobs and the source-id config list, each under its own key below.
     */
    private static final String storeName;
    private static final String adConfigKey;

    /**
     * Written right after the ad config in saveAdConfig and read back by getStoredTimestamp, so it
     * marks when the ad config was last stored.
     */
    private static final String timestampKey;

    /**
     * Used both as the store name and as the single key inside that store by loadStringMap and
     * saveStringMap.
     */
    private static final String mapStoreName;

    /**
     * Key for the text produced by saveEncodedValue and parsed as a list by loadSourceIdConfigs.
     */
    private static final String sourceIdConfigKey;
    private static final String highEcpmConfigKey;
    private static final String positionStatsKey;
    private static final String typeStatsKey;
    private static final String sourceStatsKey;
    /**
     * Kept only in memory and never persisted, so membership is lost when the process ends.
     */
    private static final Set<String> shownSet;
    /**
     * In-memory fallback filled by cachePositionConfig; getPositionConfig consults it only after
     * the MMKV lookup yields nothing.
     */
    private static final Map<String, PositionConfigBean> positionConfigCache = new HashMap<>();

    static {
        // Every store name and key is resolved exactly once here, so all methods share the same
        // names for the life of the class.
        byte[] bArr = new byte[0];
        byte[] bArr2 = new byte[0];
        positionStoreName = StringDecoder.decode(bArr, bArr2);
        storeName = StringDecoder.decode(new byte[0], new byte[0]);
        byte[] bArr3 = new byte[0];
        byte[] bArr4 = new byte[0];
        adConfigKey = StringDecoder.decode(bArr3, bArr4);
        timestampKey = StringDecoder.decode(new byte[0], new byte[0]);
        mapStoreName = StringDecoder.decode(new byte[0], new byte[0]);
        sourceIdConfigKey = StringDecoder.decode(new byte[0], new byte[0]);
        highEcpmConfigKey = StringDecoder.decode(new byte[0], new byte[0]);
        byte[] bArr5 = new byte[0];
        byte[] bArr6 = new byte[0];
        positionStatsKey = StringDecoder.decode(bArr5, bArr6);
        typeStatsKey = StringDecoder.decode(new byte[0], new byte[0]);
        sourceStatsKey = StringDecoder.decode(new byte[0], new byte[0]);
        String strDecodeString = StringDecoder.decode(new byte[0], new byte[0]);
        defaultKey = strDecodeString;
        shownSet = new HashSet<>();
    }

    public static void saveAdConfig(AdConfig3 adConfig) {
        // Start time for the elapsed-time check that every method repeats: the difference is
        // printed, followed by a suffix string, only when it is above the fixed constant.
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is written unless the config exists and has at least one position ad-type entry,
        // so a null or empty config leaves the stored one untouched.
        if (adConfig != null) {
            List<AdConfig3.PositionAdTypeConfig> list = adConfig.positionAdTypeConfigs;
            if (list != null && !list.isEmpty()) {
                try {
                    MMKV mmkvOpenStore = MmkvProvider.openStore(storeName);
                    // The JSON goes in first and the timestamp second; if encoding the JSON
                    // throws, the catch skips the timestamp too, so the two stay in step.
                    mmkvOpenStore.encode(adConfigKey, JSON.toJSONString(adConfig));
                    mmkvOpenStore.encode(timestampKey, System.currentTimeMillis());
                } catch (Exception ignored) {
                }
                // Both return paths, the write path here and the skip path below, end with the
                // same elapsed-time check.
                long millis = System.currentTimeMillis() - currentTimeMillis;
                if (millis > 1713957208712L) {
                    System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
                    return;
                }
                return;
            }
        }
        long millis2 = System.currentTimeMillis() - currentTimeMillis;
        if (millis2 > 1713957208712L) {
            System.out.println(millis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the last config stored by saveAdConfig, or null when parsing throws; no default
     * object is built.
     */
    public static AdConfig3 loadAdConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 adConfig3 = null;
        String strDecodeString = null;
        try {
            strDecodeString = MmkvProvider.openStore(storeName).decodeString(adConfigKey, null);
            adConfig3 = JSON.parseObject(strDecodeString, AdConfig3.class);
        } catch (Exception unused) {
            // The raw text is attached so the bad payload is visible in the report; it stays null
            // if opening the store or reading the key itself threw.
            ResultBean resultBean = new ResultBean();
            resultBean.resultInfo = strDecodeString;
            resultBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            EventReporter.reportObject(resultBean);
        }
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adConfig3;
    }

    public static long getStoredTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        // MMKV's decodeLong without a default gives 0 for an absent key, so 0 means no ad config
        // has been saved yet.
        long jDecodeLong = MmkvProvider.openStore(storeName).decodeLong(timestampKey);
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jDecodeLong;
    }

    /**
     * No null check: whatever fastjson produces for the argument is written, and any exception
     * from the store or serializer is swallowed.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            MmkvProvider.openStore(storeName).encode(highEcpmConfigKey, JSON.toJSONString(highEcpmPositionConfigBean));
        } catch (Exception ignored) {
        }
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Same read-parse-report pattern as loadAdConfig, using the high-eCPM key in the shared store.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        String strDecodeString = null;
        try {
            strDecodeString = MmkvProvider.openStore(storeName).decodeString(highEcpmConfigKey, null);
            highEcpmPositionConfigBean = JSON.parseObject(strDecodeString, HighEcpmPositionConfigBean.class);
        } catch (Exception unused) {
            ResultBean resultBean = new ResultBean();
            resultBean.resultInfo = strDecodeString;
            resultBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            EventReporter.reportObject(resultBean);
        }
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return highEcpmPositionConfigBean;
    }

    @NonNull
    public static PositionShowStats loadPositionStats() {
        // Never returns null: a missing, empty or unparsable blob yields a fresh object whose
        // creationTime is now and whose map is empty.
        PositionShowStats positionShowStats;
        long currentTimeMillis = System.currentTimeMillis();
        String strDecodeString = null;
        PositionShowStats positionShowStats2 = null;
        try {
            strDecodeString = MmkvProvider.openStore(storeName).decodeString(positionStatsKey);
            // Empty text is skipped before parsing, so an empty stored value falls through to the
            // default object without raising a report.
            if (!TextUtils.isEmpty(strDecodeString)) {
                positionShowStats2 = JSON.parseObject(strDecodeString, PositionShowStats.class);
            }
        } catch (Exception unused) {
            ResultBean resultBean = new ResultBean();
            resultBean.resultInfo = strDecodeString;
            resultBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            EventReporter.reportObject(resultBean);
        }
        if (positionShowStats2 == null) {
            positionShowStats = new PositionShowStats();
            positionShowStats.creationTime = System.currentTimeMillis();
            positionShowStats.adPositionShowCounts = new ConcurrentHashMap<>();
        } else {
            positionShowStats = positionShowStats2;
        }
        // Repairs a parsed object whose JSON lacked the map. For example, stored
        // {"creationTime":5} parses with a null map, gets an empty one here, and keeps
        // creationTime 5.
        if (positionShowStats.adPositionShowCounts == null) {
            positionShowStats.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return positionShowStats;
    }

    public static void savePositionStats(PositionShowStats positionShowStats) {
        long currentTimeMillis = System.currentTimeMillis();
        // The object is captured by reference and serialized on the executor thread, so changes
        // the caller makes before the task runs are included in what is stored.
        TaskExecutor.execute(() -> {
            long jCurrentTimeMillis = System.currentTimeMillis();
            try {
                MmkvProvider.openStore(storeName).encode(positionStatsKey, JSON.toJSONString(positionShowStats));
            } catch (Exception ignored) {
            }
            long millis = System.currentTimeMillis() - jCurrentTimeMillis;
            if (millis > 1713957208712L) {
                System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
        // This timing covers only handing the task to TaskExecutor, not the write itself.
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @NonNull
    public static SourceShowStats loadSourceStats() {
        // Never returns null. Unlike loadPositionStats there is no empty-text check before
        // parsing, so the result depends only on what parseObject returns.
        SourceShowStats sourceShowStats;
        long currentTimeMillis = System.currentTimeMillis();
        String strDecodeString = null;
        SourceShowStats sourceShowStats2 = null;
        try {
            strDecodeString = MmkvProvider.openStore(storeName).decodeString(sourceStatsKey);
            sourceShowStats2 = JSON.parseObject(strDecodeString, SourceShowStats.class);
        } catch (Exception unused) {
            ResultBean resultBean = new ResultBean();
            resultBean.resultInfo = strDecodeString;
            resultBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            EventReporter.reportObject(resultBean);
        }
        if (sourceShowStats2 == null) {
            sourceShowStats = new SourceShowStats();
            sourceShowStats.creationTime = System.currentTimeMillis();
            sourceShowStats.todaySourceShowCounts = new ConcurrentHashMap<>();
        } else {
            sourceShowStats = sourceShowStats2;
        }
        // Fills in the map when the stored JSON had no todaySourcesShowCountMap field, so callers
        // can update counts without null checks.
        if (sourceShowStats.todaySourceShowCounts == null) {
            sourceShowStats.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sourceShowStats;
    }

    public static void saveSourceStats(SourceShowStats sourceShowStats) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long jCurrentTimeMillis = System.currentTimeMillis();
            try {
                MmkvProvider.openStore(storeName).encode(sourceStatsKey, JSON.toJSONString(sourceShowStats));
            } catch (Exception ignored) {
            }
            long millis = System.currentTimeMillis() - jCurrentTimeMillis;
            if (millis > 1713957208712L) {
                System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static TypeShowStats loadTypeStats() {
        // Returns a non-null object with all three type-count maps present, keyed by integer ad
        // type.
        TypeShowStats typeShowStats;
        long currentTimeMillis = System.currentTimeMillis();
        String strDecodeString = null;
        TypeShowStats typeShowStats2 = null;
        try {
            strDecodeString = MmkvProvider.openStore(storeName).decodeString(typeStatsKey);
            typeShowStats2 = JSON.parseObject(strDecodeString, TypeShowStats.class);
        } catch (Exception unused) {
            ResultBean resultBean = new ResultBean();
            resultBean.resultInfo = strDecodeString;
            resultBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            EventReporter.reportObject(resultBean);
        }
        if (typeShowStats2 == null) {
            typeShowStats = new TypeShowStats();
            typeShowStats.creationTime = System.currentTimeMillis();
            typeShowStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            typeShowStats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            typeShowStats.totalTypeShowCounts = new ConcurrentHashMap<>();
        } else {
            typeShowStats = typeShowStats2;
        }
        // Each map is repaired on its own, so a blob written with only some of the three fields
        // still yields three usable maps.
        if (typeShowStats.todayTypeShowCounts == null) {
            typeShowStats.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowStats.totalTypeShowCounts == null) {
            typeShowStats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowStats.todayTypeShowCountsExcludeBingomobi == null) {
            typeShowStats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return typeShowStats;
    }

    public static void saveTypeStats(TypeShowStats typeShowStats) {
        long currentTimeMillis = System.currentTimeMillis();
        // Serialized later on the executor thread, like the other stats saves; write failures are
        // swallowed.
        TaskExecutor.execute(() -> {
            long jCurrentTimeMillis = System.currentTimeMillis();
            try {
                MmkvProvider.openStore(storeName).encode(typeStatsKey, JSON.toJSONString(typeShowStats));
            } catch (Exception ignored) {
            }
            long millis = System.currentTimeMillis() - jCurrentTimeMillis;
            if (millis > 1713957208712L) {
                System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Passes the single entry to MmkvCacheStore.updateRecord; updateSlotStats is the counterpart
     * that calls saveRecord.
     */
    public static void saveSlotStats(Order.Entry entry) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        MmkvCacheStore.updateRecord(entry);
        long millis = System.currentTimeMillis() - jCurrentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Passes the single entry to MmkvCacheStore.saveRecord; see saveSlotStats for the updateRecord
     * counterpart.
     */
    public static void updateSlotStats(Order.Entry entry) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        MmkvCacheStore.saveRecord(entry);
        long millis = System.currentTimeMillis() - jCurrentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Passes the whole Order to MmkvCacheStore.saveBatchAsync; the timing here measures only that
     * call.
     */
    public static void saveSlotData(Order order) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        MmkvCacheStore.saveBatchAsync(order);
        long millis = System.currentTimeMillis() - jCurrentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns whatever MmkvCacheStore.getBatch gives, without a null check or default.
     */
    public static Order loadSlotCache() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Order batch = MmkvCacheStore.getBatch();
        long millis = System.currentTimeMillis() - jCurrentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return batch;
    }

    public static Map<String, String> loadStringMap() {
        long currentTimeMillis = System.currentTimeMillis();
        // Stays null when the key is absent or parsing throws, so callers must handle a null map.
        HashMap map = null;
        String strDecodeString = null;
        try {
            strDecodeString = MmkvProvider.openStore(mapStoreName).decodeString(mapStoreName, null);
            // The anonymous TypeReference subclass keeps the generic arguments at runtime, so
            // fastjson builds a HashMap of String to String rather than untyped values.
            map = JSON.parseObject(strDecodeString, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception unused) {
            ResultBean resultBean = new ResultBean();
            resultBean.resultInfo = strDecodeString;
            resultBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            EventReporter.reportObject(resultBean);
        }
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return map;
    }

    /**
     * Overwrites the whole map under the single key; any exception is swallowed, leaving the
     * previous value.
     */
    public static void saveStringMap(Map<String, String> map) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            MMKV mMKVOpenStore = MmkvProvider.openStore(mapStoreName);
            mMKVOpenStore.encode(mapStoreName, JSON.toJSONString(map));
        } catch (Exception ignored) {
        }
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Writes synchronously on the calling thread, with the caller's string as the key, after
     * logging the JSON at debug level.
     */
    public static void savePositionConfig(String str, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            MMKV mMKVOpenStore = MmkvProvider.openStore(positionStoreName);
            String strJSONString = JSON.toJSONString(positionConfigBean);
            LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + strJSONString);
            mMKVOpenStore.encode(str, strJSONString);
        } catch (Exception ignored) {
        }
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void savePositionConfigAsync(String str, PositionConfigBean positionConfigBean, Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        // The write runs as a HandlerExecutor task; the callback is posted to the main thread only
        // after the write finishes, so it can read the new value.
        HandlerExecutor.postTask(() -> {
            long jCurrentTimeMillis = System.currentTimeMillis();
            try {
                MmkvProvider.openStore(positionStoreName).encode(str, JSON.toJSONString(positionConfigBean));
            } catch (Exception ignored) {
            } catch (Throwable th) {
                HandlerExecutor.postToMain(runnable);
                long millis = System.currentTimeMillis() - jCurrentTimeMillis;
                if (millis > 1713957208712L) {
                    System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
                }
                throw th;
            }
            // Reached after a successful write or a swallowed Exception; either way the callback
            // is posted.
            HandlerExecutor.postToMain(runnable);
            long millis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (millis2 > 1713957208712L) {
                System.out.println(millis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Reads one position config from the position store; a missing key skips parsing and returns
     * null, and a parse failure is reported with the position id.
     */
    public static PositionConfigBean loadPositionConfig(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = null;
        String strDecodeString = null;
        try {
            strDecodeString = MmkvProvider.openStore(positionStoreName).decodeString(str, null);
            if (strDecodeString != null) {
                positionConfigBean = JSON.parseObject(strDecodeString, PositionConfigBean.class);
            }
        } catch (Exception unused) {
            ResultBean resultBean = new ResultBean();
            resultBean.resultInfo = strDecodeString;
            resultBean.adposId = str;
            resultBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            EventReporter.reportObject(resultBean);
        }
        if (positionConfigBean != null) {
            // Marks configs that came from disk, so callers can tell them apart from ones built
            // some other way.
            positionConfigBean.setConfigFromCache(true);
        }
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return positionConfigBean;
    }

    /**
     * Memory only: the entry is lost when the process ends and is never written to MMKV. A second
     * put with the same id replaces the first.
     */
    public static void cachePositionConfig(String str, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        positionConfigCache.put(str, positionConfigBean);
        long millis = System.currentTimeMillis() - currentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Looks in the disk store first and falls back to the in-memory map, so a stored config wins
     * over a cached one for the same id. Every call reads and parses from MMKV.
     */
    public static PositionConfigBean getPositionConfig(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = loadPositionConfig(str);
        if (positionConfigBean != null) {
            long millis = System.currentTimeMillis() - currentTimeMillis;
            if (millis > 1713957208712L) {
                System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return positionConfigBean;
        }
        PositionConfigBean positionConfigBean2 = positionConfigCache.get(str);
        if (positionConfigBean2 != null) {
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1713957208712L) {
                System.out.println(millis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return positionConfigBean2;
        }
        // Reached only when both lookups missed, so the value returned is null.
        long millis3 = System.currentTimeMillis() - currentTimeMillis;
        if (millis3 > 1713957208712L) {
            System.out.println(millis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return positionConfigBean2;
    }

    /**
     * Gives the stgId only when a stored config exists and its limitStg is empty. For example,
     * limitStg "" with stgId "s1" returns "s1", while limitStg "x" returns null. Only the disk
     * store is read, not the in-memory map.
     */
    public static String getStgId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfigBeanLoadPositionConfig = loadPositionConfig(str);
        if (positionConfigBeanLoadPositionConfig == null || !TextUtils.isEmpty(positionConfigBeanLoadPositionConfig.getLimitStg())) {
            long millis = System.currentTimeMillis() - currentTimeMillis;
            if (millis > 1713957208712L) {
                System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        String stgId = positionConfigBeanLoadPositionConfig.getStgId();
        long millis2 = System.currentTimeMillis() - currentTimeMillis;
        if (millis2 > 1713957208712L) {
            System.out.println(millis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return stgId;
    }

    /**
     * Checks membership in the process-local set filled by addToShownSet; ids are matched by
     * String equality.
     */
    public static boolean isInShownSet(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean zContains = shownSet.contains(str);
        long millis = System.currentTimeMillis() - jCurrentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return zContains;
    }

    /**
     * Adding an id already present changes nothing, because it is a set.
     */
    public static void addToShownSet(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        shownSet.add(str);
        long millis = System.currentTimeMillis() - jCurrentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Null or empty input is ignored and the previous value kept; otherwise the text is passed
     * through EncryptedJsonStore.decrypt and the result stored for loadSourceIdConfigs. Any
     * exception drops the write silently.
     */
    public static void saveEncodedValue(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            try {
                MmkvProvider.openStore(storeName).encode(sourceIdConfigKey, EncryptedJsonStore.decrypt(str));
            } catch (Exception ignored) {
            }
        }
        long millis = System.currentTimeMillis() - jCurrentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Never returns null: an absent key or a parse failure gives an empty map. Entries are keyed
     * by upper-cased platform.
     */
    public static Map<String, AdSourceIDConfig> loadSourceIdConfigs() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        HashMap map = new HashMap();
        try {
            List<AdSourceIDConfig> listParseArray = JSON.parseArray(MmkvProvider.openStore(storeName).decodeString(sourceIdConfigKey), AdSourceIDConfig.class);
            if (listParseArray != null) {
                for (AdSourceIDConfig adSourceIDConfig : listParseArray) {
                    String str = adSourceIDConfig.platform;
                    // Entries without a platform are skipped. Platforms that differ only in case
                    // collide, and the later entry in the list replaces the earlier one; for
                    // example "abc" then "ABC" leaves only the second under "ABC".
                    if (str != null) {
                        map.put(str.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long millis = System.currentTimeMillis() - jCurrentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return map;
    }

    /**
     * The answer comes entirely from MmkvCacheStore.hasCachedData.
     */
    public static boolean isAdCacheEnabled() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasCachedData = MmkvCacheStore.hasCachedData();
        long millis = System.currentTimeMillis() - jCurrentTimeMillis;
        if (millis > 1713957208712L) {
            System.out.println(millis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return zHasCachedData;
    }

    /**
     * Per-position show counts keyed by position id; the JSON field names differ from the Java
     * names, so stored blobs use the annotated names.
     */
    public static class PositionShowStats {

        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionShowCounts;

        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Show counts keyed by integer ad type: today's counts, today's counts with one source left
     * out, and all-time totals. The JSON names come from the annotations.
     */
    public static class TypeShowStats {

        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;

        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
    }

    /**
     * Today's show counts keyed by source string, plus the creation time that loadSourceStats sets
     * to now for a fresh object.
     */
    public static class SourceShowStats {

        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceShowCounts;

        @JSONField(name = "creationTime")
        public long creationTime;
    }
}
