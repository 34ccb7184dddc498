/*
 * Keeps loaded ad loaders per ad id by handing each call to the AdCacheManager base methods, and
 * times each overriding method. merge pulls loaders out of another AdRecord. When bidding is on
 * and a price ratio is set, it sends non-expired bidding loaders priced at or above the ratio to
 * the tracker, keyed by pack id. Expired and sent loaders are dropped from the set before
 * putLoaders stores what is left. The lookup methods put their arguments into an AdSlotState built
 * with setFromCache(true) and pass it to acquireLoader or acquireLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告缓存(加载下来的广告)
 */
public final class AdLoaderCache extends AdCacheManager implements AdLoaderStore2 {

    /**
     * Adds a decoded suffix to the inherited logTag. The other constructors leave logTag as the
     * base class set it.
     */
    public AdLoaderCache() {
        super();
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderCache(String adID) {
        super(adID);
    }

    /**
     * Passes adID to the base constructor, then sets the inherited paused field directly.
     */
    public AdLoaderCache(String adID, boolean paused) {
        super(adID);
        this.paused = paused;
    }

    /**
     * Takes loaders from another AdRecord through its fetchRecords and merges them into this
     * cache. When the bid filter runs, the loaders it removes are kept apart in expiredLoaders so
     * putLoaders receives both the kept set and the removed set.
     */
    @Override
    public void merge(String adId, AdRecord store) {


        // Each overriding method in this class times its work with System.currentTimeMillis. It
        // prints the elapsed milliseconds to standard output only when they exceed a fixed long
        // threshold, and the threshold differs by one between methods.
        long startTime = System.currentTimeMillis();
        Set<TimedLoader> newLoaders = store.fetchRecords(adId);
        // A null or empty result only logs, and putLoaders is not called, so nothing in this cache
        // changes for adId.
        if (newLoaders == null || newLoaders.isEmpty()) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Set<TimedLoader> expiredLoaders = new HashSet<>();
            // The filter runs only when bidding is on and getPriceRatio is non-null. Otherwise
            // expiredLoaders stays empty and putLoaders receives every fetched loader, expired
            // ones included.
            if (AdConfigManager.isBidOn()) {
                Double ratio = AdConfigManager.getPriceRatio();
                if (ratio != null) {
                    LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio);
                    for (TimedLoader loader : newLoaders) {

                        AdLoader adLoader = loader.loader;
                        // An expired loader is marked for removal and skips the price check, so it
                        // never reaches the tracker.
                        if (adLoader.isExpired()) {
                            expiredLoaders.add(loader);
                            continue;
                        }
                        int packId = adLoader.getPackId();
                        // With ratio 1.5, a bidding loader priced 2.0 goes to the tracker and is
                        // removed from newLoaders. One priced 1.0 stays, and so does a non-bidding
                        // loader, which only gets a debug log.
                        if (adLoader.isBidding() && adLoader.getBidPrice() >= ratio) {
                            LogHelper.debug(logTag, adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio);

                            //存入缓存
                            AdCacheManager.getTracker().storeLoader(String.valueOf(packId), loader.loader);
                            // Marking a tracker-stored loader for removal keeps it out of the set
                            // handed to putLoaders, so it does not end up both in the tracker and
                            // in this cache.
                            expiredLoaders.add(loader);
                        } else {
                            if (!adLoader.isBidding()) {
                                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }
                    }
                    //将符合条件(竞价)的数据缓存移除
                    if (!expiredLoaders.isEmpty()) {
                        // removeAll returns false when no element was removed. In that case each
                        // marked loader is removed one by one through remove. This changes the set
                        // returned by store.fetchRecords itself.
                        boolean state = newLoaders.removeAll(expiredLoaders);
                        if (!state) {//异常情况处理
                            for (TimedLoader loader : expiredLoaders) {
                                newLoaders.remove(loader);
                            }
                        }
                    }
                    LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaders.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else {
                    LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Runs for every non-empty fetch, whether or not the bid filter ran.
            putLoaders(adId, newLoaders, expiredLoaders);
        }
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208706L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void removeCache(String positionId) {
        long startTime = System.currentTimeMillis();
        clearSlot(positionId);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208706L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasCache(String positionId) {
        long startTime = System.currentTimeMillis();
        boolean slotFilled = isSlotFilled(positionId);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208705L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotFilled;
    }

    @Override
    public Set<TimedLoader> fetchRecords(String adId) {
        long startTime = System.currentTimeMillis();
        // This is the method that merge calls on the AdRecord passed to it.
        Set<TimedLoader> slotLoaders = peekLoaders(adId);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208706L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotLoaders;
    }

    @Override
    public void putCache(String positionId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        removeLoader(positionId, adLoader);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208705L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<TimedLoader>> listAll() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<TimedLoader>> allSlots = getAllLoaderSets();
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208706L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSlots;
    }

    @Override
    public Set<TimedLoader> queryRecords(String adId, boolean preloaded) {
        long startTime = System.currentTimeMillis();
        Set<TimedLoader> loaders = getLoaders(adId, preloaded);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208706L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader getLoader(String positionId, boolean preloaded) {
        long startTime = System.currentTimeMillis();
        // Looks up one loader for positionId with no excluded loader and finished set to false.
        // Only the preloaded flag comes from the caller.
        AdLoader loader = acquireLoader(AdSlotState.AdSlotStateBuilder.create(positionId).setFromCache(true).setLoader(null).setFinished(false).setPreloaded(preloaded).build());
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208705L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void removeInvalid(ConcurrentSkipListSet<TimedLoader> loaders) {
        long startTime = System.currentTimeMillis();
        super.removeInvalid(loaders);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208705L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeLoader(String positionId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // updateLoader is timed as well, so one call here takes two timing checks around
        // putLoader2.
        updateLoader(positionId, adLoader);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208706L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader obtainLoader(String adId, String adSource, int priority) {
        long startTime = System.currentTimeMillis();
        AdLoader filteredLoader = findLoaderBySession(adId, adSource, priority);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208706L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filteredLoader;
    }

    @Override
    public AdLoader[] getLoaders(String slotId, @Nullable AdLoader excluded, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        // The fromCache argument is passed to setFinished, while setFromCache is always true.
        // Preloaded is fixed to true, and source name and ad tag are null, so only the slot and
        // the excluded loader narrow the lookup.
        AdLoader[] loaders = acquireLoaders(AdSlotState.AdSlotStateBuilder.create(slotId).setFromCache(true).setSourceName(null).setAdTag(null).setLoader(excluded).setFinished(fromCache).setPreloaded(true).build());
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208705L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void updateLoader(String positionId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        putLoader2(positionId, adLoader);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208705L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader peekLoader(String positionId) {
        long startTime = System.currentTimeMillis();
        // Same as the four-argument obtainLoader with no excluded loader and both flags false.
        AdLoader loader = obtainLoader(positionId, null, false, false);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208705L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader obtainLoader(String positionId, @Nullable AdLoader excluded, boolean allowLocal, boolean networkOnly) {
        long startTime = System.currentTimeMillis();
        // allowLocal is passed to setFinished and networkOnly to setPreloaded. The excluded
        // loader, which may be null, goes in through setLoader.
        AdLoader loader = acquireLoader(AdSlotState.AdSlotStateBuilder.create(positionId).setFromCache(true).setLoader(excluded).setFinished(allowLocal).setPreloaded(networkOnly).build());
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208705L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
