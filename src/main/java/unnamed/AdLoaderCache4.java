/*
 * Declares a keyed registry of AdLoader instances, each looked up by a key plus an optional app id
 * and location id. Callers can check, fetch or create, store, register, replace, list and remove
 * loaders; how the creation and replacement flags act is left to implementations. It also extends
 * AdRecord, so implementations carry that contract too.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache4 extends AdRecord {
    String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean hasLoader(String key, @Nullable String appId, @Nullable String locationId);

    AdLoader getLoaderOrCreate(String key, @Nullable String appId, @Nullable String locationId, boolean allowCreate);

    void putLoader(String key, AdLoader loader);

    AdLoader replaceLoader(String key, @Nullable String appId, @Nullable String locationId, @Nullable AdLoader loader, boolean forceCreate, boolean forceReplace);

    AdLoader getLoader(String key, @Nullable String appId, @Nullable String locationId);

    boolean isSameLoader(String appId, String locationId);

    void registerLoader(String key, AdLoader loader);

    AdLoader[] getLoaders(String key, @Nullable String appId, @Nullable String locationId, @Nullable AdLoader loader, boolean forceAll);

    void removeLoaders(String key);
}
