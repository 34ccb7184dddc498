/*
 * Downloads the head of a video URL into the cache store's temp file on an executor thread,
 * resuming from whatever the temp file already holds. start submits the task and keeps its Future,
 * so cancel can both set the flag that the copy loop checks and interrupt the thread. When the
 * stream ends before the size limit, the temp file is renamed to the final cache file.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Fetches the start of a video ahead of play into the cache store's temp file, up to
 * {@link PrefetchManager#MIN_COMPLETE_SIZE}; a video that ends before that becomes a whole cache file.
 */
public class PreloadTask implements Runnable {
    public String url;
    public int position;
    public CacheStore cacheStore;
    /**
     * Volatile so that the worker thread sees a cancel set from another thread.
     */
    private volatile boolean cancelled;
    private Future<?> future;

    public void start(ExecutorService executor) {
        cancelled = false;
        future = executor.submit(this);
    }

    public void cancel() {
        cancelled = true;
        if (future != null) {
            future.cancel(true);
        }
    }

    @Override
    public void run() {
        File temp = cacheStore.getTempFile(url);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            long have = temp.length();
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            // The task appends only when the server honours Range with a 206 reply. A 200 reply
            // sends the whole file again, so the temp file is overwritten and the count restarts
            // at zero.
            boolean append = have > 0 && connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[8192];
                long total = append ? have : 0;
                int read;
                while (!cancelled && total < PrefetchManager.MIN_COMPLETE_SIZE && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                }
                if (!cancelled && total < PrefetchManager.MIN_COMPLETE_SIZE) {
                    out.close();
                    temp.renameTo(cacheStore.getCacheFile(url));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
