/*
 * Decides, one call at a time, whether an ad request should go ahead now or wait behind another
 * request for the same ad id. The answer goes to the caller as true (held, or another request is
 * already running) or false (this caller should proceed). Requests whose controller reports
 * loading are kept per id in pendingRequests. Requests that are not loading either join that first
 * request's waiting list or are marked in loadingKeys until they finish. Listeners attached to the
 * controllers clear this state when a load succeeds or fails.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdRequestScheduler {
    /**
     * The nested holder class is initialised only on first use, and the JVM makes that
     * initialisation thread-safe, so exactly one scheduler is created lazily.
     */
    public static class InstanceHolder {
        private static final AdRequestScheduler instance = new AdRequestScheduler();

        private InstanceHolder() {
        }

        public static AdRequestScheduler getInstance() {
            return instance;
        }
    }

    /**
     * Map key whose equality and hash are the wrapped controller's own, so request must be set
     * before the key is stored or compared; the outer class sets it directly after construction.
     */
    public static class RequestKey {
        private AdController request;

        private RequestKey() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof RequestKey)) return false;
            RequestKey other = (RequestKey) obj;
            return this.request.equals(other.request);
        }

        @Override
        public int hashCode() {
            return this.request.hashCode();
        }
    }

    public static class RequestCallback extends EmptyAdListener {
        public final AdController request;

        public RequestCallback(AdController ad) {
            this.request = ad;
        }
    }

    // Per ad id: the first loading request mapped to the requests waiting on it
    private final ConcurrentHashMap<String, ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>>> pendingRequests = new ConcurrentHashMap<String, ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>>>();
    /**
     * Ids of requests that went ahead through the non-loading path; each id is removed again by
     * that request's listener on load or failure.
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<String>();

    /**
     * A single thread runs every loadAdRequest, so the check-then-act steps on both collections
     * never overlap between request calls; listener callbacks do not go through it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AdRequestScheduler getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns the waiting list of the first entry registered for the ad's id. Returns null when
     * the id is null, has no entry, or has an empty map.
     */
    private List<RequestKey> findRequests(AdController ad) {
        String keyStr;
        keyStr = ad.getAdId();
        if (keyStr == null)
            return null;

        if (!pendingRequests.containsKey(keyStr))
            return null;
        ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> requests = pendingRequests.get(keyStr);
        if (requests == null || requests.isEmpty())
            return null;

        for (RequestKey e : requests.keySet()) {
            CopyOnWriteArrayList<RequestKey> pending = requests.get(e);
            if (pending != null)
                return pending;
        }
        return null;
    }

    /**
     * Example: A (loading, id X) arrives first, is registered and gets false; B (not loading, id
     * X) is appended to A's list and gets true; when A loads or fails, B.release() runs and X's
     * entry is dropped.
     */
    private void loadAdRequest(final AdController ad, final ResultCallback10<Boolean> onResult) {
        String keyStr = ad.getAdId();
        // An empty or null id cannot be tracked, so the caller is told to proceed.
        if (TextUtils.isEmpty(keyStr)) {
            onResult.onResult(false);
            return;
        }

        RequestKey key = new RequestKey();
        key.request = ad;
        if (ad.isLoading()) {
            // A non-loading request for this id is already running, so this one is reported as
            // held and nothing is registered.
            if (loadingKeys.contains(keyStr)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String text = ad.getAdId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                onResult.onResult(true);
                return;
            }

            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> requests;
            if (pendingRequests.containsKey(keyStr)) {
                requests = pendingRequests.get(keyStr);
                if (requests == null)
                    requests = new ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>>();
            } else {
                requests = new ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>>();
                pendingRequests.put(keyStr, requests);
            }
            // Another loading request already holds this id's slot; only the first one gets a
            // listener and a waiting list.
            if (!requests.isEmpty()) {
                onResult.onResult(true);
                return;
            }

            CopyOnWriteArrayList<RequestKey> list = new CopyOnWriteArrayList<RequestKey>();
            requests.put(key, list);
            // When the first request finishes, release every request that waited on it
            key.request.addListener(new RequestCallback(ad) {
                @Override
                public void onAdFailed(String adId) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String text = ad.getAdId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    List<RequestKey> list = findRequests(ad);
                    if (list == null) return;
                    for (RequestKey e : list) {
                        e.request.release();
                    }
                    // Removing the id after the releases lets the next request for it start a
                    // fresh slot.
                    pendingRequests.remove(ad.getAdId());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String text = ad.getAdId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    List<RequestKey> list = findRequests(ad);
                    if (list == null) return;
                    for (RequestKey e : list) {
                        e.request.release();
                    }
                    pendingRequests.remove(ad.getAdId());
                }
            });
            onResult.onResult(false);
            return;
        }

        // A non-loading request that finds a registered loading request joins its waiting list and
        // is released when that request finishes.
        if (pendingRequests.containsKey(keyStr)) {
            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> outerRequestMap = pendingRequests.get(keyStr);
            if (outerRequestMap != null && !outerRequestMap.isEmpty()) {
                Iterator<RequestKey> iterator = outerRequestMap.keySet().iterator();
                if (iterator.hasNext()) {
                    RequestKey first = iterator.next();
                    CopyOnWriteArrayList<RequestKey> keys = outerRequestMap.get(first);
                    if (keys == null) {
                        keys = new CopyOnWriteArrayList<RequestKey>();
                        outerRequestMap.put(first, keys);
                    }
                    keys.add(key);
                    onResult.onResult(true);
                    return;
                }
            }
        }

        // No request holds this id, so it is marked as running until its own load succeeds or
        // fails.
        key.request.addListener(new RequestCallback(ad) {
            @Override
            public void onAdFailed(String adId) {
                loadingKeys.remove(keyStr);
            }

            @Override
            public void onAdLoaded() {
                loadingKeys.remove(keyStr);
            }
        });
        loadingKeys.add(keyStr);
        onResult.onResult(false);
    }

    public void request(final AdController ad, final ResultCallback10<Boolean> onResult) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                loadAdRequest(ad, onResult);
            }
        });
    }

}
