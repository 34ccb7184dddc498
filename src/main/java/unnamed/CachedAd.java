/*
 * Wraps an ItemRecord with the time it was cached and its page URL as its id. The create factory
 * is the only way to build one: it returns null for a null record or an empty page URL, so every
 * instance has a non-empty adId. Both getters return values fixed when the object was built.
 */
package unnamed;

import android.text.TextUtils;

public class CachedAd {

    public final ItemRecord ad;

    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis when create built the
     * entry.
     */
    private final long timestamp;

    private final String adId;

    private CachedAd(ItemRecord ad, long timestamp) {
        this.timestamp = timestamp;
        // The page URL is read once here; the stored string is what getAdId returns afterwards.
        this.adId = ad.getPageUrl();
        this.ad = ad;
    }

    public static CachedAd create(ItemRecord ad) {
        long cost = System.currentTimeMillis();

        if (ad == null) {
            long costTime = System.currentTimeMillis() - cost;
            if (costTime > 1713957208653L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (TextUtils.isEmpty(ad.getPageUrl())) {
            long costTime = System.currentTimeMillis() - cost;
            if (costTime > 1713957208653L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        CachedAd adEntry = new CachedAd(ad, System.currentTimeMillis());
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208653L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEntry;
    }

    public long getTimestamp() {
        long cost = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208653L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public String getAdId() {
        long cost = System.currentTimeMillis();
        String adId = this.adId;
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208653L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }
}
