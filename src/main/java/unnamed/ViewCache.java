/*
 * Keeps views by string key through weak references, so the cache itself never keeps a view alive.
 * cacheView stores or replaces an entry, and findView returns the view, or null when the key is
 * unknown or the view has been collected. clear on a non-empty cache empties the map and then
 * drops it; after that, cacheView does nothing and findView always returns null, since no method
 * creates the map again.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {

    /**
     * Becomes null only after clear runs on a non-empty map.
     */
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    //adView对象置空
    public void clear() {
        long elapsedRealtime = System.currentTimeMillis();
        // An empty map is left in place, so clearing an empty cache keeps it usable.
        if (null != views && !views.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : views.entrySet()) {
                WeakReference<? extends View> value = entry.getValue();
                if (null != value) {
                    value.clear();
                }
            }
            views.clear();
            views = null;
            long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
            if (currentTimeMillis > 1713957208518L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957208518L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public View findView(String adsCode) {
        long elapsedRealtime = System.currentTimeMillis();
        if (null == views) {
            long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
            if (currentTimeMillis > 1713957208518L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        WeakReference<? extends View> adInfoWeakReference = views.get(adsCode);
        View view = null;
        if (null != adInfoWeakReference) {
            // Returns null when the referenced view has already been collected, even though the
            // key is still present.
            view = adInfoWeakReference.get();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis2 > 1713957208518L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public <T extends View> void cacheView(String cacheKey, T view) {
        long elapsedRealtime = System.currentTimeMillis();
        if (null == views) {
            long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
            if (currentTimeMillis > 1713957208518L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WeakReference<? extends View> adViewWeakReference = views.get(cacheKey);
        // The entry is replaced only when it is missing, its view was collected, or it holds a
        // different view; for example, after caching V under "a", caching V again keeps the old
        // reference, while caching W replaces it.
        if (null == adViewWeakReference || null == adViewWeakReference.get() || adViewWeakReference.get() != view) {
            adViewWeakReference = new WeakReference<T>(view);
            views.put(cacheKey, adViewWeakReference);
        }

        long currentTimeMillis2 = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis2 > 1713957208518L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
