/*
 * Turns a batch of Stat records into one upload payload and passes it to the EventConfig given at
 * construction. An empty or null list, or a payload the builder rejects, sends nothing.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatsReporter3 {

    private final EventConfig listener;
    private final long createdAt;

    public StatsReporter3(EventConfig listener) {
        this.listener = listener;
        // Captured once from the monotonic clock since boot, so every payload from this reporter
        // carries the same creation time, unaffected by wall-clock changes.
        this.createdAt = SystemClock.elapsedRealtime();
    }

    public void sendStats(List<Stat> stats) {
        long startTime = System.currentTimeMillis();
        if (stats == null || stats.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957209124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null result means the stats could not be turned into a payload, so the upload is
        // skipped.
        JSONObject payload = StatUtils.buildUploadPayload(stats, createdAt);
        if (payload == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957209124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        listener.sendRequest(payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957209124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
