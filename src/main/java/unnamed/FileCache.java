package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

public class FileCache extends BaseDiskCache {
    /**
     * @param cacheDir A directory for caching files
     */
    public FileCache(File cacheDir) {
        super(cacheDir);
    }

    /**
     * @param cacheDir         A directory for caching files
     * @param reserveCacheDir  Reserve directory for file caching
     */
    public FileCache(File cacheDir, File reserveCacheDir) {
        super(cacheDir, reserveCacheDir);
    }

    /**
     * @param cacheDir            A directory for caching files
     * @param reserveCacheDir     Reserve directory for file caching
     */
    public FileCache(File cacheDir, File reserveCacheDir, FileNameGenerator config) {
        super(cacheDir, reserveCacheDir, config);
    }
}
