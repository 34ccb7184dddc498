/*
 * Declares storage for AdLoader instances keyed by an owner id: get, peek, put, cache and remove
 * for single loaders, plus bulk lookup, activity and priority queries. It extends AdRecord and
 * holds no state of its own, only the STORE_KEY constant shared by implementers.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器的存取接口，继承 {@link AdRecord}。
 */
public interface AdLoaderStore extends AdRecord {

    String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String ownerId, @Nullable AdLoader slotId, boolean purge);

    void putLoader(String ownerId, AdLoader loader);

    void removeLoader(String ownerId);

    boolean isLoaderActive(String ownerId, boolean beatId);

    AdLoader getLoader(String ownerId);

    AdLoader peekLoader(String ownerId);

    void cacheLoader(String ownerId, AdLoader loader);

    int getLoaderPriority(String ownerId, boolean beatId);

    AdLoader obtainLoader(String ownerId, @Nullable AdLoader loader, boolean beatId);
}
