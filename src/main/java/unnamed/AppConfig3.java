/*
 * Holds an API host and path, decoded once by StringDecoder when the class loads, and a constant
 * debug flag.
 */
package unnamed;

public final class AppConfig3 {
    public static final String apiHost;
    public static final String apiPath;

    static {
        apiHost = StringDecoder.decode(new byte[]{}, new byte[]{});

        apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static final boolean debugEnabled = false;
}
