/*
 * Keeps a directory together with the name mapper, index store, disk policy and config it was
 * built with, and turns a logical name into a File inside that directory.
 */
package unnamed;

import java.io.File;

public class FileResolver {
    public final File directory;
    public final NameMapper nameMapper;
    public final IndexStore indexStore;
    public final DiskPolicy diskPolicy;
    public final StorageConfig storageConfig;

    public FileResolver(File directory, NameMapper nameMapper, IndexStore indexStore, DiskPolicy diskPolicy, StorageConfig storageConfig) {
        this.directory = directory;
        this.nameMapper = nameMapper;
        this.indexStore = indexStore;
        this.diskPolicy = diskPolicy;
        this.storageConfig = storageConfig;
    }

    /**
     * The name goes through nameMapper first, so the returned path carries the mapped name, not
     * the one passed in.
     */
    public File resolveFile(String name) {
        String mappedName = nameMapper.map(name);
        return new File(directory, mappedName);
    }
}
