/*
 * Loads Lottie animations and Glide images into views from URLs, choosing the loader by comparing
 * the lowercased URL with three suffix constants decoded once at class load. loadAnimation,
 * loadImage, loadImageResized and preloadMedia route each URL by suffix: animation URLs go to
 * Lottie, and the rest go to Glide. loadAnimationWithCallback uses Lottie when a Lottie URL is
 * given and otherwise a Glide image URL, and reports the outcome to an optional ResultCallback2.
 * loadLottieAnimation is the shared path that attaches listeners and loops playback.
 * loadUrlAnimation fetches the URL on the ThreadUtils2 worker and picks a zip or a plain URL load
 * from the response content type.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class MediaLoader {
    /**
     * URLs whose lowercased form ends with this are loaded by Glide with DiskCacheStrategy.DATA in
     * loadImage and loadImageResized.
     */
    private static final String dataCacheSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Sends a URL to Lottie in loadAnimation and, as the only suffix tested there, in
     * preloadMedia.
     */
    private static final String animationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Second Lottie suffix, tested only by loadAnimation; preloadMedia sends such URLs to Glide
     * instead.
     */
    private static final String altAnimationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void loadUrlAnimation(LottieAnimationView view, String url) {
        // The connection is opened and read inside this runnable, so the caller returns before any
        // network work starts.
        ThreadUtils2.postWorker(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    connection.connect();
                    // Only an HTTP 200 with no error stream goes on; any other response leaves the
                    // view untouched.
                    if (connection.getErrorStream() == null && connection.getResponseCode() == 200) {
                        String contentType = connection.getContentType();
                        // A content type containing the first decoded marker is read as a zipped
                        // Lottie bundle straight from this response.
                        if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            InputStream inputStream = connection.getInputStream();
                            ZipInputStream zipStream = new ZipInputStream(inputStream);
                            // fromZipStream runs as a Lottie task and reports later, so the
                            // streams and connection stay open until onResult. The null cache key
                            // keeps the result out of Lottie's cache, so every call downloads
                            // again.
                            LottieCompositionFactory.fromZipStream(zipStream, null).addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition composition) {
                                    view.setComposition(composition);
                                    // -1 is Lottie's infinite repeat count, so the animation loops
                                    // until stopped.
                                    view.setRepeatCount(-1);
                                    view.playAnimation();
                                    try {
                                        // The zip wrapper is closed before the raw stream it reads
                                        // from, and the connection is dropped last.
                                        zipStream.close();
                                        inputStream.close();
                                        connection.disconnect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // For this content type the view downloads the URL again itself; this
                            // connection served only to read the header.
                            view.setAnimationFromUrl(url);
                            view.setRepeatCount(-1);
                            view.playAnimation();
                            connection.disconnect();
                        }
                    }
                } catch (IOException e) {
                    // An IOException from connecting or reading is printed, and the view keeps
                    // whatever it showed before.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns silently on an empty URL or a null view. A URL ending in either Lottie suffix plays
     * through setAnimationFromUrl without changing the view's repeat count. Any other URL is drawn
     * by Glide through loadImageDefault, because LottieAnimationView is an ImageView.
     */
    public static void loadAnimation(Context context, LottieAnimationView lottieAnimationView, String url) {
        if (TextUtils.isEmpty(url) || lottieAnimationView == null) {
            return;
        }
        // The suffix test ignores case because the URL is lowercased, with the default locale,
        // before the compare.
        if (url.toLowerCase().endsWith(animationSuffix)) {
            lottieAnimationView.setAnimationFromUrl(url);
            lottieAnimationView.playAnimation();
        } else if (url.toLowerCase().endsWith(altAnimationSuffix)) {
            lottieAnimationView.setAnimationFromUrl(url);
            lottieAnimationView.playAnimation();
        } else {
            loadImageDefault(context, lottieAnimationView, url);
        }
    }

    /**
     * Returns silently on an empty URL or a null view. placeholderId is applied only on the
     * non-suffix branch, as both the error and the fallback drawable; suffix-matched URLs get no
     * placeholder.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholderId) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (url.toLowerCase().endsWith(dataCacheSuffix)) {
            // DATA caches the downloaded source bytes rather than resized results.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context).load(url).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions().error(placeholderId).fallback(placeholderId);
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    /**
     * fromUrlSync blocks the calling thread until the download and parse finish. Any exception
     * from loading or applying the composition is printed and swallowed. Unlike
     * loadLottieAnimation, this leaves the repeat count as it was.
     */
    public static void loadAnimationSync(LottieAnimationView lottieAnimationView, String url) {
        try {
            LottieComposition composition = LottieCompositionFactory.fromUrlSync(AppContextHolder.getContext(), url).getValue();
            lottieAnimationView.setComposition(composition);
            lottieAnimationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty lottieUrl goes to Lottie, with failure and load listeners that forward to
     * callback. Otherwise fallbackUrl is loaded by Glide into the same view. callback may be null;
     * each listener checks it before calling error or success.
     */
    public static void loadAnimationWithCallback(LottieAnimationView lottieAnimationView, String lottieUrl, String fallbackUrl, ResultCallback2 callback) {
        if (!TextUtils.isEmpty(lottieUrl)) {
            LottieListener<Throwable> failureListener = e -> {
                if (callback != null) {
                    callback.error();
                }
            };
            LottieOnCompositionLoadedListener compositionListener = composition -> {
                if (callback != null) {
                    callback.success();
                }
            };
            // If the view is null, loadLottieAnimation returns without loading, so neither
            // callback method fires.
            loadLottieAnimation(lottieAnimationView, lottieUrl, compositionListener, failureListener);
        } else {
            RequestBuilder<Drawable> builder = Glide.with(lottieAnimationView.getContext())
                .load(fallbackUrl)
                .priority(Priority.IMMEDIATE);
            RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.error();
                    }
                    // Returning false lets Glide still apply its own error handling to the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.success();
                    }
                    // Returning false lets Glide set the drawable on the view itself.
                    return false;
                }
            };
            builder.listener(requestListener).into(lottieAnimationView);
        }
    }

    /**
     * Loops the animation with no listeners; empty URLs and null views are ignored by
     * loadLottieAnimation.
     */
    public static void playLottieUrl(LottieAnimationView lottieAnimationView, String url) {
        loadLottieAnimation(lottieAnimationView, url, null, null);
    }

    public static void preloadAnimation(String url) {
        // The returned task is discarded; the call only starts a fetch that Lottie caches by URL,
        // so a later load of the same URL can reuse it.
        LottieCompositionFactory.fromUrl(AppContextHolder.getContext(), url);
    }

    /**
     * Only the first Lottie suffix goes to Lottie here. URLs with the second suffix, and all other
     * URLs, are preloaded through Glide.
     */
    public static void preloadMedia(Context context, LottieAnimationView view, String url) {
        if (!TextUtils.isEmpty(url) && view != null) {
            if (url.toLowerCase().endsWith(animationSuffix)) {
                LottieCompositionFactory.fromUrl(AppContextHolder.getContext(), url);
            } else {
                // preload fetches into Glide's caches without a target view.
                Glide.with(context).load(url).preload();
            }
        }
    }

    /**
     * A size override is applied only when both dimensions are positive. For example, 200 by 0
     * loads at the view's own size, and 200 by 150 decodes to 200 by 150.
     */
    public static void loadImageResized(Context context, ImageView imageView, String url, int width, int height) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (url.toLowerCase().endsWith(dataCacheSuffix)) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            Glide.with(context).load(url).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    public static void loadImageDefault(Context context, ImageView imageView, String url) {
        // 0 by 0 skips the override in loadImageResized, so Glide sizes the image to the view.
        loadImageResized(context, imageView, url, 0, 0);
    }

    public static void loadAnimationWithFallback(LottieAnimationView view, String lottieUrl, String fallbackUrl) {
        loadAnimationWithCallback(view, lottieUrl, fallbackUrl, null);
    }

    /**
     * The URL load is started before the failure and composition listeners are attached. The
     * failure listener is set, so it replaces any listener set earlier, while composition
     * listeners are added on each call.
     */
    public static void loadLottieAnimation(LottieAnimationView view, String url, LottieOnCompositionLoadedListener compositionCallback, LottieListener<Throwable> errorCallback) {
        if (!TextUtils.isEmpty(url) && view != null) {
            view.setAnimationFromUrl(url);
            if (errorCallback != null) {
                view.setFailureListener(errorCallback);
            }
            if (compositionCallback != null) {
                view.addLottieOnCompositionLoadedListener(compositionCallback);
            }
            view.setRepeatCount(-1);
            view.playAnimation();
        }
    }
}
