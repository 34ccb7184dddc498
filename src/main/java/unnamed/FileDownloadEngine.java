/*
 * Declares what a download backend must offer: binding and unbinding its service, queueing a task
 * by url and path with progress, retry, restart, header and wifi settings, and querying or pausing
 * tasks by integer id. It also covers releasing the backend and moving its service into or out of
 * the foreground.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface FileDownloadEngine {
   void bindService(Context context);

   void bindServiceWithCallback(Context context, Runnable callback);

   boolean enqueueTask(String url, String path, boolean pathIsDirectory, int progressCallbacks, int progressIntervalMillis, int retryCount, boolean forceRestart, FileDownloadHeader header, boolean wifiOnly);

   byte getStatus(int id);

   long getSoFarBytes(int id);

   long getTotalBytes(int id);

   boolean isConnected();

   boolean isDownloading(int id);

   boolean isIdle();

   boolean isPaused(int id);

   boolean isServiceAlive();

   boolean isTaskExisting(String url, String path);

   boolean pause(int id);

   void pauseAllTasks();

   void release();

   void startForeground(int id, Notification notification);

   void stopForeground(boolean removeNotification);

   void unbindService(Context context);
}
