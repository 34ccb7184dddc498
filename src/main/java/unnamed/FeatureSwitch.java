/*
 * Answers device and ROM questions from static state gathered once at class load. That state is
 * the lowercased brand plus a ROM type and ROM version. Before Android O they are read first from
 * a system properties file; otherwise they come from a reflectively found static getter. Most
 * checks compare that state, Build.MODEL, Build.MANUFACTURER or Build.BOARD against decoded marker
 * strings. Version checks extract a numeric pattern from the ROM version and also require
 * isSupportedDevice. The remaining checks query an app op by reflection or test the screen size
 * once and cache the answer.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class FeatureSwitch {
    private static final String romPropKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romPropKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romPropKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelMarkerAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String[] supportedBoards = {};

    /**
     * largeScreenChecked records whether largeScreenCached already holds a computed answer for
     * isLargeScreenCached.
     */
    private static boolean largeScreenChecked = false;
    private static boolean largeScreenCached = false;

    /**
     * Lowercased once at class load, so each brand check is a contains test against this lowercase
     * copy.
     */
    private static final String deviceBrand = Build.BRAND.toLowerCase();

    /**
     * Both are lowercased when found. They stay null if the lookup fails or the property is
     * absent, and every constant-first equals against them then returns false.
     */
    private static String romType;
    private static String romVersion;

    // Reads ROM properties from a system file on older releases, then falls back to a reflective getter.
    static {
        // On Android O and later this stays empty, so readRomProperty always falls back to the
        // reflective getter.
        final Properties prop = new Properties();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(new File(
                        Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                prop.load(fis);
            } catch (final Exception e) {
                Logger2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                CommonUtils.closeQuietly(fis);
            }
        }

        try {
            // If the class or method cannot be found, the exception is logged below and romType
            // and romVersion stay null.
            final Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{ 80, 95, 86, 66, 93, 80, 83, 26, 95, 69, 31, 98, 75, 67, 70, 92, 90, 100, 66, 89, 65, 84, 64, 68, 91, 92, 68 }, new byte[]{}));
            final Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            romType = readRomProperty(prop, method, StringDecoder.decode(new byte[]{ 67, 94, 28, 93, 91, 76, 94, 26, 69, 95, 31, 71, 87, 66, 65, 80, 88, 90, 30, 88, 80, 92, 87 }, new byte[]{}));
            romVersion = readRomProperty(prop, method, StringDecoder.decode(new byte[]{ 67, 94, 28, 82, 71, 80, 91, 80, 30, 82, 88, 66, 66, 92, 83, 64, 25, 93, 84 }, new byte[]{}));
        } catch (final Exception e) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calling equals on the constant returns false rather than throwing when romType is null.
     */
    public static boolean isRomTypeMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romType);
    }

    public static boolean isModelContainsCheck() {
        final String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelMarker);
    }

    public static boolean isRomTypeMatchSecond() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romType);
    }

    public static boolean isModelContainsMarker() {
        final String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelMarkerAlt);
    }

    /**
     * From KitKat on, the answer comes from checkAppOp with op code 24. Earlier releases test
     * whether bit 0x8000000 (134217728 in decimal) is set in the application flags. Any exception
     * yields false.
     */
    public static boolean isAppOpAllowed(final Context appContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return checkAppOp(appContext, 24);
        }
        try {
            final ApplicationInfo appInfo = appContext.getApplicationInfo();
            return (appInfo.flags & 0x8000000) == 134217728;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isBrandMarkerPresent() {
        return deviceBrand.contains(brandMarker);
    }

    public static boolean isRomTypeMatchThird() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romType);
    }

    public static boolean isRomTypeMatchFourth() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romType);
    }

    public static boolean isRomTypeMatchFifth() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romType);
    }

    public static boolean isBrandOfAnyAlt() {
        return deviceBrand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || deviceBrand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandContainsMarker() {
        return deviceBrand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * supportedBoards is empty as declared, so boardMatches returns false and the result depends
     * only on isVersionContainsMarker.
     */
    public static boolean isSupportedDevice() {
        return boardMatches(supportedBoards) || isVersionContainsMarker();
    }

    /**
     * Compares Build.BOARD with each entry using exact, case-sensitive equals; a null board
     * matches nothing.
     */
    private static boolean boardMatches(final String[] boards) {
        final String s = Build.BOARD;
        if (s == null) {
            return false;
        }
        for (final String s2 : boards) {
            if (s.equals(s2)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    private static String readRomProperty(final Properties prop, final Method rom, final String s) {
        String romProp = prop.getProperty(s);
        if (romProp == null) {
            try {
                romProp = (String)rom.invoke(null, s);
            }
            catch (final Exception ex) {}
        }
        return (romProp != null) ? romProp.toLowerCase() : romProp;
    }

    private static boolean isLargeScreen(final Context c) {
        // Masks the screen-size bits of screenLayout. Values 3 and 4 are the framework's large and
        // xlarge sizes, so small and normal screens give false.
        return (c.getResources().getConfiguration().screenLayout & 0xF) >= 3;
    }

    /**
     * Computes the answer from the first Context passed, then returns that value on every later
     * call whatever Context is given.
     */
    public static boolean isLargeScreenCached(final Context c) {
        if (FeatureSwitch.largeScreenChecked) {
            return FeatureSwitch.largeScreenCached;
        }
        FeatureSwitch.largeScreenCached = isLargeScreen(c);
        FeatureSwitch.largeScreenChecked = true;
        return FeatureSwitch.largeScreenCached;
    }

    public static boolean isVersionBelowEight() {
        boolean flag = false;
        if (romVersion != null && !romVersion.equals("")) {
            // Takes the first match of the decoded pattern in romVersion and splits it. The flag
            // is set when the first piece parses below 8; for example, a leading 7 passes and a
            // leading 8 does not. An empty or unmatched version leaves the flag false.
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(romVersion);
            if (matcher.find()) {
                String group = matcher.group();
                if (group != null && !group.equals("")) {
                    String[] list = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (list.length >= 1 && Integer.parseInt(list[0]) < 8) {
                        flag = true;
                    }
                }
            }
        }
        // The version test counts only on a device that isSupportedDevice accepts.
        return isSupportedDevice() && flag;
    }

    // True unless a three-part version is found that is below 5.2.4.
    public static boolean isVersionAtLeastThreshold() {
        // Starts true, so a missing version, no match, or a piece count other than three all pass.
        boolean flag = true;
        if (romVersion != null && !romVersion.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(romVersion);
            if (matcher.find()) {
                String group = matcher.group();
                if (group != null && !group.equals("")) {
                    String[] list = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Pieces 5,1,9 fail because minor 1 < 2, and 5,2,3 fail because patch 3 < 4.
                    // Pieces 5,2,4 pass, and 6,0,0 pass without minor being read.
                    if (list.length == 3) {
                        int major = Integer.parseInt(list[0]);
                        if (major < 5) {
                            flag = false;
                        } else if (major == 5) {
                            int minor = Integer.parseInt(list[1]);
                            if (minor < 2 || (minor == 2 && Integer.parseInt(list[2]) < 4)) {
                                flag = false;
                            }
                        }
                    }
                }
            }
        }
        return isSupportedDevice() && flag;
    }

    public static boolean isVersionContainsMarker() {
        // TextUtils.isEmpty covers the null left when the static lookup failed.
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(versionMarker);
    }

    public static boolean isBrandOfAny() {
        return deviceBrand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || deviceBrand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasRomType() {
        return !TextUtils.isEmpty(romType);
    }

    @TargetApi(19)
    private static boolean checkAppOp(final Context context, final int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final AppOpsManager manager = (AppOpsManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                final Method method = manager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE, Integer.TYPE, String.class);
                final Object opRtr = method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                if ((int)opRtr != 0) {
                    return false;
                }
                return true;
            }
            catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
