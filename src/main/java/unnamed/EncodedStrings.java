/*
 * Holds string fields whose values are computed when the class is initialized, each by passing two
 * byte arrays to StringDecoder.decode. None of the fields is a compile-time constant, so the first
 * read of any of them initializes the whole class. That initialization runs every decode call in
 * the order the fields are declared. The nested Keys interface is initialized on its own, on the
 * first read of one of its fields.
 */
package unnamed;

public class EncodedStrings {


    /**
     * Because the initializer is a method call rather than a literal, the value is not inlined
     * into other classes at compile time. Every reader fetches it from this class, so changing the
     * bytes here takes effect without recompiling callers.
     */
    static public final String constant01 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    /**
     * If any decode call throws, class initialization fails with ExceptionInInitializerError, and
     * every later access to this class raises NoClassDefFoundError. A fault in one field's bytes
     * therefore makes all fields unreadable.
     */
    static public final String constant02 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    static public final String constant03 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant04 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant05 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant06 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant07 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant08 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant09 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant10 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant11 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant12 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant13 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant14 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant15 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant16 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant17 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant18 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant19 = StringDecoder
        .decode(new byte[]{}, new byte[]{});


    /**
     * Static initializers run in textual order, so an initializer that read a field declared
     * further down through a qualified name would see null, since none of these fields is a
     * compile-time constant.
     */
    public static final String constant20 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant21 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant22 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant23 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant24 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant25 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant26 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant27 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant28 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant29 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant30 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant31 = StringDecoder
        .decode(new byte[]{}, new byte[]{});


    public static final String constant32 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant33 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant34 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant35 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant36 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant37 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant38 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    /**
     * Like the other final fields, this one is assigned once during initialization and keeps
     * whatever the decode call returned; this class adds no null or empty-string check on the
     * result.
     */
    public static final String constant39 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant40 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant41 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant42 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant43 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant44 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant45 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant46 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant47 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant48 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant49 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static final String constant50 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static final String constant51 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    /**
     * From here on the fields drop final, so any code may reassign them after initialization. They
     * are not volatile either, so a write from one thread is not guaranteed to be visible to
     * another without outside synchronization.
     */
    static public String constant52 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static String constant53 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static String constant54 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static String constant55 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static String constant56 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static String constant57 = StringDecoder
        .decode(new byte[]{}, new byte[]{});

    public static String constant58 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static String constant59 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static String constant60 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static String constant61 = StringDecoder
        .decode(new byte[]{}, new byte[]{});
    public static String constant62 = StringDecoder
        .decode(new byte[]{}, new byte[]{});


    /**
     * Interface fields are implicitly public, static and final, so these two behave like the final
     * fields above. Initializing EncodedStrings does not initialize this interface; that happens
     * on the first read of one of its own fields.
     */
    public interface Keys {
        /**
         * Read as EncodedStrings.Keys.constantA, or unqualified from any class that implements
         * Keys.
         */
        static final String constantA = StringDecoder
            .decode(new byte[]{}, new byte[]{});
        static final String constantB = StringDecoder
            .decode(new byte[]{}, new byte[]{});
    }
}
