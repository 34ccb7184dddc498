/*
 * Loads settings.properties from the class path once, when the singleton is built, and wraps it in
 * a Config whose getters read named keys. Every lookup goes through text, which turns a missing
 * key into an empty string. number builds on text: it turns empty or blank text into 0 and
 * otherwise parses a long. The int getters narrow that long. A missing file or a read error leaves
 * the properties empty, so every text getter then gives an empty string and every numeric one
 * gives 0.
 */
package unnamed;

import java.io.InputStream;
import java.util.Properties;

/**
 * The app's build settings (SettingKeys): read from settings.properties on the class path, where a
 * build or a test sets them (hosts can point at this machine); a setting that is not given is empty.
 */
public class ConfigProvider {
    /**
     * Built during class initialisation, so the file is read the first time any static member of
     * ConfigProvider is used.
     */
    private static final ConfigProvider instance = new ConfigProvider();
    /**
     * This initializer runs load() as part of the private constructor; because only the one
     * instance is ever built, the file is read once per class loader.
     */
    private final Config config = new Config(load());

    private ConfigProvider() {
    }

    public static ConfigProvider getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /** The build's boot id (setting "bootId"). */
    public static String getBootId() {
        // Gives an empty string, never null, when the key is absent.
        return instance.config.text("bootId");
    }

    /** The session tag of the build (setting "sessionTag"). */
    public static String getSessionTag() {
        return instance.config.text("sessionTag");
    }

    /** A debug build: the app is debuggable. */
    public static boolean isDebug() {
        // Reads the application's debuggable flag at call time, not settings.properties.
        return DebugUtil.isDebug();
    }

    private static Properties load() {
        Properties properties = new Properties();
        // getResourceAsStream returns null when the file is absent, and try-with-resources accepts
        // a null resource and skips closing it.
        try (InputStream in = ConfigProvider.class.getClassLoader().getResourceAsStream("settings.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    public static class Config {
        private final Properties properties;

        Config(Properties properties) {
            this.properties = properties;
        }

        /**
         * A missing key and a key present with an empty value both give an empty string, so
         * callers cannot tell the two apart.
         */
        private String text(String key) {
            return properties.getProperty(key, "");
        }

        private long number(String key) {
            // Trims before parsing, so " 30 " reads as 30 and blank or missing text gives 0; other
            // text such as "abc" throws NumberFormatException to the caller.
            String value = text(key).trim();
            return value.isEmpty() ? 0L : Long.parseLong(value);
        }

        public int getSetting10() {
            // Narrowing cast: a value above Integer.MAX_VALUE wraps, so 2147483648 comes back as
            // -2147483648.
            return (int) number("setting10");
        }

        public String getSetting11() {
            return text("setting11");
        }

        public String getSetting12() {
            return text("setting12");
        }

        public String getSetting13() {
            return text("setting13");
        }

        public String getSetting14() {
            return text("setting14");
        }

        public String getSetting15() {
            return text("setting15");
        }

        public String getSetting16() {
            return text("setting16");
        }

        public String getSetting17() {
            return text("setting17");
        }

        public String getSetting18() {
            return text("setting18");
        }

        public String getSetting19() {
            return text("setting19");
        }

        public String getSetting20() {
            return text("setting20");
        }

        public String getSetting21() {
            return text("setting21");
        }

        public String getSetting22() {
            return text("setting22");
        }

        public String getSetting23() {
            return text("setting23");
        }

        public String getSetting24() {
            return text("setting24");
        }

        public String getSetting25() {
            return text("setting25");
        }

        public String getSetting26() {
            return text("setting26");
        }

        public String getSetting27() {
            return text("setting27");
        }

        public String getSetting28() {
            return text("setting28");
        }

        public String getSetting29() {
            return text("setting29");
        }

        public String getSetting30() {
            return text("setting30");
        }

        public String getSetting31() {
            return text("setting31");
        }

        public String getSetting32() {
            return text("setting32");
        }

        public String getSetting33() {
            return text("setting33");
        }

        public String getSetting34() {
            return text("setting34");
        }

        public String getSetting35() {
            return text("setting35");
        }

        public String getSetting36() {
            return text("setting36");
        }

        /**
         * Kept as a long, so no narrowing happens.
         */
        public long getSetting37() {
            return number("setting37");
        }

        public String getSetting38() {
            return text("setting38");
        }

        public String getSetting39() {
            return text("setting39");
        }

        public String getSetting40() {
            return text("setting40");
        }

        public String getSetting41() {
            return text("setting41");
        }

        public String getSetting42() {
            return text("setting42");
        }

        public String getSetting43() {
            return text("setting43");
        }

        public String getSetting44() {
            return text("setting44");
        }

        public int getSetting45() {
            return (int) number("setting45");
        }

        public String getSetting46() {
            return text("setting46");
        }

        public String getSetting47() {
            return text("setting47");
        }

        public String getSetting48() {
            return text("setting48");
        }

        public String getSetting49() {
            return text("setting49");
        }

        public String getSetting50() {
            return text("setting50");
        }

        public String getSetting51() {
            return text("setting51");
        }

        public String getSetting52() {
            return text("setting52");
        }

        public String getSetting53() {
            return text("setting53");
        }

        public String getSetting54() {
            return text("setting54");
        }

        public String getSetting55() {
            return text("setting55");
        }

        public String getSetting56() {
            return text("setting56");
        }

        public String getSetting57() {
            return text("setting57");
        }

        public String getSetting58() {
            return text("setting58");
        }

        public String getSetting59() {
            return text("setting59");
        }

        public String getSetting60() {
            return text("setting60");
        }

        public String getSetting61() {
            return text("setting61");
        }

        public String getSetting62() {
            return text("setting62");
        }

        public String getSetting63() {
            return text("setting63");
        }

        public String getSetting64() {
            return text("setting64");
        }

        public String getSetting65() {
            return text("setting65");
        }

        public String getSetting66() {
            return text("setting66");
        }

        public String getSetting67() {
            return text("setting67");
        }

        public String getSetting68() {
            return text("setting68");
        }

        public int getSetting69() {
            return (int) number("setting69");
        }

        public String getSetting70() {
            return text("setting70");
        }

        public String getSetting71() {
            return text("setting71");
        }

        public String getRootDir() {
            return text("ROOT_DIR");
        }

        public int getDefaultLaunchCount() {
            return (int) number("defaultLaunchCount");
        }

        public long getDefaultForegroundRouteInterval() {
            // Returned as a long, whereas foregroundRouteInterval below is narrowed to int.
            return number("DEFAULT_FOREGROUND_ROUTE_INTERVAL");
        }

        public int getForegroundRouteInterval() {
            return (int) number("foregroundRouteInterval");
        }

        public boolean isForegroundRouteEnabled() {
            // True only for the text "true" in any letter case; an empty, missing or other value
            // gives false.
            return Boolean.parseBoolean(text("foregroundRouteEnabled"));
        }

        public String getCheckedActivityPackage() {
            return text("CHECKED_ACTIVITY_PACKAGE");
        }

        public String getActivityCheckerClass() {
            return text("ACTIVITY_CHECKER_CLASS");
        }

        /** A setting given by its name in settings.properties (the ad SDK's keys of SettingKeys). */
        public String getNamed(String name) {
            // A raw lookup for a key that has no getter of its own; an absent key gives an empty
            // string.
            return text(name);
        }

        public String getIdSource() {
            return text("idSource");
        }

        public String getKeyName() {
            return text("keyName");
        }

        public int getKeyCount() {
            // Narrowed to int like the other int getters; a missing key gives 0.
            return (int) number("keyCount");
        }
    }
}
