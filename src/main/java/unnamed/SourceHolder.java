package unnamed;

/**
 * Holds one of two possible sources; only the one passed to the constructor is set.
 */
public class SourceHolder {

    public ProgressCallback firstSource;

    public FileSource secondSource;

    public SourceHolder(ProgressCallback source) {
        this.firstSource = source;
    }

    public SourceHolder(FileSource source) {
        this.secondSource = source;
    }
}
