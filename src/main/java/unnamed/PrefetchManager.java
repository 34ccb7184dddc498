/*
 * Keeps background preload tasks keyed by URL so content for nearby pages is cached ahead of use.
 * preload records a task with its page position and starts it on a single-thread executor unless
 * preloading is paused. cancelTasksBeyond pauses and cancels tasks on one side of the current
 * page, and resumeTasksFrom un-pauses and restarts uncached tasks on the other side. isCached
 * checks the shared CacheStore; getPath cancels any pending task for a URL before returning the
 * store's resolved address.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrefetchManager {
    private final ExecutorService executor;
    private final CacheStore cacheStore;
    /**
     * Insertion-ordered, so cancel and resume loops visit tasks in the order they were preloaded.
     */
    private final LinkedHashMap<String, PreloadTask> tasks;
    private boolean enabled;
    private static volatile PrefetchManager instance;
    private static final String TAG;
    public static final int MIN_COMPLETE_SIZE = 3 * 1024 * 1024;

    private PrefetchManager(Context context) {
        // One worker thread, so started tasks download one at a time.
        this.executor = Executors.newSingleThreadExecutor();
        this.tasks = new LinkedHashMap<>();
        this.enabled = true;
        this.cacheStore = CacheFactory.getCacheStore(context);
    }

    /**
     * Double-checked locking on a volatile field; the application context is kept so the singleton
     * does not hold a short-lived context.
     */
    public static PrefetchManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefetchManager.class) {
                if (instance == null) instance = new PrefetchManager(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * A cache file counts only at 1 KB or more, and a smaller one is deleted so it can be fetched
     * again; for example a 500-byte file is removed and false returned. Otherwise a temp file
     * counts once it reaches 3 MB, the same as MIN_COMPLETE_SIZE.
     */
    private boolean isCached(String url) {
        File file = cacheStore.getCacheFile(url);
        if (file.exists()) {
            if (file.length() >= 1024) return true;
            file.delete();
            return false;
        }

        File tmp = cacheStore.getTempFile(url);
        if (tmp.exists()) return tmp.length() >= 3 * 1024 * 1024;

        return false;
    }


    /**
     * Pauses new starts and cancels tasks on the chosen side while keeping them in the map for
     * resumeTasksFrom. Forward from page 5 cancels positions up to 5; reverse cancels 5 and above.
     */
    public void cancelTasksBeyond(int currentPage, boolean isReverse) {
        String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentPage
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + isReverse;
        enabled = false;
        for (Map.Entry<String, PreloadTask> entry : tasks.entrySet()) {
            PreloadTask task = entry.getValue();
            if (isReverse) {
                if (task.position >= currentPage) task.cancel();
            } else {
                if (task.position <= currentPage) task.cancel();
            }
        }
    }


    public void cancelAll() {
        // Removal goes through the iterator so the map can shrink during the loop without
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, PreloadTask>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            PreloadTask task = iterator.next().getValue();
            task.cancel();
            iterator.remove();
        }
    }
    public String getPath(String url) {
        PreloadTask task = tasks.get(url);
        if (task != null) task.cancel();

        // isCached may delete an undersized cache file before the URL is resolved.
        if (isCached(url)) return cacheStore.resolveUrl(url);

        return cacheStore.resolveUrl(url);

    }

    /**
     * Re-enables starts and restarts only uncached tasks strictly past the current page; forward
     * from page 5 restarts 6 and above, reverse restarts 4 and below.
     */
    public void resumeTasksFrom(int currentPage, boolean isReverse) {
        String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentPage
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + isReverse;
        enabled = true;
        for (Map.Entry<String, PreloadTask> entry : tasks.entrySet()) {
            PreloadTask task = entry.getValue();
            if (isReverse) {
                if (task.position < currentPage && !isCached(task.url)) task.start(executor);
            } else {
                if (task.position > currentPage && !isCached(task.url)) task.start(executor);
            }
        }
    }

    /**
     * Already cached URLs are skipped; otherwise the task replaces any map entry for the URL, and
     * while paused it is only recorded until resumeTasksFrom starts it.
     */
    public void preload(String url, int currentPage) {
        if (isCached(url)) return;

        PreloadTask task = new PreloadTask();
        task.url = url;
        task.position = currentPage;
        task.cacheStore = cacheStore;
        String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentPage;

        tasks.put(url, task);
        if (enabled) task.start(executor);
    }

    public void cancel(String url) {
        PreloadTask task = tasks.get(url);
        if (task != null) {
            task.cancel();
            tasks.remove(url);
        }
    }

    static {
        TAG = StringCipher.decrypt(new byte[]{}, new byte[]{}) + PrefetchManager.class.getSimpleName();
    }
}
