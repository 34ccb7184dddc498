/*
 * Process-wide singleton that counts elapsed usage seconds with a repeating Handler tick and
 * reports them to a server through ApiClient. start begins or resumes a session and stop closes
 * it; both cancel pending ticks first. Each tick adds the seconds since the last mark to a shared
 * total, and a report is sent once the total nears a minute or the session stops. A successful
 * report subtracts only the seconds it sent, so time counted while the request was in flight is
 * kept.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

//联网怼活动时间
public class UsageTimer2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int SYNC_INTERVAL_SECONDS = 60;

    private long sessionStartMillis = 0L;
    private long accumulatedSeconds = 0L;

    private final Runnable refreshRunnable = () -> onTimerTick();
    /**
     * Created along with the instance, so it posts to the looper of the thread that first calls
     * getInstance.
     */
    private final Handler handler = new Handler();

    public static class InstanceHolder {
        private static final UsageTimer2 instance = new UsageTimer2();

        private InstanceHolder() {}

        public static UsageTimer2 getInstance() {
            return InstanceHolder.instance;
        }
    }

    public static UsageTimer2 getInstance() {
        return UsageTimer2.InstanceHolder.getInstance();
    }

    private UsageTimer2() {}

    public void start() {
        handler.removeCallbacksAndMessages(null);
        accumulateTime(false);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        accumulateTime(true);
    }

    private void accumulateTime(boolean isFinished) {
        // Zero means no session is running: this call only opens one and schedules the first tick,
        // counting nothing.
        if (sessionStartMillis == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            sessionStartMillis = SystemClock.elapsedRealtime();
            scheduleNextTick();
            return;
        }

        // The cast applies to the millisecond difference before dividing, so 61500 ms yields 61
        // seconds and fractions are dropped.
        int increment = (int) (SystemClock.elapsedRealtime() - sessionStartMillis) / 1000;
        // Implausible gaps (negative or over five minutes) restart the session without counting
        if (increment < 0 || increment > 300) {
            sessionStartMillis = SystemClock.elapsedRealtime();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        accumulatedSeconds += increment;
        String formatLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;
        // A finished session clears the mark so the next start opens a fresh one; otherwise the
        // mark moves to now and the next tick is queued.
        if (isFinished) {
            sessionStartMillis = 0;
        } else {
            sessionStartMillis = SystemClock.elapsedRealtime();
            scheduleNextTick();
        }
        if (!AppConfig2.getInstance().isPrefSet()) {
            return;
        }
        reportUsage(isFinished);
    }

    private void reportUsage(boolean isFinished){
        // Mid-session reports wait until at least 59 seconds are pending, so the 60-second tick
        // adds 60 and reports; a stop reports whatever is pending.
        if (!isFinished && accumulatedSeconds < SYNC_INTERVAL_SECONDS - 1) {
            return;
        }
        try {
            // The amount is captured so both callbacks see the value that was actually sent.
            final int reportSeconds = (int) accumulatedSeconds;
            ApiClient.getInstance().reportSetting(isUserInfoDateToday(), reportSeconds, response -> onReportSuccess(reportSeconds, response), error -> onReportError(reportSeconds, error));
        } catch (Exception e) {
        }
    }


    private void onTimerTick() {
        accumulateTime(false /* isFinished */);
    }

    private boolean isUserInfoDateToday(){
        AccountInfo accountInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
        if (accountInfo != null) {
            return DateUtils.isToday(accountInfo.createTime);
        }
        return false;
    }

    private void scheduleNextTick() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(refreshRunnable, SYNC_INTERVAL_SECONDS * 1000);
    }

    private void onReportSuccess(int reportSeconds, JSONObject response) {
        accumulatedSeconds -= reportSeconds;
        String formatLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;
    }

    private void onReportError(int reportSeconds, VolleyError error) {
        String formatLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;
    }
}
