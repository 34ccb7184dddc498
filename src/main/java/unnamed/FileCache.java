package unnamed;

import java.io.File;

public class FileCache extends ill11III {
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
    public FileCache(File cacheDir, File reserveCacheDir, CacheConfig config) {
        super(cacheDir, reserveCacheDir, config);
    }
}
