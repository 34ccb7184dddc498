/*
 * Batches analytics events. logEvent records each event into a StatTaskHandler and requests a
 * transaction, and a run posted on a Handler later forces the queue to commit. The scheduled flag
 * keeps at most one delayed run pending: onStateChanged posts this Runnable 15 seconds ahead only
 * when the flag is false, and run clears the flag before flushing. The constructor starts the
 * queue and, through onStateChanged(1), arms the first delayed flush.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class BatchEventLogger implements EventLogger, Runnable, StateListener3 {

    /**
     * 15 seconds converted to milliseconds, that is 15000 ms.
     */
    private static final long flushDelayMillis = TimeUnit.SECONDS.toMillis(15L);
    private static final int batchSize = 20;
    private final StatTaskHandler queue;
    /**
     * Volatile because onStateChanged and run both read and write it, and run executes on the
     * handler's thread.
     */
    private volatile boolean scheduled;
    private Handler handler;

    public BatchEventLogger(EventConfig config) {
        this.queue = new StatTaskHandler(config, this);
        this.handler = StatUtils.createDefaultHandler(StringCipher.decode(new byte[] {}, new byte[] {}));

        queue.scheduleInit();
        queue.scheduleTransaction(1);
        onStateChanged(1);
    }

    @Override
    public void logEvent(final String eventType, final JSONObject data) {
        long t = System.currentTimeMillis();
        queue.recordStat(eventType, data);
        queue.scheduleTransaction(20);
        // Arms a delayed flush unless one is already pending, so a burst of events shares a single
        // flush.
        onStateChanged(3);
        t = System.currentTimeMillis() - t;
        if (t > 1713957209123L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void flush() {
        long t = System.currentTimeMillis();
        // Requests an immediate transaction without touching the scheduled flag or any pending
        // delayed run.
        queue.scheduleTransactionNow();
        t = System.currentTimeMillis() - t;
        if (t > 1713957209123L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onStateChanged(int state) {
        long t = System.currentTimeMillis();
        StatUtils.logError(StringCipher.decode(new byte[] {}, new byte[] {}) + state);
        // While a run is pending, further state changes only log and return.
        if (scheduled) {
            t = System.currentTimeMillis() - t;
            if (t > 1713957209123L) {
                System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        scheduled = true;
        StatUtils.logError(StringCipher.decode(new byte[] {}, new byte[] {}) + state);
        handler.postDelayed(this, flushDelayMillis);
        t = System.currentTimeMillis() - t;
        if (t > 1713957209123L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void run() {
        long t = System.currentTimeMillis();
        // Clearing the flag before flushing lets a state change during the flush arm the next
        // delayed run.
        scheduled = false;

        queue.scheduleTransactionNow();
        t = System.currentTimeMillis() - t;
        if (t > 1713957209123L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Passes the object straight to the queue's insert path, skipping logEvent's transaction
     * request and flush scheduling.
     */
    public void enqueue(JSONObject object) {
        long t = System.currentTimeMillis();
        queue.sendInsert(object);
        t = System.currentTimeMillis() - t;
        if (t > 1713957209123L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void cancelScheduled() {
        long t = System.currentTimeMillis();
        // Removes the pending run but leaves scheduled true, so later onStateChanged calls return
        // early and schedule nothing.
        if (scheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        t = System.currentTimeMillis() - t;

        if (t > 1713957209123L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
    }

}
