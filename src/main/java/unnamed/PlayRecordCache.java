package unnamed;

/** The drama and play position the own player last had, for continuing later. */
public class PlayRecordCache {
    private static final PlayRecordCache INSTANCE = new PlayRecordCache();
    private DramaItem dramaItem;
    private long position;

    public static PlayRecordCache getInstance() {
        return INSTANCE;
    }

    /**
     * Both setters share the instance lock, so writes from different threads do not interleave.
     */
    public synchronized void saveDramaItem(DramaItem dramaItem) {
        this.dramaItem = dramaItem;
    }

    public synchronized void savePosition(long position) {
        this.position = position;
    }
}
