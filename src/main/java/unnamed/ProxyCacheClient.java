/*
 * Lets concurrent requests for one video URL share a single ProxyConnection, which is created
 * lazily and closed when the last in-flight request finishes. processRequest calls
 * ensureConnection, increments clientCount, delegates to the connection, and in its finally block
 * calls release, which decrements and closes at zero. Cache progress from the connection goes to
 * CacheEventHandler. That handler reposts it to the main thread and passes it to every listener in
 * the shared list. shutdown clears listeners and tears the connection down whatever the current
 * count.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProxyCacheClient {

    private final String videoUrl;
    private final FileResolver config;
    /**
     * Number of requests currently inside processRequest. Only release closes the connection, and
     * only when this reaches zero.
     */
    private final AtomicInteger clientCount;
    private final List<CacheListener> listeners;
    private final CacheListener proxyListener;
    /**
     * Volatile because it is read and nulled from different request threads and from shutdown.
     */
    private volatile ProxyConnection proxyConnection;

    public ProxyCacheClient(String videoUrl, FileResolver config) {
        this.clientCount = new AtomicInteger(0);
        // Copy-on-write, so listeners can be added or removed while handleMessage is iterating on
        // the main thread.
        this.listeners = new CopyOnWriteArrayList<>();
        this.videoUrl = Preconditions.checkNotNull(videoUrl);
        this.config = Preconditions.checkNotNull(config);
        // The handler holds this same list, so listeners registered later still receive events.
        this.proxyListener = new CacheEventHandler(videoUrl, listeners);
    }

    private ProxyConnection newProxyConnection() throws ProxyCacheException {
        // Each new connection pairs a remote source for the URL with a local cache file resolved
        // from the same URL.
        RemoteSource remoteSource = new RemoteSource(videoUrl, config.diskPolicy, config.storageConfig);
        LocalCache localCache = new LocalCache(config.resolveFile(videoUrl), config.indexStore);
        ProxyConnection proxyConnection = new ProxyConnection(remoteSource, localCache);
        proxyConnection.setListener(proxyListener);
        return proxyConnection;
    }

    private synchronized void release() {
        // Example: with two active requests the count drops 2 to 1 and the connection stays open.
        // At 0 it is closed and nulled, so the next request builds a fresh one.
        if (clientCount.decrementAndGet() <= 0) {
            proxyConnection.close();
            proxyConnection = null;
        }
    }

    private synchronized void ensureConnection() throws ProxyCacheException {
        // Synchronized, so two first requests arriving together cannot each create a connection.
        proxyConnection = proxyConnection == null ? newProxyConnection() : proxyConnection;
    }

    public void registerListener(CacheListener listener) {
        listeners.add(listener);
    }

    /**
     * Processes request to proxy. Blocks method util response is completely processed.
     *
     * @param request request to be processed.
     * @param socket  socket to write result response.
     * @throws IOException           if some error happened with socket IO.
     * @throws ProxyCacheException   if some error happened during response processing.
     */
    public void processRequest(ProxyRequest request, Socket socket) throws ProxyCacheException, IOException {
        // Runs before the try, so a failure here leaves clientCount untouched and release is not
        // called.
        ensureConnection();
        try {
            // Increment clients count right before request handling
            clientCount.incrementAndGet();
            proxyConnection.process(request, socket);
        } finally {
            // Always paired with the increment above, even when process throws an IOException or
            // ProxyCacheException.
            release();
        }
    }

    public void unregisterListener(CacheListener listener) {
        listeners.remove(listener);
    }

    public void shutdown() {
        // Note :: shutdown 时清空 Listeners
        listeners.clear();
        // Note :: shutdown 时 release ProxyConnection 资源
        if (proxyConnection != null) {
            // The listener is detached before close.
            proxyConnection.setListener(null);
            proxyConnection.close();
            proxyConnection = null;
        }
        // Note :: shutdown 时清空链接数量
        clientCount.set(0);
    }

    public int getClientCount() {
        return clientCount.get();
    }

    /**
     * {@link CacheListener} that makes sure {@link CacheListener#onCacheAvailable(File, String, int)}
     * is called in main thread.
     */
    public static final class CacheEventHandler extends Handler implements CacheListener {

        private final String url;
        private final List<CacheListener> listeners;

        public CacheEventHandler(String url, List<CacheListener> listeners) {
            // Bound to the main looper, so handleMessage always runs on the UI thread whichever
            // thread reported progress.
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void onCacheAvailable(File file, String url, int percentsAvailable) {
            // The url argument is not sent. handleMessage reports the url given to the constructor
            // instead.
            Message message = obtainMessage();
            message.arg1 = percentsAvailable;
            message.obj = file;
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            // The file and percentage travel in obj and arg1.
            for (CacheListener listener : listeners) {
                listener.onCacheAvailable((File) msg.obj, url, msg.arg1);
            }
        }
    }
}
