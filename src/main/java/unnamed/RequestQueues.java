/*
 * Creates Volley request queues that send through an OkHttp-backed BasicNetwork and cache
 * responses on disk under the app's cache directory. Two lazily built queues are kept, each
 * created once and then reused.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueues {
    private static RequestQueue contextQueue;
    private static RequestQueue appQueue;
    private static RequestQueue defaultQueue;

    private RequestQueues() {

    }

    /**
     * Each call creates a new cache folder object, OkHttp client and queue, and starts the queue.
     * Results are delivered on AsyncTask.SERIAL_EXECUTOR, so callbacks run one at a time and not
     * on the main thread.
     */
    public static RequestQueue createQueue(Context context, int threads) {
        File cacheFolder = new File(context.getCacheDir(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        OkHttpStack stack = new OkHttpStack(okHttpClient);
        BasicNetwork network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheFolder),
                network, threads, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        queue.start();
        return queue;
    }

    public static synchronized RequestQueue getContextQueue(Context context) {
        // Uses the context from the first call only, because later calls return the cached queue.
        // With 8 cores it gets max(6, 7) = 7 threads, and with 2 cores it gets 6.
        int cores = Runtime.getRuntime().availableProcessors();
        if (appQueue == null) {
            appQueue = createQueue(context, Math.max(6, cores - 1));
        }
        return appQueue;
    }

    public static synchronized RequestQueue getAppQueue() {
        int cores = Runtime.getRuntime().availableProcessors();
        if (contextQueue == null) {
            Application application = AppContextHolder.getApplication();
            // Always built from the Application. With 8 cores it gets min(4, 7) = 4 threads, and
            // with 2 cores it gets 1.
            contextQueue = createQueue(application, Math.min(4, cores - 1));
        }
        return contextQueue;
    }
}
