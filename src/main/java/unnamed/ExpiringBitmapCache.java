/*
 * Adds per-entry expiry to another BitmapCache: put records the write time of each successful
 * store, and get first evicts the entry from both the delegate and the time map once more than the
 * configured seconds have passed, then reads from the delegate.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps another bitmap cache and drops entries that were stored longer ago
 * than the given age when they are read.
 */
public class ExpiringBitmapCache implements BitmapCache {
	private final BitmapCache delegate;
	private final Map<String, Long> timestamps = Collections
			.synchronizedMap(new HashMap<String, Long>());
	private final long ttlMillis;

	public ExpiringBitmapCache(BitmapCache delegate, long expirySeconds) {
		this.delegate = delegate;
		this.ttlMillis = expirySeconds * 1000L;
	}

	@Override
	public void clear() {
		delegate.clear();
		timestamps.clear();
	}

	@Override
	public Bitmap get(String key) {
		final Long ts = timestamps.get(key);
		if (ts != null) {
			final long deltaMillis = System.currentTimeMillis() - ts;
			// The comparison is strict: with 60 seconds, an entry read exactly 60000 ms after
			// being stored is still returned.
			if (deltaMillis > ttlMillis) {
				delegate.remove(key);
				timestamps.remove(key);
			}
		}

		// An entry with no recorded time is read straight from the delegate, so entries stored in
		// the delegate without going through this wrapper never expire here.
		return delegate.get(key);
	}

	@Override
	public Collection<String> keys() {
		return delegate.keys();
	}

	@Override
	public boolean put(String key, Bitmap value) {
		boolean success = delegate.put(key, value);
		if (success) {
			timestamps.put(key, System.currentTimeMillis());
		}
		return success;
	}

	@Override
	public Bitmap remove(String key) {
		timestamps.remove(key);
		return delegate.remove(key);
	}
}
