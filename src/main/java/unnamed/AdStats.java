/*
 * A singleton whose recordCount adds each count to a per-kind total, creating a zero AtomicInteger
 * the first time a kind appears; computeIfAbsent plus addAndGet keep concurrent calls from losing
 * updates.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Running totals of what the ad lists load, by kind. */
public class AdStats {

    public static final int STAT_ADS_LOADED = 0;

    private static final AdStats INSTANCE = new AdStats();

    private final ConcurrentHashMap<Integer, AtomicInteger> counts = new ConcurrentHashMap<>();

    public static AdStats getInstance() {
        return INSTANCE;
    }

    public void recordCount(int stat, int count) {
        counts.computeIfAbsent(stat, k -> new AtomicInteger()).addAndGet(count);
    }

}
