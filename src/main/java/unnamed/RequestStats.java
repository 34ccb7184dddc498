/*
 * Holds a request count, an error count and a timestamp, exposed only through getters.
 */
package unnamed;

public class RequestStats {
    private int count;
    private int errorCount;
    private long timestamp;

    public int getCount() {
        return count;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
