package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

// Hands the loaded bitmap straight to the target, without any effect.
public final class DirectBitmapDisplayer implements BitmapDisplayHandler {

    @Override
    public void display(Bitmap bitmap, ImageAwareTarget imageAwareTarget, LoadedFrom loadedFrom) {
        imageAwareTarget.setBitmap(bitmap);
    }
}
