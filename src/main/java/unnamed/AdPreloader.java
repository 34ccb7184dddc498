/*
 * Keeps a process-wide cache of ad loaders keyed by request value, each stamped with the time it
 * loaded, and treats entries older than expireMillis (45 minutes by default) as stale. loadAd
 * skips a key that has a fresh cached loader or is already in flight, queues it when five requests
 * are in flight, and otherwise records it as loading and starts an AdLoadController2. The
 * controller's listener stores the loaded cache loader and its timestamp on success. On success or
 * failure it frees the in-flight slot, starts the next queued request on the top activity, and
 * calls preload. preload re-requests expired keys, at most once per expiry interval and only when
 * nothing is loading or queued. takeLoader hands a fresh loader to a caller and drops it from the
 * cache.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader {

    /**
     * Singleton reference; volatile so the double-checked locking in getInstance publishes a fully
     * built object.
     */
    private static volatile AdPreloader instance;

    /**
     * Cached loaders keyed by ContentHolder.getValue(); the values are the cache loaders put here
     * by onAdLoaded.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();

    /**
     * Epoch-millisecond load time per key, written together with loaders; isExpired treats a key
     * with no entry here as expired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    /**
     * Static, so setExpireMinutes on any instance changes it for all; it is both the freshness
     * window for cached loaders and the minimum gap between preload sweeps.
     */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);

    /**
     * Requests whose load has started and not yet finished; this HashSet is iterated, added to and
     * removed from only while holding lock.
     */
    private volatile Set<ContentHolder> loadingRequests = new HashSet<>();

    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Time of the last preload sweep; it starts at zero, so the first idle preload call passes the
     * interval check whenever the current time exceeds expireMillis.
     */
    private volatile long lastCheckTime;

    /**
     * Requests deferred while MAX_PENDING_COUNT loads are in flight, drained first-in first-out,
     * one per finished load, by loadNext.
     */
    private Queue<ContentHolder> waitingQueue = new LinkedBlockingQueue<>();

    private static final int MAX_PENDING_COUNT = 5;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Matches by getValue() rather than by object, so a new ContentHolder for a key that is
     * already loading still counts as loading; the read lock lets concurrent checks run together.
     */
    private boolean isLoading(ContentHolder request) {
        final long accessStart = System.currentTimeMillis();

        lock.readLock().lock();
        try {
            for (ContentHolder loadingRequest: loadingRequests) {
                if (loadingRequest.getValue().equals(request.getValue())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();

            long elapsed = System.currentTimeMillis() - accessStart;
            if (elapsed > 1713957208517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the live map itself, so the anonymous listener in loadAd writes straight into this
     * instance's cache.
     */
    public static ConcurrentMap getLoaders(AdPreloader adPreloader) {
        final long accessStart = System.currentTimeMillis();

        ConcurrentMap<String, AdLoader> result = adPreloader.loaders;

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static ConcurrentMap getLoadTimes(AdPreloader adPreloader) {
        final long accessStart = System.currentTimeMillis();

        ConcurrentMap<String, Long> result = adPreloader.loadTimes;

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Static bridge that lets the listener in loadAd reach the private removeLoading.
     */
    public static void removeLoading(AdPreloader adPreloader, String id) {
        final long accessStart = System.currentTimeMillis();

        adPreloader.removeLoading(id);

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadNext(AdPreloader adPreloader) {
        final long accessStart = System.currentTimeMillis();

        adPreloader.loadNext();

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares by reference, so if a later successful load has already replaced the loader under
     * this key, the newer one is kept.
     */
    public void removeLoader(String key, AdLoader loader) {
        final long accessStart = System.currentTimeMillis();

        // Only remove when the cached loader is still the given one
        if (loaders.get(key) == loader) {
            loaders.remove(key);
        }

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached loader only when it exists and its load time is inside the expiry window,
     * and leaves it in the cache; e.g. loaded at T with 45 minutes, it is returned at T+44 min and
     * null at T+45 min.
     */
    public AdLoader getValidLoader(String key) {
        final long accessStart = System.currentTimeMillis();

        AdLoader loader = loaders.get(key);
        if (loader != null && !isExpired(key)) {
            long elapsed = System.currentTimeMillis() - accessStart;
            if (elapsed > 1713957208517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loader;
        }
        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    private boolean isExpired(String key) {

        final long accessStart = System.currentTimeMillis();

        Long time = loadTimes.get(key);
        // Boundary is inclusive: with time 1,000 and expireMillis 2,700,000, at now 2,701,000 the
        // difference equals the window and the entry is expired.
        boolean result = time == null || (System.currentTimeMillis() - time >= expireMillis);

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * A null key returns null at once; otherwise a fresh loader is removed as it is returned, so
     * each cached loader is handed out once, while its loadTimes entry stays until the next
     * successful load overwrites it.
     */
    public AdLoader takeLoader(String key) {
        final long accessStart = System.currentTimeMillis();

        if (key == null) {
            long elapsed = System.currentTimeMillis() - accessStart;
            if (elapsed > 1713957208517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        if (getValidLoader(key) != null) {
            AdLoader adLoader = loaders.remove(key);

            long elapsed = System.currentTimeMillis() - accessStart;
            if (elapsed > 1713957208517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adLoader;
        }
        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Changes both the freshness check and the preload sweep gap; zero makes every cached entry
     * expired immediately, since any difference is >= 0.
     */
    public void setExpireMinutes(int expireMinutes) {

        final long accessStart = System.currentTimeMillis();

        expireMillis = TimeUnit.MINUTES.toMillis(expireMinutes);

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty list does nothing; each key gets a new ContentHolder and goes through
     * loadAd's checks, so a key already cached fresh or in flight is not requested again.
     */
    public void loadAds(final Activity context, List<String> keys) {
        final long accessStart = System.currentTimeMillis();

        if (keys != null && !keys.isEmpty()) {
            for (String unitId : keys) {
                ContentHolder sortedRequest = new ContentHolder(unitId);
                requestAd(context, sortedRequest);
            }
        }

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always loads with preload set to false.
     */
    public void requestAd(Activity context, ContentHolder request) {

        final long accessStart = System.currentTimeMillis();

        loadAd(context, request, false);

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in order: usable context, fresh cache, already in flight, pending cap; only a
     * request passing all four starts a real load.
     */
    public void loadAd(final Activity activity, final ContentHolder request, boolean preload) {
        final long accessStart = System.currentTimeMillis();

        // Without an activity nothing is loaded or queued; the request is dropped after a warning.
        Context context = activity != null ? activity.getApplicationContext() : null;
        if (context == null) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - accessStart;
            if (elapsed > 1713957208517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        final String key = request.getValue();
        // A fresh cached loader makes a new load unnecessary; an expired one falls through and is
        // reloaded.
        if (loaders.get(key) != null && !isExpired(key)) {
            LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

            long elapsed = System.currentTimeMillis() - accessStart;
            if (elapsed > 1713957208517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (isLoading(request)) {
            LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

            long elapsed = System.currentTimeMillis() - accessStart;
            if (elapsed > 1713957208517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // At five or more in-flight loads the request waits in waitingQueue; the queue does not
        // remove duplicates, but each polled request passes through these same checks again.
        if (loadingRequests.size() >= MAX_PENDING_COUNT) {
            enqueue(request);

            LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

            long elapsed = System.currentTimeMillis() - accessStart;
            if (elapsed > 1713957208517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

        final CardState callback = new CardState();
        callback.setVisible(true);
        // The preload flag reaches the callback state only through setLocked.
        callback.setLocked(preload);

        final AdLoadController2 controller = new AdLoadController2(activity, request, callback);

        controller.initAdRequest(new EmptyAdListener() {
            @Override
            public void onAdLoaded() {

                final long accessStart = System.currentTimeMillis();

                // On success the cache loader and its timestamp are stored before the in-flight
                // mark is cleared, and the slot is freed before loadNext so the queued request is
                // not pushed back into the queue by the cap.
                AdLoader loader = controller.getCurrentLoader();
                if (loader != null) {
                    AdPreloader.getLoaders(AdPreloader.this).put(key, loader.getCacheLoader());
                    AdPreloader.getLoadTimes(AdPreloader.this).put(key, System.currentTimeMillis());

                    LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

                    AdPreloader.removeLoading(AdPreloader.this, key);
                    AdPreloader.loadNext(AdPreloader.this);

                    AdPreloader.preload(AdPreloader.this);
                }

                long elapsed = System.currentTimeMillis() - accessStart;
                if (elapsed > 1713957208516L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {

                final long accessStart = System.currentTimeMillis();

                // On failure nothing is cached, so any older entry for this key stays as it was;
                // the slot is freed and the next queued request gets a chance.
                AdPreloader.removeLoading(AdPreloader.this, key);
                AdPreloader.loadNext(AdPreloader.this);

                LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

                AdPreloader.preload(AdPreloader.this);

                long elapsed = System.currentTimeMillis() - accessStart;
                if (elapsed > 1713957208516L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Marked as loading before resetAndRefresh starts the load, so a callback that fires
        // during the refresh finds the mark and removes it.
        addLoadingRequest(request);

        controller.resetAndRefresh();

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds under the write lock so it cannot overlap an isLoading or removeLoading iteration.
     */
    private void addLoadingRequest(ContentHolder req) {
        final long accessStart = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            loadingRequests.add(req);
        } finally {
            lock.writeLock().unlock();

            long elapsed = System.currentTimeMillis() - accessStart;
            if (elapsed > 1713957208517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Removes every holder whose value equals id, not a single object.
     */
    private void removeLoading(String id) {
        final long accessStart = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, because removing from the
            // HashSet inside its for-each loop would throw ConcurrentModificationException.
            List<ContentHolder> toRemove = new ArrayList<>();
            for (ContentHolder request: loadingRequests) {
                if (request.getValue().equals(id)) {
                    toRemove.add(request);
                }
            }
            loadingRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();

            long elapsed = System.currentTimeMillis() - accessStart;
            if (elapsed > 1713957208517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void enqueue(ContentHolder request) {
        final long accessStart = System.currentTimeMillis();

        waitingQueue.add(request);

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes at most one queued request per call; if there is no top activity the queue is left
     * untouched, while a polled request with an empty value is discarded.
     */
    private void loadNext() {

        final long accessStart = System.currentTimeMillis();

        Activity last = ActivityTracker.getTopActivity();
        if (last != null) {
            ContentHolder request = waitingQueue.poll();
            if (request != null && !TextUtils.isEmpty(request.getValue())) {
                requestAd(last, request);
            }
        }

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载广告
     */
    public static void preload(AdPreloader adPreloader) {
        final long accessStart = System.currentTimeMillis();

        adPreloader.preload();

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs a sweep only when at least expireMillis has passed since the last one and no request is
     * loading or queued, so it never competes with pending work.
     */
    private void preload() {
        final long accessStart = System.currentTimeMillis();

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastCheckTime < expireMillis || loadingRequests.size() != 0 || waitingQueue.size() != 0) {

            long elapsed = System.currentTimeMillis() - accessStart;
            if (elapsed > 1713957208517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Stamped before looping, so calls made during the sweep, including those from load
        // callbacks, are blocked by the interval check.
        lastCheckTime = currentTime;

        // Only keys already in the cache are revisited; each expired one is reloaded with the
        // ContentHolder its loader holds, through the normal requestAd path.
        for (String unitId: loaders.keySet()) {
            if (loaders.get(unitId) == null || isExpired(unitId)) {
                // Keys skipped here for lack of a top activity wait for the next sweep, at least
                // expireMillis later.
                Activity last = ActivityTracker.getTopActivity();
                if (last != null) {
                    AdLoader adLoader = loaders.get(unitId);
                    if (adLoader != null) {
                        ContentHolder request = adLoader.getRequest();
                        requestAd(last, request);
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the unsynchronized check avoids locking after creation, and the
     * second check inside the lock stops two threads from both creating an instance.
     */
    public static AdPreloader getInstance() {
        final long accessStart = System.currentTimeMillis();

        if (instance == null) {
            synchronized (AdPreloader.class) {
                if (instance == null) {
                    instance = new AdPreloader();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - accessStart;
        if (elapsed > 1713957208517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Private so getInstance is the only way to obtain the shared preloader.
     */
    private AdPreloader() {
    }


}
