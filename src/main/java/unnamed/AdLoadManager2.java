/*
 * Coalesces concurrent ad loads per position id, so that one request fetches the ad while later
 * requests for the same position wait and then share its loader or its failure. requestLoad puts
 * each request into a per-position waiting list held in pendingLoads. The first request on an
 * empty list becomes the leader, attaches a LoadCallback and starts its refresh. When that
 * callback fires, fetchWaiters drops the leader from the list and hands back the others, which
 * receive either the leader's loader or the failure message, and then the position's entry is
 * cleared. cancelWaiters runs the same failure path on demand, and one shared instance is reached
 * through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadManager2 {
    /**
     * Waiting requests keyed by position id: each list holds the leader entry, flagged loading,
     * plus any later requests queued behind it, and the entry is removed once its load has
     * finished, failed or been cancelled.
     */
    private final Map<String, CopyOnWriteArrayList<PendingAd>> pendingLoads;

    public AdLoadManager2() {
        pendingLoads = new ConcurrentHashMap<>();
    }

    /**
     * Static accessor that lets the anonymous callback reach the map; it returns the live map, so
     * removals through it change this manager's state.
     */
    public static Map getPendingLoads(AdLoadManager2 o) {
        long l1 = System.currentTimeMillis();
        Map k = o.pendingLoads;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208743L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return k;
    }

    /**
     * Removes the entry equal to this controller from its position's list and returns that same
     * list, which now holds only the other requests. Returns null when the position id is null,
     * has no entry, or its list is already empty. The returned list is still in the map, so
     * callers clear the entry themselves after notifying it.
     */
    private List<PendingAd> removeWaiters(AdLoadController2 adLoadController2) {
        long l1 = System.currentTimeMillis();
        String positionId = adLoadController2.getPositionId();
        if (positionId == null) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208743L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (this.pendingLoads.containsKey(positionId)) {
            CopyOnWriteArrayList each = pendingLoads.get(positionId);
            if (each == null || each.isEmpty()) {
                long longValue = System.currentTimeMillis() - l1;
                if (longValue > 1713957208743L) {
                    System.out.println(longValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // A probe entry built only for matching: equality goes through the controller's
            // equals, and remove drops just the first equal element.
            PendingAd pendingAd = new PendingAd();
            PendingAd.setRequest(pendingAd, adLoadController2);
            each.remove(pendingAd);
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208743L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return each;
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208743L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Static wrapper over removeWaiters so the anonymous callback can call it with this manager.
     */
    public static List fetchWaiters(AdLoadManager2 adLoadManager2, AdLoadController2 adLoadController2) {
        long l1 = System.currentTimeMillis();
        List k = adLoadManager2.removeWaiters(adLoadController2);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208743L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    /**
     * Returns the single process-wide manager kept by InstanceHolder.
     */
    public static AdLoadManager2 getInstance() {
        long l1 = System.currentTimeMillis();
        AdLoadManager2 k = InstanceHolder.getInstance();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208743L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    /**
     * Fails every request queued behind this controller's position and drops the entry; a null
     * controller or null position id does nothing. The controller's own entry is removed before
     * notifying, so its listener is not told of the failure, and the map entry is removed even
     * when no list came back.
     */
    public void cancelWaiters(AdLoadController2 adLoadController2) {
        long l1 = System.currentTimeMillis();
        String positionId = adLoadController2 != null ? adLoadController2.getPositionId() : null;
        if (positionId != null) {
            List<PendingAd> waiters = removeWaiters(adLoadController2);
            if (waiters != null) {
                for (PendingAd pendingAd : waiters) {
                    PendingAd.getRequest(pendingAd).getAdListener()
                            .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            pendingLoads.remove(positionId);
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208743L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false only when the controller's current loader exists, is not destroyed, and is
     * either loading or already holding a ready ad. A null controller, a null position id or no
     * usable loader all allow a load.
     */
    public boolean canLoad(AdLoadController2 adLoadController2) {
        long l1 = System.currentTimeMillis();
        String positionId = adLoadController2 != null ? adLoadController2.getPositionId() : null;
        if (positionId == null) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208743L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader loader = adLoadController2.getCurrentLoader();
        if (loader != null && !loader.isDestroyed()) {
            if (loader.isLoading()) {
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1713957208743L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (loader.isReady()) {
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1713957208743L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208743L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Queues or starts a load for key str. Returns true only when the request was appended behind
     * an existing one. False means one of four things: the key was empty, the same controller is
     * already queued, an equal entry is still loading, or this request became the leader and
     * started its own load through addAdConfig and refreshDelayed.
     */
    public boolean requestLoad(String str, AdLoadController2 adLoadController2) {
        CopyOnWriteArrayList<PendingAd> copyOnWriteArrayList;
        long l1 = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208743L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A key seen for the first time gets a new empty list registered in the map, which makes
        // this request the leader below.
        if (this.pendingLoads.containsKey(str)) {
            copyOnWriteArrayList = this.pendingLoads.get(str);
            if (copyOnWriteArrayList == null) {
                copyOnWriteArrayList = new CopyOnWriteArrayList<>();
            }
        } else {
            copyOnWriteArrayList = new CopyOnWriteArrayList<>();
            this.pendingLoads.put(str, copyOnWriteArrayList);
        }
        PendingAd pendingAd = new PendingAd();
        PendingAd.setRequest(pendingAd, adLoadController2);
        // A non-empty list means a load is already under way for this key, so this request
        // normally joins as a waiter.
        if (!copyOnWriteArrayList.isEmpty()) {
            if (copyOnWriteArrayList.contains(pendingAd)) {
                PendingAd pendingAd2 = copyOnWriteArrayList.get(copyOnWriteArrayList.indexOf(pendingAd));
                // Identity check: this very controller is already queued, so nothing is added.
                if (PendingAd.getRequest(pendingAd2) == adLoadController2) {
                    long l2 = System.currentTimeMillis() - l1;
                    if (l2 > 1713957208743L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // An equal but distinct controller whose entry is the active leader is refused
                // rather than queued.
                if (PendingAd.isLoading(pendingAd2)) {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l2 = System.currentTimeMillis() - l1;
                    if (l2 > 1713957208743L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            // Otherwise the request waits and is later handed the leader's loader or failure
            // message; an equal entry that is not loading does not stop a second equal entry from
            // being added.
            copyOnWriteArrayList.add(pendingAd);
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208743L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Empty list: this request becomes the leader, and its loading flag is what refuses equal
        // requests at the check above.
        PendingAd.setLoading(pendingAd, true);
        // The callback keeps the leader controller in request, which fetchWaiters uses to take the
        // leader out of the list before the rest are served.
        adLoadController2.addAdConfig(new LoadCallback(adLoadController2) {
            @Override
            public void onAdFailed(String message) {
                long l1 = System.currentTimeMillis();
                // Null means the position has no list or an empty one, so nobody is waiting and
                // nothing is cleared.
                List<PendingAd> listFetchWaiters = fetchWaiters(AdLoadManager2.this, this.request);
                if (listFetchWaiters == null) {
                    long l2 = System.currentTimeMillis() - l1;
                    if (l2 > 1713957208743L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (PendingAd pendingAd : listFetchWaiters) {
                    PendingAd.getRequest(pendingAd).getAdListener().onAdFailed(message);
                }
                // Clears the position so the next requestLoad for it starts a new leader.
                getPendingLoads(AdLoadManager2.this).remove(this.request.getPositionId());
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1713957208743L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long l1 = System.currentTimeMillis();
                List<PendingAd> listFetchWaiters = fetchWaiters(AdLoadManager2.this, this.request);
                if (listFetchWaiters == null) {
                    long l2 = System.currentTimeMillis() - l1;
                    if (l2 > 1713957208742L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Example: leader A with waiters B and C. fetchWaiters removes A and returns [B,
                // C]; beginShare then runs once and addShareCount twice, and B and C both get A's
                // loader.
                AdLoader loader = this.request.getCurrentLoader();
                if (loader != null) {
                    loader.beginShare();
                    for (PendingAd pendingAd : listFetchWaiters) {
                        loader.addShareCount();
                        PendingAd.getRequest(pendingAd).setCurrentLoader(loader);
                    }
                    getPendingLoads(AdLoadManager2.this).remove(this.request.getPositionId());
                } else {
                    // Without a loader there is nothing to share, so the waiters are failed
                    // instead; onAdFailed fetches the list again, which already lacks the leader,
                    // notifies the rest and clears the entry.
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1713957208742L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        adLoadController2.refreshDelayed();
        copyOnWriteArrayList.add(pendingAd);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208743L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Lazy holder: the instance is created when this class is first initialised, on the first
     * getInstance call, under the JVM's class-initialisation locking.
     */
    public static class InstanceHolder {
        private static final AdLoadManager2 instance = new AdLoadManager2();

        private InstanceHolder() {
        }

        public static AdLoadManager2 getInstance() {
            long l1 = System.currentTimeMillis();
            AdLoadManager2 adLoadManager2 = instance;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208743L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadManager2;
        }
    }

    /**
     * One queued request for a position. Equality and hash use only the controller, so request
     * must be set through setRequest before the entry is stored or compared, or equals and
     * hashCode throw NullPointerException.
     */
    public static class PendingAd {
        /**
         * Set only on the leader entry that started the load.
         */
        private boolean loading;
        private AdLoadController2 request;

        private PendingAd() {
        }

        public static AdLoadController2 setRequest(PendingAd pendingAd, AdLoadController2 adLoadController2) {
            long l1 = System.currentTimeMillis();
            pendingAd.request = adLoadController2;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208743L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadController2;
        }

        public static boolean setLoading(PendingAd pendingAd, boolean z) {
            long l1 = System.currentTimeMillis();
            pendingAd.loading = z;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208743L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        public static boolean isLoading(PendingAd pendingAd) {
            long l1 = System.currentTimeMillis();
            boolean z = pendingAd.loading;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208743L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        public static AdLoadController2 getRequest(PendingAd pendingAd) {
            long l1 = System.currentTimeMillis();
            AdLoadController2 adLoadController2 = pendingAd.request;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208743L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadController2;
        }

        @Override
        public boolean equals(Object obj) {
            long l1 = System.currentTimeMillis();
            if (this == obj) {
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1713957208743L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof PendingAd)) {
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1713957208743L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            PendingAd pendingAd = (PendingAd) obj;
            boolean isEqual = this.request.equals(pendingAd.request);
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208743L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isEqual;
        }

        @Override
        public int hashCode() {
            long l1 = System.currentTimeMillis();
            int hash = this.request.hashCode();
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208743L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hash;
        }
    }

    /**
     * Listener handed to the leader controller through addAdConfig; it stores that controller so
     * its overrides can find the position and the loader.
     */
    public static class LoadCallback extends EmptyAdListener {
        public final AdLoadController2 request;

        public LoadCallback(AdLoadController2 adLoadController2) {
            this.request = adLoadController2;
        }
    }
}
