/*
 * Extends the Universal Image Loader disk cache so that a stored file expires a fixed time after
 * it was saved. Each save stamps the file and a synchronized in-memory map with the current time;
 * get compares that time with the limit and deletes the file once it is too old, while remove and
 * clear keep the map in step with the files.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringDiskCache extends BaseDiskCache {
    private final long maxAgeMillis;
    private final Map<File, Long> entryTimes;

    public ExpiringDiskCache(File baseDir, long expiryDurationSeconds) {
        this(baseDir, null, DefaultConfigurationFactory.createFileNameGenerator(), expiryDurationSeconds);
    }

    public ExpiringDiskCache(File primaryDir, File secondaryDir, long expiryDurationSeconds) {
        this(primaryDir, secondaryDir, DefaultConfigurationFactory.createFileNameGenerator(), expiryDurationSeconds);
    }

    public ExpiringDiskCache(File primaryDir, File secondaryDir, FileNameGenerator config, long expiryDurationSeconds) {
        super(primaryDir, secondaryDir, config);
        this.entryTimes = Collections.synchronizedMap(new HashMap<>());
        // Seconds become milliseconds here, for example 86400 gives 86,400,000.
        this.maxAgeMillis = expiryDurationSeconds * 1000L;
    }

    /**
     * Runs after each save, whatever that save returned, so the age clock restarts at the latest
     * save.
     */
    private void touchFile(String key) {
        File file = this.getFile(key);
        long now = System.currentTimeMillis();
        file.setLastModified(now);
        this.entryTimes.put(file, now);
    }

    @Override
    public void clear() {
        super.clear();
        this.entryTimes.clear();
    }

    @Override
    public File get(String key) {
        File file = super.get(key);
        if (file != null && file.exists()) {
            Long entryTime = this.entryTimes.get(file);
            boolean found;
            // A file missing from the map, such as one written before this instance existed, is
            // aged by its last-modified time, which is then stored so later reads take it from the
            // map.
            if (entryTime == null) {
                entryTime = file.lastModified();
                found = false;
            } else {
                found = true;
            }

            // Strictly greater than the limit: with a 60 second limit a file 60,000 ms old is kept
            // and one 60,001 ms old is deleted.
            if (System.currentTimeMillis() - entryTime > this.maxAgeMillis) {
                file.delete();
                this.entryTimes.remove(file);
            } else if (!found) {
                this.entryTimes.put(file, entryTime);
            }
        }
        return file;
    }

    @Override
    public boolean save(String key, Bitmap value) throws IOException {
        boolean result = super.save(key, value);
        this.touchFile(key);
        return result;
    }

    @Override
    public boolean save(String key, InputStream inputStream, IoUtils.CopyListener options) throws IOException {
        boolean result = super.save(key, inputStream, options);
        this.touchFile(key);
        return result;
    }

    @Override
    public boolean remove(String id) {
        File file = this.getFile(id);
        this.entryTimes.remove(file);
        return super.remove(id);
    }
}
