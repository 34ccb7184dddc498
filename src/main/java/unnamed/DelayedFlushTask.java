/*
 * Reports the current Alog elapsed time to each registered TimeCallback, blocks the running thread
 * for 15 seconds, then asks CallbackRegistry to flush using the two stored strings.
 */
package unnamed;

import com.ad.android.alog.Alog;

import java.util.Queue;

public class DelayedFlushTask implements Runnable {
    public final String sourceTag;
    public final String sourceId;

    public DelayedFlushTask(Queue sourceTag, String sourceId, String accessToken) {
        this.sourceTag = sourceId;
        this.sourceId = accessToken;
    }

    @Override
    public void run() {
        for (final TimeCallback callback : CallbackRegistry.callbacks) {
            if(callback!=null){
                final long[] sample = {0};
                Alog alog = LogState.alog;
                // With no Alog in LogState, callbacks receive 0.
                sample[0] = alog != null ? alog.getElapsedTime() : 0;
                callback.onTimeElapsed( sample[0]);
            }
        }

        try {
            // An interrupt only cuts the wait short; the exception is swallowed and the flush
            // below still runs.
            Thread.sleep(15000);
        } catch (Exception e) {

        }

        CallbackRegistry.flush(sourceTag,sourceId);
    }
}
