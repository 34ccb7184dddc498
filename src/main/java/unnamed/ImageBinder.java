/*
 * Shows the first image URL of a rendered result in a given ImageView and ignores progress
 * updates.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageBinder implements ProgressCallback3 {

    private ImageView imageView;

    public ImageBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onResult(AdRenderer<?> container) {
        long startTime = System .currentTimeMillis();
        // With no ImageView, or a null or empty URL list, nothing is displayed. Only index 0 is
        // loaded, even when several URLs exist, using the shared ImageLoaderManager and
        // CacheInit's configuration.
        if (imageView != null) {
            List<String> imageUrls = container.getImageUrls();
            if (imageUrls != null && !imageUrls.isEmpty()) {
                ImageLoaderManager.getInstance().displayImage(imageUrls.get(0), imageView, CacheInit.getConfig());
            }
        }
        long elapsed = System.currentTimeMillis() - ((startTime - startTime) + startTime);
        if (elapsed > 1713957208837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
