package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Gives the one video cache store of the app (in the app's cache folder) and removes a url from it.
 */
public class CacheFactory {
    /**
     * Volatile so that the double-checked creation below hands other threads a fully built store.
     */
    private static volatile CacheStore cacheStore;

    public static CacheStore getCacheStore(Context context) {
        if (cacheStore == null) {
            synchronized (CacheFactory.class) {
                if (cacheStore == null) {
                    // The application's cache folder is used, so the store holds no activity.
                    File directory = new File(context.getApplicationContext().getCacheDir(), "video-cache");
                    // The result is ignored; a folder that already exists is fine.
                    directory.mkdirs();
                    cacheStore = new CacheStore(directory);
                }
            }
        }
        return cacheStore;
    }

    public static void deleteCache(Context context, String url) {
        CacheStore store = getCacheStore(context);
        // Both the whole file and any part-fetched temp file go. Deleting a missing file only
        // returns false.
        store.getCacheFile(url).delete();
        store.getTempFile(url).delete();
    }
}
