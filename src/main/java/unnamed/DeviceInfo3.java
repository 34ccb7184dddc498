/*
 * Answers device, network, screen, telephony, location and app-package questions through static
 * methods, and keeps the costlier answers (MAC, Android ID, IMEI, first install time, location,
 * tablet flag) in static fields so later calls skip the system lookup. The identifier methods are
 * layered: getDeviceIdentifier tries the AppInfoProvider2 module's country code, then in debug
 * mode the DeviceIdProvider2 sources through resolveIdentifier, and finally the Android ID from
 * getAndroidId. Both of these return an empty string when the module reports it is personalized.
 * getMacAddress picks one of three MAC sources by SDK level. initDeviceInfoAsync posts a one-time
 * task that fills the fields read by getUserAgent and getCachedSystemProperty. None of the static
 * fields are guarded by locks, so two threads that call before a value is cached can each run the
 * lookup.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

// Device, network and app information lookups; most results are cached in static fields.
public class DeviceInfo3 {
    /**
     * Null means not looked up yet. getAndroidId stores whatever Settings returned, so a null
     * setting stays "not cached" and is queried again on the next call.
     */
    private static String cachedAndroidId = null;
    /**
     * Zero means unknown. getFirstInstallTime re-queries while it is 0, including after a failed
     * package lookup.
     */
    private static long cachedFirstInstallTime = 0;
    /**
     * Null means not looked up. An empty string counts as a cached answer, because getImei checks
     * only for non-null before returning it.
     */
    private static String cachedImei = null;
    /**
     * Only non-null MAC results are stored. An empty string from the network-interface path is
     * cached and then returned for the rest of the process.
     */
    private static String cachedMacAddress = null;
    /**
     * Written by the task that initDeviceInfoAsync posts, or by setCachedSystemProperty. It stays
     * null until one of them runs.
     */
    private static String cachedSystemProperty = null;
    /**
     * Evaluated once at class load; it is true on API 19 and later.
     */
    public static final boolean IS_KITKAT_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Holds longitude at index 0 and latitude at index 1, the reverse of the usual lat/long order.
     * It is kept for the life of the process once a fix is found.
     */
    private static double[] cachedLocation = null;
    /**
     * Null until the async init task or setUserAgent writes it.
     */
    private static String userAgent = null;
    /**
     * Set once initDeviceInfoAsync has posted its task and never reset. Later calls therefore
     * return at once.
     */
    private static boolean initStarted = false;
    /**
     * Guards tabletScreenCache. It is set before the screen check runs, so a check that throws
     * still marks the cache as filled.
     */
    private static boolean tabletCacheSet = false;
    private static boolean tabletScreenCache = false;

    /**
     * MAC source used by getMacAddress below API 23. It returns "" for a null context and null
     * when the connection info cannot be read. Otherwise it returns the reported address
     * upper-cased with the English locale, so "0a:1b" becomes "0A:1B" whatever the device
     * language.
     */
    private static String getWifiMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        String macAddress = null;
        if (context == null) {
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The lookup goes through the application context. The cast is outside the try block, so a
        // service of another type raises ClassCastException to the caller.
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo connectionInfo = null;
        try {
            // Any exception here, including a null manager, is printed and swallowed, which leaves
            // connectionInfo null and leads to the null return below.
            WifiInfo connectionInfo2 = mWifiManager.getConnectionInfo();
            connectionInfo = connectionInfo2;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (connectionInfo == null) {
            long finishTime2 = System.currentTimeMillis();
            if (finishTime2 - startTime > 1713957209189L) {
                System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        macAddress = connectionInfo.getMacAddress();
        // Null or empty addresses skip the upper-casing and are returned as they are.
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        long finishTime3 = System.currentTimeMillis();
        if (finishTime3 - startTime > 1713957209189L) {
            System.out.println((finishTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    /**
     * MAC source used by getMacAddress on API 23. It runs the external command held in the decoded
     * string and returns the trimmed first output line. It returns null when the command prints
     * nothing or an IOException occurs.
     */
    private static String readShellOutput() {
        long startTime = System.currentTimeMillis();
        LineNumberReader input = null;
        String address = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader isr = new InputStreamReader(process.getInputStream());
            input = new LineNumberReader(isr);
            String line = "";
            // Only the first line of output is used
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    address = line.trim();
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;
    }

    /**
     * Returns the cached MAC if there is one, otherwise picks a source by SDK level. Below 23 it
     * uses the Wi-Fi manager, on 23 the shell command, and on 24 and later the network-interface
     * walk. For example, an API 28 device goes to getMacFromNetworkInterface.
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        String mac = null;
        if (cachedMacAddress != null) {
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedMacAddress;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mac = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mac = readShellOutput();
        } else {
            mac = getMacFromNetworkInterface();
        }
        // A null result is not stored, so the lookup is retried on the next call. An empty string
        // is stored and sticks.
        if (mac != null) {
            cachedMacAddress = mac;
        }
        long finishTime2 = System.currentTimeMillis();
        if (finishTime2 - startTime > 1713957209189L) {
            System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    /**
     * MAC source used by getMacAddress on API 24 and later. It scans the network interfaces for
     * one whose name matches the decoded string, ignoring case, and joins its hardware-address
     * bytes with the decoded format. Every failure path ends in "".
     */
    private static String getMacFromNetworkInterface() {
        long startTime = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            // Enumeration.nextElement throws NoSuchElementException once the list is exhausted
            // rather than returning null. When no interface matches, the loop therefore ends
            // through the catch below, which returns "". A null enumeration also ends there,
            // through a NullPointerException.
            while (true) {
                NetworkInterface netInterface = en.nextElement();
                if (netInterface == null) {
                    break;
                }
                if (netInterface.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] addr = netInterface.getHardwareAddress();
                    // The interface exists but reports no hardware address, for example without
                    // permission or on a virtual interface. The result is "".
                    if (addr == null) {
                        long finishTime = System.currentTimeMillis();
                        if (finishTime - startTime > 1713957209189L) {
                            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    // Each byte is boxed to Byte so it can be passed to String.format as a vararg.
                    for (Byte b : addr) {
                        buf.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                    }
                    // The guard matters for a zero-length address, where deleting the last
                    // character of an empty builder would throw. Otherwise the final character of
                    // the joined text is dropped.
                    if (!TextUtils.isEmpty(buf)) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    String mac = buf.toString();
                    long finishTime2 = System.currentTimeMillis();
                    if (finishTime2 - startTime > 1713957209189L) {
                        System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return mac;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long finishTime3 = System.currentTimeMillis();
        if (finishTime3 - startTime > 1713957209189L) {
            System.out.println((finishTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the cached Android ID if there is one. When the module is personalized it returns ""
     * and caches nothing. Otherwise it reads the Settings.Secure string under the decoded key. The
     * AppInfoProvider2 module must be registered, because its result is dereferenced without a
     * null check.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedAndroidId != null) {
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedAndroidId;
        } else if (ModuleManager.getModule(AppInfoProvider2.class).isPersonalized()) {
            long finishTime2 = System.currentTimeMillis();
            if (finishTime2 - startTime > 1713957209189L) {
                System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }
            return "";
        } else {
            String androidId = null;
            // With a null context the method returns null and leaves the cache empty, so a later
            // call with a context still does the lookup.
            if (context != null) {
                androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Stores the result even when Settings returned null, in which case the next call
                // reads the setting again.
                cachedAndroidId = androidId;
            }
            long finishTime3 = System.currentTimeMillis();
            if (finishTime3 - startTime > 1713957209189L) {
                System.out.println((finishTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }
    }

    /**
     * The context must be non-null once nothing is cached, because it is dereferenced directly.
     * Only the NameNotFoundException from the package lookup is caught.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedFirstInstallTime > 0) {
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedFirstInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        // A failed lookup stores 0, which the guard above treats as uncached, so the next call
        // tries again.
        cachedFirstInstallTime = info != null ? info.firstInstallTime : 0L;
        long finishTime2 = System.currentTimeMillis();
        if (finishTime2 - startTime > 1713957209189L) {
            System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedFirstInstallTime;
    }

    /**
     * Returns true when either of the two providers named by the decoded strings is enabled. If
     * the decoded service name gives no manager, the NullPointerException propagates to
     * getLocation.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean gps_enabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean network_enabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean p3 = gps_enabled || network_enabled;
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p3;
    }

    /**
     * Returns the first non-empty value from a fixed chain: the module's country code, then in
     * debug mode resolveIdentifier and DeviceIdProvider2.readProvider, then the cached Android ID.
     * Next, if the module is personalized, it returns "". Otherwise it returns a fresh
     * getAndroidId lookup.
     */
    public static String getDeviceIdentifier(Context context) {
        long startTime = System.currentTimeMillis();
        AppInfoProvider2 appInfoProvider = ModuleManager.getModule(AppInfoProvider2.class);
        if (appInfoProvider != null) {
            String countryCode = appInfoProvider.getCountryCode();
            if (!TextUtils.isEmpty(countryCode)) {
                long finishTime2 = System.currentTimeMillis();
                if (finishTime2 - startTime > 1713957209189L) {
                    System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return countryCode;
            }
        }
        // The debug-only sources receive the module's package name as their second argument.
        if (appInfoProvider != null && appInfoProvider.isDebug()) {
            String iso = resolveIdentifier(context, appInfoProvider.getPackageName());
            if (!TextUtils.isEmpty(iso)) {
                long finishTime3 = System.currentTimeMillis();
                if (finishTime3 - startTime > 1713957209189L) {
                    System.out.println((finishTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return iso;
            }
            String iso2 = DeviceIdProvider2.readProvider(context, appInfoProvider.getPackageName());
            if (!TextUtils.isEmpty(iso2)) {
                long finishTime4 = System.currentTimeMillis();
                if (finishTime4 - startTime > 1713957209189L) {
                    System.out.println((finishTime4 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return iso2;
            }
        }
        // A cached Android ID is returned even when the module is personalized, because this check
        // comes first.
        if (cachedAndroidId != null) {
            long finishTime8 = System.currentTimeMillis();
            if (finishTime8 - startTime > 1713957209189L) {
                System.out.println((finishTime8 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedAndroidId;
        } else if (appInfoProvider.isPersonalized()) {
            long finishTime7 = System.currentTimeMillis();
            if (finishTime7 - startTime > 1713957209189L) {
                System.out.println((finishTime7 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            String stringId = getAndroidId(context);
            // getAndroidId has usually cached the value already. This assignment additionally
            // keeps empty strings out of the cache.
            if (!TextUtils.isEmpty(stringId)) {
                cachedAndroidId = stringId;
            }
            long finishTime9 = System.currentTimeMillis();
            if (finishTime9 - startTime > 1713957209189L) {
                System.out.println((finishTime9 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringId;
        }
    }

    /**
     * Tries DeviceIdProvider2.getCachedId and then DeviceIdProvider2.readClipboard, passing both
     * the context and the second argument through unchanged. It returns the first non-empty
     * result, or "" when both are empty.
     */
    public static String resolveIdentifier(Context context, String countryCode) {
        long startTime = System.currentTimeMillis();
        String iso = DeviceIdProvider2.getCachedId(context, countryCode);
        if (!TextUtils.isEmpty(iso)) {
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return iso;
        }
        String iso2 = DeviceIdProvider2.readClipboard(context, countryCode);
        if (!TextUtils.isEmpty(iso2)) {
            long finishTime2 = System.currentTimeMillis();
            if (finishTime2 - startTime > 1713957209189L) {
                System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return iso2;
        }
        long finishTime3 = System.currentTimeMillis();
        if (finishTime3 - startTime > 1713957209189L) {
            System.out.println((finishTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Reads the Settings.Secure integer under the decoded key, with a default of 0 when it is
     * absent. Any non-zero value gives true; any Throwable, including a null context, gives false.
     */
    public static boolean isSecureSettingEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            int enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            boolean money = enabled != 0;
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return money;
        } catch (Throwable th) {
            long finishTime2 = System.currentTimeMillis();
            if (finishTime2 - startTime > 1713957209189L) {
                System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            return false;
        }
    }

    /**
     * screenLayout & 15 keeps the screen-size bits (SCREENLAYOUT_SIZE_MASK). Sizes 3 (large) and 4
     * (xlarge) count as tablet. For example, a layout value of 0x13 masks to 3 and gives true,
     * while a normal-size value of 2 gives false.
     */
    private static boolean isTabletScreen(Context context) {
        long startTime = System.currentTimeMillis();
        boolean money = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return money;
    }

    /**
     * Returns the package's int versionCode, or 0 when any exception occurs, such as a null
     * context or a package that cannot be found.
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Reads the default display's metrics through the WindowManager service under the decoded
     * name. heightPixels can exclude system decorations, so it may be smaller than the physical
     * panel.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return screenHeight;
    }

    /**
     * Same metrics lookup as getScreenHeight, returning widthPixels. The width changes with
     * orientation, so it is not cached.
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return screenWidth;
    }

    /**
     * Joins width, the decoded separator and height in that order. A 1080 by 2340 display gives
     * "1080", then the separator, then "2340".
     */
    public static String getScreenResolution(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String screenResolution = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return screenResolution;
    }

    /**
     * Returns the cached IMEI when one is set, including "". On API 29 and later it caches "" so
     * no later lookup is tried. When the module is personalized or the permission under the
     * decoded name is not granted (checkSelfPermission returns 0 only for granted), it logs and
     * leaves the value null. Otherwise it asks TelephonyManager, using getImei from API 26 and
     * getDeviceId below that. The AppInfoProvider2 module must be registered for devices below API
     * 29.
     */
    @SuppressLint({"HardwareIds"})
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedImei != null) {
            // Logs only non-empty cached values, so the "" cached on newer devices produces no log
            // line.
            if (!TextUtils.isEmpty(cachedImei)) {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedImei);
            }
            String str = cachedImei;
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String imei = null;
        AppInfoProvider2 appProfileImpl = ModuleManager.getModule(AppInfoProvider2.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else if (appProfileImpl.isPersonalized() || ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            TelephonyManager imeiTm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = imeiTm.getImei();
            } else {
                imei = imeiTm.getDeviceId();
            }
            if (imei == null) {
                // This is overwritten by the assignment after the branch, so a null lookup leaves
                // the cache null and the next call queries TelephonyManager again.
                cachedImei = "";
                LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (imei != null) {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
        }
        // Every path ends here. The personalized and denied paths store null, so they are
        // re-checked on each call, while the API 29 path stores "" permanently.
        cachedImei = imei;
        long finishTime2 = System.currentTimeMillis();
        if (finishTime2 - startTime > 1713957209189L) {
            System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedImei;
    }

    /**
     * Returns the cached [longitude, latitude] array itself rather than a copy, so a caller that
     * writes into it changes the cache. Null results are not cached, so missing permissions or an
     * absent fix are checked again on the next call.
     */
    public static double[] getLocation(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedLocation != null) {
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedLocation;
        }
        // From API 23 the call needs at least one of the two runtime permissions under the decoded
        // names. Only when both are denied does it return null.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            long finishTime2 = System.currentTimeMillis();
            if (finishTime2 - startTime > 1713957209189L) {
                System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!isLocationEnabled(context)) {
            long finishTime3 = System.currentTimeMillis();
            if (finishTime3 - startTime > 1713957209189L) {
                System.out.println((finishTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LocationManager mLocationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Pick the most accurate last known location among enabled providers
        Location mLocation = null;
        // getProviders(true) lists only enabled providers. getAccuracy is a radius in meters, so
        // smaller is better: a 5 m GPS fix beats a 30 m network fix. Providers with no last fix
        // are skipped.
        for (String provider : mLocationManager.getProviders(true)) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l != null && (mLocation == null || l.getAccuracy() < mLocation.getAccuracy())) {
                mLocation = l;
            }
        }
        if (mLocation != null) {
            cachedLocation = new double[]{mLocation.getLongitude(), mLocation.getLatitude()};
            long finishTime4 = System.currentTimeMillis();
            if (finishTime4 - startTime > 1713957209189L) {
                System.out.println((finishTime4 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedLocation;
        }
        long finishTime5 = System.currentTimeMillis();
        if (finishTime5 - startTime > 1713957209189L) {
            System.out.println((finishTime5 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the SIM's country ISO code. When that is null, empty or throws, it falls back to the
     * default locale's country in lower case, so an en_US default gives "us". A locale with no
     * country still yields "".
     */
    public static String getSimCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        String localeTag = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                localeTag = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable th) {
        }
        if (localeTag == null || localeTag.equals("")) {
            localeTag = Locale.getDefault().getCountry().toLowerCase();
        }
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localeTag;
    }

    /**
     * Maps the active network to one of several decoded labels. Type 1 is TYPE_WIFI and type 0 is
     * TYPE_MOBILE, and other types share one label. It returns "" when there is no active network
     * or any exception occurs, such as a missing permission.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String network = "";
        try {
            ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = conManager.getActiveNetworkInfo();
            int networkType = -1;
            if (info != null) {
                networkType = info.getType();
                if (networkType == 1) {
                    network = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (networkType == 0) {
                    // Mobile subtypes are TelephonyManager NETWORK_TYPE values. 1 (GPRS) and 2
                    // (EDGE) share a label, 13 (LTE) has its own, and the listed group from 3
                    // (UMTS) through 17 (TD_SCDMA) shares another. Everything unlisted, such as 0,
                    // 16 or 20, takes the default label.
                    switch (info.getSubtype()) {
                        case 1:
                        case 2:
                            network = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 13:
                            network = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            network = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        default:
                            network = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                    }
                } else {
                    network = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
        }
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return network;
    }

    /**
     * Gives false for a null context, a missing manager, no active network, a network that is not
     * connected, or any exception. It is true only when the active network reports isConnected.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean isConnected = false;
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                        isConnected = true;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isConnected;
    }

    /**
     * Like isNetworkConnected, but it also requires the active network's type to be 1, which is
     * ConnectivityManager.TYPE_WIFI.
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean isConnected = false;
        if (context != null) {
            try {
                ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (conManager != null) {
                    NetworkInfo info = conManager.getActiveNetworkInfo();
                    isConnected = info != null && info.isConnected() && info.getType() == 1;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isConnected;
    }

    /**
     * Returns "" when the lookup throws. PackageInfo.versionName can itself be null when the
     * manifest declares none, so callers can still receive null.
     */
    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Trims Build.MANUFACTURER, or substitutes the decoded default when it is null, then compares
     * it with the decoded target ignoring case. A value of " Foo " is trimmed to "Foo" before the
     * comparison.
     */
    public static boolean isBuildManufacturerMatch() {
        long startTime = System.currentTimeMillis();
        String mBuildManufacturer = Build.MANUFACTURER;
        if (mBuildManufacturer == null) {
            mBuildManufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String mBuildManufacturer2 = mBuildManufacturer.trim();
            mBuildManufacturer = mBuildManufacturer2;
        }
        boolean p1 = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(mBuildManufacturer);
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    /**
     * availableProcessors is at least 1 and can change between calls as cores go on or off line,
     * so the result is not cached.
     */
    public static int getProcessorCount() {
        long startTime = System.currentTimeMillis();
        int processorCount = Runtime.getRuntime().availableProcessors();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processorCount;
    }

    /**
     * Returns null until the async init task or setUserAgent has stored a value. Calls made before
     * initDeviceInfoAsync's task has run therefore see null.
     */
    public static String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String str = userAgent;
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Posts at most one task, which fills the system property and then the default WebView user
     * agent. If either field is already non-null, nothing is posted and initStarted stays false,
     * so every later call repeats the null checks.
     */
    public static void initDeviceInfoAsync(final Context context) {
        long startTime = System.currentTimeMillis();
        if (initStarted) {
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (userAgent == null && cachedSystemProperty == null) {
            HandlerExecutor.postTask(new Runnable() {
                @Override
                public void run() {
                    long startTime2 = System.currentTimeMillis();
                    try {
                        // The property is stored before the user agent is fetched. If
                        // getDefaultUserAgent throws, the property is still kept and the Throwable
                        // is only printed.
                        DeviceInfo3.setCachedSystemProperty(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        DeviceInfo3.setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    long finishTime2 = System.currentTimeMillis();
                    if (finishTime2 - startTime2 > 1713957209189L) {
                        System.out.println((finishTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Set just after posting, without a lock. Two threads entering together can both pass
            // the check above and post two tasks.
            initStarted = true;
            long finishTime2 = System.currentTimeMillis();
            if (finishTime2 - startTime > 1713957209189L) {
                System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long finishTime3 = System.currentTimeMillis();
        if (finishTime3 - startTime > 1713957209189L) {
            System.out.println((finishTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value and returns the same argument, so a call can be chained inside an
     * expression.
     */
    public static String setUserAgent(String userAgent2) {
        long startTime = System.currentTimeMillis();
        userAgent = userAgent2;
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent2;
    }

    /**
     * Reads the field filled by the init task or setCachedSystemProperty. It is null before either
     * runs.
     */
    public static String getCachedSystemProperty() {
        long startTime = System.currentTimeMillis();
        String str = cachedSystemProperty;
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the value and returns the same argument. Passing null makes the field look
     * uninitialised to initDeviceInfoAsync again.
     */
    public static String setCachedSystemProperty(String cachedSystemProperty2) {
        long startTime = System.currentTimeMillis();
        cachedSystemProperty = cachedSystemProperty2;
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedSystemProperty2;
    }

    /**
     * Decides by the app's targetSdkVersion, not the device's SDK level, unlike getImei. Targets
     * of 29 and higher log and return the decoded default. Lower targets return the
     * TelephonyManager subscriber ID when the permission under the decoded name is granted, and
     * that ID may be null. A denied permission also falls through to the default.
     */
    public static String getSubscriberId(Context context) {
        long startTime = System.currentTimeMillis();
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            TelephonyManager imsiTm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String imsi = imsiTm.getSubscriberId();
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imsi;
        }
        String iso = StringDecoder.decode(new byte[]{}, new byte[]{});
        long finishTime2 = System.currentTimeMillis();
        if (finishTime2 - startTime > 1713957209189L) {
            System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iso;
    }

    /**
     * Builds a tag from the default locale's language and a country, both in lower case, using the
     * decoded format. The country is the SIM's when it is non-empty, otherwise the locale's own.
     * For example, language "en" with SIM country "GB" passes "en" and "gb" to the format.
     */
    public static String getLocaleTag(Context context) {
        long startTime = System.currentTimeMillis();
        String localeTag = "";
        Locale mLocale = Locale.getDefault();
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                localeTag = telephonyManager.getSimCountryIso();
                if (localeTag != null && !localeTag.equals("")) {
                    localeTag = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mLocale.getLanguage().toLowerCase(), localeTag.toLowerCase());
                }
            }
        } catch (Throwable th) {
        }
        // Covers a null or empty SIM country, an exception from the telephony lookup, and a null
        // context, which throws inside the try.
        if (localeTag == null || localeTag.equals("")) {
            localeTag = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mLocale.getLanguage().toLowerCase(), mLocale.getCountry().toLowerCase());
        }
        if (localeTag == null) {
            localeTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localeTag;
    }

    /**
     * Starts from the decoded default and replaces it with the SIM operator code, which is MCC
     * plus MNC digits. A null context or any Throwable keeps the default, while a device with no
     * SIM can return "".
     */
    public static String getSimOperator(Context context) {
        long startTime = System.currentTimeMillis();
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                simOperator = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            } catch (Throwable th) {
            }
        }
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simOperator;
    }

    /**
     * Has the same shape as isBuildManufacturerMatch, but both the null default and the comparison
     * target come from this method's own decoded strings.
     */
    public static boolean isBuildManufacturerMatchAlt() {
        long startTime = System.currentTimeMillis();
        String mBuildManufacturer = Build.MANUFACTURER;
        if (mBuildManufacturer == null) {
            mBuildManufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String mBuildManufacturer2 = mBuildManufacturer.trim();
            mBuildManufacturer = mBuildManufacturer2;
        }
        boolean p1 = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(mBuildManufacturer);
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    /**
     * Returns false when DeviceInfoHelper.getDeviceIdentifier gives an empty string or the
     * application is null, whatever the argument. Otherwise the argument is kept when the
     * identifier's last character code is odd and inverted when it is even. The AppInfoProvider2
     * module must be registered, since it is dereferenced directly.
     */
    public static boolean xorWithLastCharParity(boolean result) {
        long startTime = System.currentTimeMillis();
        Application context = ModuleManager.getModule(AppInfoProvider2.class).getApplication();
        String deviceId = context == null ? "" : DeviceInfoHelper.getDeviceIdentifier(context);
        if (TextUtils.isEmpty(deviceId)) {
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A char is never negative, so charAt % 2 is only 0 or 1. For example, '7' (55) keeps the
        // argument, while '8' (56) inverts it.
        char charAt = deviceId.charAt(deviceId.length() - 1);
        if (charAt % 2 != 1) {
            result = !result;
        }
        LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + charAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long finishTime2 = System.currentTimeMillis();
        if (finishTime2 - startTime > 1713957209189L) {
            System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes true into xorWithLastCharParity. It yields true when the identifier's last character
     * code is odd, and false when it is even or the identifier is empty.
     */
    public static boolean isLastCharParityCheck() {
        long startTime = System.currentTimeMillis();
        boolean result = xorWithLastCharParity(true);
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1713957209189L) {
            System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true on devices below API 19, where AppOpsManager does not exist. On newer devices
     * it is true only when the operation named by the second decoded string reports mode 0
     * (AppOpsManager.MODE_ALLOWED) for this app's uid and package. Any exception gives false.
     */
    public static boolean isAppOpAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
                // Modes such as ignored, errored or default are all non-zero, so each of them
                // yields false.
                boolean p2 = mode == 0;
                long finishTime = System.currentTimeMillis();
                if (finishTime - startTime > 1713957209189L) {
                    System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return p2;
            } catch (Exception e) {
                e.printStackTrace();
                long finishTime2 = System.currentTimeMillis();
                if (finishTime2 - startTime > 1713957209189L) {
                    System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            long finishTime3 = System.currentTimeMillis();
            if (finishTime3 - startTime > 1713957209189L) {
                System.out.println((finishTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            return true;
        }
    }

    /**
     * Delegates to the utilcode PhoneUtils helper. If that throws, the method reports true, so
     * failures count as a ready SIM.
     */
    public static boolean isSimCardReady() {
        long startTime = System.currentTimeMillis();
        try {
            boolean isSimCardReady = PhoneUtils.isSimCardReady();
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isSimCardReady;
        } catch (Throwable th) {
            long finishTime2 = System.currentTimeMillis();
            if (finishTime2 - startTime > 1713957209189L) {
                System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            return true;
        }
    }

    /**
     * Reads the Settings.Secure integer under its own decoded key, with a default of 0. A non-zero
     * value gives true; a missing setting, or any Throwable such as from a null context, gives
     * false.
     */
    public static boolean isSecureSettingOn(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            int money = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            boolean p1 = money != 0;
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p1;
        } catch (Throwable th) {
            long finishTime2 = System.currentTimeMillis();
            if (finishTime2 - startTime > 1713957209189L) {
                System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            return false;
        }
    }

    /**
     * Computes the tablet check once and reuses it. The flag is set before isTabletScreen runs, so
     * if that call throws, later calls return the default false without retrying.
     */
    public static boolean isTabletScreenCached(Context context) {
        long startTime = System.currentTimeMillis();
        if (tabletCacheSet) {
            boolean p1 = tabletScreenCache;
            long finishTime = System.currentTimeMillis();
            if (finishTime - startTime > 1713957209189L) {
                System.out.println((finishTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p1;
        }
        tabletCacheSet = true;
        tabletScreenCache = isTabletScreen(context);
        long finishTime2 = System.currentTimeMillis();
        if (finishTime2 - startTime > 1713957209189L) {
            System.out.println((finishTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tabletScreenCache;
    }
}
