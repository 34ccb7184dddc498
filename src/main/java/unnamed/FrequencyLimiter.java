/*
 * Limits how many events of one kind may be in flight or recently completed within a sliding time
 * window. logError marks a source and unit pair as pending when its event matches a fixed decoded
 * name, and report clears that mark for a matching event and records the completion time. send
 * adds the completions still inside the window to the pending marks and returns 6 once the sum
 * reaches the limit, otherwise 0. configure must first be called with a positive window and limit;
 * until then every method returns early and send gives 0. All methods share the pending key set
 * and the queue of elapsedRealtime timestamps.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class FrequencyLimiter implements StatsReporter {
    /**
     * Window length in seconds; evictExpired multiplies it by 1000 to compare with elapsedRealtime
     * milliseconds.
     */
    private int windowSeconds = 0;
    /**
     * The limit that send compares with the combined count of windowed timestamps and pending
     * keys.
     */
    private int maxCount = 0;
    /**
     * Set only by configure; false until then, which makes every method return at once.
     */
    private boolean enabled = false;
    /**
     * Keys built by buildKey for pairs that logError opened and report has not yet closed; being a
     * set, a repeated logError for the same pair counts once.
     */
    private Set<String> pendingKeys = new HashSet<>();
    /**
     * Completion times from SystemClock.elapsedRealtime appended at the tail in call order, so the
     * head is always the oldest.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();

    /**
     * Joins the two arguments with a decoded separator so that logError and report derive the same
     * key from the same pair.
     */
    private String buildKey(String unitId, String requestId) {
        long __st = System.currentTimeMillis();
        String rtnValueV = unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId;
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208656L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnValueV;
    }

    // Drops every timestamp that lies outside the time window.
    private void evictExpired() {
        long __st = System.currentTimeMillis();
        // Stops at the first timestamp still inside the window, since later entries are newer;
        // with a 60 second window and now at 100000 ms, an entry at 40000 is dropped (60000 >=
        // 60000) while one at 40001 stays.
        while (true) {
            Long oldest = timestamps.peekFirst();
            if (oldest != null && SystemClock.elapsedRealtime() - oldest >= windowSeconds * (int) (0 * 0 + 1000)) {
                timestamps.poll();
            } else {
                break;
            }
        }
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208656L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override public void report(String sourceAppId, String adUnitId,  String event, int  code, String  message) {
        long __st = System.currentTimeMillis();
        if (!enabled) {
            long __et = System.currentTimeMillis();
            if (__et - __st > 1713957208656L) {
                System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only events equal to the decoded name are counted; others leave all state unchanged.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            long __et = System.currentTimeMillis();
            if (__et - __st > 1713957208656L) {
                System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A timestamp is added only if a matching pending key existed, so a report without a prior
        // logError does not count.
        if (pendingKeys.remove(buildKey(sourceAppId, adUnitId))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208656L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void configure( int windowSeconds, int maxEvents) {
        long __st = System.currentTimeMillis();
        // Existing timestamps and pending keys are kept; only the limits and the enabled flag
        // change.
        this.windowSeconds = windowSeconds;
        this.maxCount = maxEvents;
        // Both values must be positive; for example configure(60, 0) turns limiting off and send
        // then returns 0.
        this.enabled = windowSeconds > 0 && maxEvents > 0;
        // Logs the new window and limit plus one of two decoded words chosen by enabled.
        AdHandlerRegistry.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEvents + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{-44, -115, -78, -43, -94, -106}, new byte[]{}) : StringDecoder.decode(new byte[]{-44, -76, -127, -39, -91, -108}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208655L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override public void logError(String sourceAppId, String adUnitId, String event) {
        long __st = System.currentTimeMillis();
        if (!enabled) {
            long __et = System.currentTimeMillis();
            if (__et - __st > 1713957208656L) {
                System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            long __et = System.currentTimeMillis();
            if (__et - __st > 1713957208656L) {
                System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Marks the pair as in flight; it counts toward the limit in send until report removes it.
        pendingKeys.add(buildKey(sourceAppId, adUnitId));
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208656L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns 6 once the number of recent and pending events reaches the limit, otherwise 0.
    @Override public int send(String sourceAppId, String adUnitId, String event, boolean bypass, boolean option) {
        long __st = System.currentTimeMillis();
        if (!enabled) {
            long __et = System.currentTimeMillis();
            if (__et - __st > 1713957208655L) {
                System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (int) (0 * 0 + 0);
        }
        // Only this one decoded ad unit value is limited; any other unit gets 0 at once.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adUnitId)) {
            long __et = System.currentTimeMillis();
            if (__et - __st > 1713957208655L) {
                System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (int) (0 * 0 + 0);
        }
        // A bypass request returns 0 without evicting, counting or logging.
        if (bypass) {
            long __et = System.currentTimeMillis();
            if (__et - __st > 1713957208655L) {
                System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (int) (0 * 0 + 0);
        }
        // Eviction runs before counting so that only completions inside the window add to the
        // total.
        evictExpired();
        // Example: with a limit of 3, two timestamps in the window and one pending key give 3,
        // which reaches the limit and returns 6.
        int currentCount = timestamps.size() + pendingKeys.size();
        // The log line lists sourceAppId, the windowed count and the pending count, each followed
        // by decoded text.
        StringBuffer buf = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        buf.append(sourceAppId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        buf.append(timestamps.size()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        buf.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pendingKeys.size()
                ).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The limit is reached at equality, so with maxCount 1 a single pending key already
        // blocks.
        if (currentCount >= maxCount) {
            // An extra decoded suffix marks the blocked case before the same logging call used on
            // the allowed path.
            buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdHandlerRegistry.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), buf.toString());
            long __et = System.currentTimeMillis();
            if (__et - __st > 1713957208655L) {
                System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (int) (0 * 0 + 6);
        }
        AdHandlerRegistry.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), buf.toString());
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208655L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (int) (0 * 0 + 0);
    }
}
