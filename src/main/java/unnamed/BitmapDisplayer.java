package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/** Told when a bitmap has loaded for its target view, to put it there. */
public interface BitmapDisplayer {

    /**
     * loadedFrom tells whether the bitmap came from the network, disc cache or memory cache.
     */
    void onLoadingComplete(Bitmap bitmap, ImageAwareTarget imageAware, LoadedFrom loadedFrom);
}
