/*
 * Holds shared constants: a fixed result code, a debug flag that is off, and three text values
 * built by StringDecoder when the class loads.
 */
package unnamed;

public final class Constants {
    public static final int RESULT_CODE = 30042;
    public static final boolean DEBUG = false;
    public static final String TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_TWO =  StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_THREE =  StringDecoder.decode(new byte[]{}, new byte[]{});
}
