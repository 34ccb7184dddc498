/*
 * Callbacks for a chunked download: start, per-chunk byte counts, overall progress, failures and a
 * retry query.
 */
package unnamed;

public interface DownloadListener {

    void onFailure(Exception e);
    void onChunkComplete(DownloadChunk chunk, long bytesDone, long bytesTotal);
    void onProgress(long totalProgress);
    void onError(Exception e);
    void onStart();
    boolean shouldRetry(Exception e);
}
