package unnamed;

/**
 * Holds either a ProgressCallback or a FileSource, depending on the constructor used; the other
 * field stays null.
 */
public class ProcessorHolder {
    public ProgressCallback firstRef;
    public FileSource secondRef;

    public ProcessorHolder(ProgressCallback callback) {
        this.firstRef = callback;
    }

    public ProcessorHolder(FileSource fileSource) {
        this.secondRef = fileSource;
    }
}
