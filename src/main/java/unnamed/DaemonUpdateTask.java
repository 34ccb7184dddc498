/*
 * Base for daemon update tasks that takes ad-load and download callbacks as no-ops and can
 * reschedule a restart on the main thread. start stores the controller and a delay in seconds,
 * scheduleRestart posts a RestartTask after that delay, and clearCallback detaches the controller.
 */
package unnamed;

import java.io.File;

public abstract class DaemonUpdateTask implements AdLoadCallback, DownloadCallback {
    public long delayMillis;
    private RestartTask restartTask;
    public DownloadController callback;

    public class RestartTask implements Runnable {
        private RestartTask() {
        }

        @Override
        public void run() {
            // callback is read when the task runs, so clearing it before the delay ends turns the
            // pending restart into a no-op.
            if (callback != null) {
                UpdateLogger.logDebug("Restart update for daemon");
                callback.restart(delayMillis);
            }
        }
    }

    public final void start(DownloadController controller, long interval) {
        callback = controller;
        // Clamped to at least 1, so an interval of 0 or less still gives a 1000 ms delay in
        // scheduleRestart.
        delayMillis = Math.max(1L, interval);
    }

    public final void clearCallback() {
        callback = null;
    }

    public final void scheduleRestart() {
        if (callback == null) {
            return;
        }
        if (restartTask == null) {
            restartTask = new RestartTask();
        }
        // Removing first keeps at most one pending restart, so repeated calls reset the timer
        // instead of stacking runs.
        UiHelper.getMainHandler().removeCallbacks(restartTask);
        UiHelper.getMainHandler().postDelayed(restartTask, delayMillis * 1000L);
    }

    @Override
    public void onCached(AdItem adItem) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onSuccess(AdItem adItem) {
    }

    @Override
    public void onDownloadSuccess(File file) {
    }

    @Override
    public void onDownloadFailed(Throwable error) {
    }

    @Override
    public void onDownloadProgress(long downloadedLength, long totalLength) {
    }
}
