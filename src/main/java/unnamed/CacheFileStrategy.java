package unnamed;

import java.io.File;

/** Makes the file an update is downloaded to (the update plug-in's file creator). */
public abstract class CacheFileStrategy {
    /**
     * Gives the file that this ad item's download is written to.
     */
    public abstract File getDataFile(AdItem adItem);
}
