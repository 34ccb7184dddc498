/*
 * Holds a key prefix and suffix, each decoded once by StringDecoder when the class is first
 * loaded.
 */
package unnamed;

public class StringConstants3 {
    public static final String keyPrefix;
    public static final String keySuffix;

    static {
        keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        keySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
