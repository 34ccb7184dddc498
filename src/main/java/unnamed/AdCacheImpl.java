/*
 * Wraps the inherited AdCacheManager storage behind the AdLoaderCache6 interface. Almost every
 * method builds a slot key by putting a prefix from StringDecoder.decrypt in front of the caller's
 * tag and then hands that key to one inherited helper. Loader lookups build an AdSlotState through
 * its builder, and acquireLoader or acquireLoaders consumes it. Each method also measures its own
 * wall-clock time and prints the cost only when it exceeds a fixed constant. The per-tag sets in
 * loaderSets are ConcurrentSkipListSets, so they can be read while other threads change them.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Callers pass plain tags and never the prefixed keys, because every entry point that takes a tag
 * adds the prefix itself.
 */
public final class AdCacheImpl extends AdCacheManager implements AdLoaderCache6 {

    /**
     * The no-argument constructor appends a suffix to the logTag inherited from AdCacheManager.
     * The named constructor leaves the tag as the superclass sets it.
     */
    public AdCacheImpl() {
        super();
        // only the default instance extends the inherited log tag
        this.logTag += StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    public AdCacheImpl(String name) {
        super(name);
    }

    /**
     * Copies the records that statsStore holds for the plain tag into this cache under the
     * prefixed key. The lookup on statsStore uses the unprefixed tag, so a store that adds its own
     * prefix does so inside fetchRecords.
     */
    @Override
    public void merge(String tag, AdRecord statsStore) {
        // The start time, cost calculation and print below repeat in every method; only the call
        // between them differs.
        long start = System.currentTimeMillis();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        Set<TimedLoader> records = statsStore.fetchRecords(tag);
        addLoaders(moduleTag, records);
        long cost = System.currentTimeMillis() - start;
        // Printing happens only when the elapsed milliseconds are greater than this constant;
        // otherwise the method stays silent.
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a text dump of one slot: a fixed header, then the key and one description per loader.
     * Each description is followed by a separator.
     */
    @Override
    public String describeSlot(String tag) {
        long start = System.currentTimeMillis();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        StringBuilder builder = new StringBuilder(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<TimedLoader> timedLoaders = loaderSets.get(moduleTag);
        // With no set stored for the key, the result is only the header text that the
        // StringBuilder was seeded with.
        if (timedLoaders != null) {
            builder.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            builder.append(moduleTag);
            builder.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            // The skip-list set iterates in its comparator's order, so the descriptions appear
            // sorted as the cache holds them.
            for (TimedLoader loader : timedLoaders) {
                AdLoader adLoader = loader.loader;
                builder.append(adLoader.getDescription());
                builder.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asks acquireLoader for a cached loader with no current loader and not finished. The loaded
     * flag goes straight into setPreloaded.
     */
    @Override
    public AdLoader obtainLoader(String tag, boolean loaded) {
        long start = System.currentTimeMillis();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        AdSlotState.AdSlotStateBuilder builder = AdSlotState.AdSlotStateBuilder.create(moduleTag);
        AdSlotState state = builder.setFromCache(true).setLoader(null).setFinished(false).setPreloaded(loaded).build();
        AdLoader loader = acquireLoader(state);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns whatever peekLoaders gives for the prefixed key. The name suggests a read that
     * leaves the set in place, as opposed to acquireLoader.
     */
    @Override
    public Set<TimedLoader> fetchRecords(String tag) {
        long start = System.currentTimeMillis();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        Set<TimedLoader> set = peekLoaders(moduleTag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Only a positive threshold triggers work. For example, 3 logs a debug line and calls
     * requestAdPosition("3", ""), while 0 or a negative value does nothing but the timing.
     */
    @Override
    public void onSlotDrained(int threshold) {
        long start = System.currentTimeMillis();
        if (threshold > 0) {
            LogHelper.debug(this.logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            HighEcpmPositionLoader.getInstance().requestAdPosition(String.valueOf(threshold), "");
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns every per-tag set from getAllLoaderSets through a raw Collection, so the element
     * type is not checked at compile time.
     */
    @Override
    public Collection<? extends SortedSet<TimedLoader>> listAll() {
        long start = System.currentTimeMillis();
        Collection values = getAllLoaderSets();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    /**
     * Filters the slot's loaders by the loaded flag through the inherited getLoaders and returns
     * the resulting set.
     */
    @Override
    public Set<TimedLoader> queryRecords(String tag, boolean loaded) {
        long start = System.currentTimeMillis();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        Set<TimedLoader> set = getLoaders(moduleTag, loaded);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Like the two-argument obtainLoader, but it passes the caller's current loader. The fromCache
     * argument feeds setFinished and isRequested feeds setPreloaded; setFromCache is always true
     * here.
     */
    @Override
    public AdLoader getOrCreateLoader(String tag, @Nullable AdLoader current, boolean fromCache, boolean isRequested) {
        long start = System.currentTimeMillis();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        AdSlotState.AdSlotStateBuilder builder = AdSlotState.AdSlotStateBuilder.create(moduleTag);
        AdSlotState state = builder.setFromCache(true).setLoader(current).setFinished(fromCache).setPreloaded(isRequested).build();
        AdLoader loader = acquireLoader(state);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Drops the whole slot for the prefixed key through clearSlot, not just one loader.
     */
    @Override
    public void removeLoader(String tag) {
        long start = System.currentTimeMillis();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        clearSlot(moduleTag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the plain tag on purpose: addLoader adds the prefix itself, so prefixing here as well
     * would store under a different key.
     */
    @Override
    public void storeLoader(String tag, AdLoader loader) {
        long start = System.currentTimeMillis();
        addLoader(tag, loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this removes the given loader from the slot by calling the inherited
     * two-argument removeLoader with the prefixed key.
     */
    @Override
    public void setLoader(String tag, AdLoader loader) {
        long start = System.currentTimeMillis();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        removeLoader(moduleTag, loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks a loader up by source and count within the slot through findLoaderBySession, without
     * building an AdSlotState.
     */
    @Override
    public AdLoader obtainLoader(String tag, String source, int count) {
        long start = System.currentTimeMillis();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        AdLoader loader = findLoaderBySession(moduleTag, source, count);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Marks the loader as cached before inserting it, so the flag is already set by the time other
     * threads can see it in the set.
     */
    @Override
    public void addLoader(String tag, AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.markCached();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        putLoader2(moduleTag, loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether the prefixed slot currently holds anything, as decided by isSlotFilled.
     */
    @Override
    public boolean containsLoader(String tag) {
        long start = System.currentTimeMillis();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        boolean contains = isSlotFilled(moduleTag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * This is the only lookup built with setFromCache(false). It also never calls setPreloaded, so
     * that field keeps whatever default the builder gives it.
     */
    @Override
    public AdLoader getLoader(String tag) {
        long start = System.currentTimeMillis();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        AdSlotState.AdSlotStateBuilder builder = AdSlotState.AdSlotStateBuilder.create(moduleTag);
        AdSlotState state = builder.setFromCache(false).setLoader(null).setFinished(false).build();
        AdLoader loader = acquireLoader(state);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Despite the name, the value returned is the loader count from countLoaders for the slot,
     * filtered by loaderRequired.
     */
    @Override
    public int getPriorityRank(String tag, boolean loaderRequired) {
        long start = System.currentTimeMillis();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        int size = countLoaders(moduleTag, loaderRequired);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Builds the same kind of state as getOrCreateLoader but also clears sourceName and adTag and
     * forces preloaded to true. acquireLoaders then returns an array instead of a single loader.
     */
    @Override
    public AdLoader[] getLoaders(String tag, @Nullable AdLoader current, boolean fromCache) {
        long start = System.currentTimeMillis();
        String moduleTag = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + tag;
        AdSlotState.AdSlotStateBuilder builder = AdSlotState.AdSlotStateBuilder.create(moduleTag);
        AdSlotState.AdSlotStateBuilder fromCache1 = builder.setFromCache(true);
        AdSlotState.AdSlotStateBuilder sourceName = fromCache1.setSourceName(null);
        AdSlotState.AdSlotStateBuilder adTag = sourceName.setAdTag(null);
        AdSlotState.AdSlotStateBuilder loader = adTag.setLoader(current);
        AdSlotState.AdSlotStateBuilder finished = loader.setFinished(fromCache);
        AdSlotState state = finished.setPreloaded(true).build();
        AdLoader[] array = acquireLoaders(state);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713957208711L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return array;
    }
}
