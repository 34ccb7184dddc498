package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;
import com.nostra13.universalimageloader.utils.L;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Memory cache that counts bitmaps against a size limit (in bytes) and drops the oldest ones to make room.
 */
public abstract class LimitedBitmapCache extends BaseMemoryCache {

    private static final int MAX_CACHE_BYTES = 16 * 1024 * 1024;
    private static final int MAX_WARNING_MB = 16;
    private final int sizeLimit;

    private final AtomicInteger currentSize;

    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());


    /**
     * Creates limited memory cache.
     *
     * @param sizeLimit Maximum size for cache (in bytes)
     */
    public LimitedBitmapCache(int sizeLimit) {
        this.sizeLimit = sizeLimit;
        currentSize = new AtomicInteger();
        if (sizeLimit > MAX_CACHE_BYTES) {
            L.w("You set too large memory cache size (more than %1$d Mb)", MAX_WARNING_MB);
        }
    }

    @Override
    public void clear() {
        bitmaps.clear();
        currentSize.set(0);
        super.clear();
    }

    /**
     * Returns the size of the bitmap. This size will be added to current cache size.
     */
    public abstract int getSizeOf(Bitmap bitmap);

    /**
     * Returns the bitmap to remove next when the cache is over its size limit.
     */
    public abstract Bitmap pollOldestBitmap();

    /**
     * @return Maximum size of cache (in bytes)
     */
    public int getSizeLimit() {
        return sizeLimit;
    }

    /**
     * Stores the bitmap; it counts against the size limit only when smaller than the limit.
     *
     * @param key Key to identify cached bitmap
     * @param bitmap Cached bitmap
     * @return true if the bitmap was counted against the size limit
     */
    @Override
    public boolean put(String key, Bitmap bitmap) {
        boolean result = false;
        int valueSize = getSizeOf(bitmap);
        final int sizeLimit = getSizeLimit();
        int curCacheSize = currentSize.get();
        if (valueSize < sizeLimit) {
            while (curCacheSize + valueSize > sizeLimit) {
                Bitmap removedValue = pollOldestBitmap();
                if (bitmaps.remove(removedValue)) {
                    curCacheSize = currentSize.addAndGet(-getSizeOf(removedValue));
                }
            }
            bitmaps.add(bitmap);
            currentSize.addAndGet(valueSize);
            result = true;
        }
        super.put(key, bitmap);
        return result;
    }

    /**
     * @param key Key to identify by which data will be removed
     * @return the removed bitmap
     */
    @Override
    public Bitmap remove(String key) {
        Bitmap value = super.get(key);
        if (value != null && bitmaps.remove(value)) {
            currentSize.addAndGet(-getSizeOf(value));
        }

        return super.remove(key);
    }
}
