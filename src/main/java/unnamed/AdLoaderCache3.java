/*
 * Adapts the AdCacheManager base to the AdLoaderStore interface. Most methods put a decoded prefix
 * in front of the caller's slot and pass that key to an inherited cache operation. describeSlot
 * shows the prefixed key selecting the slot's sorted set in loaderSets. Lookups are described to
 * the base through an AdSlotState built per call. storeLoader and peekLoader go through this
 * class's own overloads, so the prefix is added exactly once.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache3 extends AdCacheManager implements AdLoaderStore {
    /**
     * Appends a decoded suffix to the inherited logTag, which onSlotDrained later logs under.
     */
    public AdLoaderCache3() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public AdLoader[] getLoaders(String slot, @Nullable AdLoader excludeLoader, boolean flag) {
        long l1 = System.currentTimeMillis();
        AdLoader[] result = acquireLoaders(
                AdSlotState.AdSlotStateBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot)
                        .setFromCache(true).setSourceName(null).setAdTag(null)
                        .setLoader(excludeLoader).setFinished(flag).setPreloaded(true).build());
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public void merge(String slot, AdRecord recordStore) {
        long l1 = System.currentTimeMillis();
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot,
                recordStore.fetchRecords(slot));
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public void putLoader(String slot, AdLoader loader) {
        long l1 = System.currentTimeMillis();
        // Marked before storing, so the loader already carries the cached state once it is visible
        // in the set.
        loader.markCached();
        putLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, loader);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public boolean isDebugEnabled() {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
    
    @Override
    public String describeSlot(String slot) {
        long l1 = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<TimedLoader> set = loaderSets.get(key);
        if (set != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (TimedLoader item : set) {
                sb.append(item.loader.getPositionId()).append(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public Set<TimedLoader> fetchRecords(String slot) {
        long l1 = System.currentTimeMillis();
        Set<TimedLoader> result = peekLoaders(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + slot);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public void removeLoader(String slot) {
        long l1 = System.currentTimeMillis();
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public boolean isLoaderActive(String slot, boolean flag) {
        long l1 = System.currentTimeMillis();
        boolean result = hasLoaderForSlot(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, flag);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public void onSlotDrained(int slot) {
        long l1 = System.currentTimeMillis();
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPoolCache.getInstance().loadConfig();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public Collection<? extends SortedSet<TimedLoader>> listAll() {
        long l1 = System.currentTimeMillis();
        Collection<? extends SortedSet<TimedLoader>> result = getAllLoaderSets();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public Set<TimedLoader> queryRecords(String slot, boolean flag) {
        long l1 = System.currentTimeMillis();
        Set<TimedLoader> result = getLoaders(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, flag);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public AdLoader getLoader(String slot) {
        long l1 = System.currentTimeMillis();
        AdLoader result = acquireLoader(AdSlotState.AdSlotStateBuilder
                .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot)
                .setFromCache(false).build());
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public void storeLoader(String slot, AdLoader loader) {
        long l1 = System.currentTimeMillis();
        putLoader(slot, loader);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public AdLoader obtainLoader(String slot, String source, int index) {
        long l1 = System.currentTimeMillis();
        AdLoader result = findLoaderBySession(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, source, index);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public AdLoader peekLoader(String slot) {
        long l1 = System.currentTimeMillis();
        // Because the last argument is the boolean false, the null binds to the AdLoader overload
        // rather than the String and int one.
        AdLoader result = obtainLoader(slot, null, false);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public void cacheLoader(String slot, AdLoader loader) {
        long l1 = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, loader);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public int getLoaderPriority(String slot, boolean flag) {
        long l1 = System.currentTimeMillis();
        int result = countLoaders(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, flag);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override
    public AdLoader obtainLoader(String slot, @Nullable AdLoader excludeLoader, boolean flag) {
        long l1 = System.currentTimeMillis();
        AdLoader result = acquireLoader(
                AdSlotState.AdSlotStateBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot)
                        .setFromCache(true).setLoader(excludeLoader).setFinished(flag).build());
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208710L) System.out.println(
                l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Passes the name to the base and leaves logTag without the suffix the no-argument constructor
     * appends.
     */
    public AdLoaderCache3(String name) {
        super(name);
    }
}
