package unnamed;

import java.io.File;

/**
 * Receives the start of a download, its byte progress against the total length, and then either
 * the finished file or the failure.
 */
public interface DownloadCallback {
    void onDownloadSuccess(File file);
    void onDownloadProgress(long bytesRead, long contentLength);
    void onDownloadFailed(Throwable e);
    void onDownloadStart();
}
