/*
 * Holds shared constants: a fixed request code of 3001, a debug flag that is always false, and
 * three text values built by StringDecoder.decode when the class initializes.
 */
package unnamed;

public final class AppConstants3 {

    public static final int REQUEST_CODE = 3001;

    public static final String TEXT_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final boolean DEBUG = false;


}
