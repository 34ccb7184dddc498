/*
 * Extends LimitedBitmapCache with a synchronized map from each stored bitmap to its byte size,
 * kept in step with put, remove and clear. pollOldestBitmap returns the largest tracked bitmap and
 * drops it from that map.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A cache that uses a bounded collection of weak references to hold Bitmaps, so that they
 * may be eligible for garbage collection.
 */
public class BitmapCache2 extends LimitedBitmapCache {

    private final Map<Bitmap, Integer> sizeMap = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapCache2(int sizeLimit) {
        super(sizeLimit);
    }

    @Override
    public void clear() {
        sizeMap.clear();
        super.clear();
    }

    @Override
    public Bitmap pollOldestBitmap() {
        Bitmap result = null;
        Integer minSize = null;
        Set<Map.Entry<Bitmap, Integer>> entrySet = sizeMap.entrySet();
        // Iterating a synchronizedMap needs its lock held; with an empty map the result stays null
        // and removing null does nothing.
        synchronized (sizeMap) {
            for (Map.Entry<Bitmap, Integer> entry : entrySet) {
                // Initialize the result for the first time
                if (result == null) {
                    result = entry.getKey();
                    minSize = entry.getValue();
                } else {
                    // If the current entry is larger, choose it.
                    Integer tempSize = entry.getValue();
                    // The comparison is strictly greater, so among equal sizes the first entry met
                    // wins.
                    if (tempSize > minSize) {
                        result = entry.getKey();
                        minSize = tempSize;
                    }
                }
            }
        }
        sizeMap.remove(result);
        return result;
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public int getSizeOf(Bitmap value) {
        // E.g. a 100 by 50 ARGB_8888 bitmap has 400 row bytes, giving 20000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            sizeMap.put(value, getSizeOf(value));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is read before super.remove so that its size entry can be found and dropped.
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            sizeMap.remove(bitmap);
        }
        return super.remove(key);
    }
}
