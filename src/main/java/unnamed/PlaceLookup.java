/*
 * Resolves a placement record for a request against the cached slot configuration and turns it
 * into a PlaceInfo. findPlace loads the cache from AdPositionCache, picks an entry with findEntry,
 * and hands entries that have no parts to saveEntry, which asks the shared AdStrategyLoader to
 * sync them. It then picks the first part whose tag and [capacity, priority) range fit the
 * request. containsPlace runs the same lookup but only reports whether the entry has parts.
 * findRegion then maps a value to one of the chosen part's dimension bands, offset by the place's
 * padding.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class PlaceLookup {

    /**
     * Default tag for the fallback pass in findPlace, and the value that replaces a fallback equal
     * to the same decoded constant.
     */
    private static final String EMPTY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Sentinel from validateType for unsupported sizes. In size mode, findEntry then only matches
     * an entry whose size is also -1.
     */
    private static final int NO_MATCH = -1;

    /**
     * Cached loader instance, filled lazily and read only through the synchronized getStore.
     */
    private static AdStrategyLoader store;

    /**
     * Name, region and padding are copied as given. The address goes through the same
     * decoded-constant substitution that findPlace applies to its fallback.
     */
    private static PlaceInfo buildPlace(String name, String address, Order.Batch round, double d) {
        long _st = System.currentTimeMillis();
        PlaceInfo info = new PlaceInfo();
        info.name = name;
        info.address = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(address) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : address;
        info.region = round;
        info.padding = d;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1713957208722L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @NonNull
    public static PlaceInfo findOrCreatePlace(int flags, @Nullable String label, int size, double d, String tag) {
        long _st = System.currentTimeMillis();
        PlaceInfo found = findPlace(flags, label, size, d, tag);
        if (found == null) {
            found = buildPlace(label, tag, null, d);
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1713957208722L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Mutable result holder. region is set only by buildPlace. findRegion needs both region and
     * its entries to be non-null.
     */
    public static final class PlaceInfo {
        public String name;
        public String shortName;
        public String fullName;
        public String address;
        public double latitude;
        public double longitude;
        public double padding;
        public Order.Batch region;

        /**
         * padding is set to lat. findRegion therefore measures its bands from the latitude for
         * places built here.
         */
        public static PlaceInfo create(String name, double lat, double lng, String addr) {
            long _st = System.currentTimeMillis();
            PlaceInfo p = new PlaceInfo();
            p.name = name;
            p.latitude = lat;
            p.longitude = lng;
            p.shortName = addr;
            p.fullName = addr;
            p.address = addr;
            p.padding = lat;
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1713957208722L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }

        /**
         * Null checks on region keep the concatenation from throwing. A place without a region
         * renders its capacity and priority as null.
         */
        public String describe() {
            long _st = System.currentTimeMillis();
            String ret = StringDecoder.decode(new byte[]{}, new byte[]{}) + padding + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (region == null ? null : region.getCapacity()) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (region == null ? null : region.getPriority()) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + region;
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1713957208722L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * True only for a non-null entry whose parts list exists and holds at least one part.
     */
    private static boolean hasResults(Order.Entry region) {
        long _st = System.currentTimeMillis();
        boolean res = region != null && region.getParts() != null && region.getParts().size() > 0;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1713957208722L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Synchronized, so concurrent first calls cannot both assign store.
     */
    private static synchronized AdStrategyLoader getStore() {
        long _st = System.currentTimeMillis();
        if (store == null) {
            store = AdStrategyLoader.getInstance();
        }
        AdStrategyLoader inst = store;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1713957208722L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inst;
    }

    /**
     * Half-open test [min, max), so the bounds may come in either order. For example, (5, 10, 0)
     * becomes [0, 10) and returns true, while (10, 0, 10) returns false because the upper bound is
     * excluded.
     */
    private static boolean inRange(double target, double threshold, double range) {
        long _st = System.currentTimeMillis();
        double smaller = Math.min(threshold, range);
        double larger = Math.max(threshold, range);
        boolean result = target >= smaller && target < larger;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1713957208722L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A found entry with no parts triggers a sync request, but this call still returns false. The
     * sync's effect is not seen here.
     */
    public static boolean containsPlace(int flags, String label, int size) {
        long _st = System.currentTimeMillis();
        Order _value = AdPositionCache.loadSlotCache();
        Order.Entry e = findEntry(flags, _value, label, size);
        if (e != null) {
            saveEntry(e);
        }
        boolean ok = hasResults(e);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1713957208722L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ok;
    }

    @Nullable
    public static Order.Dimensions findRegion(double val, PlaceInfo place) {
        long _st = System.currentTimeMillis();
        Order.Dimensions best = null;
        if (place != null && place.region != null && place.region.getEntries() != null && val >= 0) {
            double base = place.padding;
            Iterator<Order.Dimensions> it = place.region.getEntries().iterator();
            while (it.hasNext()) {
                Order.Dimensions entry = it.next();
                double low = base + entry.getWidth();
                double high = base + entry.getDepth();
                if (inRange(val, low, high)) {
                    best = entry;
                    break;
                }
            }
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1713957208722L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Only 1–6 and 8 pass through unchanged. Every other value, including 0 and 7, becomes
     * NO_MATCH.
     */
    private static int validateType(int raw) {
        long _st = System.currentTimeMillis();
        switch (raw) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                break;
            default:
                long _cost = System.currentTimeMillis() - _st;
                if (_cost > 1713957208722L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return NO_MATCH;
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1713957208722L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return raw;
    }

    @Nullable
    private static Order.Entry findEntry(int mode, Order value, @Nullable String label, int sz) {
        long _st = System.currentTimeMillis();
        Order.Entry match = null;
        int safeSz = validateType(sz);
        switch (mode) {
            case 5:
                // The size branch ignores label entirely.
                if (value != null && value.getItems() != null && value.getItems().size() > 0) {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Iterator<Order.Entry> it = value.getItems().iterator();
                    while (it.hasNext()) {
                        Order.Entry cand = it.next();
                        if (safeSz == cand.getSize()) {
                            match = cand;
                            break;
                        }
                    }
                }
                break;
            default:
                if (!TextUtils.isEmpty(label) && value != null && value.getItems() != null) {
                    Iterator<Order.Entry> it = value.getItems().iterator();
                    while (it.hasNext()) {
                        Order.Entry cand = it.next();
                        if (label.equals(cand.getLabel())) {
                            match = cand;
                            break;
                        }
                    }
                }
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1713957208722L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return match;
    }

    /**
     * A null entry is ignored. Only entries with no parts are logged and synced by label and code.
     * Entries that already have parts trigger nothing.
     */
    private static void saveEntry(Order.Entry entry) {
        long _st = System.currentTimeMillis();
        if (entry != null) {
            if (entry.getParts() == null || entry.getParts().size() == 0) {
                LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getStore().syncValue(entry.getLabel(), entry.getCode());
            }
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1713957208722L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no entry matches, when the entry has no parts, or when no suitably tagged
     * part's range contains d.
     */
    public static PlaceInfo findPlace(int mode, @Nullable String value, int sz, double d, String fallback) {
        long _st = System.currentTimeMillis();
        PlaceInfo hit = null;
        Order _value = AdPositionCache.loadSlotCache();
        Order.Entry entry = findEntry(mode, _value, value, sz);
        if (entry != null) {
            saveEntry(entry);
        }
        // ref is used only for the tag match in the first pass. The hit is still built from the
        // unmodified fallback.
        String ref = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(fallback) ? EMPTY : fallback;
        if (hasResults(entry)) {
            Iterator<Order.Batch> it = entry.getParts().iterator();
            boolean stop = false;
            while (it.hasNext()) {
                Order.Batch p = it.next();
                // stop is set by the first part carrying ref, even if its range then fails.
                // Example: part A is tagged ref with range [0, 10), d is 15, and part B is tagged
                // default with range [10, 20). Here stop is true, no hit is made, the default pass
                // is skipped and the result is null.
                if (p.getTags() != null && p.getTags().size() > 0 && p.getTags().contains(ref)) {
                    stop = true;
                    // Capacity and priority act as range bounds and may be given in either order.
                    if (inRange(d, p.getCapacity(), p.getPriority())) {
                        hit = buildPlace(entry.getLabel(), fallback, p, d);
                        break;
                    }
                }
            }
            // Only when no part carries the requested tag, fall back to parts tagged with the default tag
            if (!stop) {
                Iterator<Order.Batch> fallbackIt = entry.getParts().iterator();
                while (fallbackIt.hasNext()) {
                    Order.Batch p = fallbackIt.next();
                    // Parts in this pass must carry EMPTY and also contain d. The first such part
                    // in list order wins.
                    if (p.getTags() != null && p.getTags().size() > 0 && p.getTags().contains(EMPTY)
                        && inRange(d, p.getCapacity(), p.getPriority())) {
                        hit = buildPlace(entry.getLabel(), fallback, p, d);
                        break;
                    }
                }
            }
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1713957208722L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hit;
    }
}
