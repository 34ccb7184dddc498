/*
 * Static Android helpers for display geometry and device state: screen and navigation-bar sizes,
 * fullscreen window flags, density conversions, system settings lookups, locale and package
 * checks. The height calculations chain together: getRealScreenSize feeds getNavigationBarHeight,
 * getContentHeight and getActivityNavAdjustedHeight, which then subtract cutout or status-bar
 * amounts depending on orientation, SDK level and FeatureSwitch checks. Some setting keys are
 * decoded into static fields once at class load, while other names are decoded on each call. The
 * only mutable shared state is featureCache, filled lazily by hasRequiredSystemFeature.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {
    private static final String displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys for the Settings.Secure and Settings.Global lookups below, decoded once when the class
     * loads.
     */
    private static final String secureFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureZeroKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalZeroKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalNonZeroKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read from system resources at class load, so it reflects the device default density rather
     * than any particular Context's configuration; dpToPx and pxToDpF use it.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null until hasRequiredSystemFeature first runs; after that it holds the combined result for
     * the rest of the process.
     */
    private static Boolean featureCache = null;

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Returns true whenever any active network info exists; its connected state is not
        // inspected.
        NetworkInfo network = mgr.getActiveNetworkInfo();
        return network != null;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = getDisplayMetrics2(context);
        return metrics.widthPixels;
    }

    public static int getDimensionForDevice(Context context) {
        // Stays 0 when the resource or field cannot be found or any reflection step throws.
        int result = 0;
        // One branch looks up a dimension resource by name; the other reads an int resource id
        // from a public field of a reflectively instantiated class. Both branches resolve the id
        // to a pixel size.
        if (FeatureSwitch.usesResourceDimension()) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            try {
                Class c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The field value is parsed from its string form, so a non-numeric value throws,
                // is caught below, and leaves result at 0.
                int x = Integer.parseInt(field.get(obj).toString());
                if (x > 0) {
                    result = context.getResources().getDimensionPixelSize(x);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean isFullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isNotFullscreen(Context context) {
        // A Context that is not an Activity has no window to inspect, so it counts as not
        // fullscreen.
        boolean ret = true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            android.view.Window wind = activity.getWindow();
            android.view.WindowManager.LayoutParams wl = wind.getAttributes();
            int flags = wl.flags;
            ret = (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }

        return ret;
    }

    public static void enableFullscreen(Activity activity) {
        android.view.Window wind = activity.getWindow();
        // FLAG_LAYOUT_NO_LIMITS is added before FLAG_FULLSCREEN; disableFullscreen clears them in
        // the reverse order.
        wind.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        wind.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void disableFullscreen(Activity activity) {
        android.view.Window wind = activity.getWindow();
        wind.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 非全屏显示
        wind.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private static boolean checkHiddenApi() {
        boolean result = false;
        // Calls a static no-arg method on a class looked up by name, then a no-arg boolean method
        // on the returned object. Any exception yields false, including the NullPointerException
        // from a null return value.
        try {
            Class c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method m = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            m.setAccessible(true);
            Object invoke = m.invoke(null);

            Method method = invoke.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            result = (boolean) method.invoke(invoke);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean isHiddenApiFlagSet(Context context) {
        // True only when the reflective check passes; when FeatureSwitch.usesSecureSetting() also
        // holds, the secure setting must be non-zero as well.
        if (!checkHiddenApi()) {
            return false;
        }
        if (FeatureSwitch.usesSecureSetting()) {
            return isSecureSettingNonZero(context);
        }
        return true;
    }

    public static boolean isSecureSettingNonZero(Context context) {
        // A missing setting reads as the default 0, so this returns false.
        int result = Settings.Secure.getInt(context.getContentResolver(), secureFlagKey, 0);

        return result != 0;

    }

    public static boolean isSecureSettingZero(Context context) {
        // A missing setting reads as 0, so this returns true for it.
        int result = Settings.Secure.getInt(context.getContentResolver(), secureZeroKey, 0);

        return result == 0;

    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isGlobalSettingNonZero(Context context) {
        // A missing global setting defaults to 0, giving false.
        int result = Settings.Global.getInt(context.getContentResolver(), globalNonZeroKey, 0);
        return result != 0;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingZero(Context context) {
        int result = Settings.Global.getInt(context.getContentResolver(), globalZeroKey, 0);

        return result == 0;

    }

    public static boolean hasRequiredSystemFeature(Context context) {
        // Computed only once. Later calls return the cached value even when they pass a different
        // Context. The result is true if either of two system features is reported.
        if (featureCache == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasOtherFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            featureCache = hasFeature || hasOtherFeature;

        }
        return featureCache;
    }


    public static boolean hasNoHardwareKeys(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = android.view.KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // True only when the device reports neither a permanent menu key nor a back key.
        boolean noHardwareKeys = !hasMenuKey && !hasBackKey;

        return noHardwareKeys;
    }

    public static boolean hasMenuKey(Context context) {
        // Before HONEYCOMB this always returns true, and from ICE_CREAM_SANDWICH on it asks
        // ViewConfiguration. The versions in between fall through to false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return ViewConfiguration.get(context)
                    .hasPermanentMenuKey();
        }
        return false;
    }


    private static int getDimensionByName(Context mContext) {
        // Returns -1 instead of 0 when the resource is absent, so getNavigationBarHeight can tell
        // a missing resource from a zero-height dimension.
        int result = -1;
        int resourceId = mContext.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = -1;
        }
        return result;
    }

    public static int getFullHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics2(context);

        // Starts from DisplayMetrics.heightPixels. It adds the named dimension only when the
        // FeatureSwitch check passes and the global setting is non-zero.
        int result = dm.heightPixels;
        if (FeatureSwitch.usesResourceDimension()) {
            if (isGlobalSettingNonZero(context)) {
                result += getDimensionByName(context);
            }
        }

        return result;
    }

    public static int getNavigationBarHeight(Context context) {
        // Returns 0 whenever hardware keys exist. Otherwise it prefers the named dimension. Only
        // if that is missing does it fall back to real height minus getFullHeight; for example, a
        // real height of 2400 and a full height of 2280 give 120.
        int result = 0;
        if (hasNoHardwareKeys(context)) {
            int statBarHeight = getDimensionByName(context);
            if (statBarHeight >= 0) {
                result = statBarHeight;
            } else {
                int[] size = getRealScreenSize(context);
                result = size[1] - getFullHeight(context);
            }

        }
        return result;
    }

    private static int[] getScreenSizeInternal(Context context) {
        // Each step below overrides the values from the one before, and a failing step silently
        // keeps them: first getMetrics, then two reflective no-arg getters, then on JELLY_BEAN_MR1
        // and later getRealSize.
        int[] results = new int[2];
        Display display = ((android.view.WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        try {
            width = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})
            ).invoke(display);
            height = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .invoke(display);
        } catch (Exception ignored) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realSize = new Point();
                // getRealSize fills realSize directly, and the reflective call that follows
                // receives the same Point. If that call throws, width and height keep their
                // earlier values, because the assignments come after it.
                display.getRealSize(realSize);
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception ignored) {
            }
        }
        // Index 0 holds the width and index 1 the height; callers index into the array by this
        // order.
        results[0] = width;
        results[1] = height;
        return results;
    }

    public static int[] getRealScreenSize(Context context) {

        return getScreenSizeInternal(context);
    }


    public static int dpToPx(int dp) {
        // Rounds half up by adding 0.5 before truncating. For example, 10 dp at density 2.75 gives
        // (int)(27.5 + 0.5) = 28. Negative values truncate toward zero, so they round differently.
        return (int) (dp * density + 0.5f);
    }

    public static float getScaledDensity(Context context) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.scaledDensity;
    }

    public static int dpToPxByContext(Context context, int dp) {
        // Uses scaledDensity, which includes the user's font scale, whereas dpToPxScaled uses
        // plain density.
        return (int) (getScaledDensity(context) * dp + 0.5);
    }

    public static int pxToDpF(float pxValue) {
        // The inverse of dpToPx with the same rounding; for example, 28 px at density 2.75 gives
        // (int)(10.18 + 0.5) = 10.
        return (int) (pxValue / density + 0.5f);
    }

    public static int pxToDpByContext(Context context, int px) {
        // Divides by scaledDensity, so the result shrinks as the user's font scale grows.
        return (int) (px / getScaledDensity(context) + 0.5);
    }

    public static int pxToDpScaled(Context context, int px) {
        return (int) (px / getDensity(context) + 0.5);
    }

    public static int dpToPxScaled(Context context, int dp) {
        return (int) (dp * getDensity(context) + 0.5);
    }

    public static float getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        // Returns 0 when the theme does not resolve actionBarSize.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    public static int getContentHeight(Context context, boolean useRealSize) {
        // Starts from index 0 of getRealScreenSize. With useRealSize in landscape, it subtracts
        // the second cutout value when the FeatureSwitch check passes and the secure setting is
        // non-zero. Without useRealSize in landscape below O, it subtracts twice the status-bar
        // height when needsHeightCompensation holds.
        int contentHeight = 0;
        int[] windowWidthHeight = getRealScreenSize(context);
        contentHeight = windowWidthHeight[0];
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration
                .ORIENTATION_LANDSCAPE;
        if (useRealSize) {
            if (landscape) {
                if (FeatureSwitch.usesCutoutSize()) {
                    if (!isSecureSettingZero(context)) {
                        contentHeight -= CutoutHelper.getCutoutSize(context)[1];
                    }
                }
            }
        } else {
            if (landscape) {
                if (FeatureSwitch.needsHeightCompensation()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        contentHeight -= 2 * StatusBarHelper.getHeight(context);
                    }
                }
            }
        }

        return contentHeight;
    }

    public static String getLocaleTag(Context context) {
        String result;
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        // From N on, the first entry of the configuration's locale list is used; earlier versions
        // use the single legacy locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }

        // Joins language and country with a decoded separator, and either part may be empty for a
        // bare locale.
        result = locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();


        return result;
    }

    public static boolean isTargetCountry(Context context) {
        boolean result;
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }

        // Compares the current country code, ignoring case, against a decoded constant.
        result = locale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public static int getViewNavHeight(View view) {
        // Passes CutoutHelper's per-view cutout decision in as the useRealSize flag of
        // getContentHeight.
        return getContentHeight(view.getContext(), CutoutHelper.shouldRemoveCutoutForView(view));
    }


    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().
                            getPackageInfo(packageName, 0);
            // For an unknown package, getPackageInfo throws NameNotFoundException, which is mapped
            // to false below.
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isExternalStorageInExpectedState() {
        // The decoded constant is the receiver of equals, so a null storage state yields false
        // instead of throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static int getActivityHeight(Activity activity) {
        boolean removeCutout = CutoutHelper.shouldRemoveCutout(activity);

        return getActivityNavAdjustedHeight(activity, removeCutout);
    }

    public static int getViewHeightAdjusted(View view) {
        // Differs from getActivityHeight only in that the cutout decision comes from the View
        // rather than from an Activity.
        boolean removeCutout = CutoutHelper.shouldRemoveCutoutForView(view);
        return getActivityNavAdjustedHeight(view.getContext(), removeCutout);
    }

    public static int getActivityContentHeight(Activity activity) {
        return getContentHeight(activity, CutoutHelper.shouldRemoveCutout(activity));
    }

    private static int getActivityNavAdjustedHeight(Context context, boolean removeCutout) {
        // Uses the real screen height at index 1. Only when the cutout is kept, in portrait, below
        // O and with needsHeightCompensation, does it subtract twice the status-bar height; for
        // example, 2340 - 2 * 60 = 2220.
        int[] winDim = getRealScreenSize(context);
        int height = winDim[1];

        boolean portrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (!removeCutout) {
            if (portrait) {
                if (FeatureSwitch.needsHeightCompensation()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        height -= 2 * StatusBarHelper.getHeight(context);
                    }
                }
            }
        }

        return height;
    }
}
