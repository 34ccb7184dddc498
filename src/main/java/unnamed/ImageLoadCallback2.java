/*
 * Callback receiving a user icon string, a view and two integers.
 */
package unnamed;

import android.view.View;

public interface ImageLoadCallback2 {
    void onImageReady(String userIcon, View view, int i, int i2);
}
