package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/** Puts a loaded bitmap into its target view. */
public interface BitmapDisplayHandler {

    /**
     * loadedFrom tells whether the bitmap came from the network, disc cache or memory cache.
     */
    void display(Bitmap bitmap, ImageAwareTarget imageAwareTarget, LoadedFrom loadedFrom);
}
