package unnamed;

/**
 * Stands where the app's hidden string literals were. It decodes nothing: the app's own strings stay
 * hidden, so every call gives the empty string, whatever bytes it carries.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * Every method here ignores its arguments, accepts null arrays and never returns null, so
     * callers need no null check.
     */
    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }

    public static String get(byte[] data, byte[] key) {
        return "";
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return "";
    }

    public static String their(byte[] data, byte[] key) {
        return "";
    }

    public static String charsetName(byte[] data, byte[] key) {
        return "";
    }
}
