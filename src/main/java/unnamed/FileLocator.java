/*
 * Finds a file on disk whose name is a suffix of a URL's path, searching a directory tree
 * depth-first through a lazily created shared instance.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FileLocator {
    private static volatile FileLocator instance;

    /**
     * Double-checked locking; the volatile field makes the published instance visible to other
     * threads.
     */
    public static FileLocator getInstance() {
        if (instance == null) {
            synchronized (FileLocator.class) {
                if (instance == null) {
                    instance = new FileLocator();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the first match in listFiles order. Directories are descended into but never
     * returned, and a plain-file argument is tested directly. Matching is a plain suffix test, so
     * for path a/b.apk both b.apk and xb.apk match.
     */
    public File findFile(final File file, final String url) {
        final String urlPath = getUrlPath(url);
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isDirectory()) {
                    final File findFile = findFile(child, url);
                    if (findFile != null) {
                        return findFile;
                    }
                } else if (urlPath.endsWith(child.getName())) {
                    return child;
                }
            }
        } else if (urlPath.endsWith(file.getName())) {
            return file;
        }
        return null;
    }

    public String getUrlPath(String url) {
        String path = "";
        try {
            path = new URL(url).getPath();
            if (!path.startsWith("/")) {
                return path;
            }
            if (path.length() == 1) {
                return path;
            }
            return path.substring(1);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return path;
        }
    }
}
