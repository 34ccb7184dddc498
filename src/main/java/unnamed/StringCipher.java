package unnamed;

/**
 * Stands where the app's hidden string literals were. It decodes nothing: every call gives the empty
 * string.
 */
public final class StringCipher {

    private StringCipher() {
    }

    /**
     * Ignores both arrays, null included, and never returns null.
     */
    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
