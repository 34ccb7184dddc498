/*
 * Shared static constants: a debug flag fixed to false, three strings produced by StringDecoder
 * when the class initializes, and an integer request code.
 */
package unnamed;

public final class Constants3 {
    public static final boolean debug = false;
    public static final String stringConstA = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String stringConstB = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String stringConstC = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final int requestCode = 3001;
}
