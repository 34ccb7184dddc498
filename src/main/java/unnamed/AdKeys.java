/*
 * Holds one nested constant, KEY_DEFAULT, decoded once when Keys initializes.
 */
package unnamed;

public interface AdKeys {

    interface Keys {
        String KEY_DEFAULT = StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
