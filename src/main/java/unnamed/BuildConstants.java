/*
 * Holds compile-time build values: debugging is off, three labels are decoded once when the class
 * initializes, and the version code is 30042.
 */
package unnamed;

public final class BuildConstants {
    public static final boolean debugMode = false;
    public static final String primaryLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tertiaryLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int versionCode = 30042;
}
