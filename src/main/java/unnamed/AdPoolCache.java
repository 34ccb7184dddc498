/*
 * Keeps a bottom ad pool stocked and decides whether a position id may show an ad. Once setConfig
 * or applyHighEcpmConfig has stored a pool config, refreshPools (reached directly or through
 * loadConfig) copies its items into a queue and works through it one item at a time. It requests
 * an ad only when the position's cached count is below its minimum and the loads already in flight
 * for it have not reached that minimum. Each load's success or failure callback moves on to the
 * next item. When the queue is empty, every indexed position is checked again, and if any is still
 * short a reload is scheduled after 30 seconds, up to a retry cap. The stored config, the ready
 * and paused flags, the retry counter and the lock-guarded in-flight counts are shared by all
 * these steps.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部广告池缓存
 */
public class AdPoolCache {

    /**
     * 重新加载广告池前的延迟时间(毫秒)
     */
    private static final int RETRY_DELAY_MS = 30 * 1000;

    /**
     * 重试次数上限的默认值，也作为最小缓存数之上的余量
     */
    private static final int DEFAULT_MARGIN = 2;

    /**
     * Public copy of the margin; it holds the same value as DEFAULT_MARGIN, which is 2.
     */
    public static final int CACHE_MARGIN = DEFAULT_MARGIN;

    /**
     * Tag passed as the first argument of every LogHelper call made by this class outside the load
     * listener.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final AdPoolCache INSTANCE = new AdPoolCache();

    /**
     * Null until setConfig or applyHighEcpmConfig stores a value; refreshPools does nothing while
     * it is null, and getMinCount then returns 0 for every position.
     */
    private BottomAdPoolConfig poolConfig;

    /**
     * Set by scheduleReload and cleared by resetAndLoad, so it stays true for the whole 30-second
     * wait before a reload; refreshPools refuses to start while it is set.
     */
    private boolean paused = false;

    /**
     * Counts retries in a row; scheduleRetry increments it, and it returns to 0 either when every
     * position is filled or when the cap in requiredCount is reached.
     */
    private final AtomicInteger retryCounter = new AtomicInteger(0);

    /**
     * Guards cachedCounts: the read lock for isCacheSufficient, the write lock for the
     * read-modify-write in incrementCount and decrementCount.
     */
    private final ReadWriteLock countLock = new ReentrantReadWriteLock();

    /**
     * Position types taken only from the config's success list; positions that appear only in the
     * error list are never put here, so retryPositions never checks them.
     */
    private final Set<Integer> activePositions = new HashSet<>();

    /**
     * Retry cap used by scheduleRetry; it starts at 2, and only applyHighEcpmConfig changes it,
     * which it does by raising it and never lowering it.
     */
    private int requiredCount = DEFAULT_MARGIN;

    /**
     * Number of ad loads in flight per position, keyed by the decimal string of the position type;
     * requestAd raises it before a load and the load callbacks lower it again.
     */
    private final Map<String, Integer> cachedCounts = new HashMap<>();

    /**
     * True while a pass over the queue is under way and false once the queue has run out;
     * refreshPools uses it to avoid starting a second pass.
     */
    private final AtomicBoolean ready = new AtomicBoolean(false);

    private AdPoolCache() {
    }

    /**
     * True when the count that AdCacheManager reports for this position is below the configured
     * minimum. For example, a count of 1 against a minimum of 3 gives true. A position with no
     * config has a minimum of 0, so it gives false unless the reported count is negative.
     */
    private boolean needsFill(int positionType) {
        long lastTs = System.currentTimeMillis();
        int cached = getCachedCount(positionType);
        int required = getMinCount(positionType);
        boolean needMore = cached < required;
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached + StringDecoder.decode(new byte[]{}, new byte[]{}) + required + StringDecoder.decode(new byte[]{}, new byte[]{}) + needMore);
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needMore;
    }

    private boolean isReady() {
        long lastTs = System.currentTimeMillis();
        boolean result = ready.get();
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean isPaused() {
        long lastTs = System.currentTimeMillis();
        boolean result = paused;
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Searches the success list first and returns the minCacheAdCount of the first item whose type
     * matches, so a type found in both lists takes its success value. A type found only in the
     * error list logs that item's error message and returns 0. A type found in neither list, or a
     * null config, also returns 0.
     */
    private int getMinCount(int positionType) {
        long lastTs = System.currentTimeMillis();
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int count = item.minCacheAdCount;
                    LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                    long elapsed = System.currentTimeMillis() - lastTs;
                    if (elapsed > 1713957208696L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return count;
                }
            }
        }
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - lastTs;
                    if (elapsed > 1713957208696L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
        }
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Called when the queue is exhausted. The loop calls needsFill for every active position
     * without stopping at the first one that is short, so each position is logged. A single short
     * position is enough to schedule a retry; if none is short, the retry counter is reset.
     */
    private void retryPositions() {
        long lastTs = System.currentTimeMillis();
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needsRetry = false;
        for (Integer positionType : activePositions) {
            if (needsFill(positionType)) {
                needsRetry = true;
            }
        }
        if (needsRetry) {
            scheduleRetry();
        } else {
            LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCounter.set(0);
        }
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Current cached count for the position, as returned by the reporter's getLoaderPriority for
     * the position key with false; this class does no counting of its own for it.
     */
    private int getCachedCount(int positionType) {
        long lastTs = System.currentTimeMillis();
        int count = AdCacheManager.getReporter().getLoaderPriority(String.valueOf(positionType), false);
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Compares the in-flight count with the minimum, treating a missing key as 0. For example,
     * with a minimum of 2 and two loads in flight the result is true and no further request is
     * made. The local requiredCount hides the retry-cap field of the same name. getMinCount runs
     * while the read lock is held.
     */
    private boolean isCacheSufficient(String cacheKey, int positionType) {
        long lastTs = System.currentTimeMillis();
        try {
            countLock.readLock().lock();
            Integer cached = cachedCounts.get(cacheKey);
            int currentCount = cached != null ? cached : 0;
            int requiredCount = getMinCount(positionType);
            return currentCount >= requiredCount;
        } finally {
            countLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - lastTs;
            if (elapsed > 1713957208696L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True when the high-eCPM config loaded from AdPositionCache counts as expired according to
     * HighEcpmPositionLoader; loadConfig uses this to decide whether to fetch a remote config
     * first.
     */
    private boolean checkHighEcpmConfig() {
        long lastTs = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdPositionCache.loadHighEcpmConfig();
        boolean result = HighEcpmPositionLoader.getInstance().isConfigExpired(config);
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Moves the queue forward. A non-empty list marks a pass as running and handles its head item.
     * An empty or null list ends the pass, clearing ready so refreshPools can start again later,
     * and then checks whether a retry is needed. requestAd and the load callbacks call back into
     * this method, so skipped items are handled by recursion on the spot, while a started load
     * carries the pass on in its callback.
     */
    private void applyPoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools) {
        long lastTs = System.currentTimeMillis();
        if (pools != null && !pools.isEmpty()) {
            ready.set(true);
            requestAd(pools);
            long elapsed = System.currentTimeMillis() - lastTs;
            if (elapsed > 1713957208696L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            ready.set(false);
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryPositions();
            long elapsed = System.currentTimeMillis() - lastTs;
            if (elapsed > 1713957208696L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A retry is allowed only while the incremented count stays below requiredCount. With the
     * default cap of 2, the first retry (count 1) schedules a reload; if positions are still short
     * after that reload, count 2 reaches the cap, a warning is logged, the counter resets to 0 and
     * no reload is scheduled.
     */
    private void scheduleRetry() {
        long lastTs = System.currentTimeMillis();
        int count = retryCounter.incrementAndGet();
        if (count >= requiredCount) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCounter.set(0);
        } else {
            scheduleReload(RETRY_DELAY_MS);
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredCount);
        }
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing key starts at 1; the whole update runs under the write lock, so it does not mix
     * with a concurrent read in isCacheSufficient.
     */
    private void incrementCount(String cacheKey) {
        long lastTs = System.currentTimeMillis();
        countLock.writeLock().lock();
        try {
            Integer current = cachedCounts.get(cacheKey);
            int newCount = current != null ? current + 1 : 1;
            cachedCounts.put(cacheKey, newCount);
        } finally {
            countLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - lastTs;
            if (elapsed > 1713957208696L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Called from each load callback for a key that incrementCount raised before the load started;
     * the result is clamped so it never drops below zero.
     */
    private void decrementCount(String cacheKey) {
        long lastTs = System.currentTimeMillis();
        countLock.writeLock().lock();
        try {
            int current = cachedCounts.get(cacheKey);
            int newCount = Math.max(0, current - 1);
            cachedCounts.put(cacheKey, newCount);
        } finally {
            countLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - lastTs;
            if (elapsed > 1713957208696L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Handles the head item of the queue: it either skips the item and moves straight on, or
     * starts one load for it and leaves the rest of the queue to that load's callbacks. Callers
     * must pass a non-empty list, because get(0) is read with no check.
     */
    private void requestAd(List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools) {
        long lastTs = System.currentTimeMillis();
        final BottomAdPoolConfig.BottomAdPoolConfigItem item = pools.get(0);
        final int positionType = item.getAdPositionType();
        final String poolId = item.getAdPoolId();
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        final String positionKey = String.valueOf(positionType);
        boolean needsFill = needsFill(positionType);
        // 只有需要补充且当前加载中的数量未达到最小缓存数时才发起请求
        if (!needsFill || isCacheSufficient(positionKey, positionType)) {
            // Both strings are only used in the log line, to say whether the item was skipped
            // because the position is already full or because enough loads are in flight.
            String reason = !needsFill ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            // The skipped item is removed before the recursive call, so each call sees a shorter
            // list and the recursion ends at the empty-list branch of applyPoolItems.
            pools.remove(item);
            applyPoolItems(pools);
            long elapsed = System.currentTimeMillis() - lastTs;
            if (elapsed > 1713957208696L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The in-flight count is raised before the loader is created, so the key is already
        // present when a callback lowers it.
        incrementCount(positionKey);
        ContentHolder adSlot = new ContentHolder(poolId);
        // Success and failure are handled the same way: the in-flight count is lowered and the
        // pass goes on with the items left in the shared list. A failed load therefore never stops
        // the pass.
        AdLoadController2 loader = new AdLoadController2(AppCore.getApp(), adSlot, new CardState(), new EmptyAdListener() {
            @Override
            public void onAdLoaded() {
                final long dispatchTs = System.currentTimeMillis();
                super.onAdLoaded();
                // Goes through the static bridge with the outer instance, because inside the
                // anonymous listener the private method has to be reached through
                // AdPoolCache.this.
                decrementCountOf(AdPoolCache.this, positionKey);
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                // Resumes the pass with the same list object this method is removing items from,
                // so the callback sees the queue without the item it just loaded.
                applyItemsTo(AdPoolCache.this, pools);
                long elapsed = System.currentTimeMillis() - dispatchTs;
                if (elapsed > 1713957208695L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                final long failTs = System.currentTimeMillis();
                super.onAdFailed(errorMsg);
                decrementCountOf(AdPoolCache.this, positionKey);
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                applyItemsTo(AdPoolCache.this, pools);
                long elapsed = System.currentTimeMillis() - failTs;
                if (elapsed > 1713957208695L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Hands the pool item to the loader. The item is taken off the queue right after this, so
        // when a callback later resumes the pass, it starts with the item that follows.
        loader.setAdQueue(new AdDataHolder(item));
        pools.remove(item);
        LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread after the delay set by scheduleReload. Clearing paused first is
     * required, because refreshPools, which loadConfig reaches on every path, returns early while
     * paused is set.
     */
    private void resetAndLoad() {
        long lastTs = System.currentTimeMillis();
        paused = false;
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadConfig();
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the set before refilling it, so positions dropped from a new config stop being
     * checked. Positions repeated in the config are stored once because the set ignores
     * duplicates. A null success list leaves the set empty.
     */
    private void indexPositions(BottomAdPoolConfig config) {
        long lastTs = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        activePositions.clear();
        if (poolConfigs != null) {
            for (PositionConfigBean item : poolConfigs) {
                int positionType = item.getAdPositionType();
                activePositions.add(positionType);
                LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            }
        }
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Setting paused before posting blocks refreshPools for the whole delay; the log prints the
     * delay in whole seconds, which is 30 for RETRY_DELAY_MS.
     */
    private void scheduleReload(long delayMillis) {
        long lastTs = System.currentTimeMillis();
        paused = true;
        HandlerExecutor.postDelayedToMain(this::resetAndLoad, delayMillis);
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new LinkedList with all success items first and then all error items, which fixes
     * the order the pass uses. Because the list is a copy, the removals made in requestAd do not
     * touch the config's own lists.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig config) {
        long lastTs = System.currentTimeMillis();
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> merged = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successConfigs = config.poolConfigs;
        if (successConfigs != null && !successConfigs.isEmpty()) {
            merged.addAll(successConfigs);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorConfigs = config.errorPoolConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            merged.addAll(errorConfigs);
        }
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return merged;
    }

    /**
     * Static entry point for the load listener to go on with the pass on the given instance.
     */
    public static void applyItemsTo(AdPoolCache dispatcher, List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools) {
        long lastTs = System.currentTimeMillis();
        dispatcher.applyPoolItems(pools);
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point for the load listener to lower the in-flight count of the given key on
     * the given instance.
     */
    public static void decrementCountOf(AdPoolCache dispatcher, String cacheKey) {
        long lastTs = System.currentTimeMillis();
        dispatcher.decrementCount(cacheKey);
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the instance built when the class loaded; every call gives back the same object.
     */
    public static AdPoolCache getInstance() {
        long lastTs = System.currentTimeMillis();
        AdPoolCache result = INSTANCE;
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 高价值广告位配置过期时先拉取远程配置，再刷新广告池
     */
    public void loadConfig() {
        // The fetch callbacks call refreshPools on both success and error, so a failed fetch still
        // refreshes with the pool config that is already stored. Neither callback applies the
        // fetched items in this class.
        long lastTs = System.currentTimeMillis();
        if (checkHighEcpmConfig()) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmPositionLoader gate = HighEcpmPositionLoader.getInstance();
            gate.fetchRemoteConfig(new ResultCallback16() {
                public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long onTs = System.currentTimeMillis();
                    AdPoolCache.this.refreshPools();
                    long elapsed = System.currentTimeMillis() - onTs;
                    if (elapsed > 1713957208695L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long errorTs = System.currentTimeMillis();
                    AdPoolCache.this.refreshPools();
                    long elapsed = System.currentTimeMillis() - errorTs;
                    if (elapsed > 1713957208695L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long successTs = System.currentTimeMillis();
                    // Casts the untyped result to the item list and forwards it to onItemsLoaded,
                    // which ignores the list and only refreshes the pools.
                    onItemsLoaded((List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) result);
                    long elapsed = System.currentTimeMillis() - successTs;
                    if (elapsed > 1713957208695L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            refreshPools();
        }
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null config is ignored. Otherwise a new pool config is built from the bottom and
     * error-bottom lists, the active positions are rebuilt, and the retry cap is raised to the
     * largest minimum plus 2. For example, minimums of 3 and 1 give candidates of 5 and 3, so a
     * cap that starts at 2 becomes 5.
     */
    public void applyHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long lastTs = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - lastTs;
            if (elapsed > 1713957208695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        indexPositions(poolConfig);
        for (Integer pos : activePositions) {
            int minCount = getMinCount(pos) + DEFAULT_MARGIN;
            requiredCount = Math.max(requiredCount, minCount);
        }
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether an ad position id may show an ad, using the global base pool config. Missing
     * data allows the ad. The first pool whose adType matches the position type decides: an empty
     * or null id list allows the ad, and otherwise the ad is blocked only when the id is in the
     * list. For example, with ids "a" and "b", "a" gives false and "c" gives true. A type with no
     * matching pool is allowed.
     */
    public boolean isAdAllowed(String adPositionId, PositionConfigBean positionConfig) {
        long lastTs = System.currentTimeMillis();
        AdConfig3 globalConfig = AdPositionCache.loadAdConfig();
        if (positionConfig == null || globalConfig == null || globalConfig.basePoolConfigs == null || globalConfig.basePoolConfigs.size() == 0) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - lastTs;
            if (elapsed > 1713957208696L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // In debug builds only, the full list of pool types and their position ids is built into
        // one string and written to the log before the check runs.
        if (AppCore.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig3.PoolConfig item : globalConfig.basePoolConfigs) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(item.adType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (item.positionIds != null) {
                    for (String id : item.positionIds) {
                        sb.append(id);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogHelper.debug(LOG_TAG, sb.toString());
        }
        int positionType = positionConfig.getAdPositionType();
        for (AdConfig3.PoolConfig item : globalConfig.basePoolConfigs) {
            if (positionType == item.adType) {
                if (item.positionIds == null || item.positionIds.isEmpty()) {
                    LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - lastTs;
                    if (elapsed > 1713957208696L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                boolean allowed = !item.positionIds.contains(adPositionId);
                LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                long elapsed = System.currentTimeMillis() - lastTs;
                if (elapsed > 1713957208696L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
        }
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts a pass only when all three guards pass: a config is stored, no pass is already
     * running, and no reload is waiting. An empty merged queue only logs a warning; no retry is
     * scheduled and ready stays false.
     */
    public void refreshPools() {
        long lastTs = System.currentTimeMillis();
        if (poolConfig == null) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - lastTs;
            if (elapsed > 1713957208695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isReady()) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - lastTs;
            if (elapsed > 1713957208695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isPaused()) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - lastTs;
            if (elapsed > 1713957208695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> queue = collectItems(poolConfig);
        if (!queue.isEmpty()) {
            applyPoolItems(queue);
        } else {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null config is ignored. Otherwise the stored config and the active positions are replaced.
     * No load is started here, and unlike applyHighEcpmConfig the retry cap is left unchanged.
     */
    public void setConfig(BottomAdPoolConfig newConfig) {
        long lastTs = System.currentTimeMillis();
        if (newConfig == null) {
            long elapsed = System.currentTimeMillis() - lastTs;
            if (elapsed > 1713957208695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        poolConfig = newConfig;
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        indexPositions(newConfig);
        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > 1713957208695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
