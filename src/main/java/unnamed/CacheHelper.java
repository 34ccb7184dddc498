package unnamed;

/**
 * The file helper's hidden strings (FileUtils3): no working decoder, the same as {@link StringDecoder}
 * (empty data gives the empty string).
 */
public final class CacheHelper {
    private CacheHelper() {
    }

    /**
     * Only forwards to StringDecoder, so any change there shows here too.
     */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
