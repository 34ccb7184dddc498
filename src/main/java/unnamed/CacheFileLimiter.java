package unnamed;

import java.io.File;

/** Decides whether a file may stay in a cache of the given total size and file count. */
public abstract class CacheFileLimiter {

    /**
     * True keeps the file. The totals describe the cache the file is in.
     */
    public abstract boolean accept(File file, long totalSize, int totalCount);
}
