/*
 * Abstract listener for a DownloadTask's lifecycle. Subclasses must implement the range-progress,
 * progress, success, error, speed and prepare callbacks. Start, pause, retry and response have
 * empty defaults, and shouldRetry returns false unless overridden.
 */
package unnamed;

public abstract class DownloadCallback2 {
    public DownloadCallback2() {
    }

    /**
     * The priority argument is ignored apart from a PriorityLogger warning, so this constructor
     * behaves like the no-argument one.
     */
    public DownloadCallback2(int priority) {
        PriorityLogger.warn(this, "not handle priority any more");
    }

    public void onStart(DownloadTask task) {
    }

    /**
     * Because this is declared to throw Throwable, code that calls it must handle any Throwable,
     * including one from an override.
     */
    public void onPause(DownloadTask task) throws Throwable {
    }

    public abstract void onRangeProgress(DownloadTask task, int perSecondLength, int clientReadRange);

    /**
     * Task进度发生变化
     *
     * @param task 任务信息
     */
    public abstract void onProgress(DownloadTask task, int currentLength, int totalLength);

    /**
     * Task 下载成功
     *
     * @param task 任务信息
     */
    public abstract void onSuccess(DownloadTask task);

    /**
     * Task下载失败回调
     *
     * @param task 任务信息
     * @param e    异常
     */
    public abstract void onError(DownloadTask task, Throwable e);

    /**
     * 下载速度更新
     */
    public abstract void onSpeedChanged(DownloadTask task, int blockSpeed, int averageBKSpeed);

    /**
     * 下载失败是否需要重试
     */
    public boolean shouldRetry() {
        // Without an override this answers false for every task and error.
        return false;
    }

    public void onRetry(DownloadTask task, Throwable e, int retryCount, int maxRetries) {

    }

    public void onResponse(DownloadTask task, String response, boolean success, int code, int contentLength) {

    }

    public abstract void onPrepare(DownloadTask task);

}
