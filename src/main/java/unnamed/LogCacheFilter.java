/*
 * Accepts only file names that start with .logCache_, ignoring the directory argument.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class LogCacheFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        return filename.startsWith(".logCache_");
    }
}
