/*
 * Limits the cache by file count: accept passes while the running count is at most maxCount, and
 * the constructor rejects zero or negative limits.
 */
package unnamed;

import java.io.File;

public class FileCountLimiter extends CacheFileLimiter {

    private final int maxCount;

    public FileCountLimiter(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.maxCount = maxCount;
    }

    @Override
    public boolean accept(File file, long totalSize, int totalCount) {
        return totalCount <= maxCount;
    }
}
