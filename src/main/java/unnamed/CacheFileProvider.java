/*
 * Maps an AdItem's key to a data file and a metadata file inside one named cache directory, and
 * prunes that directory so that only this key's pair remains. Each getDataFile or getMetaFile call
 * resolves the directory, posts a cleanup sweep through TaskDispatcher, creates the directory, and
 * returns the file named by appendPrefix or appendSuffix. Because the sweep is posted, it may run
 * after the file has been returned. It deletes every plain file whose name matches neither of the
 * key's two names and leaves subdirectories alone.
 */
package unnamed;

import java.io.File;

public class CacheFileProvider extends CacheFileStrategy {
    /**
     * Name of the subdirectory under the cache root; it is fixed for each instance.
     */
    private final String cacheDirName;

    public CacheFileProvider(String dirName) {
        this.cacheDirName = dirName;
    }

    private File getCacheDir(final String keyToKeep) {
        final File cache = resolveCacheFile(cacheDirName);
        TaskDispatcher.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // listFiles returns null when the directory does not exist yet or cannot be read,
                // and the sweep then does nothing.
                File[] files = cache.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (!file.isDirectory() && !file.getName().equals(appendPrefix(keyToKeep)) && !file.getName().equals(appendSuffix(keyToKeep))) {
                            file.delete(); // 删除保留项的数据与元数据文件外的其他文件
                        }
                    }
                }
            }
        });
        return cache;
    }

    /**
     * Name of the data file: decoded text placed before the key. appendSuffix also places its
     * decoded text before the key.
     */
    public static String appendPrefix(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    public static File resolveCacheFile(String name) {
        // Prefers the external cache directory and falls back to internal storage when
        // getExternalCacheDir returns null.
        File dir = AppContextHolder.getInstance().getExternalCacheDir();
        if (dir == null) {
            dir = AppContextHolder.getInstance().getCacheDir();
        }
        dir = new File(dir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        return dir;
    }

    public static String appendSuffix(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    @Override
    public File getDataFile(AdItem adItem) {
        File cachaDir = getCacheDir(adItem.getKey());
        // mkdirs returns false when the directory already exists, and that result is ignored.
        cachaDir.mkdirs();
        return new File(cachaDir, CacheFileProvider.appendPrefix(adItem.getKey()));
    }

    @Override
    public File getMetaFile(AdItem adItem) {
        File cachaDir = getCacheDir(adItem.getKey());
        cachaDir.mkdirs();
        return new File(cachaDir, CacheFileProvider.appendSuffix(adItem.getKey()));
    }
}
