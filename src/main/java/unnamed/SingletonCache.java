/*
 * Keeps one shared map from namespace strings to ItemRecord entries, reached through a lazily
 * created singleton.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class SingletonCache {

    private LinkedTreeMap<String, ItemRecord> cache = new LinkedTreeMap<>();
    private volatile static SingletonCache instance = null;

    /**
     * Volatile field with double-checked locking: the lock is taken only while instance is still
     * null, and the second check keeps a second thread from creating another instance.
     */
    public static SingletonCache getInstance() {
        if (instance == null) {
            synchronized (SingletonCache.class) {
                if (instance == null) {
                    instance = new SingletonCache();
                }
            }
        }
        return instance;
    }

    public ItemRecord get(String namespace) {
        // Null or empty namespaces return null without a map lookup.
        if (TextUtils.isEmpty(namespace)) {
            return null;
        }
        return cache.get(namespace);
    }

    public void put(String namespace, ItemRecord adReq) {
        // No key check here; putting an existing namespace replaces its previous record.
        cache.put(namespace, adReq);
    }
}
