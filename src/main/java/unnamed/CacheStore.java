package unnamed;

import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Where the players' video cache keeps each url: a whole file once it is all fetched, a temp file while
 * it is being fetched. A fully cached url plays from the file, any other from the network.
 */
public class CacheStore {
    private final File directory;

    public CacheStore(File directory) {
        this.directory = directory;
    }

    public File getCacheFile(String url) {
        // A name-based UUID of the url's UTF-8 bytes, so the same url always maps to the same file
        // name with no path characters.
        return new File(directory, UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString());
    }

    public File getTempFile(String url) {
        // The cache name plus ".download", so both files sit side by side in one folder.
        return new File(directory, getCacheFile(url).getName() + ".download");
    }

    public String resolveUrl(String url) {
        File file = getCacheFile(url);
        // Only the whole file counts. A url with just a temp file still plays from the network.
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }
}
