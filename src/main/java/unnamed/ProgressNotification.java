/*
 * Keeps the progress state of one system notification and decides when a redraw is due, leaving
 * the drawing to a subclass's showNotification. Callers set a target with setTargetProgress or
 * setTargetValue. notifyProgress then reports whether the target differs from the last committed
 * value, commits it, and passes both to showNotification. update stores progress and max and
 * triggers notifyProgress with a UI refresh. The NotificationManager is looked up lazily from
 * FileDownloadHelper's app context and is used to cancel by the current notification id.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public abstract class ProgressNotification {
    private NotificationManager notificationManager;
    /**
     * The newest progress requested by callers; it is not shown until commitProgress copies it
     * into lastProgress.
     */
    private int targetProgress = 0;
    /**
     * The value committed at the last notifyProgress, which is compared with targetProgress to
     * detect change.
     */
    private int lastProgress = 0;
    private int notificationId;
    private int progress;
    private int max;
    private String channelId;
    private String text;

    public ProgressNotification(int notificationId, String channelId, String text) {
        this.notificationId = notificationId;
        this.channelId = channelId;
        this.text = text;
    }

    public void setTargetProgress(int targetProgress) {
        this.targetProgress = targetProgress;
    }

    public boolean hasProgressChanged() {
        return lastProgress != targetProgress;
    }

    public void notifyProgress(boolean refreshUi) {
        // Java evaluates arguments left to right, so the change flag is read before commitProgress
        // overwrites lastProgress. For example, with last 30 and target 45, the call is
        // showNotification(true, 45, refreshUi) and last becomes 45; a repeat call without a new
        // target passes false and 45.
        this.showNotification(this.hasProgressChanged(), this.commitProgress(), refreshUi);
    }

    /**
     * progress is the committed target value, not the progress field.
     */
    public abstract void showNotification(boolean progressChanged, int progress, boolean refreshUi);

    public void setText(String text) {
        this.text = text;
    }

    public NotificationManager getNotificationManager() {
        // The manager is fetched on first use and reused, with no locking around the lazy lookup.
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) FileDownloadHelper.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return this.notificationManager;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getText() {
        return text;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getLastProgress() {
        return lastProgress;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void cancelNotification() {
        // Cancels whatever id is current, so calling setNotificationId first changes which
        // notification is removed.
        this.getNotificationManager().cancel(this.notificationId);
    }

    public int commitProgress() {
        // Returns the value just committed, which notifyProgress passes on as the progress shown.
        return this.lastProgress = this.targetProgress;
    }

    public void setTargetValue(int targetProgress) {
        this.targetProgress = targetProgress;
    }

    public void update(int progress, int max) {
        this.progress = progress;
        this.max = max;
        this.notifyProgress(true);
    }
}
