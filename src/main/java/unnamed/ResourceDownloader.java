/*
 * Downloads resources over HTTP into files supplied by AdStrategyCache, each keyed by a
 * caller-chosen key. fetch hands back an existing cache file at once or starts a download. load
 * deletes the cached file and downloads it again, limited by a per-key retry interval. Both record
 * the key in pendingUrls while a request is in flight, so a second call for the same key does
 * nothing. Both go through downloadFile, whose OkHttp callbacks run asynchronously and clear the
 * key before reporting.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class ResourceDownloader {

    /**
     * Holds the keys that have a download in flight. It is wrapped in a synchronized set because
     * keys are removed from OkHttp callback threads.
     */
    private final Set<String> pendingUrls;
    private final AdStrategyCache cache;
    /**
     * Holds the time in milliseconds at which load last started a download for each key. fetch
     * neither reads nor writes it, so only load is throttled.
     */
    private final Map<String, Long> lastRequestTimes;
    /**
     * 300000 ms is five minutes.
     */
    public static final int RETRY_INTERVAL_MS = 300000;

    public ResourceDownloader(AdStrategyCache adCache) {
        this.cache = adCache;
        this.pendingUrls = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    // Downloads the resource again unless it is already loading or was requested within the retry interval
    public void load(final String key, final String url) {
        long startTime = System.currentTimeMillis();
        if (pendingUrls.contains(key)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208529L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long currentTime = System.currentTimeMillis();
        Long lastRequestTime = lastRequestTimes.get(key);
        // A key that was never requested uses 0, so currentTime minus 0 is far above 300000 and
        // the first call always goes ahead. A call made 120000 ms after the last one gives 120000
        // < 300000 and returns.
        long lastTime = lastRequestTime != null ? lastRequestTime : 0;
        if (currentTime - lastTime < RETRY_INTERVAL_MS) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208529L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The time is stored before the download starts, so a failed download also blocks retries
        // for the full interval.
        lastRequestTimes.put(key, System.currentTimeMillis());
        pendingUrls.add(key);
        // The old file is removed first, and the new body is then written to the file the cache
        // gives for the same key.
        File file = cache.getCacheFile(key);
        if (file != null) {
            cache.deleteFile(file);
        }
        // This callback only clears the pending key; load reports no result to its caller.
        downloadFile(key, url, new ResultCallback16<String>() {
            @Override
            public void onSuccess(String data) {
                long startTime = System.currentTimeMillis();
                ResourceDownloader.getPendingUrls(ResourceDownloader.this).remove(key);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713957208529L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long startTime = System.currentTimeMillis();
                ResourceDownloader.getPendingUrls(ResourceDownloader.this).remove(key);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713957208529L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208530L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls callback with a file path, either right away from the cache or after a download. The
     * callback must be non-null when a cache file exists, because that branch calls it without a
     * check.
     */
    public void fetch(final String key, String url, final ResultCallback16<String> callback) {
        long startTime = System.currentTimeMillis();
        File file = cache.getCacheFile(key);
        if (file != null) {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(file.getAbsolutePath());
            return;
        }
        // While another request for the key is in flight, this call returns without ever invoking
        // callback, so callers must not wait on it for a result.
        if (pendingUrls.contains(key)) {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208529L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The key is marked pending before the request is enqueued, so a second fetch made before
        // the response arrives is dropped.
        pendingUrls.add(key);
        downloadFile(key, url, new ResultCallback16<String>() {
            @Override
            public void onSuccess(String data) {
                long startTime = System.currentTimeMillis();
                // The key is cleared before the caller's callback runs, so a fetch issued from
                // inside that callback is not dropped as pending.
                ResourceDownloader.getPendingUrls(ResourceDownloader.this).remove(key);
                if (callback != null) {
                    callback.onSuccess(data);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713957208529L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long startTime = System.currentTimeMillis();
                ResourceDownloader.getPendingUrls(ResourceDownloader.this).remove(key);
                if (callback != null) {
                    callback.onError(error);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713957208529L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208529L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Enqueues an asynchronous OkHttp GET for url on the client from ApiClient3 and returns at
     * once. The result arrives later on an OkHttp thread, not on the caller's thread.
     */
    private void downloadFile(final String key, String url, final ResultCallback16<String> callback) {
        long startTime = System.currentTimeMillis();
        ApiClient3.getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long startTime = System.currentTimeMillis();
                if (callback != null) {
                    // A network failure reports only the exception message, which may be null.
                    callback.onError(e.getMessage());
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713957208529L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long startTime = System.currentTimeMillis();
                boolean success = false;
                String errorMsg = null;
                BufferedSink sink = null;
                // The body is written to the file the cache gives for key, and opening the sink
                // truncates whatever that file held.
                File localFile = ResourceDownloader.getCache(ResourceDownloader.this).getCacheFile(key);
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + localFile.getAbsolutePath());
                try {
                    sink = Okio.buffer(Okio.sink(localFile));
                    // writeAll streams the whole body to disk through the buffered sink, and close
                    // flushes it. success is set only after both finish without an exception.
                    sink.writeAll(response.body().source());
                    sink.close();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = e.getMessage();
                } finally {
                    // On the error path the close inside the try was skipped, so the sink is
                    // closed here.
                    if (sink != null) {
                        sink.close();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1713957208529L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // The callback runs after the sink is closed, so on success it gets the path of a
                // fully written file. On failure the message is a string from StringDecoder
                // followed by the caught exception's message.
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(localFile.getAbsolutePath());
                    } else {
                        callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    }
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208530L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that the anonymous callbacks use to reach this instance's cache.
     */
    public static AdStrategyCache getCache(ResourceDownloader downloader) {
        long startTime = System.currentTimeMillis();
        AdStrategyCache adStrategyCache = downloader.cache;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208530L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategyCache;
    }

    /**
     * Returns the pendingUrls field itself, so the callbacks' remove calls change this instance's
     * pending state.
     */
    public static Set getPendingUrls(ResourceDownloader downloader) {
        long startTime = System.currentTimeMillis();
        Set<String> set = downloader.pendingUrls;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208530L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }
}
