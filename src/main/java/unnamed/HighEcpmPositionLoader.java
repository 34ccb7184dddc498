/*
 * Keeps the ad pools of high-eCPM positions filled. It gets a list of position config items, from
 * the stored local copy while it is fresh, otherwise from a remote request that falls back to that
 * copy. It then starts ad loads for positions whose cache is below their minimum and, after each
 * load, may schedule a delayed reload whose wait grows with the attempt number. A batch started by
 * requestPosition(int) works through positionItems a few at a time: each finished load pulls the
 * next queued item, and when the queue and the pending set are both empty the loading flag is
 * cleared. pendingPoolIds (under rwLock) marks types with a load running, inFlightPositions marks
 * types with a retry posted, and retryCounts feeds calculateDelay; single-position requests share
 * all three, and successful loads are announced to the registered listeners.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 高价广告加载逻辑封装类
 */
public final class HighEcpmPositionLoader {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Time of the last successful remote config fetch. It starts at 0, so the first
     * isConfigExpired check on a new instance reports expired: now minus 0 is far above the
     * 12-hour window. That first fetch therefore goes remote even when a local copy is stored.
     */
    private long lastRequestTime;
    /**
     * Set whenever a config is taken into use: after a remote success, after a remote failure, or
     * when the fresh local copy is used. Each controller's configure call receives it together
     * with loadStartTime.
     */
    private long localLoadTime;
    /**
     * Stamped at the start of every config fetch, before the local or remote source is chosen, and
     * later passed to every controller's configure call.
     */
    private long loadStartTime;
    /**
     * Queue of items still to start in the current batch. Loads always take index 0 and then
     * remove that item. storePositionItems replaces the whole list with the one delivered by the
     * config callback.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionItems = new ArrayList<>();
    /**
     * Position types whose ad load has started and not yet reported back. Entries are added after
     * configure and removed in the load callbacks. Both batch and single loads read this set and
     * skip a type that is already loading.
     */
    private final Set<String> pendingPoolIds = new HashSet<>();
    /**
     * Retry attempt number per position type. The stored value plus one is the next attempt passed
     * to calculateDelay. A successful load, or a cache found full when a retry runs, sets it back
     * to 0.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Position types that have a delayed retry posted and not yet run. While a type is in this
     * set, requestPositionLoad and requestAdPosition return early for it.
     */
    private final Set<String> inFlightPositions = Collections.synchronizedSet(new HashSet<>());
    /**
     * Guards every access to pendingPoolIds. Membership and size checks take the read lock, while
     * add and remove take the write lock.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Receivers of successful-load events from both batch and single loads. Each listener gets its
     * own new AdSourceInfo for every event.
     */
    private final List<AdListener2<AdSourceInfo>> listeners = new ArrayList<>();
    /**
     * Set by requestPosition(int) and cleared when the batch ends or its config fetch fails. While
     * it is true, requestAdPosition does nothing.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Stores the attempt number that runDelayedLoad is about to retry with. If this attempt fails,
     * getRetryCount then starts from it, so the next delay keeps growing instead of restarting at
     * the first step.
     */
    private void putRetryCount(String positionType, int count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.retryCounts.put(positionType, count);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Membership test on pendingPoolIds under the read lock. The result is computed inside the try
     * block, before the finally block releases the lock.
     */
    private boolean isPendingPool(String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            this.rwLock.readLock().lock();
            return this.pendingPoolIds.contains(positionType);
        } finally {
            this.rwLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static helper the anonymous load listeners use to pass a finished load (loaded true or
     * false) to requestPositionLoad, which decides whether a delayed reload is needed.
     */
    public static void dispatchLoadResult(HighEcpmPositionLoader loader, boolean loaded, String positionType,
                                          HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.requestPositionLoad(loaded, positionType, item);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the type under the write lock. Afterwards, the next batch or single load for this
     * type is no longer skipped, and hasPositionItems can drop to false so a batch may end.
     */
    private void clearPending(String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rwLock.writeLock().lock();
        try {
            this.pendingPoolIds.remove(positionType);
        } finally {
            this.rwLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * initRetryCount runs first so the map holds a non-null value for the key. Without it, get on
     * a new type returns null and intValue would throw. Example: a type never seen before yields
     * 0, so its first scheduled attempt is 1.
     */
    private int getRetryCount(String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        initRetryCount(positionType);
        int count = this.retryCounts.get(positionType).intValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Body of the retry that requestPositionLoad posts to the main thread after the computed
     * delay. The cache is checked again because it may have filled while waiting. If it did, the
     * retry is dropped and the counter zeroed; otherwise the attempt number is kept and a
     * single-position load is requested through loadIfEnabled.
     */
    private void runDelayedLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionType, int retryCount) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasEnoughCache(item)) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With the cache already full, the back-off restarts from the first step next time,
            // and the in-flight mark is cleared so a later result can schedule a new retry.
            resetRetryCount(positionType);
            this.inFlightPositions.remove(positionType);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Saved before the in-flight mark is cleared, so a failure of this attempt computes its
        // next delay from this attempt number, not from an older one.
        putRetryCount(positionType, retryCount);
        // Cleared before loadIfEnabled runs. When that load fails, requestPositionLoad can then
        // schedule the next retry instead of returning early on the in-flight check.
        this.inFlightPositions.remove(positionType);
        loadIfEnabled(positionType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares the value getPriorityRank returns for this position type against the item's
     * minCacheCount; an equal value counts as enough. Example: a value of 2 with minCacheCount 2
     * gives true, and with minCacheCount 3 gives false.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionType = String.valueOf(item.getAdPositionType());
        int priorityRank = AdCacheManager.getConfig().getPriorityRank(positionType, true);
        boolean enough = priorityRank >= item.minCacheCount;
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityRank
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enough;
    }

    /**
     * Advances a batch after one of its loads finishes or is skipped. If items remain, the next
     * head item is loaded. If the queue is empty and no load is pending, the batch is over: the
     * loading flag is cleared and the app state reset. With an empty queue but loads still pending
     * it does nothing, and the last pending load's callback ends the batch.
     */
    private void updateLoadingState() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.positionItems.isEmpty()) {
            loadPositionAds(this.positionItems.get(0));
        } else if (!hasPositionItems()) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // compareAndSet(true, false) lowers the flag, and leaves it unchanged when it is
            // already false.
            this.loading.compareAndSet(true, false);
            AppStateHolder.getInstance().reset();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers the config item list to callback, choosing the source by isConfigExpired. When a
     * local copy exists and the last remote fetch is under 12 hours old, the copy is applied and
     * handed over at once on the calling thread. Otherwise a remote request runs and the items
     * arrive later through its callback. On every path that delivers items, the chosen config is
     * applied to AdPoolCache before the callback sees them.
     */
    private void fetchPositionConfig(final ResultCallback16<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean localConfig = AdPositionCache.loadHighEcpmConfig();
        if (isConfigExpired(localConfig)) {
            // Remote path. On failure, the local copy read above, if present, serves as a
            // fallback; only when it is null does the caller's onError run.
            AdPositionManager.getInstance(AppCore.getApp()).loadHighEcpm(new ResultCallback16() {
                public void handleConfig(HighEcpmPositionConfigBean bean) {
                    long startMillis = System.currentTimeMillis();
                    // Both timestamps are recorded first, so isConfigExpired treats the config as
                    // fresh for the next 12 hours. The config is saved locally only after
                    // callback.onSuccess has returned.
                    HighEcpmPositionLoader.updateLastRequestTime(HighEcpmPositionLoader.this, System.currentTimeMillis());
                    HighEcpmPositionLoader.updateLocalLoadTime(HighEcpmPositionLoader.this, System.currentTimeMillis());
                    AdPoolCache.getInstance().applyHighEcpmConfig(bean);
                    callback.onSuccess(HighEcpmPositionLoader.collectItems(HighEcpmPositionLoader.this, bean));
                    AdPositionCache.saveHighEcpmConfig(bean);
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1713957208672L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    long startMillis = System.currentTimeMillis();
                    // Only localLoadTime changes on failure. lastRequestTime keeps its old value,
                    // so the next fetchPositionConfig call tries the remote source again rather
                    // than trusting the fallback copy.
                    HighEcpmPositionLoader.updateLocalLoadTime(HighEcpmPositionLoader.this, System.currentTimeMillis());
                    ResultBean errorResult = new ResultBean();
                    errorResult.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorResult.resultInfo = errorMsg;
                    // The failure is reported through EventReporter whether or not a local copy
                    // can stand in for the remote result.
                    EventReporter.reportObject(errorResult);
                    if (localConfig != null) {
                        AdPoolCache.getInstance().applyHighEcpmConfig(localConfig);
                        callback.onSuccess(HighEcpmPositionLoader.collectItems(HighEcpmPositionLoader.this, localConfig));
                    } else {
                        callback.onError(errorMsg);
                    }
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1713957208672L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long startMillis = System.currentTimeMillis();
                    // The raw result is cast to HighEcpmPositionConfigBean, so a result of any
                    // other type throws ClassCastException here, before any state is touched.
                    handleConfig((HighEcpmPositionConfigBean) result);
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1713957208672L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Not expired implies localConfig is non-null, because isConfigExpired returns true
            // for a null config. collectConfigItems can therefore dereference it safely on this
            // branch.
            this.localLoadTime = System.currentTimeMillis();
            AdPoolCache.getInstance().applyHighEcpmConfig(localConfig);
            callback.onSuccess(collectConfigItems(localConfig));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Add under the write lock. Both load paths call it right after configure, so later requests
     * for the same type are skipped until a load callback clears the mark.
     */
    private void addPending(String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rwLock.writeLock().lock();
        try {
            this.pendingPoolIds.add(positionType);
        } finally {
            this.rwLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static helper that lets the anonymous callbacks in requestPosition(String) and loadIfEnabled
     * run the private cache check.
     */
    public static boolean checkEnoughCache(HighEcpmPositionLoader loader, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasEnoughCache = loader.hasEnoughCache(item);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasEnoughCache;
    }

    /**
     * Static helper through which the requestPosition(int) callback starts loadBatch with the
     * caller's batch size.
     */
    public static void triggerBatch(HighEcpmPositionLoader loader, int count) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadBatch(count);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the counter back to 0, so the next scheduled retry is attempt 1 and waits minDuration
     * seconds.
     */
    private void resetRetryCount(String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.retryCounts.put(positionType, 0);
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts up to count concurrent loads from positionItems. A null or empty list ends the batch
     * at once. Otherwise items whose cache is already enough are dropped, and the batch ends if
     * nothing is left. Then count is clamped to the remaining size and the head item is loaded
     * that many times; later items are pulled one by one by updateLoadingState as each load
     * finishes.
     */
    private void loadBatch(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = this.positionItems;
        if (list == null || list.isEmpty()) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loading.compareAndSet(true, false);
            AppStateHolder.getInstance().reset();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Drop the positions whose cache is already filled before loading the rest
        List cachedItems = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : this.positionItems) {
            if (hasEnoughCache(item)) {
                cachedItems.add(item);
            }
        }
        // removeAll works by equals, so every queued entry equal to one of the full items is
        // removed, not just the first.
        this.positionItems.removeAll(cachedItems);
        // Every queued item already had enough cache, so the batch ends the same way as for an
        // empty list.
        if (this.positionItems.isEmpty()) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppStateHolder.getInstance().reset();
            this.loading.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: count 3 with 2 remaining items becomes 2, so the loop never asks for more heads
        // than exist.
        if (this.positionItems.size() < count) {
            count = this.positionItems.size();
        }
        // Each loadPositionAds call removes the head item. When the head's type is already
        // pending, it is removed and updateLoadingState loads the following item, so one pass can
        // consume several items. The list is therefore checked for emptiness again on every pass.
        for (int index = 0; index < count; index++) {
            if (this.positionItems.isEmpty()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957208673L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            loadPositionAds(this.positionItems.get(0));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes sure the type maps to a non-null Integer. A missing key and a key mapped to null both
     * become 0; an existing count is left unchanged.
     */
    private void initRetryCount(String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.retryCounts.containsKey(positionType)) {
            if (this.retryCounts.get(positionType) == null) {
                this.retryCounts.put(positionType, 0);
            }
        } else {
            this.retryCounts.put(positionType, 0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Concatenates poolConfigs and then errorPoolConfigs into a new list, skipping either one when
     * it is null or empty. The result may be empty but is never null; config itself must be
     * non-null.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        List arrayList = new ArrayList<>();
        if (!(config.poolConfigs == null || config.poolConfigs.isEmpty())) {
            arrayList.addAll(config.poolConfigs);
        }
        if (!(config.errorPoolConfigs == null || config.errorPoolConfigs.isEmpty())) {
            arrayList.addAll(config.errorPoolConfigs);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Linear backoff between minDuration and maxDuration, returned in milliseconds.
     */
    public static int calculateDelay(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        // steps is the number of intervals between stepCount levels. It is at least 1, so a
        // stepCount of 0, 1 or 2 never causes a division by zero.
        int steps = Math.max(1, item.stepCount - 1);
        int maxDuration = item.maxDuration;
        int minDuration = item.minDuration;
        // Integer division drops the remainder. Example: minDuration 5, maxDuration 30, stepCount
        // 6 give steps 5 and stepDuration 5. With maxDuration 32 the step is still 5, and only the
        // cap reaches 32.
        int stepDuration = (maxDuration - minDuration) / steps;
        // Attempt n waits minDuration + (n - 1) * stepDuration, capped at maxDuration. With 5, 30
        // and 6: attempt 1 waits 5, attempt 3 waits 15, and attempt 7 would wait 35 but is capped
        // to 30.
        int min = Math.min(minDuration + (retryCount - 1) * stepDuration, maxDuration);
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepDuration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + min
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The durations are in seconds; multiplying by 1000 gives the milliseconds
        // postDelayedToMain expects, so 15 becomes 15000.
        int delayMillis = min * 1000;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delayMillis;
    }

    /**
     * Replaces the batch queue by plain assignment, so the list object from the config callback
     * itself becomes positionItems, and loads then remove items from that same object.
     */
    public static List storePositionItems(HighEcpmPositionLoader loader, List list) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.positionItems = list;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Gives the requestPosition(int) error callback the shared flag, so it can clear it when no
     * config at all could be obtained.
     */
    public static AtomicBoolean loadingFlag(HighEcpmPositionLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = loader.loading;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return atomicBoolean;
    }

    /**
     * Static helper that lets the config callbacks run collectConfigItems on the received or
     * fallback config.
     */
    public static List collectItems(HighEcpmPositionLoader loader, HighEcpmPositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = loader.collectConfigItems(config);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Starts one batch load for item, and removes item from positionItems whichever branch runs.
     * If its type is already pending, the item is dropped and the batch moves on. Otherwise an
     * AdLoadController2 for the item's ad pool gets a listener, is configured with the item and
     * the load timestamps, and the type is marked pending.
     */
    private void loadPositionAds(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        final String positionType = String.valueOf(item.getAdPositionType());
        final String adPoolId = item.getAdPoolId();
        if (isPendingPool(positionType)) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            // Dropped rather than requeued; the load already running for this type reports through
            // its own callback, which decides about a reload.
            this.positionItems.remove(item);
            updateLoadingState();
        } else {
            ContentHolder contentHolder = new ContentHolder(adPoolId);
            final AdLoadController2 controller = new AdLoadController2(AppCore.getApp(), contentHolder, new CardState());
            controller.initAdRequest(new EmptyAdListener() {
                @Override
                public void onAdLoaded() {
                    // The pending mark is cleared before continueLoading, so updateLoadingState
                    // sees the true pending count and can end the batch when this was the last
                    // load. Then listeners receive the loaded ad's info, and requestPositionLoad
                    // resets the retry counter and checks whether more loading is needed.
                    long startMillis = System.currentTimeMillis();
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                    HighEcpmPositionLoader.releasePending(HighEcpmPositionLoader.this, positionType);
                    HighEcpmPositionLoader.continueLoading(HighEcpmPositionLoader.this);
                    HighEcpmPositionLoader.notifyListeners(HighEcpmPositionLoader.this, controller.getAdInfo2(), item.getAdPositionType());
                    HighEcpmPositionLoader.dispatchLoadResult(HighEcpmPositionLoader.this, true, positionType, item);
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1713957208671L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    // Like the success path, this frees the type and advances the batch, but no
                    // listener is notified.
                    long startMillis = System.currentTimeMillis();
                    LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                    HighEcpmPositionLoader.releasePending(HighEcpmPositionLoader.this, positionType);
                    HighEcpmPositionLoader.continueLoading(HighEcpmPositionLoader.this);
                    ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    // && binds tighter than ||, so the test is: adConfig non-empty, or bidConfigs
                    // non-empty. When both are missing or empty, no reload is scheduled for this
                    // failure.
                    if (adConfig != null && !adConfig.isEmpty() || bidConfigs != null && !bidConfigs.isEmpty()) {
                        HighEcpmPositionLoader.dispatchLoadResult(HighEcpmPositionLoader.this, false, positionType, item);
                    }
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1713957208671L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            controller.setRequestId(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            controller.configure(item, this.loadStartTime, this.localLoadTime);
            // Removed only after the listener is attached and configure has run. loadBatch and
            // updateLoadingState rely on the head changing after every call.
            this.positionItems.remove(item);
            addPending(positionType);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load for one item outside the batch queue. It never touches positionItems, gives
     * the controller no CardState, and returns at once when the type is already pending.
     */
    private void loadSinglePosition(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        final String positionType = String.valueOf(item.getAdPositionType());
        final String adPoolId = item.getAdPoolId();
        ContentHolder contentHolder = new ContentHolder(adPoolId);
        if (isPendingPool(positionType)) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final AdLoadController2 controller = new AdLoadController2(AppCore.getApp(), contentHolder, null);
        controller.initAdRequest(new EmptyAdListener() {
            @Override
            public void onAdLoaded() {
                long startMillis = System.currentTimeMillis();
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                HighEcpmPositionLoader.releasePending(HighEcpmPositionLoader.this, positionType);
                // The batch is advanced only when its queue is empty. This lets a finishing single
                // load end a batch that has no queued items and no pending loads left; while items
                // are still queued, the batch's own callbacks drive it.
                if (HighEcpmPositionLoader.this.positionItems.isEmpty()) {
                    HighEcpmPositionLoader.continueLoading(HighEcpmPositionLoader.this);
                }
                HighEcpmPositionLoader.notifyListeners(HighEcpmPositionLoader.this, controller.getAdInfo2(), item.getAdPositionType());
                HighEcpmPositionLoader.dispatchLoadResult(HighEcpmPositionLoader.this, true, positionType, item);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208671L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long startMillis = System.currentTimeMillis();
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                HighEcpmPositionLoader.releasePending(HighEcpmPositionLoader.this, positionType);
                if (HighEcpmPositionLoader.this.positionItems.isEmpty()) {
                    HighEcpmPositionLoader.continueLoading(HighEcpmPositionLoader.this);
                }
                // Unlike the batch path, a failed single load always reports to
                // requestPositionLoad, so a retry may be scheduled whatever the item's ad and bid
                // config lists hold.
                HighEcpmPositionLoader.dispatchLoadResult(HighEcpmPositionLoader.this, false, positionType, item);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208671L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        controller.configure(item, this.loadStartTime, this.localLoadTime);
        addPending(positionType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether any load is pending in pendingPoolIds, read under the read lock.
     * updateLoadingState ends a batch only when this returns false.
     */
    private boolean hasPositionItems() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            this.rwLock.readLock().lock();
            return this.pendingPoolIds.size() > 0;
        } finally {
            this.rwLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static helper through which the config callbacks start a single-position load.
     */
    public static void startSinglePosition(HighEcpmPositionLoader loader, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadSinglePosition(item);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the one instance held by InstanceHolder. requestAdPosition uses it to start the
     * single-position request.
     */
    public static HighEcpmPositionLoader getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionLoader loader = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static void notifyListeners(HighEcpmPositionLoader loader, AdSourceConfig adSourceConfig, int adPositionType) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.dispatchEvent(adSourceConfig, adPositionType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls each listener in registration order on the calling thread, passing a new AdSourceInfo
     * built from the loaded ad's config and the position type.
     */
    private void dispatchEvent(AdSourceConfig adSourceConfig, int adPositionType) {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdListener2<AdSourceInfo> listener : this.listeners) {
            listener.accept(new AdSourceInfo(adSourceConfig, 2, adPositionType));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter used by the remote config callbacks; it returns the time it stored.
     */
    public static long updateLocalLoadTime(HighEcpmPositionLoader loader, long time) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.localLoadTime = time;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Static helper through which load callbacks advance or end the current batch via
     * updateLoadingState.
     */
    public static void continueLoading(HighEcpmPositionLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.updateLoadingState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter used only by a successful remote fetch. It restarts the 12-hour freshness
     * window and returns the time it stored.
     */
    public static long updateLastRequestTime(HighEcpmPositionLoader loader, long time) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.lastRequestTime = time;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Decides after each finished load whether to schedule a delayed reload for the type. A
     * success first zeroes the counter. Nothing more happens if the cache is already enough or a
     * retry is already posted; otherwise runDelayedLoad is posted with a computed delay. Example:
     * right after a success the counter is 0, so attempt 1 waits minDuration seconds; a failure
     * that follows a stored attempt 2 leads to attempt 3.
     */
    private void requestPositionLoad(boolean loaded, String positionType, final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loaded) {
            resetRetryCount(positionType);
        }
        if (hasEnoughCache(item)) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.inFlightPositions.contains(positionType)) {
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final int retryCount = getRetryCount(positionType) + 1;
        int calculateDelay = calculateDelay(retryCount, item);
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + calculateDelay
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        // The in-flight mark is set right after posting, and runDelayedLoad clears it. Until that
        // retry runs, further results for this type return early at the check above.
        HandlerExecutor.postDelayedToMain(() -> runDelayedLoad(item, positionType, retryCount), calculateDelay);
        this.inFlightPositions.add(positionType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static helper through which the load callbacks clear a type's pending mark.
     */
    public static void releasePending(HighEcpmPositionLoader loader, String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.clearPending(positionType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up the item for a type in the stored local config, but only while isConfigExpired says
     * it is fresh. An expired or missing config, or no item with a matching type, gives null.
     * poolConfigs are searched before errorPoolConfigs, and the first match wins.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByType(String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdPositionCache.loadHighEcpmConfig();
        if (!isConfigExpired(config)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectConfigItems(config)) {
                if (String.valueOf(item.getAdPositionType()).equals(positionType)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713957208673L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Checks the ad config's highPoolConfigList for the bean's ad position type. The first entry
     * with that adType decides, and the position is refused only when that entry's positionIds
     * list is non-empty and contains positionId. A null bean or config, an empty list, no matching
     * entry, or an entry without ids all return true. Example: adType 3 with ids [a, b] refuses a
     * and allows c.
     */
    public boolean isPositionAllowed(String positionId, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 adConfig = AdPositionCache.loadAdConfig();
        if (bean != null && adConfig != null) {
            List<AdConfig3.PoolConfig> highPoolConfigList = adConfig.highPoolConfigList;
            if (highPoolConfigList != null && highPoolConfigList.size() != 0) {
                // The table dump walks every entry and id only to build one log line, so it is
                // done in debug builds only.
                if (AppCore.isDebug()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (AdConfig3.PoolConfig poolConfig : adConfig.highPoolConfigList) {
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.append(poolConfig.adType);
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        List<String> positionIds = poolConfig.positionIds;
                        if (positionIds != null) {
                            for (String id : positionIds) {
                                builder.append(id);
                                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    LogHelper.debug(logTag, builder.toString());
                }
                int adPositionType = bean.getAdPositionType();
                for (AdConfig3.PoolConfig poolConfig : adConfig.highPoolConfigList) {
                    if (adPositionType == poolConfig.adType) {
                        List<String> positionIds = poolConfig.positionIds;
                        if (positionIds != null && !positionIds.isEmpty()) {
                            boolean allowed = !poolConfig.positionIds.contains(positionId);
                            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1713957208673L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return allowed;
                        }
                        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1713957208673L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957208673L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts a batch. It raises the loading flag, fetches the config list (using the local copy
     * while fresh), stores the list as the queue and starts up to count loads. If no config can be
     * obtained at all, the flag is lowered again so requestAdPosition is no longer blocked.
     */
    public void requestPosition(final int count) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // compareAndSet(false, true) leaves an already raised flag unchanged. The fetch below
        // still runs, and its result replaces the queue.
        this.loading.compareAndSet(false, true);
        fetchPositionConfig(new ResultCallback16() {
            public void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long startMillis = System.currentTimeMillis();
                HighEcpmPositionLoader.storePositionItems(HighEcpmPositionLoader.this, list);
                HighEcpmPositionLoader.triggerBatch(HighEcpmPositionLoader.this, count);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208670L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String errorMsg) {
                long startMillis = System.currentTimeMillis();
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                HighEcpmPositionLoader.loadingFlag(HighEcpmPositionLoader.this).compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208670L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long startMillis = System.currentTimeMillis();
                handleItems((List) result);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208670L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Expired when more than 43,200,000 ms (12 hours) have passed since lastRequestTime, or when
     * config is null. lastRequestTime is set only by a successful remote fetch, so the age
     * measured is that of the last remote response, not of the stored copy.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean expired = System.currentTimeMillis() - this.lastRequestTime > 43200000L || config == null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Loads one position type on demand. It always asks the remote source, with the local copy as
     * a fallback on error, finds the first item whose type matches, and starts a single load
     * unless that item's cache is already enough. A missing type, an empty list or a failed fetch
     * only logs.
     */
    public void requestPosition(final String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        fetchRemoteConfig(new ResultCallback16() {
            public void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long startMillis = System.currentTimeMillis();
                if (list != null && !list.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
                        if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                            if (!HighEcpmPositionLoader.checkEnoughCache(HighEcpmPositionLoader.this, item)) {
                                HighEcpmPositionLoader.startSinglePosition(HighEcpmPositionLoader.this, item);
                            } else {
                                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            long elapsed = System.currentTimeMillis() - startMillis;
                            if (elapsed > 1713957208671L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1713957208671L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208671L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String errorMsg) {
                long startMillis = System.currentTimeMillis();
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208671L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long startMillis = System.currentTimeMillis();
                handleItems((List) result);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208671L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Retry-side counterpart of requestPosition(String). It does nothing unless AppStateHolder
     * reports ready, and it fetches through fetchPositionConfig, so a fresh local copy is used
     * instead of a remote request.
     */
    public void loadIfEnabled(final String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppStateHolder.getInstance().isReady()) {
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        fetchPositionConfig(new ResultCallback16() {
            public void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long startMillis = System.currentTimeMillis();
                if (list != null && !list.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
                        if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                            if (!HighEcpmPositionLoader.checkEnoughCache(HighEcpmPositionLoader.this, item)) {
                                HighEcpmPositionLoader.startSinglePosition(HighEcpmPositionLoader.this, item);
                            } else {
                                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            long elapsed = System.currentTimeMillis() - startMillis;
                            if (elapsed > 1713957208671L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1713957208671L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208671L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String errorMsg) {
                long startMillis = System.currentTimeMillis();
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208671L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long startMillis = System.currentTimeMillis();
                handleItems((List) result);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208671L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ArrayList.add accepts duplicates, so a listener added twice is called twice for each event.
     */
    public boolean addListener(AdListener2<AdSourceInfo> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean add = this.listeners.add(listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return add;
    }

    /**
     * Same remote path as the expired branch of fetchPositionConfig, but without the freshness
     * check, so every call makes a request. On failure, the local copy read at the start is
     * applied and delivered; only when there is no copy does the caller get onError.
     */
    public void fetchRemoteConfig(final ResultCallback16<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean localConfig = AdPositionCache.loadHighEcpmConfig();
        AdPositionManager.getInstance(AppCore.getApp()).loadHighEcpm(new ResultCallback16() {
            public void handleConfig(HighEcpmPositionConfigBean bean) {
                long startMillis = System.currentTimeMillis();
                HighEcpmPositionLoader.updateLastRequestTime(HighEcpmPositionLoader.this, System.currentTimeMillis());
                HighEcpmPositionLoader.updateLocalLoadTime(HighEcpmPositionLoader.this, System.currentTimeMillis());
                AdPoolCache.getInstance().applyHighEcpmConfig(bean);
                callback.onSuccess(HighEcpmPositionLoader.collectItems(HighEcpmPositionLoader.this, bean));
                AdPositionCache.saveHighEcpmConfig(bean);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208672L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String errorMsg) {
                long startMillis = System.currentTimeMillis();
                HighEcpmPositionLoader.updateLocalLoadTime(HighEcpmPositionLoader.this, System.currentTimeMillis());
                ResultBean errorResult = new ResultBean();
                errorResult.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorResult.resultInfo = errorMsg;
                EventReporter.reportObject(errorResult);
                if (localConfig != null) {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdPoolCache.getInstance().applyHighEcpmConfig(localConfig);
                    callback.onSuccess(HighEcpmPositionLoader.collectItems(HighEcpmPositionLoader.this, localConfig));
                } else {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onError(errorMsg);
                }
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208672L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long startMillis = System.currentTimeMillis();
                handleConfig((HighEcpmPositionConfigBean) result);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713957208672L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for an external demand; source is used only in the log. It returns while a batch
     * is loading or a retry is posted for the type. Otherwise it requests a single load when the
     * stored config has no fresh item for the type, or when that item's cache is below its
     * minimum.
     */
    public void requestAdPosition(String positionType, String source) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.loading.get()) {
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.inFlightPositions.contains(positionType)) {
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByType(positionType);
        // findItemByType returns null both for an unknown type and for an expired config, so in
        // either case the remote fetch in requestPosition(String) runs.
        if (item == null || !hasEnoughCache(item)) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstance().requestPosition(positionType);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ArrayList.remove drops only the first equal entry, so a listener added twice stays
     * registered once.
     */
    public boolean removeListener(AdListener2<AdSourceInfo> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean remove = this.listeners.remove(listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remove;
    }

    /**
     * Lazily created singleton holder.
     */
    public static class InstanceHolder {
        /**
         * Created during InstanceHolder's class initialization, which the JVM runs once, on the
         * first access to this holder class. getInstance reads it through get().
         */
        private static final HighEcpmPositionLoader instance = new HighEcpmPositionLoader();

        public static HighEcpmPositionLoader get() {
            long currentTimeMillis = System.currentTimeMillis();
            HighEcpmPositionLoader loader = instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
    }
}
