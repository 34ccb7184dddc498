/*
 * Selects at most one cached ad loader per ad position type and hands the result to a caller,
 * either for a single position or as a whole map. A chain of three filters decides which cache
 * entries are eligible. The innermost filter runs first and checks the entry's age against the
 * configured cache time. The price filter then checks the loader's ecpm against a per-position
 * floor, and the outer filter checks the loader's validity. A composite source queries two cache
 * collections through that chain and merges their per-position picks by price, creation time and
 * in-use state. fetch and refresh run this query on a worker thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Holds one immutable filter chain and one composite source, both built in the constructor and
 * reused by every fetch and refresh call.
 */
public class AdCache {

    private static final String TAG;
    public static final int MS_PER_SECOND;
    public static final int MS_PER_MINUTE;
    /**
     * Number of minutes AgeFilter falls back to when no frequency config is loaded; multiplied by
     * MS_PER_MINUTE it gives 600000 ms.
     */
    public static final int DEFAULT_TIMEOUT_MINUTES;
    /**
     * Composite of the secondary and primary sources, in that order; the order decides which entry
     * survives ties in mergeEntry.
     */
    private final EntrySource source;
    /**
     * Head of the chain ValidityFilter → PriceFilter → AgeFilter; calling matches on it runs all
     * three.
     */
    private final EntryFilter filter;
    /**
     * May be null; refresh then still runs the full query but delivers nothing.
     */
    private final CacheListener listener;

    /**
     * Passes an entry only if the rest of the chain passes and a high-price config exists for the
     * loader's position type whose ecpm floor the loader meets.
     */
    public static final class PriceFilter extends BaseFilter {
        @Override
        public boolean matches(TimedLoader entry) {
            long methodDecode = System.currentTimeMillis();
            EntryFilter nextFilter = next;
            boolean passes;
            // The next filter is evaluated before this one's own check, so in the built chain the
            // innermost AgeFilter runs first. A failing inner filter makes this one return false
            // without reading the price config.
            if (nextFilter != null && !nextFilter.matches(entry)) {
                passes = false;
            } else {
                passes = true;
            }
            if (passes) {
                AdLoader loader = entry.loader;
                int adPositionType = loader.getAdPositionType();
                double loaderPrice = loader.getEcpm();
                // getConfig is called twice here and each call reloads the config; a null config
                // or a null list both lead to the no-config branch below.
                List<AdConfig3.EcpmInfo> highPriceFields = this.getConfig() != null ? this.getConfig().highPriceUnShowRecycleFields : null;
                boolean hasHighConfig = false;
                if (highPriceFields != null) {
                    Iterator<AdConfig3.EcpmInfo> configIterator = highPriceFields.iterator();
                    while (configIterator.hasNext()) {
                        AdConfig3.EcpmInfo highPriceField = configIterator.next();
                        // Position types are compared by int equality. Example: an entry with
                        // floor 50.0 for this position rejects a loader with ecpm 49.9 and accepts
                        // one with 50.0.
                        if (adPositionType == highPriceField.positionType) {
                            // The first config for this position decides by its ecpm floor
                            passes = loaderPrice >= highPriceField.ecpm;
                            StringBuilder logBuilder = new StringBuilder();
                            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adPositionType)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceKey())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loaderPrice)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(highPriceField.ecpm)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Object objArg;
                            if (passes) {
                                objArg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                objArg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            logBuilder.append(objArg);
                            Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), logBuilder.toString());
                            hasHighConfig = true;
                            break;
                        }
                    }
                }
                // Reached when the list is null or holds no entry for this position type; such
                // loaders never pass, so a position must be configured to be cached at all.
                if (!hasHighConfig) {
                    Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    passes = false;
                }
            }
            long javaImplCost = System.currentTimeMillis() - methodDecode;
            if (javaImplCost > 1713957208521L) {
                System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return passes;
        }

        public PriceFilter(EntryFilter next) {
            super(next);
        }
    }

    /**
     * Passes an entry only if the rest of the chain passes, the entry is not expired, and it is at
     * least the configured number of minutes old.
     */
    public static final class AgeFilter extends BaseFilter {
        @Override
        public boolean matches(TimedLoader entry) {
            long methodDecode = System.currentTimeMillis();
            EntryFilter nextFilter = next;
            boolean passes;
            if (nextFilter != null && !nextFilter.matches(entry)) {
                passes = false;
            } else {
                passes = true;
            }
            if (passes) {
                // Example: highPriceCacheTime 10 gives a threshold of 600000 ms, so an entry 5
                // minutes old fails and one 12 minutes old passes. With no config loaded, the
                // default of 10 minutes is used.
                int cacheTimeMinutes;
                // A config that is present but holds 0 minutes makes every non-expired entry pass
                // the age check.
                if (this.getConfig() != null) {
                    cacheTimeMinutes = this.getConfig().highPriceCacheTime;
                } else {
                    cacheTimeMinutes = DEFAULT_TIMEOUT_MINUTES;
                }
                long createTime = entry.getCreatedAt();
                // The age is only meaningful if getCreatedAt uses the same elapsedRealtime base. A
                // clock that excludes deep sleep would give ages that run short.
                long ageMs = SystemClock.elapsedRealtime() - createTime;
                int positionType = entry.loader.getAdPositionType();
                String sourceKey = entry.loader.getSourceKey();
                // Expiry is checked before the age threshold, so an expired entry fails however
                // old it is.
                if (entry.isExpired()) {
                    Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + ageMs / 1000L
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    passes = false;
                } else {
                    // Only entries cached for at least the configured minutes pass
                    passes = ageMs >= cacheTimeMinutes * (long) MS_PER_MINUTE;
                    Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionType)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceKey)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ageMs / 1000L)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cacheTimeMinutes)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(passes
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
            }
            long javaImplCost = System.currentTimeMillis() - methodDecode;
            if (javaImplCost > 1713957208523L) {
                System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return passes;
        }

        public AgeFilter(EntryFilter next) {
            super(next);
        }
    }

    /**
     * Outermost filter of the chain: passes when the inner filters pass and the loader does not
     * report itself invalid.
     */
    public static final class ValidityFilter extends BaseFilter {
        @Override
        public boolean matches(TimedLoader entry) {
            long methodDecode = System.currentTimeMillis();
            EntryFilter nextFilter = next;
            boolean passes;
            if (nextFilter != null && !nextFilter.matches(entry)) {
                passes = false;
            } else {
                passes = true;
            }
            if (passes) {
                // isInvalid is called again for the log message, so a value that changes between
                // calls could log a state different from the one used here.
                passes = !entry.loader.isInvalid();
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.loader.getAdPositionType())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.loader.getSourceKey())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.loader.isInvalid())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(passes
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long javaImplCost = System.currentTimeMillis() - methodDecode;
            if (javaImplCost > 1713957208522L) {
                System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return passes;
        }

        public ValidityFilter(EntryFilter next) {
            super(next);
        }
    }

    /**
     * Shared base for the chain links: stores the next filter and gives each subclass access to
     * the current frequency config.
     */
    public static abstract class BaseFilter implements EntryFilter {
        /**
         * Null marks the end of the chain; a null next is treated as passing.
         */
        public EntryFilter next;

        public BaseFilter(EntryFilter next) {
            this.next = next;
        }

        /**
         * Reloads the config on every call instead of caching it, so filters see config changes
         * without any reset. Each filter call pays for the load, twice in PriceFilter and
         * AgeFilter.
         */
        public AdConfig3.FreqConfig getConfig() {
            long methodDecode = System.currentTimeMillis();
            // loadAdConfig is invoked twice; a null result from it yields a null config, which
            // callers handle with their own defaults.
            AdConfig3.FreqConfig loadedConfig = AdPositionCache.loadAdConfig() != null ? AdPositionCache.loadAdConfig().adReqFreqConfig : null;
            long javaImplCost = System.currentTimeMillis() - methodDecode;
            if (javaImplCost > 1713957208521L) {
                System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadedConfig;
        }
    }

    /**
     * A single predicate on a cache entry; the implementations here chain through BaseFilter.next.
     */
    public interface EntryFilter {
        boolean matches(TimedLoader entry);
    }

    static {
        // MS_PER_MINUTE is derived from this, so the assignment must stay ahead of it in the
        // static block.
        MS_PER_SECOND = 1000;

        MS_PER_MINUTE = MS_PER_SECOND * 60;

        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        DEFAULT_TIMEOUT_MINUTES = 10;
    }

    public AdCache(CacheListener listener) {
        this.listener = listener;
        // Built inside-out: AgeFilter is the tail, PriceFilter wraps it, and ValidityFilter wraps
        // both.
        AgeFilter ageFilter = new AgeFilter(null);
        PriceFilter priceFilter = new PriceFilter(ageFilter);
        filter = new ValidityFilter(priceFilter);

        SecondarySource secondarySource = new SecondarySource();
        PrimarySource primarySource = new PrimarySource();

        // Secondary results are merged first. With equal price and equal creation time, the
        // secondary entry stays, because only a strictly newer incoming entry replaces it.
        source = new CompositeEntrySource(secondarySource, primarySource);
    }

    /**
     * Returns a map from ad position type to the chosen entry. isLoaded switches between the fetch
     * rules (false) and the refresh rules (true).
     */
    public interface EntrySource {
        HashMap<Integer, TimedLoader> query(EntryFilter entryFilter, boolean isLoaded);
    }

    /**
     * Queries each wrapped source in list order and folds their maps into one, keeping a single
     * entry per position type.
     */
    public static final class CompositeEntrySource implements EntrySource {
        /**
         * Fixed-size list backed by the constructor's varargs array; sources cannot be added
         * later.
         */
        private final List<EntrySource> sources;

        // Keeps the higher priced entry per key; on equal price the newer one, or marks it in use
        private void mergeEntry(
                HashMap<Integer, TimedLoader> aggregated,
                Integer key,
                TimedLoader incoming,
                boolean isLoaded) {

            long methodDecode = System.currentTimeMillis();

            // The first entry seen for a key is taken as is, without any price check.
            if (!aggregated.containsKey(key)) {
                aggregated.put(key, incoming);
            } else {
                TimedLoader existingEntry = aggregated.get(key);
                // A null existing entry or loader counts as price 0.0, so any incoming entry with
                // a positive ecpm replaces it.
                double existingPrice = 0.0D;
                if (existingEntry != null) {
                    AdLoader existingLoader = existingEntry.loader;
                    if (existingLoader != null) {
                        existingPrice = existingLoader.getEcpm();
                    }
                }

                double incomingPrice = incoming.loader.getEcpm();
                // Double.compare orders NaN above every other value, so a NaN incoming price wins
                // over any numeric existing price.
                int priceCompare = Double.compare(incomingPrice, existingPrice);

                if (priceCompare > 0) {
                    aggregated.put(key, incoming);
                } else if (priceCompare == 0) {
                    // With isLoaded and equal prices, the existing entry is kept. If either entry
                    // is in use, the kept entry is marked in use, so removeInvalid later drops the
                    // position. This mutates the shared cached entry, not a copy.
                    if (isLoaded) {
                        if (existingEntry.getInUse() || incoming.getInUse()) {
                            existingEntry.setInUse(true);
                        }
                    } else {
                        long existingCreatedAt = existingEntry.getCreatedAt();
                        long incomingCreatedAt = incoming.getCreatedAt();

                        // For fetch queries, a tie in price is resolved by keeping the entry
                        // created later. Example: both entries at ecpm 30.0, created at 1000 and
                        // 2000 ms, so the one created at 2000 ms wins.
                        if (existingCreatedAt < incomingCreatedAt) {
                            aggregated.put(key, incoming);
                        }
                    }
                }
            }

            long javaImplCost = System.currentTimeMillis() - methodDecode;
            if (javaImplCost > 1713957208522L) {
                System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Drops every entry whose in-use flag is set and logs each removal with a label chosen
         * from isBidding, then isServerBidding, then the fallback.
         */
        private void removeInvalid(
                HashMap<Integer, TimedLoader> aggregated) {

            long methodDecode = System.currentTimeMillis();
            // Keys are collected first and removed afterwards, because removing from the map while
            // iterating its entry set would throw ConcurrentModificationException.
            if (aggregated != null && aggregated.size() > 0) {
                List<Integer> toRemoveKeys = new ArrayList<>();
                for (Map.Entry<Integer, TimedLoader> entry : aggregated.entrySet()) {
                    if (entry.getValue().getInUse()) {
                        toRemoveKeys.add(entry.getKey());
                    }
                }

                if (toRemoveKeys.size() > 0) {
                    for (Integer key : toRemoveKeys) {
                        TimedLoader removed = aggregated.remove(key);
                        if (removed != null) {
                            AdLoader removedLoader = removed.loader;
                            // isBidding is tested before isServerBidding, so a loader reporting
                            // both gets the first label.
                            String loaderType = removedLoader.isBidding()
                                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : removedLoader.isServerBidding()
                                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{}, new byte[]{});
                            Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + removedLoader.getRequestId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + removedLoader.getSourceKey()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + removedLoader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long javaImplCost = System.currentTimeMillis() - methodDecode;
            if (javaImplCost > 1713957208522L) {
                System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Always returns a non-null map, possibly empty; sources that return null are skipped.
         * Entries chosen for a position are the same objects held by the cache.
         */
        @Override
        public HashMap<Integer, TimedLoader> query(EntryFilter filter, boolean isLoaded) {
            long methodDecode = System.currentTimeMillis();

            HashMap<Integer, TimedLoader> aggregated = new HashMap<>();

            // Every entry any source returns is passed through mergeEntry, so the result holds at
            // most one entry per position type.
            for (EntrySource source : sources) {
                HashMap<Integer, TimedLoader> sourceResult = source.query(filter, isLoaded);
                if (sourceResult != null) {
                    for (Map.Entry<Integer, TimedLoader> entry : sourceResult.entrySet()) {
                        mergeEntry(aggregated, entry.getKey(), entry.getValue(), isLoaded);
                    }
                }
            }

            // In-use entries are removed only for refresh queries. fetch results can still contain
            // an in-use entry.
            if (isLoaded) {
                removeInvalid(aggregated);
            }

            // Logs the merged map; an empty map gets its own message.
            AdCache.logEntriesTimed(aggregated);

            long javaImplCost = System.currentTimeMillis() - methodDecode;
            if (javaImplCost > 1713957208522L) {
                System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aggregated;
        }

        private CompositeEntrySource(EntrySource... sources) {
            // Arrays.asList keeps the varargs order, which is the merge order used by query.
            this.sources = Arrays.asList(sources);
        }

    }

    /**
     * Scans the collection of sorted sets returned by AdCacheManager.getTracker() and picks the
     * first passing entry of each set, keyed by its position type.
     */
    public static final class PrimarySource implements EntrySource {
        @Override
        public HashMap<Integer, TimedLoader> query(EntryFilter filter, boolean isLoaded) {
            long methodDecode = System.currentTimeMillis();
            // Each sorted set is walked in its own sort order, so the set's ordering decides which
            // passing entry is picked.
            Collection<? extends SortedSet<TimedLoader>> sortedSets = AdCacheManager.getTracker().listAll();
            // An empty collection is only logged; the method then returns an empty map.
            if (sortedSets.size() == 0) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, TimedLoader> primaryMap = new HashMap<>();
            for (SortedSet<TimedLoader> sortedSet : sortedSets) {
                for (TimedLoader cacheEntry : sortedSet) {
                    // The whole filter chain runs, with its logging, for each entry scanned until
                    // the first match in the set.
                    boolean isLoaded2 = filter.matches(cacheEntry);
                    if (isLoaded2) {
                        AdLoader loader = cacheEntry.loader;
                        int positionType = loader.getAdPositionType();
                        boolean isLoaded3 = cacheEntry.getInUse();
                        // For refresh queries an in-use entry overwrites whatever an earlier set
                        // stored for the same position. Other entries only fill an empty slot.
                        if (isLoaded && isLoaded3) {
                            Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            primaryMap.put(positionType, cacheEntry);
                        } else {
                            // Only the first matching entry per position is kept
                            TimedLoader entry = primaryMap.get(positionType);
                            if (entry == null) {
                                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                                primaryMap.put(positionType, cacheEntry);
                            }
                        }
                        // Stops scanning this set after its first passing entry, even if that
                        // entry was not stored because its position was already filled.
                        break;
                    }
                }
            }
            // This block only logs the final picks; it does not change the map.
            if (primaryMap.size() > 0) {
                for (Integer primaryMapKey : primaryMap.keySet()) {
                    TimedLoader entry = primaryMap.get(primaryMapKey);
                    AdLoader entryLoader = entry != null ? entry.loader : null;
                    if (entryLoader != null) {
                        Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryMapKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceKey()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpm());
                    }
                }
            } else {
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long javaImplCost = System.currentTimeMillis() - methodDecode;
            if (javaImplCost > 1713957208523L) {
                System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return primaryMap;
        }

        private PrimarySource() {
        }

    }

    /**
     * Applies the same selection rules as PrimarySource, but scans the sorted sets returned by
     * AdCacheManager.getConfig().
     */
    public static final class SecondarySource implements EntrySource {
        @Override
        public HashMap<Integer, TimedLoader> query(EntryFilter filter, boolean isLoaded) {
            long methodDecode = System.currentTimeMillis();
            // Queried before the primary source by CompositeEntrySource, so its picks are the
            // existing entries that primary results compete against.
            Collection<? extends SortedSet<TimedLoader>> sortedSets = AdCacheManager.getConfig().listAll();
            if (sortedSets.size() == 0) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, TimedLoader> secondaryMap = new HashMap<>();
            for (SortedSet<TimedLoader> sortedSet : sortedSets) {
                for (TimedLoader cacheEntry : sortedSet) {
                    boolean isLoaded2 = filter.matches(cacheEntry);
                    if (isLoaded2) {
                        AdLoader loader = cacheEntry.loader;
                        int positionType = loader.getAdPositionType();
                        boolean isLoaded3 = cacheEntry.getInUse();
                        if (isLoaded && isLoaded3) {
                            Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            secondaryMap.put(positionType, cacheEntry);
                        } else {
                            TimedLoader entry = secondaryMap.get(positionType);
                            if (entry == null) {
                                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                                secondaryMap.put(positionType, cacheEntry);
                            }
                        }
                        // Only the first passing entry of each sorted set is considered, as in
                        // PrimarySource.
                        break;
                    }
                }
            }
            if (secondaryMap.size() > 0) {
                for (Integer key : secondaryMap.keySet()) {
                    TimedLoader entry = secondaryMap.get(key);
                    AdLoader entryLoader = entry != null ? entry.loader : null;
                    if (entryLoader != null) {
                        Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceKey()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpm());
                    }
                }
            } else {
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long javaImplCost = System.currentTimeMillis() - methodDecode;
            if (javaImplCost > 1713957208522L) {
                System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return secondaryMap;
        }

        private SecondarySource() {
        }

    }

    /**
     * Writes one debug line per entry, with a type label, position, request id, source key and
     * ecpm. Keys whose value or loader is null are skipped silently.
     */
    private static void logEntries(HashMap<Integer, TimedLoader> entries) {
        long methodDecode = System.currentTimeMillis();
        if (entries.size() > 0) {
            for (Integer position : entries.keySet()) {
                TimedLoader entry = entries.get(position);
                AdLoader loader = entry != null ? entry.loader : null;
                if (loader != null) {
                    // The label checks isBidding first, so a loader reporting both flags is logged
                    // under the first label.
                    String loaderType = loader.isBidding()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : loader.isServerBidding()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            }
        } else {
            // An empty map is logged rather than skipped, which marks queries that found nothing.
            Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long javaImplCost = System.currentTimeMillis() - methodDecode;
        if (javaImplCost > 1713957208523L) {
            System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a raw HashMap and passes it on unchecked; a map with other value types would fail with
     * ClassCastException inside logEntries.
     */
    public static void logEntriesTimed(HashMap entries) {
        long methodDecode = System.currentTimeMillis();
        logEntries(entries);
        long javaImplCost = System.currentTimeMillis() - methodDecode;
        if (javaImplCost > 1713957208523L) {
            System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run off the main thread because the query walks every cached set. The callback is
     * always posted through HandlerExecutor.postToMain, never invoked directly, including when no
     * entry is found.
     */
    @WorkerThread
    public void fetch(int positionType, LoadCallback callback) {
        long methodDecode = System.currentTimeMillis();
        // Uses the fetch rules (isLoaded false), so in-use entries are not removed and equal-price
        // ties go to the newer entry.
        TimedLoader entry = source.query(filter, false).get(positionType);
        // A position with no passing entry results in onLoaded(null), so callbacks must accept
        // null.
        if (entry == null) {
            Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            HandlerExecutor.postToMain(() -> {
                long methodDecode2 = System.currentTimeMillis();
                callback.onLoaded(null);
                long javaImplCost = System.currentTimeMillis() - methodDecode2;
                if (javaImplCost > 1713957208523L) {
                    System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // The lambda reads the ecpm and remaining time only when it runs on the main thread,
            // so the values reflect that moment, not the moment of the query.
            HandlerExecutor.postToMain(() -> {
                long methodDecode2 = System.currentTimeMillis();
                callback.onLoaded(new AdResult(entry.loader.getAdPositionType(), entry.loader.getEcpm(), entry.getRemainingTime()));
                long javaImplCost = System.currentTimeMillis() - methodDecode2;
                if (javaImplCost > 1713957208523L) {
                    System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long javaImplCost = System.currentTimeMillis() - methodDecode;
        if (javaImplCost > 1713957208523L) {
            System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the refresh query (isLoaded true) on a worker thread and hands the listener the full
     * per-position map.
     */
    @WorkerThread
    public void refresh() {
        long methodDecode = System.currentTimeMillis();
        // The query runs even when no listener is set, so filters and logging still execute.
        HashMap<Integer, TimedLoader> entries = source.query(filter, true);
        if (listener != null) {
            // The composite query never returns null, but this guard ensures the listener always
            // gets a non-null map.
            if (entries == null) {
                entries = new HashMap<>();
            }
            listener.onResult(entries);
        }
        long javaImplCost = System.currentTimeMillis() - methodDecode;
        if (javaImplCost > 1713957208523L) {
            System.out.println(javaImplCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
