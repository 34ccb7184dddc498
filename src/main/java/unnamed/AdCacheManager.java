/*
 * Caches ad loaders in memory, grouping them by a string ad id into sorted, thread-safe sets of
 * TimedLoader wrappers. Loaders come in through putLoaders, addLoaders and putLoader2, and callers
 * query them with hasMatchingLoader, countLoaders and findLoaderBySession. They leave through
 * acquireLoader, acquireLoaders, removeLoader and clearSlot. Most read paths first call
 * removeInvalid, which drops expired and consumed entries and reports each drop. Sets that grow
 * past the retry count from AdConfigManager are trimmed by pruneOverflow unless paused is set. The
 * nested Instances class holds the process-wide singletons that the static getters return.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Abstract, but every method has a body; onSlotDrained is an empty public hook that subclasses can
 * override to react when a set is emptied.
 */
public abstract class AdCacheManager {
    /**
     * Base tag for every LogHelper call on this instance; the String constructor appends a
     * separator and the caller's tag to it.
     */
    public String logTag = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * While true, pruneOverflow returns at once, so putLoaders and putLoader2 add entries without
     * trimming and a set can grow past the retry count.
     */
    public boolean paused = false;
    /**
     * Maps each ad id to its ordered loader set. ConcurrentHashMap rejects null keys, so every
     * lookup that can receive a null id checks for it first. The skip-list sets are ordered by
     * TimedLoader's own comparison, and first() is the lowest entry in that order.
     */
    public final Map<String, ConcurrentSkipListSet<TimedLoader>> loaderSets = new ConcurrentHashMap<>();

    /**
     * Returns the live set stored in the map, not a copy, so callers that change it change the
     * cache. With removeStale set, expired and consumed entries are dropped first through
     * removeInvalid, which also reports them.
     */
    public Set<TimedLoader> getLoaders(String adId, boolean removeStale) {
        long cutoff = System.currentTimeMillis();
        // containsKey and get on a ConcurrentHashMap throw on a null key, so a null id returns
        // null before any lookup.
        if (adId == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        if (!this.loaderSets.containsKey(adId)) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        ConcurrentSkipListSet<TimedLoader> portionSet = this.loaderSets.get(adId);
        // Pruning runs only on a non-empty set, which avoids the onSlotDrained check for sets that
        // were already empty.
        if (removeStale && portionSet != null && portionSet.size() > 0) {
            removeInvalid(portionSet);
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return portionSet;
    }

    /**
     * Read-only variant of getLoaders: it passes removeStale as false, so stale entries stay in
     * the returned live set and nothing is reported.
     */
    public Set<TimedLoader> peekLoaders(String adId) {
        long cutoff = System.currentTimeMillis();
        Set<TimedLoader> result = getLoaders(adId, false);
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Returns the map's values view, which stays backed by loaderSets; sets added or replaced
     * later, for example by removeEntry, show up through it.
     */
    public Collection<? extends SortedSet<TimedLoader>> getAllLoaderSets() {
        long cutoff = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<TimedLoader>> collection = this.loaderSets.values();
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return collection;
    }

    /**
     * Merges loadersReceived into the set for adId and skips any entry found in loadersSent.
     * Consumed received entries are added to loadersSent first, so they are always skipped. For
     * example, received {A consumed, B, C} with an empty sent set puts A into sent, adds only B
     * and C, and logs a warning for A. The method then trims the set and clears the caller's
     * received set.
     */
    public void putLoaders(String adId, Set<TimedLoader> loadersReceived, Set<TimedLoader> loadersSent) {
        long cutoff = System.currentTimeMillis();
        LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + adId + StringDecoder.decode(new byte[0], new byte[0]));
        // A null or empty received set only logs, so no map entry is created and no pruning
        // happens.
        if (loadersReceived == null || loadersReceived.isEmpty()) {
            LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + adId + StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            // Runs before the merge, so that consumed entries land in loadersSent and fall into
            // the skip branch below; loadersSent must therefore be a writable set whenever any
            // received entry is consumed.
            for (TimedLoader timedLoader : loadersReceived) {
                if (timedLoader != null && timedLoader.loader.isConsumed()) {
                    loadersSent.add(timedLoader);
                }
            }
            LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + adId + StringDecoder.decode(new byte[0], new byte[0]) + loadersReceived.toString());
            // Creates the set lazily on the first put for this id, so later calls for the same id
            // reuse the same object.
            ConcurrentSkipListSet<TimedLoader> slot = this.loaderSets.get(adId);
            if (slot == null) {
                slot = new ConcurrentSkipListSet<>();
                this.loaderSets.put(adId, slot);
            }
            // With nothing to skip, the whole received set is added in one call; otherwise each
            // entry is checked against loadersSent.
            if (loadersSent == null || loadersSent.size() == 0) {
                slot.addAll(loadersReceived);
            } else {
                for (TimedLoader timedLoader2 : loadersReceived) {
                    if (loadersSent.contains(timedLoader2)) {
                        LogHelper.warn(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + adId + StringDecoder.decode(new byte[0], new byte[0]) + timedLoader2.loader.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]));
                    } else {
                        slot.add(timedLoader2);
                    }
                }
            }
            // The received set is known to be non-empty in this branch, so next() has an element;
            // its loader becomes the source whose controller is offered any overflow entries in
            // pruneOverflow.
            pruneOverflow(slot, loadersReceived.iterator().next().loader);
            LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + adId + StringDecoder.decode(new byte[0], new byte[0]) + slot.toString());
            // Clearing must come after pruneOverflow, because that call reads the first received
            // element; afterwards the caller's set is empty, and its entries live only in the
            // cache set.
            loadersReceived.clear();
            LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + adId + StringDecoder.decode(new byte[0], new byte[0]) + loadersReceived.toString());
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Convenience form of putLoaders with a fresh empty skip set. It still removes consumed
     * received entries, because putLoaders fills that set itself.
     */
    public void addLoaders(String adId, Set<TimedLoader> loaders) {
        long cutoff = System.currentTimeMillis();
        putLoaders(adId, loaders, new HashSet<>());
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Removes the entry for the given loader from the set under adId. A null id or an unknown id
     * does nothing, and an empty set is left as is.
     */
    public void removeLoader(String adId, AdLoader loader) {
        long cutoff = System.currentTimeMillis();
        LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + adId);
        if (adId == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208708L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        if (this.loaderSets.containsKey(adId)) {
            ConcurrentSkipListSet<TimedLoader> slot = this.loaderSets.get(adId);
            if (AppCore.isDebug()) {
                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + adId + StringDecoder.decode(new byte[0], new byte[0]) + slot.toString());
            }
            if (!slot.isEmpty()) {
                // A new wrapper is built around the loader because the set only removes by its own
                // ordering. ConcurrentSkipListSet.remove compares with compareTo, not equals, so
                // the fresh wrapper matches only if the ordering treats it as equal to the stored
                // one.
                TimedLoader timedLoader = TimedLoader.createNow(loader);
                boolean remove = slot.remove(timedLoader);
                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + remove);
                if (remove) {
                    LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + adId + StringDecoder.decode(new byte[0], new byte[0]) + loader.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + (loader.getAdLoadController() == null ? "" : loader.getAdLoadController().getPositionId()) + StringDecoder.decode(new byte[0], new byte[0]));
                    if (AppCore.isDebug()) {
                        LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + adId + StringDecoder.decode(new byte[0], new byte[0]) + slot.toString());
                    }
                } else {
                    // When the ordering lookup finds nothing, removeEntry searches by loader
                    // reference and puts a rebuilt set into the map, so the local slot no longer
                    // reflects the cache.
                    removeEntry(adId, slot, timedLoader);
                    if (AppCore.isDebug()) {
                        // Reads the map again, not slot, because removeEntry has just stored a new
                        // set object under adId.
                        LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + adId + StringDecoder.decode(new byte[0], new byte[0]) + this.loaderSets.get(adId).toString());
                    }
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Empties the set for adId but keeps its key and object, so containsKey stays true and later
     * puts add into the same set. A null id returns at once.
     */
    public void clearSlot(String adId) {
        long cutoff = System.currentTimeMillis();
        if (adId == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + adId + StringDecoder.decode(new byte[0], new byte[0]));
        if (this.loaderSets.containsKey(adId)) {
            ConcurrentSkipListSet<TimedLoader> slot = this.loaderSets.get(adId);
            if (slot != null) {
                slot.clear();
                if (AppCore.isDebug()) {
                    LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + adId + StringDecoder.decode(new byte[0], new byte[0]) + slot.toString());
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Called by removeInvalid and acquireLoader only when their own removals left a set empty;
     * adType is the ad type of the last loader they visited. The body here does nothing.
     */
    public void onSlotDrained(int adType) {
        long cutoff = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Drops expired entries and consumed but unexpired entries, and keeps everything else.
     * Iterating a ConcurrentSkipListSet is weakly consistent, so removing the current entry while
     * looping throws no ConcurrentModificationException.
     */
    public void removeInvalid(ConcurrentSkipListSet<TimedLoader> set) {
        long cutoff = System.currentTimeMillis();
        if (set == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208708L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        boolean removedAny = false;
        // Stays -1 only if the loop never runs, and in that case removedAny stays false and
        // onSlotDrained is not called.
        int adType = -1;
        for (TimedLoader item : set) {
            AdLoader loader = item.loader;
            adType = loader.getAdType();
            // An expired entry is reported with reason 1 before removal; a consumed one, further
            // down, is reported with reason 2. The same codes are used in acquireLoader.
            if (item.isExpired()) {
                reportLoaderEvent(loader, 1);
                // The fallback is searched before this entry is removed, and it is then passed to
                // logLoaderSwap as the candidate replacement for the expired loader.
                TimedLoader fallback = findFallback(item);
                boolean removed = set.remove(item);
                LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + loader.getSource() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getPriceTier() + StringDecoder.decode(new byte[0], new byte[0]) + removed);
                AdLoader fallbackLoader = fallback != null ? fallback.loader : null;
                logLoaderSwap(item.loader, fallbackLoader);
            } else {
                // Unexpired loaders that are not yet consumed are kept, and they do not set
                // removedAny.
                if (!loader.isConsumed()) {
                    continue;
                }
                reportLoaderEvent(loader, 2);
                set.remove(item);
            }
            removedAny = true;
        }
        // The hook fires only when this call removed something and left the set empty. A set that
        // arrives empty does not trigger it.
        if (removedAny && set.size() == 0) {
            onSlotDrained(adType);
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Prunes the set under adId, then reports whether any remaining loader has a cache type above
     * zero. A null id, an unknown id or a set with no such loader gives false.
     */
    private boolean hasReadyLoader(String adId) {
        long cutoff = System.currentTimeMillis();
        if (adId == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.loaderSets.containsKey(adId)) {
            ConcurrentSkipListSet<TimedLoader> slot = this.loaderSets.get(adId);
            if (slot != null && !slot.isEmpty()) {
                removeInvalid(slot);
            }
            // The matching entries are gathered into a list, but only whether the list is empty is
            // used.
            List<TimedLoader> ready = new ArrayList<>();
            if (slot != null) {
                for (TimedLoader timedLoader : slot) {
                    AdLoader loader = timedLoader.loader;
                    if (loader != null && loader.getCacheType() > 0) {
                        ready.add(timedLoader);
                    }
                }
            }
            boolean result = !ready.isEmpty();
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }

    /**
     * Removes the entry whose loader is the same object as timedLoader's loader, and stores the
     * rest as a brand-new set under adId. Code still holding the old set object, such as a result
     * of getLoaders, no longer sees later changes to the cache.
     */
    private void removeEntry(String adId, ConcurrentSkipListSet<TimedLoader> set, TimedLoader timedLoader) {
        long cutoff = System.currentTimeMillis();
        if (timedLoader == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208708L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        LogHelper.warn(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + timedLoader.loader.getLoaderId());
        // Works on a list copy so the search and the removal compare references, without depending
        // on the set's ordering.
        List<TimedLoader> copy = new ArrayList<>(set);
        TimedLoader match = null;
        // look the entry up by its loader instance
        for (TimedLoader candidate : copy) {
            if (candidate.loader == timedLoader.loader) {
                match = candidate;
                break;
            }
        }
        if (match != null) {
            copy.remove(match);
        }
        // The map entry is replaced even when no match was found, in which case the new set holds
        // the same entries, re-sorted by their natural ordering.
        this.loaderSets.put(adId, new ConcurrentSkipListSet<>(copy));
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Looks for a substitute for an expired loader among the sets whose keys match its controller.
     * There are three candidate keys: a fixed prefix plus the priority text, a fixed prefix plus
     * the ad source, and the position id. From each matching non-empty set only first() is
     * considered, and the highest ecpm wins.
     */
    private TimedLoader findFallback(TimedLoader timedLoader) {
        long cutoff = System.currentTimeMillis();
        AdLoadController2 config = timedLoader.loader.getAdLoadController();
        String positionId = "";
        // Without a controller, both prefixed keys and the position id stay empty strings, so the
        // scan below can only match sets stored under those values.
        String priorityKey = config != null ? StringDecoder.decode(new byte[0], new byte[0]) + timedLoader.loader.getAdLoadController().getPriorityText() : "";
        String countKey = timedLoader.loader.getAdLoadController() != null ? StringDecoder.decode(new byte[0], new byte[0]) + timedLoader.loader.getAdLoadController().getAdSource() : "";
        if (timedLoader.loader.getAdLoadController() != null) {
            positionId = timedLoader.loader.getAdLoadController().getPositionId();
        }
        TimedLoader best = null;
        try {
            // The key set of a ConcurrentHashMap can be iterated while other threads change the
            // map, so the scan sees a weakly consistent snapshot of the keys.
            for (String adId : this.loaderSets.keySet()) {
                if (!adId.equals(priorityKey) && !adId.equals(countKey) && !adId.equals(positionId)) {
                    continue;
                }
                ConcurrentSkipListSet<TimedLoader> slot = this.loaderSets.get(adId);
                if (slot != null && slot.size() != 0) {
                    // The first non-empty matching set seeds the result; after that an entry
                    // replaces it only with a strictly higher ecpm. For example, firsts with ecpm
                    // 3.0 then 5.0 give the 5.0 entry, while two entries at 4.0 keep the one seen
                    // first in key order.
                    if (best == null) {
                        best = slot.first();
                        continue;
                    }
                    if (best.loader.getEcpm() < slot.first().loader.getEcpm()) {
                        best = slot.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // first() throws when another thread empties the set meanwhile
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return best;
    }

    /**
     * Returns whichever loader has the higher ecpm, and loader on a tie (2.0 against 2.0 returns
     * loader). If one argument is null the other is returned, and two nulls give null.
     */
    private AdLoader higherPriced(AdLoader loader, AdLoader source) {
        long cutoff = System.currentTimeMillis();
        if (loader == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return source;
        }
        if (source == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return loader;
        }
        AdLoader result = loader.getEcpm() >= source.getEcpm() ? loader : source;
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Mode 1 accepts express or reward loaders; every other mode value accepts only loaders that
     * are neither. For example, a reward loader matches mode 1 but not mode 0.
     */
    private boolean matchesAdMode(AdLoader loader, int mode) {
        long cutoff = System.currentTimeMillis();
        boolean result = false;
        if (mode == 1) {
            if (loader.isExpressAd() || loader.isRewardAd()) {
                result = true;
            }
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208708L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }
        if (!loader.isExpressAd() && !loader.isRewardAd()) {
            result = true;
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Sends a failure event for a loader dropped from the cache; the reasons used in this class
     * are 1 for expired and 2 for consumed. A null loader is ignored.
     */
    private void reportLoaderEvent(AdLoader loader, int reason) {
        long cutoff = System.currentTimeMillis();
        if (loader == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208708L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        ItemRecord reportData = loader.getReportData();
        // The slot id comes from the loader's controller and stays null without one.
        String slotId = loader.getAdLoadController() != null ? loader.getAdLoadController().getSlotId() : null;
        // When the slot id is set, the report description is the dump of the set stored under that
        // same id, built by describeSlot.
        if (!TextUtils.isEmpty(slotId)) {
            reportData.setDescription(describeSlot(slotId));
        }
        EventReporter.sendFailure(reportData, slotId, reason, loader.getLoaderId());
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Always logs the loader being replaced. Only when the force flag from AdConfigManager is on,
     * and the loader's cache type is 0 and it has a controller, does it call
     * AdLoaderHelper.attachFallbackLoader with source. Source may be null; the acquire methods
     * pass null.
     */
    private void logLoaderSwap(AdLoader loader, AdLoader source) {
        long cutoff = System.currentTimeMillis();
        // With the force flag off, the method only logs and returns, so nothing is attached.
        if (!AdConfigManager.getInstance().isForceEnabled()) {
            LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getSource() + " " + loader.getLoaderId() + " " + loader.getPriceTier() + StringDecoder.decode(new byte[0], new byte[0]));
            LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + loader.getSource() + " " + loader.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]));
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        // A loader with any other cache type falls through to the last log call and nothing is
        // attached.
        if (loader != null && loader.getCacheType() == 0) {
            LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getSource() + " " + loader.getLoaderId() + " " + loader.getPriceTier() + StringDecoder.decode(new byte[0], new byte[0]));
            if (loader.getAdLoadController() != null) {
                AdLoaderHelper.attachFallbackLoader(loader, source);
            } else {
                LogHelper.warn(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            }
            LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getSource() + " " + loader.getLoaderId() + " " + loader.getPriceTier() + StringDecoder.decode(new byte[0], new byte[0]));
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getSource() + " " + loader.getLoaderId() + " " + loader.getPriceTier() + StringDecoder.decode(new byte[0], new byte[0]));
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * True for a non-null loader whose cache type is 0 and that is not preferred. When the force
     * flag is on, hasMatchingLoader, acquireLoader, pickBestCandidate and countLoaders use this to
     * skip or leave out such loaders.
     */
    public boolean isUsable(AdLoader loader) {
        long cutoff = System.currentTimeMillis();
        boolean result = loader != null && loader.getCacheType() == 0 && !loader.isPreferred();
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Adds a single loaded loader under id and keeps a cache copy, not the original. Null loaders,
     * loaders whose load did not succeed and consumed loaders are only logged. The controller's
     * state decides whether the set is trimmed afterwards, and the set is then reindexed.
     */
    public void putLoader2(String id, AdLoader loader) {
        long cutoff = System.currentTimeMillis();
        if (loader == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        boolean loaded = loader.isLoadSucceeded();
        String id2 = "";
        if (!loaded) {
            if (AppCore.isDebug()) {
                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + loader.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + (loader.getAdLoadController() != null ? loader.getAdLoadController().getPositionId() : id2) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        if (loader.isConsumed()) {
            if (AppCore.isDebug()) {
                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + loader.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + (loader.getAdLoadController() != null ? loader.getAdLoadController().getPositionId() : id2) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // Decision table for prune: no controller, or failed or flag16, means prune (failed also
        // calls resetCache). Cached calls prepareCache and skips pruning; flag1024 unset prunes;
        // flag1024 set calls refreshCache and skips pruning. For example, a controller that is not
        // failed, has no flag16, is not cached and has flag1024 set refreshes and is not pruned.
        AdLoadController2 config = loader.getAdLoadController();
        boolean prune;
        if (config != null) {
            if (!config.isFailed() && !config.hasFlag16()) {
                if (config.isCached()) {
                    loader.prepareCache();
                    prune = false;
                } else if (!config.isFlag1024Set()) {
                    prune = true;
                } else {
                    loader.refreshCache();
                    prune = false;
                }
            } else {
                loader.resetCache();
                prune = true;
            }
        } else {
            prune = true;
        }
        // Only the copy is wrapped and stored, so later changes to the passed loader's own state
        // do not show in the cached entry.
        AdLoader copy = loader.copyForCache();
        ConcurrentSkipListSet<TimedLoader> portionSet;
        if (this.loaderSets.containsKey(id)) {
            portionSet = this.loaderSets.get(id);
            if (portionSet == null) {
                portionSet = new ConcurrentSkipListSet<>();
            }
        } else {
            portionSet = new ConcurrentSkipListSet<>();
            this.loaderSets.put(id, portionSet);
        }
        // createNow stamps the entry with the current time, and the set then places it by
        // TimedLoader's ordering.
        portionSet.add(TimedLoader.createNow(copy));
        if (AppCore.isDebug()) {
            LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + copy.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + copy.getPriceTier() + StringDecoder.decode(new byte[0], new byte[0]) + (copy.getAdLoadController() != null ? copy.getAdLoadController().getPositionId() : id2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (prune) {
            // The original loader, not the cached copy, is passed as the source whose controller
            // is offered any overflow entries.
            pruneOverflow(portionSet, loader);
        }
        // Indices start at 1 when the controller is loading and the loader has a cache parent,
        // otherwise at 0; every entry in the set is renumbered, not just the new one.
        reindexLoaders(portionSet, config != null && config.isLoading() && loader.getCacheParent() != null ? 1 : 0);
        // Stores the set again so the map holds the exact object that was just filled, even on the
        // path that built a new set for an existing key.
        this.loaderSets.put(id, portionSet);
        if (AppCore.isDebug()) {
            LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + portionSet.toString());
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Assigns consecutive cache indices in the set's iteration order, starting at index. For
     * example, a start of 1 and three entries gives 1, 2 and 3. A null set is ignored.
     */
    private void reindexLoaders(ConcurrentSkipListSet<TimedLoader> set, int index) {
        long cutoff = System.currentTimeMillis();
        if (set == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        for (TimedLoader item : set) {
            item.loader.setCacheIndex(index);
            index++;
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Trims a set whose size exceeds the retry count from AdConfigManager. Prunable expired
     * entries are removed, and prunable entries with cache type 0 that are not consumed compete on
     * ecpm for retryCount places. Losers are offered to controllers and removed only if nobody
     * takes them. Everything else is kept.
     */
    private void pruneOverflow(ConcurrentSkipListSet<TimedLoader> portionSet, AdLoader loader) {
        long cutoff = System.currentTimeMillis();
        if (this.paused) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        if (portionSet != null && portionSet.size() >= 1) {
            AdLoader source;
            // Without an explicit loader, the set's first entry supplies the source whose
            // controller receives overflow offers.
            if (loader == null) {
                source = portionSet.first().loader;
            } else {
                source = loader;
            }
            int retryCount = AdConfigManager.getInstance().getRetryCount();
            // The trigger counts the whole set but only competing entries are capped. For example,
            // with a retry count of 3 and 4 entries of which only 2 compete, nothing beyond
            // expired prunable entries is removed.
            if (portionSet.size() > retryCount) {
                ConcurrentSkipListSet<TimedLoader> kept = new ConcurrentSkipListSet<>();
                LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + retryCount + StringDecoder.decode(new byte[0], new byte[0]) + portionSet.size());
                // The set's first entry, taken before any removal, is the replacement passed to
                // logLoaderSwap for each loader this pass drops.
                TimedLoader first = portionSet.first();
                ArrayList<TimedLoader> otherCacheLoaders = new ArrayList<>();
                for (TimedLoader timedLoader : portionSet) {
                    AdLoader current = timedLoader.loader;
                    // Entries whose loader is not prunable are always kept, whether they are
                    // expired or not.
                    if (!current.isPrunable()) {
                        kept.add(timedLoader);
                        continue;
                    }
                    if (timedLoader.isExpired()) {
                        boolean removed = portionSet.remove(timedLoader);
                        LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + current.getSource() + StringDecoder.decode(new byte[0], new byte[0]) + current.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + current.getPriceTier() + StringDecoder.decode(new byte[0], new byte[0]) + removed + StringDecoder.decode(new byte[0], new byte[0]) + Integer.toHexString(timedLoader.hashCode()));
                        logLoaderSwap(current, first.loader);
                    } else if (current.getCacheType() == 0 && !current.isConsumed()) {
                        otherCacheLoaders.add(timedLoader);
                    } else {
                        kept.add(timedLoader);
                    }
                }
                // highest ecpm first
                Collections.sort(otherCacheLoaders, (left, right) -> {
                    long sortStart = System.currentTimeMillis();
                    double leftEcpm = left.loader.getEcpm();
                    double rightEcpm = right.loader.getEcpm();
                    int order = -1;
                    if (leftEcpm > rightEcpm) {
                        long elapsedTime = System.currentTimeMillis() - sortStart;
                        if (elapsedTime > 1713957208709L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return -1;
                    }
                    if (left.loader.getEcpm() < right.loader.getEcpm()) {
                        long elapsedTime = System.currentTimeMillis() - sortStart;
                        if (elapsedTime > 1713957208709L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return 1;
                    }
                    if (left.getCreatedAt() <= right.getCreatedAt()) {
                        order = 1;
                    }
                    long elapsedTime = System.currentTimeMillis() - sortStart;
                    if (elapsedTime > 1713957208709L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return order;
                });
                LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + otherCacheLoaders.size());
                // Only when more entries compete than the retry count allows are the excess ones
                // handled; otherwise all competitors are kept.
                if (otherCacheLoaders.size() > retryCount) {
                    int n = 0;
                    for (TimedLoader timedLoader2 : otherCacheLoaders) {
                        // The first retryCount entries in sorted order are kept. For example, with
                        // a retry count of 2 and ecpm 9, 7, 4, 1, the entries with 9 and 7 stay
                        // and the ones with 4 and 1 go to the offer step.
                        if (++n <= retryCount) {
                            kept.add(timedLoader2);
                        } else {
                            AdLoader loader2 = timedLoader2.loader;
                            // Both offers are made independently, so the secondary config is
                            // offered the loader even when the source's controller has already
                            // accepted it.
                            boolean offeredToSource = source.getAdLoadController() != null && source.getAdLoadController().offerLoader(loader2);
                            boolean offeredToSecondary = loader2.getSecondaryConfig() != null && loader2.getSecondaryConfig().offerLoader(loader2);
                            // An overflow entry is removed only when neither offer was accepted
                            // and it has no pending count; otherwise it is kept, so the set can
                            // stay above the retry count.
                            if (!offeredToSource && !offeredToSecondary && loader2.getPendingCount() <= 0) {
                                boolean removed = portionSet.remove(timedLoader2);
                                LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + loader2.getSource() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getPriceTier() + StringDecoder.decode(new byte[0], new byte[0]) + removed + StringDecoder.decode(new byte[0], new byte[0]) + Integer.toHexString(timedLoader2.hashCode()));
                                logLoaderSwap(loader2, first.loader);
                            } else {
                                kept.add(timedLoader2);
                                LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + loader2.getSource() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getPriceTier() + StringDecoder.decode(new byte[0], new byte[0]) + Integer.toHexString(timedLoader2.hashCode()));
                            }
                        }
                    }
                } else {
                    kept.addAll(otherCacheLoaders);
                }
                // Rewrites the set with exactly the kept entries when the counts differ. An empty
                // kept set never clears the set.
                if (kept.size() > 0 && kept.size() != portionSet.size()) {
                    portionSet.clear();
                    portionSet.addAll(kept);
                }
                if (AppCore.isDebug()) {
                    for (TimedLoader item : portionSet) {
                        AdLoader itemLoader = item.loader;
                        // The logged age is the difference from elapsedRealtime divided by 1000,
                        // next to the cache-type-0 flag and the ecpm.
                        LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + itemLoader.getSource() + StringDecoder.decode(new byte[0], new byte[0]) + itemLoader.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + Integer.toHexString(item.hashCode()) + StringDecoder.decode(new byte[0], new byte[0]) + (itemLoader.getCacheType() == 0) + StringDecoder.decode(new byte[0], new byte[0]) + ((SystemClock.elapsedRealtime() - item.getCreatedAt()) / 1000L) + StringDecoder.decode(new byte[0], new byte[0]) + itemLoader.getEcpm());
                    }
                }
            }
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Builds a text listing of the set under id, with its loader ids in set order. Without a set,
     * only the starting text is returned. reportLoaderEvent uses it as the report description.
     */
    public String describeSlot(String id) {
        long cutoff = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[0], new byte[0]));
        ConcurrentSkipListSet<TimedLoader> slot = this.loaderSets.get(id);
        if (slot != null) {
            builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            builder.append(id);
            builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            for (TimedLoader timedLoader : slot) {
                builder.append(timedLoader.loader.getLoaderId());
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        String result = builder.toString();
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Calls hasMatchingLoader without a source or tag filter; includeAll is the inverse of the
     * force flag, so loaders that isUsable flags are counted only while that flag is off.
     */
    public boolean isSlotFilled(String adId) {
        long cutoff = System.currentTimeMillis();
        boolean result = hasMatchingLoader(adId, null, null, !isDebugEnabled());
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Calls hasMatchingLoader without a source or tag filter, and the caller chooses includeAll.
     */
    public boolean hasLoaderForSlot(String id, boolean includeAll) {
        long cutoff = System.currentTimeMillis();
        boolean result = hasMatchingLoader(id, null, null, includeAll);
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Calls hasMatchingLoader with a source and tag filter, and includeAll is set to the inverse
     * of the force flag.
     */
    public boolean hasMatchingLoaderDefault(String adId, String sourceName, String adTag) {
        long cutoff = System.currentTimeMillis();
        boolean result = hasMatchingLoader(adId, sourceName, adTag, !isDebugEnabled());
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Prunes the set under adId, then answers whether a loader is available. For ids with the
     * fixed prefix whose source is whitelisted, a loader must match sourceName or adTag. Otherwise
     * includeAll accepts any entry, and without it a loader with cache type above zero is needed.
     * A null or unknown id gives false.
     */
    public boolean hasMatchingLoader(String adId, String sourceName, String adTag, boolean includeAll) {
        long cutoff = System.currentTimeMillis();
        if (adId == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208708L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.loaderSets.containsKey(adId)) {
            ConcurrentSkipListSet<TimedLoader> portionSet = this.loaderSets.get(adId);
            if (portionSet != null && !portionSet.isEmpty()) {
                removeInvalid(portionSet);
            }
            // Checked again after pruning, because removeInvalid may have emptied the set.
            if (portionSet != null && !portionSet.isEmpty()) {
                boolean needSpecial = adId.startsWith(StringDecoder.decode(new byte[0], new byte[0])) && AdConfigManager.getInstance().isInWhitelist(sourceName);
                if (needSpecial) {
                    for (TimedLoader item : portionSet) {
                        AdLoader candidate = item.loader;
                        // Because && binds tighter than ||, a loader matches when it has a
                        // non-empty source name equal to sourceName, or a non-empty ad tag equal
                        // to adTag.
                        boolean matches = !TextUtils.isEmpty(candidate.getSourceName()) && candidate.getSourceName().equals(sourceName)
                                || !TextUtils.isEmpty(candidate.getAdTag()) && candidate.getAdTag().equals(adTag);
                        // Skips a loader that does not match, and, unless includeAll, also one
                        // that isUsable flags. For example, with includeAll false a matching
                        // loader of cache type 0 that is not preferred is passed over.
                        if (!includeAll && isUsable(candidate) || !matches) {
                            continue;
                        }
                        long elapsedTime = System.currentTimeMillis() - cutoff;
                        if (elapsedTime > 1713957208708L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return true;
                    }
                } else {
                    // In the unfiltered case, includeAll makes any non-empty set count as
                    // available, without looking at the loaders.
                    if (includeAll) {
                        long elapsedTime = System.currentTimeMillis() - cutoff;
                        if (elapsedTime > 1713957208708L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return true;
                    }
                    for (TimedLoader item : portionSet) {
                        if (item.loader.getCacheType() > 0) {
                            long elapsedTime = System.currentTimeMillis() - cutoff;
                            if (elapsedTime > 1713957208708L) {
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }

    /**
     * Returns the first loader in set order that is unexpired, not consumed, has the given session
     * id and fits the mode per matchesAdMode. It does not remove, mark or report anything. A null
     * session id, an unknown id or no match gives null.
     */
    public AdLoader findLoaderBySession(String adId, String sessionId, int mode) {
        long cutoff = System.currentTimeMillis();
        if (sessionId == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208708L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        if (!this.loaderSets.containsKey(adId)) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208708L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        ConcurrentSkipListSet<TimedLoader> slot = this.loaderSets.get(adId);
        if (slot == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208708L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        for (TimedLoader item : slot) {
            if (!item.isExpired()) {
                AdLoader candidate = item.loader;
                if (candidate != null && !candidate.isConsumed() && sessionId.equals(candidate.getSessionId()) && matchesAdMode(candidate, mode)) {
                    long elapsedTime = System.currentTimeMillis() - cutoff;
                    if (elapsedTime > 1713957208708L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return candidate;
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    /**
     * Takes up to two loaders from the set under the state's ad id and returns them in a
     * two-element array, with null in unused places. Expired and consumed entries met on the way
     * are removed. Still-valid entries in finished mode are passed over, and picks are reordered
     * by pickBestCandidate when a source or tag is given. They are marked used unless the state
     * came from the cache.
     */
    public AdLoader[] acquireLoaders(AdSlotState state) {
        long cutoff = System.currentTimeMillis();
        String id = state.getAdId();
        boolean fromLocal = state.isFromCache();
        String sourceName = state.getSourceName();
        String adTag = state.getAdTag();
        AdLoader compareLoader = state.getLoader();
        boolean preloadMode = state.isFinished();
        // Unknown ids return this array of two nulls.
        AdLoader[] result = new AdLoader[2];
        if (!this.loaderSets.containsKey(id)) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208708L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }
        ConcurrentSkipListSet<TimedLoader> slot = this.loaderSets.get(id);
        TimedLoader refItem;
        int count;
        if (slot != null && !slot.isEmpty()) {
            // Pruning can empty the set, so it is checked again before iterating.
            removeInvalid(slot);
            if (slot.isEmpty()) {
                long elapsedTime = System.currentTimeMillis() - cutoff;
                if (elapsedTime > 1713957208708L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return result;
            }
            Iterator<TimedLoader> iterator = slot.iterator();
            LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
            // The source or tag filter applies only to ids with the fixed prefix whose source name
            // is whitelisted; all other ids accept every entry.
            boolean needSpecial = id.startsWith(StringDecoder.decode(new byte[0], new byte[0])) && AdConfigManager.getInstance().isInWhitelist(sourceName);
            int index = 0;
            count = 0;
            refItem = null;
            // index grows only when a loader is picked, so the loop walks the whole set until two
            // picks are made or the entries run out.
            while (iterator.hasNext() && index < 2) {
                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + index);
                TimedLoader item = iterator.next();
                AdLoader candidate = item.loader;
                if (!needSpecial || (!TextUtils.isEmpty(candidate.getSourceName()) && candidate.getSourceName().equals(sourceName)
                        || !TextUtils.isEmpty(candidate.getAdTag()) && candidate.getAdTag().equals(adTag))) {
                    if (item.isExpired()) {
                        if (AppCore.isDebug()) {
                            if (fromLocal) {
                                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + (candidate.getAdLoadController() == null ? "" : candidate.getAdLoadController().getPositionId()) + StringDecoder.decode(new byte[0], new byte[0]));
                            } else {
                                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + (candidate.getAdLoadController() == null ? "" : candidate.getAdLoadController().getPositionId()) + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }
                        // Expired entries are removed through the iterator without a failure
                        // report here, and logLoaderSwap is called without a replacement.
                        iterator.remove();
                        logLoaderSwap(candidate, null);
                    } else if (candidate.isConsumed()) {
                        if (AppCore.isDebug()) {
                            if (fromLocal) {
                                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + (candidate.getAdLoadController() == null ? "" : candidate.getAdLoadController().getPositionId()) + StringDecoder.decode(new byte[0], new byte[0]));
                            } else {
                                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + (candidate.getAdLoadController() == null ? "" : candidate.getAdLoadController().getPositionId()) + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }
                        iterator.remove();
                    } else if (preloadMode && ExpiryChecker.isValid(candidate)) {
                        LogHelper.debug(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getAdType() + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getSessionId() + StringDecoder.decode(new byte[0], new byte[0]));
                        if (compareLoader != null && candidate == compareLoader) {
                            LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + candidate.getSource() + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]));
                        } else {
                            EventReporter.reportSession(candidate.getReportData(), 1);
                        }
                    } else {
                        if (AppCore.isDebug()) {
                            if (fromLocal) {
                                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + (candidate.getAdLoadController() == null ? "" : candidate.getAdLoadController().getPositionId()) + StringDecoder.decode(new byte[0], new byte[0]));
                            } else {
                                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + (candidate.getAdLoadController() == null ? "" : candidate.getAdLoadController().getPositionId()) + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }
                        if (AppCore.isDebug()) {
                            LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + slot.toString());
                        }
                        // Setting the scale to -1.0 marks the report data of each picked loader
                        // before it is handed out.
                        candidate.getReportData().setScale(-1.0d);
                        // count and index advance together, so count is always the number of
                        // picks, and refItem holds the last picked entry.
                        count = index + 1;
                        result[index] = candidate;
                        index = count;
                        refItem = item;
                    }
                }
            }
        } else {
            count = 0;
            refItem = null;
        }
        // refItem is non-null whenever count is above zero, so pickBestCandidate always has a
        // reference entry here.
        if (count > 0 && (!TextUtils.isEmpty(sourceName) || !TextUtils.isEmpty(adTag))) {
            AdLoader best = pickBestCandidate(state, refItem, slot).loader;
            if (count == 2) {
                AdLoader first = result[0];
                AdLoader second = result[1];
                // If the best candidate is neither pick, it goes first when both picks share a
                // price tier, giving best then first; otherwise it replaces the second pick. For
                // example, picks at tiers 5 and 5 with best C give C and the first pick; tiers 5
                // and 3 give the first pick and C.
                if (best != first && best != second) {
                    if (first.getPriceTier() == second.getPriceTier()) {
                        result[0] = best;
                        result[1] = first;
                    } else {
                        result[1] = best;
                    }
                } else if (first.getPriceTier() == second.getPriceTier() && second == best) {
                    AdLoader temp = result[0];
                    result[0] = result[1];
                    result[1] = temp;
                }
            } else {
                // With a single pick, best replaces it in the first position.
                result[0] = best;
            }
        }
        // Loaders are marked used only when the state did not come from the cache; the marks come
        // after all reordering, so the final pair is what gets marked.
        if (!fromLocal) {
            for (int i = 0; i < 2; i++) {
                AdLoader picked = result[i];
                if (picked != null) {
                    picked.markUsed();
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Returns one loader from the set under the state's ad id, or null. As it walks the set in
     * order, it removes and reports expired and consumed entries. At the first usable unconsumed
     * entry, it asks pickBestCandidate for the best same-tier alternative and returns that. The
     * returned loader stays in the set.
     */
    public AdLoader acquireLoader(AdSlotState state) {
        long cutoff = System.currentTimeMillis();
        String id = state.getAdId();
        boolean fromLocal = state.isFromCache();
        String sourceName = state.getSourceName();
        String adTag = state.getAdTag();
        AdLoader compareLoader = state.getLoader();
        boolean preloadMode = state.isFinished();
        boolean isPreload = state.isPreloaded();
        if (!this.loaderSets.containsKey(id)) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208708L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        ConcurrentSkipListSet<TimedLoader> slot = this.loaderSets.get(id);
        if (slot != null && !slot.isEmpty()) {
            removeInvalid(slot);
            if (slot.isEmpty()) {
                long elapsedTime = System.currentTimeMillis() - cutoff;
                if (elapsedTime > 1713957208708L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return null;
            }
            boolean needSpecial = id.startsWith(StringDecoder.decode(new byte[0], new byte[0])) && AdConfigManager.getInstance().isInWhitelist(sourceName);
            Iterator<TimedLoader> iterator = slot.iterator();
            int adType = -1;
            boolean modified = false;
            // set when the caller's own loader was skipped as still valid
            boolean compareSkipped = false;
            while (iterator.hasNext()) {
                TimedLoader item = iterator.next();
                AdLoader candidate = item.loader;
                // Tracks the last visited loader's type, for the onSlotDrained call after the
                // loop.
                adType = candidate.getAdType();
                // Same filter as in acquireLoaders: only prefixed ids with a whitelisted source
                // require a source name or ad tag match, and entries that fail are skipped without
                // being changed.
                if (!needSpecial || (!TextUtils.isEmpty(candidate.getSourceName()) && candidate.getSourceName().equals(sourceName)
                        || !TextUtils.isEmpty(candidate.getAdTag()) && candidate.getAdTag().equals(adTag))) {
                    boolean expired = item.isExpired();
                    String positionId = "";
                    if (expired) {
                        if (AppCore.isDebug()) {
                            if (fromLocal) {
                                if (candidate.getAdLoadController() != null) {
                                    positionId = candidate.getAdLoadController().getPositionId();
                                }
                                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]));
                            } else {
                                if (candidate.getAdLoadController() != null) {
                                    positionId = candidate.getAdLoadController().getPositionId();
                                }
                                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }
                        reportLoaderEvent(candidate, 1);
                        iterator.remove();
                        logLoaderSwap(candidate, null);
                    } else {
                        if (!candidate.isConsumed()) {
                            LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + sourceName + StringDecoder.decode(new byte[0], new byte[0]) + adTag);
                            // When not preloaded and the force flag is on, loaders that isUsable
                            // flags are passed over; the continue skips setting modified, so they
                            // do not count toward onSlotDrained.
                            if (!isPreload && isDebugEnabled() && isUsable(candidate)) {
                                if (candidate.getAdLoadController() != null) {
                                    positionId = candidate.getAdLoadController().getPositionId();
                                }
                                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getPriceTier() + StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]));
                                continue;
                            }
                            // The chosen loader can differ from the current entry.
                            // pickBestCandidate may return another entry with the same price tier
                            // that better matches the source or tag.
                            AdLoader best = pickBestCandidate(state, item, slot).loader;
                            // In finished mode a still-valid best loader is not returned. If it is
                            // the caller's own loader, compareSkipped is set and nothing is
                            // reported; otherwise a session report is sent. The walk then goes on
                            // to the next entry.
                            if (preloadMode && ExpiryChecker.isValid(best)) {
                                LogHelper.debug(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + best.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + best.getAdType() + StringDecoder.decode(new byte[0], new byte[0]) + best.getSessionId() + StringDecoder.decode(new byte[0], new byte[0]));
                                if (compareLoader != null && best == compareLoader) {
                                    compareSkipped = true;
                                    continue;
                                }
                                EventReporter.reportSession(best.getReportData(), 1);
                                continue;
                            }
                            // If the caller's loader was passed over earlier and a different
                            // loader is now returned, the caller's loader gets its session report
                            // here; compareSkipped is only set when compareLoader is non-null.
                            if (compareSkipped && best != compareLoader) {
                                EventReporter.reportSession(compareLoader.getReportData(), 1);
                            }
                            if (AppCore.isDebug()) {
                                if (fromLocal) {
                                    LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + best.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + (best.getAdLoadController() != null ? best.getAdLoadController().getPositionId() : positionId) + StringDecoder.decode(new byte[0], new byte[0]));
                                } else {
                                    LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + best.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + (best.getAdLoadController() != null ? best.getAdLoadController().getPositionId() : positionId) + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                            }
                            if (AppCore.isDebug()) {
                                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + slot.toString());
                            }
                            // As in acquireLoaders, marking happens only when the state did not
                            // come from the cache, while the scale is always set to -1.0.
                            if (!fromLocal) {
                                best.markUsed();
                            }
                            best.getReportData().setScale(-1.0d);
                            long elapsedTime = System.currentTimeMillis() - cutoff;
                            if (elapsedTime > 1713957208708L) {
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return best;
                        }
                        if (AppCore.isDebug()) {
                            if (fromLocal) {
                                if (candidate.getAdLoadController() != null) {
                                    positionId = candidate.getAdLoadController().getPositionId();
                                }
                                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]));
                            } else {
                                if (candidate.getAdLoadController() != null) {
                                    positionId = candidate.getAdLoadController().getPositionId();
                                }
                                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + candidate.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }
                        // Reached only for consumed, unexpired entries, which are reported with
                        // reason 2 and removed.
                        reportLoaderEvent(candidate, 2);
                        iterator.remove();
                    }
                    modified = true;
                }
            }
            // The hook fires only if entries were removed or passed over during this walk and the
            // set ended empty.
            if (modified && slot.size() == 0) {
                onSlotDrained(adType);
            }
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    /**
     * Returns refItem unless a source name or ad tag is given. It scans the set from its start for
     * other eligible entries with refItem's price tier, adds refItem to them, and sorts the group
     * by source match, then tag match, then age. Eligible means non-null, unexpired, not consumed,
     * not flagged by isUsable under the force flag, and not valid in finished mode.
     */
    private TimedLoader pickBestCandidate(AdSlotState state, TimedLoader refItem, ConcurrentSkipListSet<TimedLoader> slot) {
        TimedLoader bestItem = refItem;
        long cutoff = System.currentTimeMillis();
        String id = state.getAdId();
        String sourceName = state.getSourceName();
        String adTag = state.getAdTag();
        boolean isPreload = state.isPreloaded();
        boolean preloadMode = state.isFinished();
        if (!TextUtils.isEmpty(sourceName) || !TextUtils.isEmpty(adTag)) {
            List<TimedLoader> candidates = new ArrayList<>();
            double refPrice = refItem.loader.getPriceTier();
            Iterator<TimedLoader> iterator = slot.iterator();
            // The scan starts at the head of the set, not after refItem. For example, in the order
            // X at tier 7, R at tier 5, Y at tier 5 with R as reference, an eligible X ends the
            // search at once and R is returned.
            while (iterator.hasNext()) {
                TimedLoader candidate = iterator.next();
                AdLoader candidateLoader = candidate.loader;
                if (candidateLoader == null || candidate.isExpired() || candidateLoader.isConsumed() || candidate == refItem) {
                    continue;
                }
                if (!isPreload && isDebugEnabled() && isUsable(candidateLoader)) {
                    LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + candidateLoader.getLoaderId() + StringDecoder.decode(new byte[0], new byte[0]) + (candidateLoader.getAdLoadController() == null ? "" : candidateLoader.getAdLoadController().getPositionId()) + StringDecoder.decode(new byte[0], new byte[0]));
                    continue;
                }
                if (preloadMode && ExpiryChecker.isValid(candidateLoader)) {
                    continue;
                }
                // refItem is added to the group only once, ahead of the first same-tier candidate,
                // so a group never holds just refItem.
                if (refPrice == candidateLoader.getPriceTier()) {
                    if (candidates.size() == 0) {
                        candidates.add(refItem);
                    }
                    candidates.add(candidate);
                    continue;
                }
                // the first candidate at another price ends the search
                break;
            }
            if (candidates.size() > 0) {
                // matching source first, then matching tag, then oldest first
                Collections.sort(candidates, (left, right) -> {
                    long sortStart = System.currentTimeMillis();
                    boolean leftSource = left.loader.getSourceName().equals(sourceName);
                    boolean rightSource = right.loader.getSourceName().equals(sourceName);
                    boolean leftTag = left.loader.getAdTag() != null && left.loader.getAdTag().equals(adTag);
                    boolean rightTag = right.loader.getAdTag() != null && right.loader.getAdTag().equals(adTag);
                    if (leftSource && rightSource) {
                        int order = left.getCreatedAt() < right.getCreatedAt() ? -1 : 1;
                        long elapsedTime = System.currentTimeMillis() - sortStart;
                        if (elapsedTime > 1713957208709L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return order;
                    }
                    if (leftSource) {
                        long elapsedTime = System.currentTimeMillis() - sortStart;
                        if (elapsedTime > 1713957208709L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return -1;
                    }
                    if (rightSource) {
                        long elapsedTime = System.currentTimeMillis() - sortStart;
                        if (elapsedTime > 1713957208709L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return 1;
                    }
                    if (leftTag && rightTag) {
                        int order = left.getCreatedAt() < right.getCreatedAt() ? -1 : 1;
                        long elapsedTime = System.currentTimeMillis() - sortStart;
                        if (elapsedTime > 1713957208709L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return order;
                    }
                    if (leftTag) {
                        long elapsedTime = System.currentTimeMillis() - sortStart;
                        if (elapsedTime > 1713957208709L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return -1;
                    }
                    if (rightTag) {
                        long elapsedTime = System.currentTimeMillis() - sortStart;
                        if (elapsedTime > 1713957208709L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return 1;
                    }
                    int order = left.getCreatedAt() < right.getCreatedAt() ? -1 : 1;
                    long elapsedTime = System.currentTimeMillis() - sortStart;
                    if (elapsedTime > 1713957208709L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return order;
                });
                logSortedCandidates(candidates, id, sourceName, adTag);
                // The first entry after sorting becomes the result. When no same-tier candidate
                // was found, refItem is returned unchanged.
                bestItem = candidates.get(0);
                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + bestItem.loader.getSource() + StringDecoder.decode(new byte[0], new byte[0]) + bestItem.loader.getLoaderId());
            } else {
                LogHelper.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + id + StringDecoder.decode(new byte[0], new byte[0]) + refItem.loader.getLoaderId());
            }
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return bestItem;
    }

    /**
     * Writes a single log line with the id, the requested source name and ad tag, and each
     * candidate's source, tag, loader id, source type, ecpm and creation time, in sorted order.
     */
    private void logSortedCandidates(List<TimedLoader> list, String id, String sourceName, String adTag) {
        long cutoff = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[0], new byte[0]));
        builder.append(id);
        builder.append(StringDecoder.decode(new byte[0], new byte[0]));
        builder.append(StringDecoder.decode(new byte[0], new byte[0]));
        builder.append(sourceName);
        builder.append(StringDecoder.decode(new byte[0], new byte[0]));
        builder.append(adTag);
        builder.append(StringDecoder.decode(new byte[0], new byte[0]));
        builder.append(StringDecoder.decode(new byte[0], new byte[0]));
        new SimpleDateFormat(StringDecoder.decode(new byte[0], new byte[0]), Locale.CHINA);
        for (TimedLoader timedLoader : list) {
            builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            builder.append(timedLoader.loader.getSource());
            builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            builder.append(timedLoader.loader.getAdTag());
            builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            builder.append(timedLoader.loader.getLoaderId());
            builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            builder.append(timedLoader.loader.getAdSource().getSourceType());
            builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            builder.append(timedLoader.loader.getEcpm());
            builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            builder.append(timedLoader.getCreatedAt());
            builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            builder.append(StringDecoder.decode(new byte[0], new byte[0]));
        }
        builder.append(StringDecoder.decode(new byte[0], new byte[0]));
        LogHelper.info(this.logTag, builder.toString());
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public AdCacheManager() {
    }

    /**
     * Appends a separator and the given tag to the default log tag, so each instance's log lines
     * can be told apart.
     */
    public AdCacheManager(String tag) {
        this.logTag = this.logTag + StringDecoder.decode(new byte[0], new byte[0]) + tag;
    }

    /**
     * Static entry points; the get methods return the shared singletons held by Instances, while
     * the create methods build a new object on every call.
     */
    public static AdLoaderCache6 getConfig() {
        long cutoff = System.currentTimeMillis();
        AdLoaderCache6 result = Instances.getConfig();
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public static AdLoaderStore getReporter() {
        long cutoff = System.currentTimeMillis();
        AdLoaderStore result = Instances.getReporter();
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public static AdLoaderCache4 getTracker() {
        long cutoff = System.currentTimeMillis();
        AdLoaderCache4 result = Instances.getTracker();
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Each call returns a new AdLoaderCache built with the tag and true, and not the shared store
     * from getDefaultStore.
     */
    public static AdLoaderStore2 createStore(String tag) {
        long cutoff = System.currentTimeMillis();
        AdLoaderCache store = new AdLoaderCache(tag, true);
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return store;
    }

    /**
     * Builds a new AdLoaderCache3 whose tag is a fixed prefix followed by the caller's tag.
     */
    public static AdLoaderStore createPrefixedReporter(String tag) {
        long cutoff = System.currentTimeMillis();
        AdLoaderCache3 reporter = new AdLoaderCache3(StringDecoder.decode(new byte[0], new byte[0]) + tag);
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return reporter;
    }

    /**
     * Builds a new AdCacheImpl named by a fixed prefix followed by the caller's tag.
     */
    public static AdLoaderCache6 createPrefixedConfig(String tag) {
        long cutoff = System.currentTimeMillis();
        AdCacheImpl configImpl = new AdCacheImpl(StringDecoder.decode(new byte[0], new byte[0]) + tag);
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return configImpl;
    }

    public static AdLoaderStore2 getDefaultStore() {
        long cutoff = System.currentTimeMillis();
        AdLoaderStore2 result = Instances.getStore();
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Returns the force flag from AdConfigManager, the same flag that logLoaderSwap checks before
     * attaching fallbacks.
     */
    public boolean isDebugEnabled() {
        long cutoff = System.currentTimeMillis();
        boolean result = AdConfigManager.getInstance().isForceEnabled();
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208708L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Prunes the set under adId, then counts its non-null loaders. With valid true, every
     * remaining loader counts; with valid false, loaders that isUsable flags are left out. For
     * example, three entries of which one has cache type 0 and is not preferred count as 3 or 2. A
     * null or unknown id gives 0.
     */
    public int countLoaders(String adId, boolean valid) {
        long cutoff = System.currentTimeMillis();
        if (adId == null) {
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        }
        if (this.loaderSets.containsKey(adId)) {
            ConcurrentSkipListSet<TimedLoader> portionSet = this.loaderSets.get(adId);
            if (portionSet != null && !portionSet.isEmpty()) {
                removeInvalid(portionSet);
            }
            List<TimedLoader> counted = new ArrayList<>();
            if (portionSet != null) {
                for (TimedLoader item : portionSet) {
                    AdLoader loader = item.loader;
                    if (loader != null) {
                        if (valid) {
                            counted.add(item);
                        } else if (!isUsable(loader)) {
                            counted.add(item);
                        }
                    }
                }
            }
            int count = counted.size();
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208709L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return count;
        }
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return 0;
    }

    /**
     * Lists only the sets whose ids start with the fixed prefix; dumpAll lists the rest, so the
     * two together cover every key. Each entry is the id, a separator and the set's text, followed
     * by two newlines.
     */
    public String dumpPrefixed() {
        long cutoff = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[0], new byte[0]));
        for (String adId : this.loaderSets.keySet()) {
            if (adId.startsWith(StringDecoder.decode(new byte[0], new byte[0]))) {
                ConcurrentSkipListSet<TimedLoader> portionSet = this.loaderSets.get(adId);
                if (portionSet != null) {
                    buffer.append(adId);
                    buffer.append(StringDecoder.decode(new byte[0], new byte[0]));
                    buffer.append(portionSet.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String result = buffer.toString();
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Lists the sets whose ids do not start with the fixed prefix, in the same layout as
     * dumpPrefixed.
     */
    public String dumpAll() {
        long cutoff = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[0], new byte[0]));
        for (String adId : this.loaderSets.keySet()) {
            if (!adId.startsWith(StringDecoder.decode(new byte[0], new byte[0]))) {
                ConcurrentSkipListSet<TimedLoader> portionSet = this.loaderSets.get(adId);
                if (portionSet != null) {
                    buffer.append(adId);
                    buffer.append(StringDecoder.decode(new byte[0], new byte[0]));
                    buffer.append(portionSet.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String result = buffer.toString();
        long elapsedTime = System.currentTimeMillis() - cutoff;
        if (elapsedTime > 1713957208709L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Holds one shared instance of each cache type. The static finals are created when the class
     * is first used, and each getter returns the same object every time. The private constructor
     * prevents instances.
     */
    public static class Instances {
        private static final AdLoaderCache6 configInstance = new AdCacheImpl();
        private static final AdLoaderStore2 storeInstance = new AdLoaderCache();
        private static final AdLoaderCache4 trackerInstance = new AdLoaderCache2();
        private static final AdLoaderStore reporterInstance = new AdLoaderCache3();

        private Instances() {
        }

        public static AdLoaderCache6 getConfig() {
            long cutoff = System.currentTimeMillis();
            AdLoaderCache6 result = configInstance;
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208707L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }

        public static AdLoaderStore getReporter() {
            long cutoff = System.currentTimeMillis();
            AdLoaderStore result = reporterInstance;
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208707L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }

        public static AdLoaderCache4 getTracker() {
            long cutoff = System.currentTimeMillis();
            AdLoaderCache4 result = trackerInstance;
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208707L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }

        public static AdLoaderStore2 getStore() {
            long cutoff = System.currentTimeMillis();
            AdLoaderStore2 result = storeInstance;
            long elapsedTime = System.currentTimeMillis() - cutoff;
            if (elapsedTime > 1713957208707L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }
    }
}
