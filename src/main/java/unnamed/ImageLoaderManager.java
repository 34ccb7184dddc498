package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The image loader of the native ad views: the served Glide fetches and shows each picture
 * (the display settings of {@link RequestConfig} are not Glide's, so they are not read).
 */
public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    /** Shows the picture at the url in the image view. */
    public void displayImage(String url, ImageView imageView, RequestConfig config) {
        // A null view or an empty url loads nothing and leaves the view unchanged.
        if (imageView != null && !TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }

    /** Loads the picture at the url and hands its bitmap (or the failure) to the callback. */
    public void displayImage(final String url, RequestConfig config, final ImageLoadCallback callback) {
        // Called before the load starts, on the caller's thread. The view argument is always null
        // in this method's callbacks.
        callback.onLoadingStarted(url, null);
        // Bound to the application context, so the load is not cancelled along with any screen. It
        // runs until it completes, fails or is cleared.
        Glide.with(AppContextHolder.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                callback.onLoadingComplete(url, null, bitmap);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The failure carries no cause: both the view and the reason are null.
                callback.onLoadingFailed(url, null, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // A cleared target is reported as a cancel.
                callback.onLoadingCancelled(url, null);
            }
        });
    }

    /** Holds back the loads while a list flings. */
    public void pause() {
        // Acts on the application context's requests.
        Glide.with(AppContextHolder.getContext()).pauseRequests();
    }

    public void resume() {
        Glide.with(AppContextHolder.getContext()).resumeRequests();
    }
}
