/*
 * Static helpers that read device, network, locale, screen and clipboard state from Android system
 * services, with service names, permission names and output labels produced by StringDecoder. Two
 * results are memoised in static fields: the device ID and the status bar height, each filled in
 * on the first successful lookup. Many readers catch errors and fall back to an empty string,
 * null, false or a locale value. Device mode and the compromise check delegate to
 * EnvironmentChecker.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {
    private static String unusedCache = "";


    /**
     * -1 marks the height as not yet resolved. Only a successful reflective lookup replaces it, so
     * a failed lookup is retried on the next call.
     */
    private static int statusBarHeightCache = -1;
    /**
     * Stays null until a lookup runs with the permission granted, so calls made before the grant
     * repeat the lookup.
     */
    private static String cachedDeviceId;

    /**
     * Returns the SIM operator code, or the decoded default when the context is null or any step
     * throws. A null service also ends up here, because the call on it throws.
     */
    public static String getSimOperator2(Context context) {
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telephonyManager2 = (TelephonyManager)
                        context.getSystemService(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                simOperator = telephonyManager2.getSimOperator();
            } catch (Throwable unused) {
            }
        }
        return simOperator;
    }

    public static String getDeviceId(Context context) {
        // The ID is read only below Android Q and only while AppConfig2's isPrefSet is false.
        // Otherwise an empty string is returned without touching the cache.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !AppConfig2.getInstance().isPrefSet()) {
            String str2 = cachedDeviceId;
            if (str2 != null) {
                return str2;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Without the permission the cache stays null, so this call returns null and the next
            // call tries again.
            if (telephonyManager != null && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                    == PackageManager.PERMISSION_GRANTED) {
                cachedDeviceId = telephonyManager.getDeviceId();
            }
            return cachedDeviceId;
        }
        return "";
    }

    /**
     * Sets the view's layout height to the status bar height. It does nothing below KitKat or when
     * the view has no layout params.
     */
    public static void adjustViewHeight(Context context, View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int statusBarHeight = getStatusBarHeight(context);
        if (layoutParams != null) {
            layoutParams.height = statusBarHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected. A null context
     * or connectivity service gives false. Only NoSuchFieldError is caught, so other exceptions
     * reach the caller.
     */
    public static boolean isNetworkConnected(Context context) {

        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager == null) {
                    return false;
                }
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    return true;
                }
            } catch (NoSuchFieldError unused) {
                unused.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Formats the default locale's language together with the SIM country, both lowercased,
     * through a decoded format string. If the SIM country is null or empty, or the telephony
     * lookup throws, the locale's own country is used instead.
     */
    public static String getLocaleTag(Context context) {
        Locale locale = Locale.getDefault();
        String str = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                str = telephonyManager.getSimCountryIso();
                // An empty SIM country is left unformatted so that the fallback below replaces it.
                if (str != null && !str.equals("")) {
                    str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), str.toLowerCase());
                }
            }
        } catch (Throwable unused) {
        }
        if (str == null || str.equals("")) {
            str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        return str == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : str;
    }

    /**
     * The display name is in standard (non-daylight) form, and style 0 is TimeZone.SHORT.
     */
    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, 0);
    }

    /**
     * Instantiates a decoded class by reflection and reads a decoded field from it as an integer
     * resource id. Resources then converts that id to a pixel size, which is cached. On any
     * exception the stack trace is printed and -1 is returned.
     */
    public static int getStatusBarHeight(Context context) {
        int i = statusBarHeightCache;
        if (i != -1) {
            return i;
        }
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object newInstance = cls.newInstance();
            int parseInt = Integer.parseInt(cls.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(newInstance).toString());
            statusBarHeightCache = context.getResources().getDimensionPixelSize(parseInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeightCache;
    }

    /**
     * The context is not used; the id comes from the ComponentManager singleton's provider.
     */
    public static String getComponentId(Context context) {
        return ComponentManager.Companion.getInstance().getProvider().getComponentId();
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Maps the active network to a decoded label. No network gives an empty string, Wi-Fi gives
     * one label, mobile gives one of three labels chosen by subtype, and any other type gives
     * another label. Errors, including a null connectivity service, are printed and leave the
     * empty string.
     */
    public static String getNetworkType(Context context) {
        String str = "";
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager)
                            context.getSystemService(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )))
                    .getActiveNetworkInfo();

            if (activeNetworkInfo == null) {
                return "";
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subtype = activeNetworkInfo.getSubtype();
                // The first group holds 2G technologies (1xRTT, CDMA, EDGE, GPRS, iDEN) and the
                // second holds 3G ones (UMTS, EVDO, the HSPA family). Every other subtype, LTE
                // included, falls to the default label.
                switch (subtype) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN: {
                        str = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        str = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                        break;
                    default:
                        str = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                        break;
                }
            } else {
                str = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Returns the lowercased SIM country ISO code. When the lookup throws, or the result is null
     * or empty, the default locale's country is used instead. A null ISO code throws on
     * toLowerCase, and the catch leads to that same fallback.
     */
    public static String getSimCountryCode(Context context) {
        String str = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                str = telephonyManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable unused) {
        }
        return (str == null || str.equals("")) ? Locale.getDefault().getCountry().toLowerCase() : str;
    }

    /**
     * Looks up a resource id from three decoded strings (name, type and package for getIdentifier)
     * and returns its pixel size. It returns 0 when no such resource exists. The id is looked up
     * twice with the same arguments.
     */
    public static int getDimensionByIdentifier(Context context) {
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            return 0;
        }
        return context.getResources().getDimensionPixelSize(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * On Android M and later, asks for one decoded runtime permission with request code 0 if it is
     * not yet granted. The answer arrives in the activity's onRequestPermissionsResult. Earlier
     * versions grant permissions at install, so nothing is done there.
     */
    public static void requestPermissionIfNeeded(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
            }
        }
    }

    /**
     * Joins the default display's width and height in pixels with a decoded separator, width
     * first. For example, 1080 and 2340 give 1080, then the separator, then 2340.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;
        int i2 = displayMetrics.heightPixels;
        return i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2;
    }

    /**
     * Unlike getScreenSize, this returns the width alone as a number, using Display.getWidth.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * Calls a two-string method (key, default) on a decoded class by reflection. For a static
     * method, invoke ignores the cls target. Any reflection failure returns the default str2.
     */
    private static String getSystemProperty(String str, String str2) {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (String) cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class).invoke(cls, str, str2);
        } catch (Exception unused) {
            return str2;
        }
    }

    /**
     * Returns the current clipboard text, or null if the lookup throws.
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence charSequence = null;
        try {
            charSequence = ((ClipboardManager)
                            context.getSystemService(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ))).getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return charSequence;
    }

    /**
     * Replaces the clipboard contents with str. Exceptions are not caught here.
     */
    public static void setClipboardText(Context context, String str) {
        ((ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setText(str);
    }

    public static boolean isWifiConnected(Context context) {
        boolean z = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // Type 1 is ConnectivityManager.TYPE_WIFI. A null context, a null service or
                    // any exception gives false.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 1) {
                        z = true;
                    }
                    return z;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     *
     * @return 1 无异常 2 rooted 3 emulator
     */
    public static int getDeviceMode() {
        // Root is checked before emulator, so a rooted emulator reports MODE_ROOTED (2).
        // MODE_BASIC (1) is returned only when both checks fail.
        if (EnvironmentChecker.isRooted()) {
            return MODE_ROOTED;
        }if(EnvironmentChecker.isEmulator()) {
            return MODE_EMULATOR;
        }
        return MODE_BASIC;
    }

    public static final int MODE_BASIC = 1;
    public static final int MODE_ROOTED = 2;
    public static final int MODE_EMULATOR = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;

    /**
     * Returns true if any of the seven EnvironmentChecker checks is true. Because || stops at the
     * first true, later checks (ending with isRooted) run only when all earlier ones are false.
     */
    public static boolean isDeviceCompromised() {
        return EnvironmentChecker.isHooked()
                || EnvironmentChecker.isVirtualEnv()
                || EnvironmentChecker.hasSuBinary()
                || EnvironmentChecker.isEmulator()
                || EnvironmentChecker.isDebugBuild()
                || EnvironmentChecker.hasDangerousApps()
                || EnvironmentChecker.isRooted();
    }

}
