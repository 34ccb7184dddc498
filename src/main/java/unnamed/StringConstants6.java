/*
 * Exposes one key string, built once by StringDecoder when the nested Keys interface is first
 * initialised.
 */
package unnamed;

public interface StringConstants6 {

    interface Keys {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
