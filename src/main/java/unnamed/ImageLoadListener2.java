package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows a rendered ad's icon in the given image view once the ad is rendered.
 */
public class ImageLoadListener2 implements ProgressCallback3 {
    private final ImageView imageView;

    public ImageLoadListener2(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onResult(AdRenderer<?> adRenderer) {
        // A null renderer, or an empty icon url, leaves the view as it is. Glide.with(imageView)
        // ties the load to the view's screen.
        String url = adRenderer != null ? adRenderer.getIconUrl() : null;
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
