/*
 * Bitmap cache that adds least-recently-used eviction to LimitedBitmapCache. It keeps a second,
 * access-ordered map next to the base cache, so the entry returned by pollOldestBitmap is the one
 * read or written longest ago. get, put, remove and clear keep both maps in step. Stored bitmaps
 * are held through weak references.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache extends LimitedBitmapCache {
    private static final int INITIAL_CAPACITY = 10;
    /**
     * The last constructor argument true puts entries in access order rather than insertion order;
     * with a load factor above 1 the table grows only after it holds more entries than its
     * capacity.
     */
    private static final float LOAD_FACTOR = 1.1f;
    private final Map<String, Bitmap> bitmaps2;

    public BitmapLruCache(int limitSizeKB) {
        super(limitSizeKB);
        this.bitmaps2 = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(INITIAL_CAPACITY, LOAD_FACTOR, true));
    }

    @Override
    public void clear() {
        this.bitmaps2.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        // The value is ignored; the lookup itself moves the key to the newest end of the
        // access-ordered map.
        this.bitmaps2.get(key);
        return super.get(key);
    }

    @Override
    public Bitmap pollOldestBitmap() {
        // Iterating a synchronizedMap needs a manual lock on the map itself.
        synchronized (this.bitmaps2) {
            Iterator<Map.Entry<String, Bitmap>> it = this.bitmaps2.entrySet().iterator();
            Bitmap element = null;
            if (it.hasNext()) {
                Map.Entry<String, Bitmap> entry = it.next();
                element = entry.getValue();
                // Only the LRU map entry is dropped here; the base cache's own storage is not
                // touched in this method.
                it.remove();
            }
            return element;
        }
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public int getSizeOf(Bitmap bitmap) {
        // Bytes per row times the number of rows, so 100 rows of 400 bytes give 40000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        // The key enters the LRU order only if the base cache accepted the bitmap, so both maps
        // hold the same keys.
        boolean putSuccessfully = super.put(key, bitmap);
        if (putSuccessfully) {
            this.bitmaps2.put(key, bitmap);
        }
        return putSuccessfully;
    }

    @Override
    public Bitmap remove(String key) {
        this.bitmaps2.remove(key);
        return super.remove(key);
    }
}
