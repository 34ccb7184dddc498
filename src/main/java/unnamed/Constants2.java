/*
 * Shared constants: a numeric code, three strings built by StringDecoder when the class
 * initializes, and a DEBUG flag set to false.
 */
package unnamed;

/**
 * 辅助常量定义
 */
public final class Constants2 {
    public static final int CODE = 30001;

    public static final String STRING_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
}
