package unnamed;

/**
 * The status bar helper's hidden strings: no working decoder, the same as {@link StringDecoder}
 * (empty data gives the empty string).
 */
public final class StringCodec {
    private StringCodec() {
    }

    /**
     * Delegates, so both helpers give the same result for any input.
     */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
