package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Told about a cache file that was just written.
 */
public interface FileCallback {
    /**
     * An IOException thrown here goes back to the code that wrote the file.
     */
    void handleFile(File file) throws IOException;
}
