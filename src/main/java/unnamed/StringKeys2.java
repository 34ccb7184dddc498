/*
 * Holds fourteen string constants. Each one is produced by StringDecoder.decode when the interface
 * is initialized, and as interface fields they are implicitly public static final.
 */
package unnamed;

public interface StringKeys2 {
    /**
     * These are not compile-time constants, so they are not inlined into callers, and the first
     * read of any one of them runs the decoding for all fourteen.
     */
    String encodedKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedKey9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
