/*
 * Holds a server host and path, decoded once by StringDecoder when the class loads, and a constant
 * release flag.
 */
package unnamed;

public final class ServerConfig {
    public static final String serverHost;
    public static final String serverPath;

    static {
        serverHost = StringDecoder.decode(new byte[]{}, new byte[]{});

        serverPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static final boolean releaseEnabled = false;
}
