/*
 * Holds eight string constants, each produced by StringDecoder.decode when the interface is first
 * initialized, so every class reading them gets the same decoded values.
 */
package unnamed;

public interface ConfigKeys {
    String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
