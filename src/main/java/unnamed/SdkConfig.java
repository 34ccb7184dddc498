/*
 * Joins AppProvider and ContextInitializer and adds a KEY constant decoded once.
 */
package unnamed;

public interface SdkConfig extends AppProvider, ContextInitializer {
    public static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
