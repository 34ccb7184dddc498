package unnamed;

import java.io.File;

/**
 * Takes a download task's events for one update (BaseDownloadTask posts them on the main thread): hands them on
 * to the controller's callback where it takes download events too (as DaemonUpdateTask does), and installs the
 * ready file through the controller's downloader, as AdDialogHolder.startDownload does.
 */
public final class ResponseContext implements DownloadCallback {
    /**
     * Must be set before any event or onFileReady, since every method reads it.
     */
    private DownloadController controller;
    private AdItem item;

    public void setController(DownloadController controller) {
        this.controller = controller;
    }

    public void setItem(AdItem item) {
        this.item = item;
    }

    /**
     * Looked up on every event, so a callback changed on the controller applies from the next
     * event on. A callback that is not a DownloadCallback gets no events.
     */
    private DownloadCallback delegate() {
        AdLoadCallback callback = controller.getCallback();
        return callback instanceof DownloadCallback ? (DownloadCallback) callback : null;
    }

    @Override
    public void onDownloadStart() {
        if (delegate() != null) delegate().onDownloadStart();
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength) {
        if (delegate() != null) delegate().onDownloadProgress(bytesRead, contentLength);
    }

    @Override
    public void onDownloadFailed(Throwable e) {
        if (delegate() != null) delegate().onDownloadFailed(e);
    }

    @Override
    public void onDownloadSuccess(File file) {
        if (delegate() != null) delegate().onDownloadSuccess(file);
    }

    /**
     * Needs setItem first; the item goes to the downloader together with the file's absolute path.
     */
    public void onFileReady(File file) {
        controller.getDownloader().download(AppContextHolder.getContext(), file.getAbsolutePath(), item);
    }
}
