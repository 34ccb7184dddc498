/*
 * Groups string constants, each decoded once when its interface is initialized; interface fields
 * are implicitly public static final.
 */
package unnamed;

public interface StringKeys4 {
    interface Tags {
        String TAG = StringCipher.decode(new byte[]{},new byte[]{});
        interface Variant {
            String TAG = StringCipher.decode(new byte[]{},new byte[]{});
        }
    }

    interface Paths {
        String PATH = StringCipher.decode(new byte[]{},new byte[]{});
        interface Legacy {
            String LEGACY_PATH = StringCipher.decode(new byte[]{},new byte[]{});
        }
    }
}
