/*
 * Holds two compile-time constants and three strings that StringDecoder computes when the class is
 * first initialized.
 */
package unnamed;

public final class AppConstants2 {
    /**
     * As a compile-time constant it is inlined into calling classes, so changing it needs them
     * recompiled.
     */
    public static final int versionCode = 5010311;
    public static final boolean debugEnabled = false;
    public static final String decodedValue1 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String decodedValue2 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String decodedValue3 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
}
