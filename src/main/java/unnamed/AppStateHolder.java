/*
 * Keeps process-wide state for preloading ads: a lock-guarded set of keys whose loads are in
 * flight, the preload items currently loading, and flags for an outstanding preload request, a
 * pending high-ecpm reload and a one-time pool start. loadAll fetches a PreLoadBean through
 * AdPositionManager, and processBean starts up to queueSize loads from its position list. Each
 * finished load, whether it succeeded or failed, pulls the next item from that same list, so each
 * processBean call keeps at most queueSize item loads running. On a reset pass, once the list is
 * drained and nothing is still loading, triggerReload asks HighEcpmPositionLoader for more
 * positions, and reset must run before another reload can start. loadChain reloads a single
 * AdLoaderChain under the same pending-key guard.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Shared through getInstance; callbacks from ad loads and the preload request run against the same
 * fields, so state changes go through atomics, the read-write lock or a copy-on-write list.
 */
public class AppStateHolder {

    /**
     * Log tag for this class's LogHelper calls, computed once when the class loads.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keys of loads in flight: resolved position ids from loadItem and chain source keys from
     * loadChain share this one set, so a position and a chain with equal keys also block each
     * other; access goes through containsKey, addKey and removeKey under rwLock.
     */
    private final Set<String> pendingKeys = new HashSet<>();

    /**
     * Items whose load has started but not finished; copy-on-write because load callbacks remove
     * entries while other threads may read or add. handleEmpty uses its emptiness to decide
     * whether a reload may start.
     */
    private final List<PreLoadBean.AdConfigBean> activeItems = new CopyOnWriteArrayList<>();

    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();

    /**
     * Set by triggerReload and cleared only by reset, so at most one high-ecpm reload is requested
     * until reset is called.
     */
    private final AtomicBoolean reloading = new AtomicBoolean(false);

    /**
     * True while a preload request from loadAll is outstanding; cleared by either callback, which
     * makes a second loadAll in the meantime a logged no-op.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Set once by startPoolRefresh and never cleared, so the pools refresh at most once per
     * process.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * How many position loads one processBean call starts; replaced by each bean's
     * adLoadQueueSize, and also passed to the high-ecpm reload as the count to request.
     */
    private int queueSize = 3;

    /**
     * Returns the single instance created when SingletonHolder is first initialised; the JVM runs
     * that initialisation once, so concurrent first calls get the same object.
     */
    public static AppStateHolder getInstance() {
        long a = System.currentTimeMillis();
        AppStateHolder instance = SingletonHolder.get();
        long b = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        // Like every method here, it times its own body and prints the elapsed milliseconds only
        // when they exceed this fixed threshold; the print never changes what the method returns
        // or does.
        if (b - a > keyCheckTimeout) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Reports whether a loadAll request is still waiting for its success or error callback.
     */
    public boolean isRequesting() {
        long a = System.currentTimeMillis();
        boolean b = requesting.get();
        long c = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (c - a > keyCheckTimeout) {
            System.out.println(c - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Reports whether a high-ecpm reload has been triggered and not yet cleared by reset.
     */
    public boolean isReloading() {
        long a = System.currentTimeMillis();
        boolean b = reloading.get();
        long c = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (c - a > keyCheckTimeout) {
            System.out.println(c - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Same as loadChain with isReset true, so the position's auto-push and cycle checks apply
     * before anything loads.
     */
    public void requestChain(AdLoaderChain chain) {
        long a = System.currentTimeMillis();
        loadChain(chain, true);
        long b = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (b - a > keyCheckTimeout) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The high-ecpm positions have finished loading: a later reload may start again. */
    public void reset() {
        reloading.set(false);
    }

    /** The pools were started (startPoolRefresh). */
    public boolean isReady() {
        return started.get();
    }

    /** Drops the pending keys and the items still loading. */
    public void clear() {
        // Runs without taking rwLock and does not touch the reloading, requesting or started
        // flags.
        pendingKeys.clear();
        activeItems.clear();
    }

    /**
     * Only the first caller refreshes AdPoolCache; later calls find started already true and do
     * nothing.
     */
    public void startPoolRefresh() {
        long a = System.currentTimeMillis();
        if (started.compareAndSet(false, true)) {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolCache.getInstance().refreshPools();
        }
        long b = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (b - a > keyCheckTimeout) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up a cached loader for the controller's place and, if one is found, attaches its
     * details to a fresh copy of the controller; a null controller, a place with no position
     * config or a config without cache-not-empty auto bidding ends with no change.
     */
    public void checkCachedAd(AdLoadController2 adLoadController2) {
        long a = System.currentTimeMillis();
        if (adLoadController2 == null) {
            long b = System.currentTimeMillis();
            final long keyCheckTimeout = 1713957208688L;
            if (b - a > keyCheckTimeout) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String placeId = adLoadController2.getPlaceId();
        PositionConfigBean positionConfigBean = AdPositionCache.getPositionConfig(placeId);
        if (positionConfigBean != null) {
            if (positionConfigBean.isCacheNotEmptyAutoBidding()) {
                AdLoader best = null;
                // The tracker is asked first, keyed by priority text, place id and ad source; the
                // false argument is passed through unchanged to getLoaderOrCreate.
                AdLoader tracked = AdCacheManager.getTracker().getLoaderOrCreate(adLoadController2.getPriorityText(), adLoadController2.getPlaceId(), adLoadController2.getAdSource(), false);
                if (tracked != null) {
                    LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    best = tracked;
                } else {
                    LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Fallback when the tracker has nothing: the default store is searched by the
                    // controller's position id.
                    AdLoader byPos = AdCacheManager.getDefaultStore().getLoader(adLoadController2.getPositionId(), true);
                    if (byPos != null) {
                        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        best = byPos;
                    } else {
                        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // Neither lookup found a loader, so there is nothing to attach.
                if (best == null) {
                    long b = System.currentTimeMillis();
                    final long keyCheckTimeout = 1713957208688L;
                    if (b - a > keyCheckTimeout) {
                        System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.ilIlI11i());
                // The copy receives the record, not the caller's controller, so the passed-in
                // controller keeps its listener.
                AdLoadController2 clone = AdLoadController2.recreate(adLoadController2);
                // Carries the chosen loader's values: liilli1iI as label, source name as title,
                // ilIlI11i as score, the statistics author, and the load end time as revision.
                AdConfig2 record = new AdConfig2();
                record.setLabel(best.liilli1iI());
                record.setTitle(best.getSourceName());
                record.setScore(best.ilIlI11i());
                record.setAuthor(best.getStatistics().getAuthor());
                record.setRevision(best.getLoadEndMillis());
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + best.ilIlI11i());
                clone.setListener(record);
            } else {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long b = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (b - a > keyCheckTimeout) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies one preload response: adopts its queue size, then either handles an empty list or
     * starts the first min(size, queueSize) loads. It expects bean and its positionList to be
     * non-null, since both are dereferenced before any check.
     */
    private void processBean(PreLoadBean bean, boolean isResetCache) {
        long a = System.currentTimeMillis();
        // Until AppCore reports ready, the response is dropped without changing queueSize.
        if (!AppCore.isReady()) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            final long keyCheckTimeout = 1713957208688L;
            if (b - a > keyCheckTimeout) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.queueSize = bean.adLoadQueueSize;
        LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.queueSize);
        List<PreLoadBean.AdConfigBean> positionList = bean.positionList;
        LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionList.toString());
        // An empty list goes straight to handleEmpty, which on a reset pass with nothing loading
        // starts the high-ecpm reload.
        if (positionList.isEmpty()) {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleEmpty(isResetCache);
            long b = System.currentTimeMillis();
            final long keyCheckTimeout = 1713957208688L;
            if (b - a > keyCheckTimeout) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: 5 positions with queueSize 3 give limit 3; 2 positions give limit 2; a
        // queueSize of 0 or below starts nothing.
        int limit;
        if (positionList.size() < this.queueSize) {
            limit = positionList.size();
        } else {
            limit = this.queueSize;
        }
        // Each pass starts at most one load: loadItem removes the head item and, when it skips a
        // cached or pending position, recurses to the next head until it starts one or the list
        // runs out.
        for (int i = 0; i < limit; i++) {
            if (!positionList.isEmpty()) {
                // Always the head, because loadItem removes every item it handles, so index 0 is
                // the next unhandled position.
                PreLoadBean.AdConfigBean nextPosition = positionList.get(0);
                loadItem(positionList, nextPosition, isResetCache);
            } else {
                long b = System.currentTimeMillis();
                final long keyCheckTimeout = 1713957208688L;
                if (b - a > keyCheckTimeout) {
                    System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long b = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (b - a > keyCheckTimeout) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when the list is empty and after every item load finishes. A reload starts only on a
     * reset pass with no items still loading; otherwise it just logs which condition blocked it.
     */
    private void handleEmpty(boolean isResetCache) {
        long a = System.currentTimeMillis();
        if (isResetCache && activeItems.isEmpty()) {
            triggerReload();
        } else if (!isResetCache) {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long b = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (b - a > keyCheckTimeout) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests queueSize positions from HighEcpmPositionLoader at most once until reset clears the
     * flag.
     */
    private void triggerReload() {
        long a = System.currentTimeMillis();
        if (reloading.compareAndSet(false, true)) {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmPositionLoader.getInstance().requestPosition(queueSize);
        }
        long b = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (b - a > keyCheckTimeout) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * The read lock lets many key checks run at once while excluding addKey and removeKey.
     */
    private boolean containsKey(String key) {
        long a = System.currentTimeMillis();
        try {
            rwLock.readLock().lock();
            return pendingKeys.contains(key);
        } finally {
            rwLock.readLock().unlock();
            long b = System.currentTimeMillis();
            final long keyCheckTimeout = 1713957208688L;
            if (b - a > keyCheckTimeout) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The write lock excludes readers and other writers while the HashSet changes.
     */
    private void addKey(String key) {
        long a = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            pendingKeys.add(key);
        } finally {
            rwLock.writeLock().unlock();
            long b = System.currentTimeMillis();
            final long keyCheckTimeout = 1713957208688L;
            if (b - a > keyCheckTimeout) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void removeKey(String key) {
        long a = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            pendingKeys.remove(key);
        } finally {
            rwLock.writeLock().unlock();
            long b = System.currentTimeMillis();
            final long keyCheckTimeout = 1713957208688L;
            if (b - a > keyCheckTimeout) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts the load for one preload item, or skips it and moves on. In every path the item is
     * removed from itemList, so the list only shrinks and repeated head-of-list calls cannot loop
     * on the same item.
     */
    private void loadItem(final List<PreLoadBean.AdConfigBean> itemList, final PreLoadBean.AdConfigBean item, final boolean isResetCache) {
        long a = System.currentTimeMillis();
        final String adPosId = item.adPosId;
        final String vAdPosId = item.vAdPosId;
        // A non-empty virtual id wins: vAdPosId "" or null with adPosId "p1" resolves to "p1"; the
        // resolved id is both the cache key and the pending key.
        String positionId = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // Already cached in the default store: nothing to load, so the next item is tried at once.
        if (AdCacheManager.getDefaultStore().hasCache(positionId)) {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            itemList.remove(item);
            loadItems(itemList, isResetCache);
            long b = System.currentTimeMillis();
            final long keyCheckTimeout = 1713957208688L;
            if (b - a > keyCheckTimeout) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Another load for the same resolved id is running, so this item is dropped rather than
        // loaded twice.
        if (containsKey(positionId)) {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            itemList.remove(item);
            loadItems(itemList, isResetCache);
        } else {
            // Registered before the controller exists, so a concurrent check for this id sees it
            // as pending.
            addKey(positionId);
            ContentHolder placeholder = new ContentHolder(adPosId);
            final String posKey = positionId;
            AdLoadController2 adManager;
            // Both callbacks undo the bookkeeping for this item, remove its key and item, then
            // chain the next load from the same list and re-check for an empty state; the chaining
            // is what keeps up to queueSize loads going after processBean returns.
            adManager = new AdLoadController2(AppCore.getApp(), placeholder, new CardState(), new EmptyAdListener() {
                @Override
                public void onAdLoaded() {
                    long c = System.currentTimeMillis();
                    super.onAdLoaded();
                    removeKey(posKey);
                    activeItems.remove(item);
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activeItems.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeItems.toString());
                    // Starts the next head of the shared list before handleEmpty runs, so
                    // activeItems is non-empty again whenever another item was started and no
                    // reload is triggered early.
                    loadItems(itemList, isResetCache);
                    handleEmpty(isResetCache);
                    long d = System.currentTimeMillis();
                    final long keyCheckTimeout = 1713957208687L;
                    if (d - c > keyCheckTimeout) {
                        System.out.println(d - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    long c = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    removeKey(posKey);
                    activeItems.remove(item);
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activeItems.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeItems.toString());
                    loadItems(itemList, isResetCache);
                    handleEmpty(isResetCache);
                    long d = System.currentTimeMillis();
                    final long keyCheckTimeout = 1713957208687L;
                    if (d - c > keyCheckTimeout) {
                        System.out.println(d - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Removal and the add to activeItems happen before the load starts, so a callback
            // fired during the load call finds the item to remove and does not pick it from
            // itemList again.
            itemList.remove(item);
            activeItems.add(item);
            // Virtual positions load through loadVirtualAd, others through loadAd, matching the id
            // choice above.
            if (!TextUtils.isEmpty(vAdPosId)) {
                adManager.loadVirtualAd();
            } else {
                adManager.loadAd();
            }
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activeItems.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeItems.toString());
        }
        long b = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (b - a > keyCheckTimeout) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Continues a drain of itemList by loading its current head; an empty list ends the chain
     * silently.
     */
    private void loadItems(List<PreLoadBean.AdConfigBean> itemList, boolean isResetCache) {
        long a = System.currentTimeMillis();
        if (!itemList.isEmpty()) {
            PreLoadBean.AdConfigBean nextPosition = itemList.get(0);
            loadItem(itemList, nextPosition, isResetCache);
        }
        long b = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (b - a > keyCheckTimeout) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reloads one chain's ad using a recreated copy of its controller, deduplicated by the chain's
     * source key. With isReset false every gate is skipped and only the pending-key check applies.
     */
    public void loadChain(AdLoaderChain chain, final boolean isReset) {
        long a = System.currentTimeMillis();
        if (chain == null) {
            LogHelper.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            final long keyCheckTimeout = 1713957208688L;
            if (b - a > keyCheckTimeout) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String positionId = chain.getUnitId();
        final String key = chain.sourceKey;
        // Reset loads are gated by the position config: no config lets the load go ahead, a config
        // without cache-empty auto push stops it, and with auto push the chain must also report
        // hasCycle.
        if (isReset) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionId);
            if (positionConfig != null) {
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long b = System.currentTimeMillis();
                    final long keyCheckTimeout = 1713957208688L;
                    if (b - a > keyCheckTimeout) {
                        System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!chain.hasCycle()) {
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long b = System.currentTimeMillis();
                        final long keyCheckTimeout = 1713957208688L;
                        if (b - a > keyCheckTimeout) {
                            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            } else {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A load for this source key is already running, so this request is only logged.
        if (containsKey(key)) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            addKey(key);
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoadController2 source = chain.getAdManager();
            // The copy is loaded, not the chain's own controller; the key is cleared on success or
            // failure so a later call for this source can load again.
            final AdLoadController2 adManager = AdLoadController2.recreate(source);
            adManager.initAdRequest(new EmptyAdListener() {
                @Override
                public void onAdLoaded() {
                    long c = System.currentTimeMillis();
                    super.onAdLoaded();
                    removeKey(key);
                    long d = System.currentTimeMillis();
                    final long keyCheckTimeout = 1713957208688L;
                    if (d - c > keyCheckTimeout) {
                        System.out.println(d - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    long c = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    removeKey(key);
                    long d = System.currentTimeMillis();
                    final long keyCheckTimeout = 1713957208688L;
                    if (d - c > keyCheckTimeout) {
                        System.out.println(d - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Four cases from the source's flag-8 state and isReset: flag set with reset calls
            // refreshAll, flag set without reset calls applyFlagSet32, flag clear with reset calls
            // applyFlagSet512, and flag clear without reset calls refreshSecondary.
            if (source.isFlag8Set()) {
                if (isReset) {
                    adManager.refreshAll();
                } else {
                    adManager.applyFlagSet32();
                }
            } else if (isReset) {
                adManager.applyFlagSet512();
            } else {
                adManager.refreshSecondary();
            }
        }
        long b = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (b - a > keyCheckTimeout) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Triggers the high-ecpm reload directly, still subject to the reloading flag, so it does
     * nothing between a previous trigger and reset.
     */
    public void reloadNow() {
        long a = System.currentTimeMillis();
        triggerReload();
        long b = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (b - a > keyCheckTimeout) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A reset pass: an empty or drained position list may then trigger the high-ecpm reload.
     */
    public void refresh() {
        long a = System.currentTimeMillis();
        loadAll(true);
        long b = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (b - a > keyCheckTimeout) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the preload configuration and processes it with the given reset mode; only one
     * request may be outstanding, and calls made meanwhile are logged and dropped, not queued.
     */
    public void loadAll(final boolean isResetCache) {
        long a = System.currentTimeMillis();
        if (requesting.compareAndSet(false, true)) {
            AdEventLogger.logStart();
            AdPositionManager.getInstance(AppCore.getApp()).loadPreLoad(new ResultCallback16() {
                @Override
                public void onSuccess(Object data) {
                    long c = System.currentTimeMillis();
                    // Cleared before processing, so a loadAll made from within processBean or its
                    // load callbacks can start a new request.
                    requesting.set(false);
                    onPreLoad((PreLoadBean) data);
                    long d = System.currentTimeMillis();
                    final long keyCheckTimeout = 1713957208687L;
                    if (d - c > keyCheckTimeout) {
                        System.out.println(d - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Not an override of the callback type; onSuccess calls it after casting the
                // result, which assumes the data is a PreLoadBean.
                public void onPreLoad(PreLoadBean bean) {
                    long c = System.currentTimeMillis();
                    processBean(bean, isResetCache);
                    long d = System.currentTimeMillis();
                    final long keyCheckTimeout = 1713957208687L;
                    if (d - c > keyCheckTimeout) {
                        System.out.println(d - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    long c = System.currentTimeMillis();
                    // A failed request only clears the flag; no retry is made, and nothing else
                    // changes until the next loadAll.
                    requesting.set(false);
                    long d = System.currentTimeMillis();
                    final long keyCheckTimeout = 1713957208687L;
                    if (d - c > keyCheckTimeout) {
                        System.out.println(d - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Another request is still running, so this call, including its reset mode, is
            // discarded.
            LogHelper.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long b = System.currentTimeMillis();
        final long keyCheckTimeout = 1713957208688L;
        if (b - a > keyCheckTimeout) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the instance in a nested class so it is created on first use of get, not when
     * AppStateHolder itself loads.
     */
    public static class SingletonHolder {
        private static final AppStateHolder INSTANCE = new AppStateHolder();

        private SingletonHolder() {
        }

        public static AppStateHolder get() {
            long a = System.currentTimeMillis();
            AppStateHolder instance = INSTANCE;
            long b = System.currentTimeMillis();
            final long keyCheckTimeout = 1713957208688L;
            if (b - a > keyCheckTimeout) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
