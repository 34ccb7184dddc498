/*
 * Keeps the engine, bitmap, loading info and handler given to the constructor and, when run, logs
 * the URI, transforms the bitmap, and passes the result on, marked as loaded from the memory
 * cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Runs the post-processor on a bitmap from the memory cache, then hands the result to a display task.
 */
public final class PostProcessTask implements Runnable {

    private static final String POST_PROCESS_LOG_FORMAT = "PostProcess image before displaying [%s]";

    private final ImageLoaderEngine engine;
    private final Bitmap bitmap;
    private final ImageLoadingInfo loadingInfo;
    private final Handler handler;

    public PostProcessTask(ImageLoaderEngine engine, Bitmap bitmap, ImageLoadingInfo loadingInfo, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.loadingInfo = loadingInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        ErrorLogger.log(POST_PROCESS_LOG_FORMAT, loadingInfo.uri);
        // Requires the options to hold a post-processor; the original bitmap goes in, and whatever
        // it returns is what gets displayed.
        Bitmap processedBitmap = loadingInfo.options.getPostProcessor().process(bitmap);
        ProcessedBitmapDisplayTask displayTask = new ProcessedBitmapDisplayTask(processedBitmap, loadingInfo, engine, LoadedFrom.MEMORY_CACHE);
        // Passes the sync flag, the handler and the engine so runTask can choose between running
        // the display task at once and posting it.
        LoadAndDisplayImageTask.runTask(displayTask, loadingInfo.options.isSyncLoading(), handler, engine);
    }
}
