/*
 * Wraps DiskCache lookups by key and returns or deletes the cached file only when the cache gives
 * a file that exists on disk.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

/**
 * 文件缓存管理工具类工具
 */
public final class FileCacheUtils {

	private FileCacheUtils() {
	}

	/**
	 * 删除缓存文件
	 */
	public static boolean deleteFile(String key, DiskCache cache) {
		File file = cache.get(key);
		// False when the cache has no file, the file is gone, or deletion fails.
		return file != null && file.exists() && file.delete();
	}

	/**
	 * 从缓存获取文件
	 */
	public static File getExistingFile(String key, DiskCache cache) {
		File file = cache.get(key);
		if (file != null && file.exists()) {
			return file;
		}

		return null;
	}
}
