/*
 * Manages an ordered, doubly linked chain of AdLoader objects for one ad placement, built from a
 * ViewState2 and backed by an AdLoadController2 that creates, caches and selects loaders. Loaders
 * carry their own prev/next links, and this class holds only the head and tail; appendLoader,
 * prependLoader, setHeadLoader and the detach path keep those ends, each loader's owner and its
 * index in step. applyBidResults reduces bid prices to a highest and an average bid, matches them
 * to PlaceLookup entries, hands the result to the manager and copies it to a given chain and its
 * parents. Subclasses supply loading, showing and selection through the abstract hooks, while
 * prepareLoaderAsync and startLoaderAsync post a one-time start of each loader through
 * HandlerExecutor. Each method with a body, apart from the constructor, times itself in a finally
 * block and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Base for placement chains; a chain may point to a parent of the same runtime class, and release
 * and applyBidResults walk that parent link upward.
 */
public abstract class AdLoaderChain {
    /**
     * First loader of the linked list; null means the chain is empty, which isEmpty and the list
     * walks below rely on.
     */
    public AdLoader headLoader;
    /**
     * Last loader of the list; appendLoader links new loaders after it, so it must be set whenever
     * headLoader is non-null.
     */
    public AdLoader tailLoader;
    @Nullable
    public final String groupKey;
    /**
     * Not final, unlike the other ids; it keys manager lookups such as hasValidEntry,
     * applyResponse, createLoader and incrementShowCount.
     */
    public String placementId;
    public final AdLoadController2 adManager;
    public final Context context;
    public final String unitId;
    public final String adFormat;
    @Nullable
    public BidEventListener listener;
    public final String sourceKey;
    public final int priority;//优先级
    /**
     * When true, prepareLoader saves a bid record for each loader it starts.
     */
    public boolean reportEnabled;
    public boolean bidding;
    /**
     * Map from bid tag to matched place, set by applyBidResults; it is null when that method
     * received an empty bid map, and values can be null for tags with no match.
     */
    public Map<String, PlaceLookup.PlaceInfo> loaderMap;
    /**
     * Read once from the view state in the constructor.
     */
    public final CardState adConfig;
    public ViewState2.Snapshot loaderConfig;
    public final int adSource;
    public int maxLoaders;
    public String placementName;
    /**
     * Starts false in the constructor and is only read here, through isRequesting.
     */
    public boolean requesting;
    /**
     * Set only through setParent, which requires the same runtime class; release follows this link
     * upward.
     */
    public AdLoaderChain parent;
    public String logTag;
    public List<AdLoader> loaderList;
    public boolean cacheEnabled;
    /**
     * Trace text that list operations append to; it is not cleared in this class, and hasCycle
     * sends its whole content with a code message. StringBuffer keeps each append synchronized.
     */
    public StringBuffer logBuffer;
    public long expireTime;
    public boolean shown;
    public boolean released;
    public boolean waterfallEnabled;
    public boolean retryEnabled;
    public boolean paused;
    /**
     * Used as the network argument to PlaceLookup.findPlace when bids are matched.
     */
    private final int networkId;
    public boolean dirty;

    /**
     * Copies placement settings out of the view state; sourceKey and logTag come from the manager,
     * so viewState.getDelegate() must not return null or the constructor throws.
     */
    public AdLoaderChain(ViewState2 viewState) {
        adManager = viewState.getDelegate();
        placementId = viewState.getLabel();
        priority = viewState.getIndex();
        unitId = viewState.getTitle();
        adFormat = viewState.getName();
        sourceKey = adManager.getSlotId();
        listener = viewState.getOptions();

        adConfig = viewState.getHolder();
        context = viewState.getContext();
        networkId = viewState.getLevel();
        loaderConfig = viewState.getSnapshot();
        maxLoaders = viewState.getCount();
        requesting = false;
        logTag = adManager.getLogTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        loaderList = new ArrayList<>();

        // Read once at construction, so later changes to the force setting do not reach an
        // existing chain.
        cacheEnabled = AdConfigManager.getInstance().isForceEnabled();
        logBuffer = new StringBuffer();
        waterfallEnabled = viewState.isLocked();
        retryEnabled = viewState.isActive();
        groupKey = viewState.getKey();
        adSource = viewState.getRevision();

        paused = false;
    }

    public int getNetworkId() {
        long t0 = System.currentTimeMillis();
        try {
            return networkId;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs a loader's one-time start plus the added-loader hook; the loadStarted flag is shared
     * with startLoader, so whichever of the two runs first for a loader wins and the other returns
     * at once.
     */
    private void prepareLoader(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            if (adLoader.loadStarted) return;
            adLoader.beginLoad();
            // The flag is set only after beginLoad returns, so if beginLoad throws the loader is
            // not marked and a later call tries again.
            adLoader.loadStarted = true;

            onLoaderAdded(adLoader);

            if (reportEnabled) {
                // The record is built from the loader's item record, source, position type and
                // eCPM, stamped with the current time.
                BidRecordCache.getInstance().saveBid(false, adLoader.getItemRecord().getSessionId(), adLoader.getItemRecord().getGroupId(), adLoader.getSourceId(), String.valueOf(adLoader.getSourceType()), adLoader.getAdPositionType(), adLoader.getEcpm(), adLoader.getItemRecord().getPlacementId(), false, System.currentTimeMillis());
            }
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks a loader from whichever chain owns it: if that is another chain, the work is handed
     * to it; if there is none and the loader still has links, only a note is logged and no links
     * change.
     */
    private void detachLoader(AdLoader target, boolean recycle) {
        long t0 = System.currentTimeMillis();
        try {
            if (target == null) return;

            // Ownership comes from the loader's own chain field, not from searching this list.
            AdLoaderChain owner = target.getChain();
            if (owner == this) {
                // When the target is the head, the search loop is skipped and cur already points
                // at it.
                AdLoader cur = headLoader;

                if (target != cur) {
                    while (cur != null) {
                        if (cur == target) break;
                        cur = cur.getNext();
                    }

                    if (cur == headLoader) cur = null;
                }

                // Three cases: removing the head moves headLoader forward, removing the tail moves
                // tailLoader back and clears its successor's link, and a middle loader has its
                // neighbours joined to each other.
                if (cur != null) {
                    if (cur == headLoader) {
                        headLoader = cur.getNext();
                    } else if (cur == tailLoader) {
                        tailLoader = cur.getPrev();
                        if (cur.getPrev() != null) cur.getPrev().setNext(null);
                    } else {
                        if (cur.getPrev() != null) cur.getPrev().setNext(cur.getNext());
                        if (cur.getNext() != null) cur.getNext().setPrev(cur.getPrev());
                    }
                    // The removed loader's own links are always cleared, so it can be relinked
                    // without dragging its old neighbours.
                    cur.setPrev(null);
                    cur.setNext(null);
                }
                // Destroy happens for any loader owned by this chain when recycle is set, even if
                // the search did not find it in the list.
                if (recycle) target.destroy();
            } else if (owner != null) {
                owner.detachLoader(target, recycle);
            } else if (target.getPrev() != null || target.getNext() != null) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same one-time guard as prepareLoader, but hands the loader to the subclass's loadInternal
     * instead of the added-loader hook and records no bid.
     */
    private void startLoader(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        try {
            if (loader.loadStarted) return;

            loader.beginLoad();
            loader.loadStarted = true;
            loadInternal(loader);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Orders loaders by priority, then weight, then index, with the larger value sorting as
     * greater; for example priority 3 against 2 gives 1, and equal priority with weight 5 against
     * 7 gives -1.
     */
    public int compareLoaders(AdLoader adLoader, AdLoader adLoader2) {
        long t0 = System.currentTimeMillis();
        int result = 0;
        try {
            if (adLoader != null && adLoader2 != null) {
                if (adLoader.getPriority() == adLoader2.getPriority()) {
                    if (adLoader.getWeight() == adLoader2.getWeight()) {
                        // Two non-null loaders never compare as 0: equal index also yields -1.
                        result = adLoader.getIndex() > adLoader2.getIndex() ? 1 : -1;
                    } else {
                        result = adLoader.getWeight() > adLoader2.getWeight() ? 1 : -1;
                    }
                } else {
                    result = adLoader.getPriority() > adLoader2.getPriority() ? 1 : -1;
                }
            } else if (adLoader != null && adLoader2 == null) {
                result = 1;
            } else if (adLoader == null && adLoader2 != null) {
                result = -1;
            } else {
                result = 0;
            }
            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    public abstract void showAd(Activity activity, int i);

    public abstract void onLoadSuccess();

    public abstract void onLoadFailed();

    /**
     * Passes the response to the listener's shown callback; after release clears the listener this
     * does nothing.
     */
    public void dispatchEvent(ItemInfo3 adResponse) {
        long t0 = System.currentTimeMillis();
        try {
            if (listener == null) return;
            listener.onAdShown(adResponse);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onNoLoaders();

    public abstract AdLoader findLoader(boolean isPrimary);

    /**
     * Returns the first loader from the head whose loadFinished flag is false, or null when the
     * chain is empty or every loader has finished.
     */
    public AdLoader getActiveLoader() {
        long t0 = System.currentTimeMillis();
        try {
            AdLoader result = headLoader;

            while (result != null) {
                if (!result.loadFinished) break;
                result = result.getNext();
            }

            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is told through an event with level 515 even when no loader is given; the
     * EventReporter call with the same code happens only for a non-null loader.
     */
    public void reportLoaderEvent(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            ItemInfo3 adResponse = new ItemInfo3();
            adResponse.setLevel(515);
            adResponse.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchEvent(adResponse);
            if (adLoader == null) {
                return;
            }

            ItemRecord requestInfo = adLoader.getItemRecord();
            // The manager's request info is passed as null when there is no manager.
            EventReporter.reportEvent(requestInfo, adManager != null ? adManager.getRequestInfo() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the manager, adding this chain's placementId to the class name and network id.
     */
    public AdLoader createLoader(String clsName, int networkId) {
        long t0 = System.currentTimeMillis();
        try {
            return adManager.createLoader(clsName, placementId, networkId);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a map of tag to bid price into place matches. Negative bids are left out of the
     * figures: latitude1 becomes the highest bid with its tag in fullName, and latitude the
     * average of the non-negative bids. For example {a=2.0, b=-1.0, c=4.0} gives count 2, sum 6.0,
     * latitude1 4.0, fullName c and latitude 3.0. The caller's map gets an extra entry holding the
     * average, so it is changed by this call.
     */
    public void applyBidResults(Map<String, Double> downMap, AdLoaderChain cycle) {
        long t0 = System.currentTimeMillis();
        try {
            double latitude = 0.0;
            String fullName = StringDecoder.decode(new byte[]{}, new byte[]{});
            double latitude1 = 0.0;
            Map<String, PlaceLookup.PlaceInfo> matchMap = null;
            PlaceLookup.PlaceInfo matchInfo = null;

            // Each matched place is added to this helper as it is found.
            AdLoadController2.StatsHelper makePro = new AdLoadController2.StatsHelper(adManager);
            if (downMap.size() > 0) {
                matchMap = new HashMap<>();
                double sum = 0.0;
                int count = 0;
                for (Map.Entry<String, Double> entry : downMap.entrySet()) {
                    double bid = entry.getValue();
                    String tag = entry.getKey();
                    if (bid < 0.0) continue;

                    count++;
                    if (latitude1 < bid) {
                        latitude1 = bid;
                        fullName = tag;
                    }
                    sum += bid;
                }

                // The sum check also keeps away a division by zero when every bid is negative;
                // latitude then stays 0.0.
                if (sum > 0.0) latitude = sum / count;
                downMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), latitude);

                // This pass also sees the average entry just added, so it is looked up and stored
                // like any other tag.
                for (Map.Entry<String, Double> entry : downMap.entrySet()) {
                    String tag = entry.getKey();
                    String parser = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String displayName = tag;
                    // The fixed average key gets a separate display name in the log lines; the map
                    // key itself is unchanged.
                    if (parser.equals(tag)) displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    PlaceLookup.PlaceInfo inner = null;
                    // With no chain given, nothing is looked up and every tag maps to null in
                    // matchMap.
                    if (cycle != null) {
                        double bid = entry.getValue();
                        boolean ok = true;
                        // A negative bid is replaced by the highest bid
                        if (bid < 0.0) {
                            ok = false;
                            bid = latitude1;
                        }
                        LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName + StringDecoder.decode(new byte[]{}, new byte[]{}) + bid + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        inner = PlaceLookup.findPlace(adSource, groupKey, networkId, bid, tag);

                        // matchInfo takes the first place looked up, then is overwritten by the
                        // top bidder's place; a null lookup can also be kept here, in which case
                        // it is rebuilt after the loop.
                        if (matchInfo == null || tag.equals(fullName)) {
                            matchInfo = inner;
                        }
                        if (inner == null) {
                            LogHelper.warn(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName + StringDecoder.decode(new byte[]{}, new byte[]{}) + bid + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            // A tag with no matching place blocks the unit of the given chain, not
                            // of this one.
                            AdConfigManager.getInstance().blockProduct(cycle.getUnitId());
                        } else {
                            inner.latitude = latitude1;
                            inner.longitude = latitude;
                            inner.fullName = fullName;

                            // A loader whose bid was negative and replaced by the top bid is
                            // labelled with the top bidder's tag.
                            if (!ok) inner.shortName = fullName;

                            LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName + StringDecoder.decode(new byte[]{}, new byte[]{}) + bid + StringDecoder.decode(new byte[]{}, new byte[]{}) + inner.describe());
                            makePro.addListener(inner);
                        }
                    }
                    matchMap.put(tag, inner);
                }

                // Only a chain with priority 0 pushes places onto its loaders; each loader gets
                // its own source key's place, or a fresh place made from the group key, top bid,
                // average and top tag when no match exists.
                if (priority == 0) {
                    AdLoader next = headLoader;

                    while (next != null) {
                        PlaceLookup.PlaceInfo place = matchMap.get(next.getSourceKey());
                        if (place == null) place = PlaceLookup.PlaceInfo.create(groupKey, latitude1, latitude, fullName);
                        next.setPlaceInfo(place, null);
                        next = next.getNext();
                    }
                }
            }

            // With an empty bid map, matchMap is still null here, so loaderMap is cleared and
            // matchInfo is built from zero figures and the initial tag.
            loaderMap = matchMap;
            if (matchInfo == null)
                matchInfo = PlaceLookup.PlaceInfo.create(groupKey, latitude1, latitude, fullName);

            if (getAdManager() != null) getAdManager().applyResponse(placementId, matchInfo);
            // The given chain gets only loaderMap; each ancestor above it gets loaderMap as well,
            // and also adInstance when it is a PositionAdLoader.
            while (cycle != null) {
                cycle.loaderMap = matchMap;
                cycle = cycle.parent;
                if (cycle instanceof PositionAdLoader) {
                    ((PositionAdLoader) cycle).adInstance = matchInfo;
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract boolean canShow();

    /**
     * Delegates the choice of the following loader to LoaderSelector, using this chain's unit and
     * manager.
     */
    public AdLoader getNextLoader(AdLoader current, boolean retry) {
        long t0 = System.currentTimeMillis();
        try {
            return LoaderSelector.selectLoader(unitId, adManager, current, retry);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves a loader to the front; it is first detached without being destroyed, so a loader
     * already in this chain is not linked twice.
     */
    public void prependLoader(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getIndex()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A loader that is already the head is left alone after logging.
            if (adLoader == headLoader) return;
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            unlinkLoader(adLoader, false);

            if (headLoader != null) {
                headLoader.setPrev(adLoader);
                adLoader.setNext(headLoader);

                // With a one-loader list, the old head becomes the tail once the new loader is in
                // front of it.
                if (headLoader.getNext() == null) tailLoader = headLoader;
            } else {
                adLoader.setPrev(null);
                adLoader.setNext(null);
                tailLoader = adLoader;
            }

            headLoader = adLoader;
            adLoader.setChain(this);
            // The stored index is 0 here, since the loader is now the head, but it is computed by
            // a walk of the list.
            adLoader.setChainIndex(indexOfLoader(adLoader));
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean checkLoader(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            return adLoader.isValid();
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False when there is no manager, otherwise the manager decides whether placementId has a
     * valid entry.
     */
    public boolean isCached() {
        long t0 = System.currentTimeMillis();
        try {
            return getAdManager() != null && getAdManager().hasValidEntry(placementId);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls onNoLoaders only on a root chain (no parent) whose loaders all pass checkLoader;
     * hasCycle returns true for an empty list, so an empty root chain also triggers the hook.
     */
    public void loadIfEmpty() {
        long t0 = System.currentTimeMillis();
        try {
            if (parent == null && hasCycle()) {
                LogHelper.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onNoLoaders();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        long t0 = System.currentTimeMillis();
        try {
            return paused;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares by identity against the subclass's findLoader(false) result; a null loader is never
     * primary.
     */
    public boolean isPrimaryLoader(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            AdLoader primary = findLoader(false);
            return primary != null && primary == adLoader;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when every loader has finished and none succeeded; an empty chain also gives true,
     * and one unfinished or successful loader gives false.
     */
    public boolean isAllReady() {
        long t0 = System.currentTimeMillis();
        try {
            for (AdLoader cur = headLoader; cur != null; cur = cur.getNext()) {
                if (!cur.loadFinished) return false;
                if (cur.loadSucceeded) return false;
            }
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value as given; no unit or range is checked here.
     */
    public void setExpireTime(long timeout) {
        long t0 = System.currentTimeMillis();
        try {
            expireTime = timeout;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks LoaderSelector for an array of best loaders, always passing false as its last flag.
     */
    public AdLoader[] findLoaders(AdLoader adLoader, boolean target) {
        long t0 = System.currentTimeMillis();
        try {
            return LoaderSelector.selectBestLoaders(unitId, adManager, adLoader, target, false);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isShown() {
        long t0 = System.currentTimeMillis();
        try {
            return shown;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the given loader the only element by pointing head and tail at it; earlier loaders are
     * dropped from this chain without being unlinked or destroyed.
     */
    public void setHeadLoader(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            headLoader = adLoader;
            tailLoader = adLoader;

            // For a loader with no owner, removeLoader reaches detachLoader's no-owner branch,
            // which only logs, so nothing is destroyed; head and tail are then set again and
            // ownership is taken. A loader that already belongs to a chain keeps its links and
            // owner.
            if (adLoader.getChain() == null) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(adLoader);
                headLoader = adLoader;
                tailLoader = adLoader;
                adLoader.setChain(this);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChain getParent() {
        long t0 = System.currentTimeMillis();
        try {
            return parent;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getExpireTime() {
        long t0 = System.currentTimeMillis();
        try {
            return expireTime;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks every loader before the given one, walking from the head: an unfinished loader, or
     * one that succeeded but is not consumed, gives false. The walk also stops at the end of the
     * list or at a loader with a higher index; for indices 0, 1, 2 and a target of index 1, only
     * loader 0 is checked.
     */
    public boolean isChainValidUpTo(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            AdLoader cur = headLoader;
            while (cur != adLoader) {
                if (!cur.loadFinished) return false;
                if (cur.loadSucceeded && !cur.consumed) return false;

                cur = cur.getNext();
                if (cur == null) break;
                if (cur.getIndex() > adLoader.getIndex()) break;
            }

            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReportEnabled() {
        long t0 = System.currentTimeMillis();
        try {
            return this.reportEnabled;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUnitId() {
        long t0 = System.currentTimeMillis();
        try {
            return unitId;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts by walking next links from the head, so it needs a list without a loop; hasCycle can
     * cut one.
     */
    public int countLoaders() {
        long t0 = System.currentTimeMillis();
        try {
            int count = 0;
            AdLoader cur = headLoader;
            while (cur != null) {
                cur = cur.getNext();
                count++;
            }

            return count;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends the source id of each loader from cur up to and including end, or to the end of the
     * list when end is never reached.
     */
    public void appendLoaderLog(AdLoader cur, AdLoader end) {
        long t0 = System.currentTimeMillis();
        try {
            while (cur != null) {
                logBuffer.append(cur.getSourceId());
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cur == end) cur = null;
                else cur = cur.getNext();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses findLoader(true), while isPrimaryLoader uses findLoader(false).
     */
    public AdLoader getPrimaryLoader() {
        long t0 = System.currentTimeMillis();
        try {
            return findLoader(true);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void loadInternal(AdLoader adLoader);

    public boolean isRequesting() {
        long t0 = System.currentTimeMillis();
        try {
            return requesting;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks with recycle set, so a loader owned by this chain is also destroyed.
     */
    public void removeLoader(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            unlinkLoader(adLoader, true);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onLoaderAdded(AdLoader adLoader);

    public void evictFromCache(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            getAdManager().incrementShowCount(placementId);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the list once with a set of loaders already seen. It returns false as soon as a loader
     * fails checkLoader, and true otherwise, including after a repeated loader has been found and
     * the list cut.
     */
    public boolean hasCycle() {
        long t0 = System.currentTimeMillis();
        try {
            AdLoader cur = headLoader;
            Set reseted = new HashSet<>();
            while (cur != null) {
                if (!checkLoader(cur)) {
                    return false;
                }

                if (reseted.contains(cur)) {
                    // Loader seen twice: log the chain, cut it before this loader and report it
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    appendLoaderLog(headLoader, cur);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The cut clears the next link of the repeated loader's prev neighbour, so
                    // where the list ends depends on that loader's prev pointer, not on where the
                    // loop was entered.
                    AdLoader wh = cur.getPrev();
                    if (wh != null) wh.setNext(null);

                    // The report sends the whole trace buffer, including earlier operations and
                    // the loop path just logged.
                    EventReporter.reportCodeMessage(1, logBuffer.toString());

                    cur = null;
                } else {
                    reseted.add(cur);
                    cur = cur.getNext();
                }
            }

            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops the list by clearing headLoader, and destroys the loaders from the head first when z
     * is true; tailLoader is not cleared here.
     */
    public void clearLoaders(boolean z) {
        long t0 = System.currentTimeMillis();
        try {
            AdLoader cur = headLoader;
            if (cur == null) return;
            if (z) cur.destroyChain();

            headLoader = null;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts startLoader through HandlerExecutor.runOnMain with its flag false; the loader is
     * started later, not before this returns.
     */
    public void startLoaderAsync(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            HandlerExecutor.runOnMain(() -> startLoader(adLoader), false);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long t0 = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long t0 = System.currentTimeMillis();
        try {
            return priority;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long t0 = System.currentTimeMillis();
        try {
            return placementId;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the 0-based position of the loader, -1 for an empty chain, and the list length when
     * the loader is not in a non-empty list.
     */
    public int indexOfLoader(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            AdLoader cur = headLoader;
            if (cur == null) return -1;
            int index = 0;
            while (cur != null) {
                if (cur == adLoader) break;
                cur = cur.getNext();
                index++;
            }
            return index;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries to serve this chain from a loader the cache tracker already holds for the manager's
     * priority text, place and source. Nothing is done unless the manager exists and is loading,
     * and a tracked loader from this same manager is only logged. Otherwise a tracked loader
     * replaces the chain's contents when this chain has no loader of its own, or when its loader
     * has lower priority. With no tracked loader, the reporter's loader for the manager's version
     * code is used, but only for an empty request and when the pool allows the place.
     */
    public boolean tryFillLoader(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            if (adManager == null) return false;
            if (!adManager.isLoading()) {
                LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            AdLoader inner = AdCacheManager.getTracker().getLoaderOrCreate(adManager.getPriorityText(), adManager.getPlaceId(), adManager.getAdSource(), false);
            if (inner != null) {
                if (inner.getAdLoadController() == adManager) {
                    LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no current loader, the tracked loader becomes the sole head and the
                    // chain is marked shown.
                    if (adLoader == null) {
                        AdLoader inner2 = AdCacheManager.getTracker().getLoader(adManager.getPriorityText(), adManager.getPlaceId(), adManager.getAdSource());
                        if (inner2 != null) {
                            LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHeadLoader(inner2);
                            shown = true;
                            return true;
                        }
                    } else if (adLoader.getPriority() < inner.getPriority()) {
                        LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        AdLoader inner2 = AdCacheManager.getTracker().getLoader(adManager.getPriorityText(), adManager.getPlaceId(), adManager.getAdSource());
                        if (inner2 != null) {
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(adLoader);
                            cacheLoader(sourceKey, adLoader);

                            if (adLoader.getController() != null) {
                                adLoader.getController().removeCachedLoader(adLoader.getCacheKey(), adLoader);
                            }

                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHeadLoader(inner2);
                            return true;
                        }
                    }
                }
            } else {
                LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The pool decision uses the position config for the same place id.
                boolean allowed = AdPoolCache.getInstance().isAdAllowed(adManager.getPlaceId(), AdPositionCache.getPositionConfig(adManager.getPlaceId()));
                if (adLoader == null && allowed) {
                    LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader inner2 = AdCacheManager.getReporter().getLoader(adManager.getVersionCode());
                    if (inner2 != null) {
                        LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + inner2.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + inner2.getCacheInfo());
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHeadLoader(inner2);
                        shown = true;
                        return true;
                    }
                } else if (!allowed) {
                    LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getPlaceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the successful loader with the highest priority, then weight, then index, the same
     * order compareLoaders uses; among loaders equal on all three the first one in the list is
     * kept. A null or empty list, or one with no successful loader, gives null.
     */
    public AdLoader pickBestLoader(List<AdLoader> loaders) {
        long t0 = System.currentTimeMillis();
        try {
            if (loaders == null || loaders.size() == 0) return null;

            AdLoader best = null;
            for (AdLoader loader : loaders) {
                if (loader.loadSucceeded) {
                    if (best == null) {
                        best = loader;
                    } else if (best.getPriority() < loader.getPriority()
                            || (best.getPriority() == loader.getPriority() && (best.getWeight() < loader.getWeight()
                            || (best.getWeight() == loader.getWeight() && best.getIndex() < loader.getIndex())))
                    ) {
                        best = loader;
                    }
                }
            }

            return best;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the loader in the manager's cache under the given key; adManager must be non-null.
     */
    public void cacheLoader(String cacheKey, AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            adManager.cacheLoader(cacheKey, adLoader);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the loader's source and index before detaching it; z decides whether a loader owned by
     * this chain is destroyed.
     */
    public void unlinkLoader(AdLoader adLoader, boolean z) {
        long t0 = System.currentTimeMillis();
        try {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getIndex()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(adLoader, z);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Links the loader after the tail without detaching it first, so callers must pass a loader
     * that is not already linked; a second append of one loader makes the list revisit it, which
     * hasCycle then cuts.
     */
    public void appendLoader(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getIndex()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (headLoader == null) headLoader = adLoader;
            else {
                tailLoader.setNext(adLoader);
                adLoader.setPrev(tailLoader);
            }

            tailLoader = adLoader;
            adLoader.setChain(this);
            // The index is found by walking the whole list, so each append costs time in
            // proportion to its length.
            adLoader.setChainIndex(indexOfLoader(adLoader));
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBidding() {
        long t0 = System.currentTimeMillis();
        try {
            return bidding;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the manager pick the best loader; the retry and clear flags are passed through
     * unchanged.
     */
    public AdLoader acquireLoader(boolean retry, boolean clear) {
        long t0 = System.currentTimeMillis();
        try {
            return adManager.selectBestLoader(retry, clear);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEmpty() {
        long t0 = System.currentTimeMillis();
        try {
            return headLoader == null;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts only a parent of exactly the same runtime class, so a subclass or superclass
     * instance is rejected with IllegalArgumentException; a null argument throws on getClass.
     */
    public void setParent(AdLoaderChain cycle) {
        long t0 = System.currentTimeMillis();
        try {
            if (cycle.getClass() != getClass()) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            parent = cycle;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts prepareLoader the same way startLoaderAsync posts startLoader; since both share the
     * loadStarted guard, posting both for one loader runs only the first.
     */
    public void prepareLoaderAsync(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        try {
            HandlerExecutor.runOnMain(() -> prepareLoader(adLoader), false);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as acquireLoader with clear always false.
     */
    public AdLoader pollLoader(boolean retry) {
        long t0 = System.currentTimeMillis();
        try {
            return acquireLoader(retry, false);
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks this chain and every ancestor released and drops their listeners, so later
     * dispatchEvent calls do nothing; loaders in the list are not touched.
     */
    public void release() {
        long t0 = System.currentTimeMillis();
        try {
            released = true;
            this.listener = null;

            if (this.parent != null) this.parent.release();
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoadController2 getAdManager() {
        long t0 = System.currentTimeMillis();
        try {
            return this.adManager;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderPair getReporter() {
        long t0 = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957208667L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
