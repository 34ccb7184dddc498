/*
 * Contract for storing, fetching and dropping bitmaps keyed by URL strings.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {
    boolean put(String url, Bitmap data);

    Bitmap get(String url);

    Bitmap remove(String url);

    Collection<String> keys();

    void clear();
}
