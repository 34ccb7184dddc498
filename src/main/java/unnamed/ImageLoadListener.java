package unnamed;

import android.view.View;

/** An image load callback that answers only what it overrides. */
public abstract class ImageLoadListener implements ImageLoadCallback {
    /**
     * Start and cancel do nothing; subclasses must still answer completion and failure.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
