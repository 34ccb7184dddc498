/*
 * Adapts the loader cache interface onto the storage inherited from AdCacheManager. Most methods
 * build a key by putting a decoded prefix before the slot or source argument, then pass it to one
 * inherited operation such as acquireLoader, peekLoaders, removeLoader or clearSlot. Methods that
 * fetch or reuse a loader describe the request with an AdSlotState from its builder, and each one
 * sets the fromCache, loader, finished and preloaded flags its own way. The shared state is the
 * inherited loaderSets map, from prefixed key to a concurrent skip-list set of TimedLoader
 * entries, plus logTag. Each method after the constructor times itself and prints the elapsed time
 * only when it passes a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdCacheManager implements AdLoaderCache4 {

    /**
     * Appends a decoded suffix to the inherited logTag, which the debug logging in isSameLoader
     * uses.
     */
    public AdLoaderCache2() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void merge(String positionId, AdRecord reporter) {
        long radarMode = System.currentTimeMillis();
        String secretTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        addLoaders(secretTag, reporter.fetchRecords(positionId));

        long radarMode2 = System.currentTimeMillis();
        long speedLimit = radarMode2 - radarMode;
        // This timing guard appears in every method: the elapsed milliseconds are printed only
        // when they exceed this fixed threshold.
        if (speedLimit > 1713957208707L) {
            System.out.println(speedLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String key, @Nullable String cameraBrand, @Nullable String roadInfo) {
        long radarMode = System.currentTimeMillis();
        String secretTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        boolean result = hasMatchingLoaderDefault(secretTag, cameraBrand, roadInfo);

        long radarMode2 = System.currentTimeMillis();
        long speedLimit = radarMode2 - radarMode;
        if (speedLimit > 1713957208707L) {
            System.out.println(speedLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String describeSlot(String positionId) {
        long radarMode = System.currentTimeMillis();
        StringBuilder logReturn = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String secretTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        // Reads loaderSets directly instead of going through peekLoaders. A missing key gives
        // null, so an unknown slot returns only the header text.
        ConcurrentSkipListSet<TimedLoader> records = loaderSets.get(secretTag);
        if (records != null) {
            logReturn.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logReturn.append(secretTag);
            logReturn.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (TimedLoader info : records) {
                logReturn.append(info.loader.getLoaderInfo());
                logReturn.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String result = logReturn.toString();

        long radarMode2 = System.currentTimeMillis();
        long speedLimit = radarMode2 - radarMode;
        if (speedLimit > 1713957208707L) {
            System.out.println(speedLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public AdLoader getLoaderOrCreate(String slot, @Nullable String cameraBrand, @Nullable String roadInfo, boolean radarMode) {
        long startTime = System.currentTimeMillis();
        String slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot;
        AdLoader speedLimit = acquireLoader(AdSlotState.AdSlotStateBuilder.create(slotId)
                .setFromCache(true)
                .setSourceName(cameraBrand)
                .setAdTag(roadInfo)
                .setPreloaded(radarMode)
                .build());

        long radarMode2 = System.currentTimeMillis();
        long speedLimit2 = radarMode2 - startTime;
        if (speedLimit2 > 1713957208707L) {
            System.out.println(speedLimit2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return speedLimit;
    }

    @Override
    public Set<TimedLoader> fetchRecords(String positionId) {
        long radarMode = System.currentTimeMillis();
        String secretTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        Set<TimedLoader> set = peekLoaders(secretTag);

        long radarMode2 = System.currentTimeMillis();
        long speedLimit = radarMode2 - radarMode;
        if (speedLimit > 1713957208707L) {
            System.out.println(speedLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    @Override
    public void registerLoader(String key, AdLoader loader) {
        long radarMode = System.currentTimeMillis();
        String secretTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        removeLoader(secretTag, loader);

        long radarMode2 = System.currentTimeMillis();
        long speedLimit = radarMode2 - radarMode;
        if (speedLimit > 1713957208707L) {
            System.out.println(speedLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<TimedLoader>> listAll() {
        long radarMode = System.currentTimeMillis();
        Collection<? extends SortedSet<TimedLoader>> collection = getAllLoaderSets();
        long radarMode2 = System.currentTimeMillis();
        long speedLimit = radarMode2 - radarMode;
        if (speedLimit > 1713957208707L) {
            System.out.println(speedLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return collection;
    }

    @Override
    public Set<TimedLoader> queryRecords(String slot, boolean loaderReporter) {
        long radarMode = System.currentTimeMillis();
        String secretTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot;
        Set<TimedLoader> set = getLoaders(secretTag, loaderReporter);

        long radarMode2 = System.currentTimeMillis();
        long speedLimit = radarMode2 - radarMode;
        if (speedLimit > 1713957208707L) {
            System.out.println(speedLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    @Override
    public AdLoader replaceLoader(String slot, @Nullable String cameraBrand, @Nullable String roadInfo, @Nullable AdLoader loader, boolean used,
            boolean preload) {
        long startTime = System.currentTimeMillis();
        String slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot;
        AdLoader speedLimit = acquireLoader(AdSlotState.AdSlotStateBuilder.create(slotId)
                .setFromCache(true)
                .setSourceName(cameraBrand)
                .setAdTag(roadInfo)
                .setLoader(loader)
                .setFinished(used)
                .setPreloaded(preload)
                .build());

        long radarMode2 = System.currentTimeMillis();
        long speedLimit2 = radarMode2 - startTime;
        if (speedLimit2 > 1713957208707L) {
            System.out.println(speedLimit2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return speedLimit;
    }

    @Override
    public AdLoader getLoader(String slot, @Nullable String cameraBrand, @Nullable String roadInfo) {
        long startTime = System.currentTimeMillis();
        String slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot;
        AdLoader speedLimit = acquireLoader(AdSlotState.AdSlotStateBuilder.create(slotId)
                .setFromCache(false)
                .setSourceName(cameraBrand)
                .setAdTag(roadInfo)
                .build());

        long radarMode = System.currentTimeMillis();
        long speedLimit2 = radarMode - startTime;
        if (speedLimit2 > 1713957208707L) {
            System.out.println(speedLimit2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return speedLimit;
    }

    @Override
    public void storeLoader(String slot, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        putLoader(slot, loader);

        long radarMode = System.currentTimeMillis();
        long speedLimit2 = radarMode - startTime;
        if (speedLimit2 > 1713957208707L) {
            System.out.println(speedLimit2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader obtainLoader(String cameraBrand, String tag, int errorCode) {
        long startTime = System.currentTimeMillis();

        String cachedInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + cameraBrand;
        AdLoader loader = findLoaderBySession(cachedInfo, tag, errorCode);

        long radarMode = System.currentTimeMillis();
        long speedLimit2 = radarMode - startTime;
        if (speedLimit2 > 1713957208707L) {
            System.out.println(speedLimit2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    @Override
    public boolean isSameLoader(String key, String positionId) {
        long radarMode = System.currentTimeMillis();

        if (positionId == null) {
            long radarMode2 = System.currentTimeMillis();
            long speedLimit2 = radarMode2 - radarMode;
            if (speedLimit2 > 1713957208707L) {
                System.out.println(speedLimit2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String loaderKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        if (loaderSets.containsKey(loaderKey)) {
            ConcurrentSkipListSet<TimedLoader> loaders = loaderSets.get(loaderKey);
            AbstractSet<TimedLoader> validLoaders = loaders;

            // Prunes invalid entries from the live set before scanning, so the scan below sees the
            // set as removeInvalid leaves it.
            if (validLoaders != null && !loaders.isEmpty()) {
                removeInvalid(loaders);
            }

            if (AppCore.isDebug()) {
                LogHelper.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
            }

            // When forced mode is on, the scan uses a copy that holds only entries whose loader
            // fails isUsable. Usable ones are left out. When it is off, the pruned live set itself
            // is scanned.
            if (AdConfigManager.getInstance().isForceEnabled()) {
                HashSet<TimedLoader> filtered = new HashSet<>();

                for (TimedLoader info : loaders) {
                    if (isUsable(info.loader)) {
                        continue; // Skip if usable
                    }
                    filtered.add(info); // Add to valid set
                }
                validLoaders = filtered;
            }

            for (TimedLoader info : validLoaders) {
                AdLoadController2 controller = info.loader.getAdLoadController();
                // Loaders without a controller are skipped. The first controller whose position id
                // equals key ends the scan with true.
                if (controller != null && controller.getPositionId().equals(key)) {
                    long radarMode2 = System.currentTimeMillis();
                    long speedLimit2 = radarMode2 - radarMode;
                    if (speedLimit2 > 1713957208707L) {
                        System.out.println(speedLimit2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true; // Match found
                }
            }
        }

        long radarMode3 = System.currentTimeMillis();
        long speedLimit2 = radarMode3 - radarMode;
        if (speedLimit2 > 1713957208707L) {
            System.out.println(speedLimit2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void putLoader(String slot, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.prepareForCache();

        String slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot;
        putLoader2(slotKey, loader);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1713957208707L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String positionId, @Nullable String cameraBrand, @Nullable String roadInfo, @Nullable AdLoader loader, boolean used) {
        long startTime = System.currentTimeMillis();
        String slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        AdLoader[] loaders = acquireLoaders(AdSlotState.AdSlotStateBuilder.create(slotId)
                .setFromCache(true)
                .setSourceName(cameraBrand)
                .setAdTag(roadInfo)
                .setLoader(loader)
                .setFinished(used)
                .setPreloaded(true)
                .build());

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1713957208707L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaders;
    }

    @Override
    public void removeLoaders(String cameraBrand) {
        long startTime = System.currentTimeMillis();

        String cachedInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + cameraBrand;
        clearSlot(cachedInfo);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208707L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
