/*
 * Holds app-wide values in one final class of three kinds: literals the compiler copies into every
 * caller, fields set to null, and strings produced by StringDecoder.decode when the class is
 * initialised. Reading a compile-time constant does not load the class. The first read of any
 * other field runs every decode call together, in declaration order. The boxed numbers at the end
 * are ordinary fields, not constants, so callers read them at run time.
 */
package unnamed;

public final class AppConstants {

    /**
     * Null is not a constant expression, so these fields are read at run time rather than inlined.
     * Any code using them as keys, actions or messages receives null.
     */
    public static final String ERR_INET = null;
    public static final String ERR_TIMEOUT = null;
    public static final String ERR_CRT = null;
    public static final String ERR_OTHER = null;
    public static final String ACTION_PUSH_MESSAGE = null;
    public static final String ACTION_BALANCE_UPDATED = null;
    public static final String ACTION_THEME_CHANGED = null;
    public static final String EXTRA_PHONE = null;
    public static final String EXTRA_AMOUNT = null;
    public static final String EXTRA_MESSAGE = null;
    public static final String EXTRA_TITLE = null;
    public static final String EXTRA_URL = null;
    public static final String EXTRA_ID = null;
    public static final String EXTRA_TYPE = null;
    public static final String EXTRA_RESULT = null;
    public static final String EXTRA_CITY = null;
    public static final String EXTRA_DATE = null;
    public static final String EXTRA_STATUS = null;

    /**
     * A compile-time constant, so its value is copied into each class that uses it, and changing
     * it means recompiling those classes. Read as milliseconds, 600000 / 60000 gives 10 minutes.
     */
    public static final long timeoutMillis = 600000L;

    /**
     * Also inlined into callers at compile time, so any code that matches results against it must
     * be rebuilt if it changes.
     */
    public static final int REQUEST_CODE = 101;

    public static final String PREF_TOKEN = null;
    public static final String PREF_LOGIN = null;
    public static final String PREF_BALANCE = null;
    public static final String PREF_THEME = null;
    public static final String PREF_CITY = null;
    public static final String PREF_LAST_UPDATE = null;
    public static final String PREF_NOTIFICATIONS = null;
    public static final String PREF_SOUND = null;
    public static final String PREF_VIBRATION = null;
    public static final String PREF_FIRST_RUN = null;
    public static final String PREF_RATE = null;
    public static final String PREF_LANGUAGE = null;
    public static final String PREF_DEVICE_ID = null;
    public static final String PREF_PUSH_TOKEN = null;
    public static final String PREF_PIN = null;
    public static final String PREF_HISTORY = null;

    /**
     * A constant false, so callers' if (USE_TEST_SERVER) branches are fixed when they are
     * compiled. Flipping it takes effect only after those callers are rebuilt.
     */
    public static final boolean USE_TEST_SERVER = false;

    public static final String DATE_FORMAT = null;
    public static final String TIME_FORMAT = null;
    public static final String CURRENCY = null;
    public static final String ENCODING = null;
    public static final String CHANNEL_ID = null;
    public static final String CHANNEL_NAME = null;
    public static final String DB_NAME = null;
    public static final String MIME_TYPE = null;

    /**
     * Fixed at compile time like USE_TEST_SERVER. It has no link to DebugLog.debugEnabled, which
     * is read from FeatureFlags at run time.
     */
    public static final boolean DEBUG = false;

    public static final String SMS_NUMBER = null;
    public static final String SMS_PREFIX = null;
    public static final String SUPPORT_PHONE = null;
    public static final String SHARE_TEXT = null;
    public static final String FILE_PROVIDER = null;

    /**
     * From here on, values come from StringDecoder.decode during class initialisation. An
     * exception in any one call surfaces as ExceptionInInitializerError, and after that every
     * later access to AppConstants fails.
     */
    public static final String SERVER_DATE_FORMAT_ALT1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SERVER_DATE_FORMAT_ALT2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PROMO_SEARCH_QUERY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHARED_NPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BASE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SHARED = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String UPDATE_THEME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String UPDATE_PICTURE_RES = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String PWD = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String USR = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PUB_PRV_USR_P = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String NO_RATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AKA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URL_NPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ERR_GSM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ERR_DB = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Declared as a boxed Integer rather than int, so it is not inlined and is unboxed wherever it
     * is used in arithmetic.
     */
    public static final Integer RELOAD_MONEY = 2500000;

    /**
     * A boxed Long: compare it with equals or after unboxing, because == between two Long objects
     * compares references.
     */
    public static final Long NOT_SET = -1L;
    public static final Integer DELAY_RELOAD_MONEY_ON_PUSH_MSG = 380;
}
