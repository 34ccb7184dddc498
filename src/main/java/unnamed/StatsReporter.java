/*
 * Declares a reporting interface with a shared tag and three methods for sending, logging errors
 * and reporting.
 */
package unnamed;

public interface StatsReporter {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    int send(String str, String message, String data, boolean clear, boolean limit);

    void logError(String str, String message, String error);

    void report(String str, String message, String data, int level, String error);
}
