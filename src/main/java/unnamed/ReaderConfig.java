package unnamed;

/**
 * Result carrying an index, path and label, plus integer codes 0 to 3 for none, loading, done and
 * failed.
 */
public class ReaderConfig extends Result<Object> {
    public int index;
    public String path;
    public String label;

    public interface StateCodes {
        int STATE_NONE = 0;
        int STATE_LOADING = 1;
        int STATE_DONE = 2;
        int STATE_FAILED = 3;
    }
}
