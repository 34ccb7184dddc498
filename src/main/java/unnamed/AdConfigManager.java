/*
 * Holds the app's ad configuration in one shared instance. It applies a server config object, or
 * the persisted copy, to in-memory fields, keeps a product-ID to position-ID mapping, and starts
 * strategy loads. The mapping comes from a saved map or a bundled asset into productPositions,
 * then from a remote fetch into liveCache, which wins for lookups once non-empty; cacheLock guards
 * both maps. Config reaches applyConfig through initConfig or fetchConfig, while several getters
 * reread the persisted config on every call instead of the applied fields. shouldShowAd checks the
 * timestamps lastRefreshTime and lastLoadElapsed to decide when config and strategy are fetched
 * again.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * All state lives in one instance reached through getInstance; the constructor is private and only
 * SingletonHolder calls it.
 */
public class AdConfigManager {
    /**
     * Product IDs from the config's uploadMissPositions; shouldShowAd returns true for any ID in
     * this list without sampling. It is null until applyConfig runs, and a null config sets it to
     * an empty list.
     */
    public List<String> productList;
    // 配置刷新的间隔，12小时一次
    private static final long expireIntervalMillis = 12 * 60 * 60 * 1000L;

    // 创建线程安全的缓存 Map
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Product-to-position entries from the remote fetch. Once non-empty it replaces
     * productPositions for every lookup. Entries are merged with put, so a later fetch overwrites
     * matching keys and keeps the others.
     */
    private final Map<String, String> liveCache = new HashMap<>();
    /**
     * Product-to-position entries from the saved map or the bundled asset; cleared when a remote
     * fetch has filled liveCache.
     */
    private final Map<String, String> productPositions = new HashMap<>();
    /**
     * Per-ad-type settings keyed by adType. applyConfig only adds or overwrites entries, so a type
     * missing from a newer config keeps its old entry.
     */
    private final Map<Integer, AdConfig3.PositionAdTypeConfig> sourceConfigMap = new HashMap<>();
    /**
     * Percentage compared with a random draw of 0 to 98 in shouldShowAd; at 100 every product
     * passes.
     */
    public int sampleRatePercent = 100;

    /**
     * Set from bidCacheLimit by applyConfig; getRetryCountLimit substitutes 3 when it is below 1.
     */
    public int retryCount = 3;
    private boolean switchEnabled;

    private static final long refreshIntervalMillis = 5 * 60 * 1000L;

    private boolean forceEnabled;

    /**
     * Static, so one set for the whole process. blockProduct adds each product ID once and nothing
     * here removes it, so an ID can start at most one strategy load from blockProduct per process.
     */
    private static final Set<String> blockedKeys = new HashSet<>();

    /**
     * True while a strategy load started by requestLoad is in flight; onAdLoaded and onLoadFailed
     * set it back to false.
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    /**
     * Null until loadBidType finds a source config; getRetryCount returns 1 while it stays null.
     */
    private Integer bidType;

    /**
     * Set by initialize when the remote mapping fetch must wait; resumePendingInit clears it and
     * runs the fetch.
     */
    private boolean pendingInit = false;

    /**
     * Parsed from faPrice; getSecondaryRate replaces null with 1.
     */
    private BigDecimal secondaryRate;

    /**
     * Parsed from wiPrice; getPrimaryRate replaces null with 1.
     */
    private BigDecimal primaryRate;

    /**
     * elapsedRealtime of the last successful load or deliberate skip. -1 means no load yet and
     * never triggers refreshIfStale; 0 marks a failed load and makes the next check reload at
     * once.
     */
    private long lastLoadElapsed = -1;

    /**
     * projectId of the last non-null config applied; null before that.
     */
    private String configKey;

    private final AtomicBoolean cacheLoading = new AtomicBoolean(false);

    /**
     * elapsedRealtime when config was last fetched or taken fresh from cache. It is -1 before
     * that, so shouldShowAd does not refetch, and 0 after a failed fetch.
     */
    private long lastRefreshTime = -1;

    private List<String> allowedList;

    private AdConfigManager() {
    }

    /**
     * Reads the persisted config on each call, so it reflects the last saved server response
     * rather than applyConfig's fields. Returns false when there is no config or no frequency
     * section.
     */
    public static boolean isBidOn() {
        long startTime = System.currentTimeMillis();
        AdConfig3 cachedConfig = AdPositionCache.loadAdConfig();
        boolean isShareStatus = false;
        if (cachedConfig != null) {
            AdConfig3.FreqConfig config = cachedConfig.adReqFreqConfig;
            if (config != null) {
                isShareStatus = config.shareStatus;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

        return isShareStatus;
    }

    /**
     * Copies server settings into fields and side caches. Called from initConfig with a fresh
     * cached config and from both fetchConfig callbacks; the error callback may pass null.
     */
    private void applyConfig(AdConfig3 config) {
        long startTime = System.currentTimeMillis();

        if (config != null) {
            productList = config.uploadMissPositions;
            // A missing uploadRate means 100, so every product is sampled in.
            sampleRatePercent = config.uploadRate != null ? config.uploadRate : 100;
            // Without a frequency section, allowedList and switchEnabled keep the values from an
            // earlier config.
            if (config.adReqFreqConfig != null) {
                allowedList = config.adReqFreqConfig.unusedSharePoolPositionList;
                switchEnabled = config.adReqFreqConfig.switchEnabled;

            }
            // Both prices are parsed in one try. A missing or non-numeric wiPrice throws before
            // faPrice is read, so secondaryRate keeps its previous value; the getters fall back to
            // 1 for any rate never set.
            try {
                primaryRate = new BigDecimal(config.wiPrice);
                secondaryRate = new BigDecimal(config.faPrice);
            } catch (Exception e) {
            }
            String appSources = config.appSourceConfig;
            configKey = config.projectId;
            // Order is save, clear, register, then reread bidType. If registration throws,
            // loadBidType is skipped and bidType keeps its old value. An empty appSourceConfig
            // leaves the saved sources untouched.
            if (!TextUtils.isEmpty(appSources)) {
                AdPositionCache.saveEncodedValue(appSources);
                AdSourceConfigCache.clear();
                try {
                    AdSourceManager.getInstance().registerConfiguredPlatforms();
                    loadBidType();
                } catch (Exception e) {
                }
            }
            // Adds or overwrites per-type entries; a later entry with the same adType wins.
            if (config.positionAdTypeConfigs != null && !config.positionAdTypeConfigs.isEmpty()) {
                for (AdConfig3.PositionAdTypeConfig adType : config.positionAdTypeConfigs) {
                    sourceConfigMap.put(adType.adType, adType);
                }
            }
            ExpiryChecker.loadConfig(config);
            retryCount = config.bidCacheLimit;
        } else {
            // 使用默认值初始化
            productList = new ArrayList<>();
            sampleRatePercent = 100;
        }

        // Posted on both branches, so subscribers also receive a null config.
        EventBus.getDefault().post(new StateChecker(config));

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));



    }

    /**
     * Runs on a TaskExecutor thread when no saved mapping exists, filling productPositions from a
     * bundled JSON asset.
     */
    private void loadDefaultProductMap() {
        long startTime = System.currentTimeMillis();

        String jsonContent = ResourceUtils.readAssets2String(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        if (jsonContent != null) {
            List<AdProdID2PosAdIDBean> beanList = null;
            // On a parse failure the stack trace is printed, beanList stays null and the map is
            // left unchanged.
            try {
                beanList = JSON.parseArray(jsonContent, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (beanList != null) {
                try {
                    // The write lock keeps containsProduct and getPositionId from reading a
                    // half-filled map. With duplicate productIDs, the later entry wins.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < beanList.size(); i++) {
                        AdProdID2PosAdIDBean bean = beanList.get(i);
                        productPositions.put(bean.productID, bean.positionId);
                    }
                } catch (Throwable e) {
                    cacheLock.writeLock().unlock();
                    long elapsed = System.currentTimeMillis() - startTime;

                    if (elapsed > 1713957208717L)
                        System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

                    throw e;
                }
                cacheLock.writeLock().unlock();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Seeds productPositions at startup from the saved mapping, or from the asset when none is
     * saved.
     */
    private void loadProductMap() {
        long startTime = System.currentTimeMillis();

        // 读取已保存的映射，如果为空，则异步加载assets文件里的默认映射
        Map<String, String> savedMap = AdPositionCache.loadStringMap();
        // With no saved mapping, the asset is read off the calling thread. Until that finishes,
        // getPositionId returns the product ID it is given and containsProduct returns false.
        if (savedMap == null || savedMap.isEmpty()) {
            TaskExecutor.execute(() -> loadDefaultProductMap());
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }

        // A saved mapping is copied in synchronously, so lookups work as soon as initialize
        // returns.
        productPositions.putAll(savedMap);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns shareEcpm from the persisted config, or null when there is no config or no frequency
     * section.
     */
    public static Double getPriceRatio() {
        long startTime = System.currentTimeMillis();
        AdConfig3 cachedConfig = AdPositionCache.loadAdConfig();
        Double shareEcpm = null;
        if (cachedConfig != null) {
            AdConfig3.FreqConfig config = cachedConfig.adReqFreqConfig;
            if (config != null) {
                shareEcpm = config.shareEcpm;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        return shareEcpm;
    }

    /**
     * Looks up one fixed source config and copies its bidType. bidType is left unchanged when none
     * is found, so getRetryCount keeps retrying the lookup.
     */
    private void loadBidType() {
        long startTime = System.currentTimeMillis();

        AdSourceIDConfig tu = AdSourceConfigCache.getInstance().getConfig(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        if (tu != null) {
            bidType = tu.bidType;
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * The JVM initialises this holder once, on first access, so every caller of getInstance gets
     * the same instance.
     */
    public static class SingletonHolder {
        private static final AdConfigManager instance = new AdConfigManager();

        private SingletonHolder() {
        }

        public static AdConfigManager getInstance() {
            long startTime = System.currentTimeMillis();

            AdConfigManager manager = instance;

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            return manager;
        }
    }

    /**
     * Returns the map itself, not a copy. handleProductIds writes to it while holding cacheLock's
     * write lock.
     */
    public static Map getLiveCache(AdConfigManager instance) {
        long startTime = System.currentTimeMillis();

        Map<String, String> liveCache = instance.liveCache;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        return liveCache;
    }

    /**
     * Success callback of requestLoad. It clears loadingFlag so the next requestLoad can start,
     * persists the result, and stamps the time from which refreshIfStale measures 12 hours.
     */
    private void onAdLoaded(Order ad) {
        long startTime = System.currentTimeMillis();

        if (LogHelper.getEnabled()) {
            LogHelper.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                    li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + AutoStrategyParser.serialize(ad));
        }
        loadingFlag.set(false);
        AdPositionCache.saveSlotData(ad);
        lastLoadElapsed = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Setting lastLoadElapsed to 0 makes the next refreshIfStale reload at once instead of waiting
     * 12 hours.
     */
    private void onLoadFailed(VolleyError error) {
        long startTime = System.currentTimeMillis();

        LogHelper.warn(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + error.getMessage());
        loadingFlag.set(false);
        lastLoadElapsed = 0;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    /**
     * Starts the asynchronous fetch of the product-to-position mapping. eventLog records uptime at
     * the start here and at completion in the callbacks, then EventReporter reports it.
     */
    private void fetchRemoteProducts() {
        long startTime = System.currentTimeMillis();
        ItemRecord eventLog = new ItemRecord();

        eventLog.setSize(SystemClock.uptimeMillis());

        // 请求商品ID与广告位ID的映射
        AdPositionManager.getInstance(AppCore
                .getApp()).loadAdProdIds(new ResultCallback16<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> object) {
                long startTime = System.currentTimeMillis();

                handleProductIds(object);

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1713957208716L)
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            // Merges the fetched pairs into liveCache under the write lock, then makes them the
            // persisted mapping.
            private void handleProductIds(List<AdProdID2PosAdIDBean> productIds) {
                long startTime = System.currentTimeMillis();

                // An empty response leaves both maps untouched and reports no duration.
                if (productIds.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - startTime;

                    if (elapsed > 1713957208716L)
                        System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

                    return;
                }
                eventLog.setLoadStartMillis(SystemClock.uptimeMillis());
                // A timeout value of 0 marks success in the report; onError uses -1.
                eventLog.setTimeoutSeconds(0);
                EventReporter.logDuration(eventLog);

                try {
                    // The lock is held from here until finally, which releases it even if saving
                    // the map throws.
                    getCacheLock(AdConfigManager.this).writeLock().lock();

                    for (int i = 0; i < productIds.size(); i++) {
                        AdProdID2PosAdIDBean id2position = productIds.get(i);
                        getLiveCache(AdConfigManager.this).put(id2position.productID, id2position.positionId);
                    }
                    // Clearing productPositions and saving liveCache means the next loadProductMap
                    // starts from the fetched mapping instead of the asset.
                    if (!getLiveCache(AdConfigManager.this).isEmpty()) {
                        // 用拉取到的映射替换默认映射，并保存
                        getProductPositions(AdConfigManager.this).clear();
                        AdPositionCache.saveStringMap(getLiveCache(AdConfigManager.this));
                    }
                } finally {
                    // 释放写锁
                    getCacheLock(AdConfigManager.this).writeLock().unlock();
                    long elapsed = System.currentTimeMillis() - startTime;

                    if (elapsed > 1713957208716L)
                        System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String status) {
                long startTime = System.currentTimeMillis();

                // -1 marks the failed fetch in the reported record.
                eventLog.setTimeoutSeconds(-1);
                eventLog.setLoadStartMillis(SystemClock.uptimeMillis());
                EventReporter.logDuration(eventLog);
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1713957208716L)
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Shared instance accessor; delegates to SingletonHolder.
     */
    public static AdConfigManager getInstance() {
        long startTime = System.currentTimeMillis();

        AdConfigManager manager = SingletonHolder.getInstance();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

        return manager;
    }

    /**
     * Static bridge that lets the anonymous callbacks in fetchConfig reach the private
     * applyConfig.
     */
    public static void applyConfigFor(AdConfigManager manager, AdConfig3 config) {
        long startTime = System.currentTimeMillis();

        manager.applyConfig(config);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the map itself; handleProductIds clears it under the write lock.
     */
    public static Map getProductPositions(AdConfigManager instance) {
        long startTime = System.currentTimeMillis();

        Map<String, String> positions = instance.productPositions;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        return positions;
    }

    /**
     * Exposes the lock that guards liveCache and productPositions to the anonymous callbacks.
     */
    public static ReadWriteLock getCacheLock(AdConfigManager instance) {
        long startTime = System.currentTimeMillis();

        ReadWriteLock cacheLock = instance.cacheLock;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        return cacheLock;
    }

    /**
     * Returns the value it stored.
     */
    public static long setLastRefreshTime(AdConfigManager instance, long lastRefreshTime) {
        long startTime = System.currentTimeMillis();

        instance.lastRefreshTime = lastRefreshTime;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        return lastRefreshTime;
    }

    /**
     * Starts a strategy load after a failure (lastLoadElapsed 0) or after 12 hours. For example,
     * last load at 1,000,000 ms and elapsedRealtime 44,300,000 gives 43,300,000, which is over
     * 43,200,000, so it reloads. At -1 nothing happens.
     */
    private void refreshIfStale() {
        long startTime = System.currentTimeMillis();

        if (lastLoadElapsed == 0 ||
                (lastLoadElapsed > 0 &&
                        SystemClock.elapsedRealtime() - lastLoadElapsed > expireIntervalMillis)) {
            LogHelper.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                    li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            requestLoad();
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridge used by resumePendingInit's Runnable to start the mapping fetch.
     */
    public static void triggerFetch(AdConfigManager instance) {
        long startTime = System.currentTimeMillis();

        instance.fetchRemoteProducts();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns the applied settings for adType, or the result of createDefault when applyConfig
     * never stored that type.
     */
    public AdConfig3.PositionAdTypeConfig getSourceConfig(int adType) {
        long startTime = System.currentTimeMillis();

        if (sourceConfigMap.containsKey(adType)) {
            AdConfig3.PositionAdTypeConfig config = sourceConfigMap.get(adType);
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            return config;
        }
        AdConfig3.PositionAdTypeConfig defaultConfig = ((AdConfig3.PositionAdTypeConfig) null).createDefault();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

        return defaultConfig;
    }

    /**
     * Returns true only when positionId is non-empty and appears in unusedSharePoolPositionList.
     * An absent or empty list returns false for every ID.
     */
    public boolean isInWhitelist(String positionId) {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(positionId)) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            return false;
        }
        if (allowedList != null && allowedList.size() > 0) {
            boolean contains = allowedList.contains(positionId);
            LogHelper.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                    li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + positionId +
                            li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + contains);

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

            return contains;
        }
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

        return false;

    }

    /**
     * Lazily stores 1 when wiPrice was never parsed, so later calls return the same object.
     */
    public BigDecimal getPrimaryRate() {
        long startTime = System.currentTimeMillis();

        if (primaryRate == null)
            primaryRate = BigDecimal.valueOf(1);
        BigDecimal bigDecimal = primaryRate;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        return bigDecimal;
    }

    /**
     * The CSJ server bidding switches: whether the bid price in the ad markup is encrypted, whether the bid request
     * carries the extra parameter, and whether ad slots name their prime rit. No config the app reads holds them: off.
     */
    public boolean isEncryptPrice() {
        return false;
    }

    public boolean useExtraBidParam() {
        return false;
    }

    public boolean isPrimeRitEnabled() {
        return false;
    }

    /** A loader bids as the lower one only where the server gave the fail price (faPrice) it bids from. */
    public boolean isLowerBidEnabled() {
        // Reads the persisted config on each call, not the fields set by applyConfig.
        AdConfig3 cachedConfig = AdPositionCache.loadAdConfig();
        return cachedConfig != null && !TextUtils.isEmpty(cachedConfig.faPrice);
    }

    /**
     * Value copied from adReqFreqConfig by applyConfig; false until a config with that section is
     * applied.
     */
    public boolean isSwitchEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = this.switchEnabled;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

        return enabled;
    }

    /**
     * Returns ksMediaId from the persisted config, or an empty string when none is saved.
     */
    public String getConfigUrl() {
        long startTime = System.currentTimeMillis();
        AdConfig3 cachedConfig = AdPositionCache.loadAdConfig();
        String ksMediaId = "";
        if (cachedConfig != null) {
            ksMediaId = cachedConfig.ksMediaId;
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        return ksMediaId;
    }

    /**
     * Asynchronous: returns before the config arrives. The callbacks apply it, persist it and
     * stamp lastRefreshTime.
     */
    public void fetchConfig() {
        long startTime = System.currentTimeMillis();
        ConfigRepository.getInstance(AppCore.getApp()).loadConfig(new ResultCallback16<AdConfig3>() {
            @Override
            public void onSuccess(AdConfig3 object) {
                long startTime = System.currentTimeMillis();

                handleConfig(object);
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1713957208716L)
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

            }

            // Applies the config before saving it, then stamps lastRefreshTime so shouldShowAd
            // waits 12 hours before refetching.
            private void handleConfig(AdConfig3 object) {
                long startTime = System.currentTimeMillis();

                AdConfig3 cfg = object;
                applyConfigFor(AdConfigManager.this, cfg);
                AdPositionCache.saveAdConfig(cfg);
                setLastRefreshTime(AdConfigManager.this, SystemClock.elapsedRealtime());

                // Passes the frequency limits on to EventReportHelper only when the section
                // exists.
                if (cfg.adReqFreqConfig != null) {
                    EventReportHelper.recordBatch(cfg.adReqFreqConfig.freqTime, cfg.adReqFreqConfig.freqAdIdCeil,
                            cfg.adReqFreqConfig.fillSkipRate, cfg.adReqFreqConfig.fillAudience);
                }

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1713957208716L)
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

            }

            // Falls back to the persisted config; if none is saved, applyConfig receives null and
            // resets to defaults.
            @Override
            public void onError(String status) {
                long startTime = System.currentTimeMillis();

                AdConfig3 cfg = AdPositionCache.loadAdConfig();
                applyConfigFor(AdConfigManager.this, cfg);
                // With lastRefreshTime 0, shouldShowAd refetches only once elapsedRealtime passes
                // 12 hours. For example, 5 hours after boot, 18,000,000 is not over 43,200,000, so
                // no refetch yet.
                setLastRefreshTime(AdConfigManager.this, 0);

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1713957208716L)
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

            }
        });

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    /**
     * Starts a strategy load unless caching is on in a non-debug build and one of two skip rules
     * applies. A skip stamps lastLoadElapsed, so refreshIfStale then waits 12 hours.
     */
    public void checkAndLoad() {
        long startTime = System.currentTimeMillis();
        if (AdPositionCache.isAdCacheEnabled() && !AppCore.isDebug()) {
            // 0点0-10分之间，或两小时内已请求过时，跳过本次加载，只记录时间
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // On matching devices, calls between 00:00 and 00:10 local time are skipped.
            if (DeviceInfo3.isBuildManufacturerMatch() &&
                    hour == 0 && minute >= 0 && minute <= 10) {
                LogHelper.debug(null,
                        li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                lastLoadElapsed = SystemClock.elapsedRealtime();

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1713957208717L)
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }
            long lastRequestTime = MmkvHelper.openStore(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))
                    .decodeLong(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            // Skips when the stored request time is under 2 hours old. For example, 90 minutes ago
            // gives 5,400,000 ms, which is below 7,200,000, so the load is skipped. A stored value
            // of 0 or less never skips.
            if (lastRequestTime > 0 && System.currentTimeMillis() - lastRequestTime < 2 * 60 * 60 * 1000) {
                LogHelper.debug(null,
                        li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                lastLoadElapsed = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1713957208717L)
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }
        }
        // Reached in debug builds, with caching off, or when neither skip rule applied.
        requestLoad();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    /**
     * Starts a strategy load the first time a product ID is reported. It is synchronized on this
     * instance, so checking and adding to blockedKeys cannot interleave between callers.
     */
    public synchronized void blockProduct(String productID) {
        long startTime = System.currentTimeMillis();

        // One fixed product ID is always ignored.
        if (li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}).equals(productID)) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

            return;
        }
        if (blockedKeys.contains(productID)) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

            return;
        }
        // While a load is in flight the ID is not recorded, so a later call for it can still start
        // a load.
        if (loadingFlag.get()) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        // When offline the ID is also not recorded, so it can trigger a load once the network
        // returns.
        if (!DeviceInfo3.isNetworkConnected(AppCore.getApp())) {
            LogHelper.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                    li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + productID +
                            li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        LogHelper.warn(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + productID +
                        li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        blockedKeys.add(productID);
        requestLoad();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    public void touchTimer() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    /**
     * First refetches config if it is over 12 hours old and reloads strategy if stale. It then
     * returns true for listed products, and otherwise decides by a random draw against
     * sampleRatePercent.
     */
    public boolean shouldShowAd(String productId) {
        long startTime = System.currentTimeMillis();

        // -1 means no config yet, so there is no refetch; any value of 0 or more is measured
        // against elapsedRealtime.
        if (lastRefreshTime >= 0 && SystemClock.elapsedRealtime() - lastRefreshTime > expireIntervalMillis) {
            fetchConfig();
        }
        refreshIfStale();
        if (productList != null && productList.contains(productId)) {
            LogHelper.debug(EventReporter.logTag, productId +
                    li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

            return true;
        }
        // nextInt(99) yields 0 to 98. With sampleRatePercent 30, draws 0 to 29 pass, which is 30
        // of 99 outcomes; at 99 or 100 every draw passes.
        int randomValue = new Random().nextInt(99);
        System.out.println(randomValue);
        LogHelper.debug(EventReporter.logTag, productId +
                li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + sampleRatePercent);
        if (randomValue < sampleRatePercent) {
            LogHelper.debug(EventReporter.logTag, productId +
                    li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

            return true;
        }
        LogHelper.debug(EventReporter.logTag, productId +
                li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Chooses between the persisted config and a network fetch at startup.
     */
    public void initConfig() {
        long startTime = System.currentTimeMillis();
        cacheLoading.set(true);
        AdConfig3 cfg = AdPositionCache.loadAdConfig();
        if (cfg != null) {
            // Debug builds always fetch, even with a saved config.
            if (AppCore.isDebug()) {
                cacheLoading.set(false);
                fetchConfig();

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1713957208717L)
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }
            long cacheTime = AdPositionCache.getStoredTimestamp();
            // A saved config under 30 minutes old is applied without a fetch. For example, saved
            // 20 minutes ago gives 1,200,000 ms, below 1,800,000.
            if (cacheTime > 0 && System.currentTimeMillis() - cacheTime < 30 * 60 * 1000) {
                cacheLoading.set(false);
                applyConfig(cfg);
                // Marks the config as fresh, so shouldShowAd refetches only 12 hours from now.
                lastRefreshTime = SystemClock.elapsedRealtime();
                LogHelper.debug(null,
                        li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1713957208717L)
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }

        }
        // No saved config, or one 30 minutes old or older, leads to a fetch.
        cacheLoading.set(false);
        fetchConfig();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns mergeStatus from the persisted config; false without a config or frequency section.
     */
    public boolean isFallbackAllowed() {
        long startTime = System.currentTimeMillis();
        boolean isMergeStatus = false;
        AdConfig3 cachedConfig = AdPositionCache.loadAdConfig();
        if (cachedConfig != null) {
            AdConfig3.FreqConfig config = cachedConfig.adReqFreqConfig;
            if (config != null) {
                isMergeStatus = config.mergeStatus;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

        return isMergeStatus;
    }

    /**
     * Returns true after markForced. Otherwise it returns bidCacheStatus from the persisted
     * config, or false when that is absent.
     */
    public boolean isForceEnabled() {

        long startTime = System.currentTimeMillis();
        if (forceEnabled) {
            LogHelper.info(EventReporter.logTag,
                    li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            return true;
        }
        boolean isFilterStatus = false;
        AdConfig3 cachedConfig = AdPositionCache.loadAdConfig();
        if (cachedConfig != null) {
            AdConfig3.FreqConfig config = cachedConfig.adReqFreqConfig;
            if (config != null) {
                isFilterStatus = config.bidCacheStatus;
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1713957208717L)
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

                return isFilterStatus;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        return isFilterStatus;
    }

    /**
     * Sets up the source cache and the local mapping, then schedules or defers the remote mapping
     * fetch.
     */
    public void initialize() {
        long startTime = System.currentTimeMillis();

        AdSourceConfigCache.init(AppContextHolder.getContext());
        // 加载已保存的映射或assets里的默认映射
        loadProductMap();
        if (AppCore.getAppConfig().isRemoteMappingEnabled()) {
            // During app initialisation, unless launch is deferred, the fetch runs on the main
            // thread 3000 ms later. Otherwise it waits for resumePendingInit.
            if (AppCore.isInitializing() && !AppCore.getAppConfig().isLaunchDeferred()) {
                HandlerExecutor.postDelayedToMain(() -> fetchRemoteProducts(), 3000L);
            } else {
                pendingInit = true;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns bidType, looking it up again while it is null, and 1 when no source config supplies
     * it.
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            return 1;
        }
        int intValue = bidType;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

        return intValue;
    }

    /**
     * Uses liveCache when non-empty and productPositions otherwise, the same choice getPositionId
     * makes, under the read lock.
     */
    public boolean containsProduct(String eventProductId) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> active = productPositions;
            if (liveCache != null && !liveCache.isEmpty()) {
                active = liveCache;
            }
            if (active == null) {
                return false;
            }
            return active.containsKey(eventProductId);
        } finally {
            cacheLock.readLock().unlock();

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A bidCacheLimit of 0 or below yields 3. For example, 0 returns 3 and 5 returns 5.
     */
    public int getRetryCountLimit() {
        long startTime = System.currentTimeMillis();

        if (retryCount < 1) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            return 3;
        }
        int limit = retryCount;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

        return limit;
    }

    /**
     * Returns riskShowEcpm from the persisted config, or null.
     */
    public AdConfig3.RiskEcpm getExtraConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig3 cachedConfig = AdPositionCache.loadAdConfig();
        AdConfig3.RiskEcpm riskEcpm = null;
        if (cachedConfig != null) {
            riskEcpm = cachedConfig.riskShowEcpm;
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

        return riskEcpm;
    }

    /**
     * The flag is cleared before posting, so repeated calls post the fetch only once.
     */
    public void resumePendingInit() {
        long startTime = System.currentTimeMillis();
        if (pendingInit) {
            pendingInit = false;
            HandlerExecutor.postToMain(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();

                    triggerFetch(AdConfigManager.this);

                    long elapsed = System.currentTimeMillis() - startTime;

                    if (elapsed > 1713957208716L)
                        System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

                }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns the ip field of the persisted config, or an empty string when none is saved.
     */
    public String getAltKey() {
        long startTime = System.currentTimeMillis();
        AdConfig3 cachedConfig = AdPositionCache.loadAdConfig();
        String ip = "";
        if (cachedConfig != null) {
            ip = cachedConfig.ip;
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        return ip;
    }

    /**
     * compareAndSet lets only one caller start a load. Others return at once until onAdLoaded or
     * onLoadFailed clears the flag.
     */
    public void requestLoad() {
        long startTime = System.currentTimeMillis();
        if (loadingFlag.compareAndSet(false, true)) {
            LogHelper.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                    li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            AdStrategyLoader.getInstance().fetchStrategy(
                    b -> onAdLoaded(b),
                    e -> onLoadFailed(e)
            );
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    /**
     * One-way switch: nothing in this class clears forceEnabled, so isForceEnabled stays true
     * afterwards.
     */
    public void markForced() {
        long startTime = System.currentTimeMillis();
        forceEnabled = true;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    /**
     * Lazily stores 1 when faPrice was never parsed.
     */
    public BigDecimal getSecondaryRate() {

        long startTime = System.currentTimeMillis();
        if (secondaryRate == null)
            secondaryRate = BigDecimal.valueOf(1);
        BigDecimal bigDecimal = secondaryRate;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

        return bigDecimal;
    }

    /**
     * Maps a product ID to its position ID, falling back to the product ID itself. For example,
     * with {"p1":"pos9","p3":""}: p1 gives pos9, p2 gives p2 (absent), and p3 gives p3 (empty
     * value).
     */
    public String getPositionId(String eventProductId) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> active = productPositions;
            if (liveCache != null && !liveCache.isEmpty()) {
                active = liveCache;
            }
            if (active != null && active.containsKey(eventProductId)) {
                String positionId = active.get(eventProductId);
                if (!TextUtils.isEmpty(positionId)) {
                    return positionId;
                }
            }
        } finally {
            cacheLock.readLock().unlock();

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1713957208717L)
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return eventProductId;
    }

    /**
     * projectId from the last non-null config applied, or null before any.
     */
    public String getConfigKey() {

        long startTime = System.currentTimeMillis();
        String key = configKey;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713957208717L)
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));

        return key;
    }
}
