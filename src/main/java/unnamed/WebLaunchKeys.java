/*
 * Holds shared int codes and eighteen String keys. The keys are produced once through
 * StringDecoder when the class is first initialized.
 */
package unnamed;

public class WebLaunchKeys {
    /**
     * These codes are compile-time constants that javac inlines into callers, so changing a value
     * requires recompiling every class that uses it.
     */
    public static final int CODE_515 = 515;
    public static final int CODE_506 = 506;
    public static final int CODE_701 = 701;
    public static final int CODE_503 = 503;
    public static final int CODE_507 = 507;
    /**
     * This is the only negative code in the set.
     */
    public static final int CODE_NEG_500 = -500;

    /**
     * The keys are not compile-time constants because they come from a method call. They are
     * computed in declaration order during class initialization, and if decode throws, the class
     * fails to load with ExceptionInInitializerError.
     */
    public static final String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Like the other keys, this one is read at runtime, so callers see whatever decode returned
     * when the class loaded.
     */
    public static final String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
