/*
 * Adds an insertion-ordered list to a size-limited bitmap cache so the oldest bitmap can be
 * evicted first. A successful put appends to the list, and remove and clear take entries out
 * again, keeping the list in step with the parent cache. Entries are held through weak references
 * and sized by row bytes times height.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BitmapCache3 extends LimitedBitmapCache {
	private final List<Bitmap> bitmapList = Collections.synchronizedList(new LinkedList<>());

	public BitmapCache3(int maxSize) {
		super(maxSize);
	}

	@Override
	public void clear() {
		bitmapList.clear();
		super.clear();
	}

	@Override
	public Bitmap pollOldestBitmap() {
		// Index 0 is the earliest bitmap still listed; on an empty list remove(0) throws
		// IndexOutOfBoundsException.
		return bitmapList.remove(0);
	}

	@Override
	public Reference<Bitmap> createReference(Bitmap value) {
		return new WeakReference<>(value);
	}

	@Override
	public int getSizeOf(Bitmap value) {
		// Example: a bitmap 100 pixels high with 400 row bytes counts as 40000.
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	public boolean put(String key, Bitmap value) {
		if (super.put(key, value)) {
			bitmapList.add(value);
			return true;
		}

		return false;
	}

	@Override
	public Bitmap remove(String key) {
		Bitmap bm = super.get(key);
		if (bm != null) {
			bitmapList.remove(bm);
		}
		return super.remove(key);
	}
}
