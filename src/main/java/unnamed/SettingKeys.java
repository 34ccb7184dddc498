/*
 * Holds process-wide constants that are all computed once, when the class is first initialized:
 * ten come from StringDecoder.decode and the rest are read from the object returned by
 * ConfigProvider.getInstance().getConfig(), either through dedicated getters or through getNamed
 * lookups by key text. None of the initializers is a compile-time constant, so the values are not
 * copied into callers at compile time, and the first read of any field runs the whole static
 * initializer in declaration order. The nested Constants class has its own initializer, which runs
 * only when one of its two fields is first read.
 */
package unnamed;

/**
 * Constants decoded at class load or read once from the shared configuration.
 */
public class SettingKeys {

    /**
     * Each decode call takes two arrays, and its result stays fixed while the class is loaded; an
     * exception thrown by decode aborts the initializer, and the JVM then reports later uses of
     * SettingKeys as NoClassDefFoundError.
     */
    public static final String setting01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String setting02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String setting03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String setting04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String setting05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String setting06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String setting07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String setting08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String setting09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * routeParam is produced the same way as the settings above it, and it is set before any
     * config read below because static fields initialize in textual order.
     */
    public static final String routeParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Each field calls getInstance().getConfig() again instead of holding the config in a local,
     * so the config must already be available when SettingKeys is first touched; a failure here
     * leaves every field of the class unusable, including the decoded ones above.
     */
    public static final int setting10 = ConfigProvider.getInstance().getConfig().getSetting10();
    /**
     * From setting11 on, the values are Strings; nothing here checks for null, so a null from a
     * getter is stored as is.
     */
    public static final String setting11 = ConfigProvider.getInstance().getConfig().getSetting11();
    public static final String setting12 = ConfigProvider.getInstance().getConfig().getSetting12();
    public static final String setting13 = ConfigProvider.getInstance().getConfig().getSetting13();
    public static final String setting14 = ConfigProvider.getInstance().getConfig().getSetting14();
    public static final String setting15 = ConfigProvider.getInstance().getConfig().getSetting15();
    public static final String setting16 = ConfigProvider.getInstance().getConfig().getSetting16();
    public static final String setting17 = ConfigProvider.getInstance().getConfig().getSetting17();
    public static final String setting18 = ConfigProvider.getInstance().getConfig().getSetting18();
    public static final String setting19 = ConfigProvider.getInstance().getConfig().getSetting19();
    public static final String setting20 = ConfigProvider.getInstance().getConfig().getSetting20();
    public static final String setting21 = ConfigProvider.getInstance().getConfig().getSetting21();
    public static final String setting22 = ConfigProvider.getInstance().getConfig().getSetting22();
    public static final String setting23 = ConfigProvider.getInstance().getConfig().getSetting23();
    public static final String setting24 = ConfigProvider.getInstance().getConfig().getSetting24();
    public static final String setting25 = ConfigProvider.getInstance().getConfig().getSetting25();
    public static final String setting26 = ConfigProvider.getInstance().getConfig().getSetting26();
    public static final String setting27 = ConfigProvider.getInstance().getConfig().getSetting27();
    public static final String setting28 = ConfigProvider.getInstance().getConfig().getSetting28();
    public static final String setting29 = ConfigProvider.getInstance().getConfig().getSetting29();
    public static final String setting30 = ConfigProvider.getInstance().getConfig().getSetting30();
    public static final String setting31 = ConfigProvider.getInstance().getConfig().getSetting31();
    public static final String setting32 = ConfigProvider.getInstance().getConfig().getSetting32();
    public static final String setting33 = ConfigProvider.getInstance().getConfig().getSetting33();
    public static final String setting34 = ConfigProvider.getInstance().getConfig().getSetting34();
    public static final String setting35 = ConfigProvider.getInstance().getConfig().getSetting35();
    public static final String setting36 = ConfigProvider.getInstance().getConfig().getSetting36();
    /**
     * setting37 is a long, unlike its String neighbours, so the getter's result is stored as a
     * primitive long.
     */
    public static final long setting37 = ConfigProvider.getInstance().getConfig().getSetting37();
    public static final String setting38 = ConfigProvider.getInstance().getConfig().getSetting38();
    public static final String setting39 = ConfigProvider.getInstance().getConfig().getSetting39();
    public static final String setting40 = ConfigProvider.getInstance().getConfig().getSetting40();
    public static final String setting41 = ConfigProvider.getInstance().getConfig().getSetting41();
    public static final String setting42 = ConfigProvider.getInstance().getConfig().getSetting42();
    public static final String setting43 = ConfigProvider.getInstance().getConfig().getSetting43();
    public static final String setting44 = ConfigProvider.getInstance().getConfig().getSetting44();
    /**
     * setting45, like setting69 below, is a primitive int read the same way.
     */
    public static final int setting45 = ConfigProvider.getInstance().getConfig().getSetting45();
    public static final String setting46 = ConfigProvider.getInstance().getConfig().getSetting46();
    public static final String setting47 = ConfigProvider.getInstance().getConfig().getSetting47();
    public static final String setting48 = ConfigProvider.getInstance().getConfig().getSetting48();
    public static final String setting49 = ConfigProvider.getInstance().getConfig().getSetting49();
    public static final String setting50 = ConfigProvider.getInstance().getConfig().getSetting50();
    public static final String setting51 = ConfigProvider.getInstance().getConfig().getSetting51();
    public static final String setting52 = ConfigProvider.getInstance().getConfig().getSetting52();
    public static final String setting53 = ConfigProvider.getInstance().getConfig().getSetting53();
    public static final String setting54 = ConfigProvider.getInstance().getConfig().getSetting54();
    public static final String setting55 = ConfigProvider.getInstance().getConfig().getSetting55();
    public static final String setting56 = ConfigProvider.getInstance().getConfig().getSetting56();
    public static final String setting57 = ConfigProvider.getInstance().getConfig().getSetting57();
    public static final String setting58 = ConfigProvider.getInstance().getConfig().getSetting58();
    public static final String setting59 = ConfigProvider.getInstance().getConfig().getSetting59();
    public static final String setting60 = ConfigProvider.getInstance().getConfig().getSetting60();
    public static final String setting61 = ConfigProvider.getInstance().getConfig().getSetting61();
    public static final String setting62 = ConfigProvider.getInstance().getConfig().getSetting62();
    public static final String setting63 = ConfigProvider.getInstance().getConfig().getSetting63();
    public static final String setting64 = ConfigProvider.getInstance().getConfig().getSetting64();
    public static final String setting65 = ConfigProvider.getInstance().getConfig().getSetting65();
    public static final String setting66 = ConfigProvider.getInstance().getConfig().getSetting66();
    public static final String setting67 = ConfigProvider.getInstance().getConfig().getSetting67();
    public static final String setting68 = ConfigProvider.getInstance().getConfig().getSetting68();
    public static final int setting69 = ConfigProvider.getInstance().getConfig().getSetting69();
    public static final String setting70 = ConfigProvider.getInstance().getConfig().getSetting70();
    /**
     * setting71 ends the numbered run; no number from 01 to 71 is skipped, and 10, 37, 45 and 69
     * are the only fields in it that are not Strings.
     */
    public static final String setting71 = ConfigProvider.getInstance().getConfig().getSetting71();

    /**
     * From here the fields are read through descriptively named getters; each value is whatever
     * the config returns at initialization and does not change afterwards, even if the config
     * object later does.
     */
    public static final String ROOT_DIR = ConfigProvider.getInstance().getConfig().getRootDir();
    /**
     * defaultLaunchCount is an int and DEFAULT_FOREGROUND_ROUTE_INTERVAL a long; the code here
     * sets no unit or range for either.
     */
    public static final int defaultLaunchCount = ConfigProvider.getInstance().getConfig().getDefaultLaunchCount();
    public static final long DEFAULT_FOREGROUND_ROUTE_INTERVAL = ConfigProvider.getInstance().getConfig().getDefaultForegroundRouteInterval();
    public static final String CHECKED_ACTIVITY_PACKAGE = ConfigProvider.getInstance().getConfig().getCheckedActivityPackage();
    /**
     * ACTIVITY_CHECKER_CLASS holds a class name as text; nothing here loads or checks that class.
     */
    public static final String ACTIVITY_CHECKER_CLASS = ConfigProvider.getInstance().getConfig().getActivityCheckerClass();
    // the ad SDK's keys (AdSdkConfigFactory)
    public static final String APP_KEY = ConfigProvider.getInstance().getConfig().getNamed("APP_KEY");
    /**
     * Each getNamed key is the same text as the field name, for example SDK_NAME asks for the key
     * SDK_NAME, so renaming a field without changing its string would still read the old key.
     */
    public static final String SDK_NAME = ConfigProvider.getInstance().getConfig().getNamed("SDK_NAME");
    public static final String APP_ID = ConfigProvider.getInstance().getConfig().getNamed("APP_ID");
    public static final String PRODUCT_ID = ConfigProvider.getInstance().getConfig().getNamed("PRODUCT_ID");
    public static final String TOKEN_KEY = ConfigProvider.getInstance().getConfig().getNamed("TOKEN_KEY");
    public static final String USER_AGENT = ConfigProvider.getInstance().getConfig().getNamed("USER_AGENT");
    public static final String PLATFORM = ConfigProvider.getInstance().getConfig().getNamed("PLATFORM");
    public static final String REGION = ConfigProvider.getInstance().getConfig().getNamed("REGION");
    public static final String USER_ID = ConfigProvider.getInstance().getConfig().getNamed("USER_ID");
    public static final String SESSION_KEY = ConfigProvider.getInstance().getConfig().getNamed("SESSION_KEY");
    public static final String CACHE_KEY = ConfigProvider.getInstance().getConfig().getNamed("CACHE_KEY");
    public static final String EXTRA_KEY = ConfigProvider.getInstance().getConfig().getNamed("EXTRA_KEY");
    public static final String MEDIA_KEY = ConfigProvider.getInstance().getConfig().getNamed("MEDIA_KEY");
    public static final String BANNER_KEY = ConfigProvider.getInstance().getConfig().getNamed("BANNER_KEY");
    public static final String TT_KEY = ConfigProvider.getInstance().getConfig().getNamed("TT_KEY");
    public static final String DM_KEY = ConfigProvider.getInstance().getConfig().getNamed("DM_KEY");
    public static final String META_KEY = ConfigProvider.getInstance().getConfig().getNamed("META_KEY");
    /**
     * METEOR_APP_ID is the last of the keys covered by the comment above and is read the same way
     * as the others.
     */
    public static final String METEOR_APP_ID = ConfigProvider.getInstance().getConfig().getNamed("METEOR_APP_ID");
    // the tag of the "continue watching" notification (DramaNotificationManagement)
    public static final String DRAMA_NOTIFICATION_TAG = ConfigProvider.getInstance().getConfig().getNamed("DRAMA_NOTIFICATION_TAG");

    /**
     * Constants is initialized separately from SettingKeys: reading SettingKeys fields does not
     * run this initializer, and reading Constants fields does not make SettingKeys initialize
     * first.
     */
    public static class Constants {

        /**
         * keyName and keyCount come from their own getters; keyCount is a primitive int, so it
         * cannot hold null.
         */
        public static final String keyName = ConfigProvider.getInstance().getConfig().getKeyName();
        public static final int keyCount = ConfigProvider.getInstance().getConfig().getKeyCount();
    }
}
