/*
 * Helpers for laying out an Activity window around a display cutout. getCutoutHeight computes the
 * cutout height once and reuses it. applyImmersiveMode first sets the short-edges cutout mode on
 * API 28 and above, then sets window flags by reflection, but only on API 26 or 27 for one device
 * brand with a matching system value. Every reflection failure is printed and swallowed.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 全面屏 工具
 *
 */
public class ImmersiveUtils {
    public static final int IN_SCREEN_FLAG = 0x00000100;
    public static final int NO_LIMITS_FLAG = 0x00000200;

    public static final int FULLSCREEN_FLAG = 0x00000400;


    //刘海屏高度
    private static int cachedCutoutHeight = -1;


    /**
     * 获取刘海高度
     */
    public static int getCutoutHeight(Activity activity) {
        // A null activity returns 0 without touching the cache.
        if (activity == null) return 0;
        // -1 marks the height as not yet computed. The first computed height is reused for any
        // later activity, and it is queried again only if CutoutHelper returned -1.
        if (cachedCutoutHeight == -1) {//避免每次都进行刘海屏判断
            cachedCutoutHeight = CutoutHelper.queryCutoutHeight(activity);
        }
        return cachedCutoutHeight;
    }

    /**
     * 设置 刘海模式
     */
    public static void setShortEdgesCutout(Window window) {
        //全面屏刘海
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//9.0 (API 28)
            // The attributes are read, changed and written back, because changing the LayoutParams
            // alone has no effect until setAttributes is called. Below API 28 the window is left
            // unchanged.
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attr);

        }
    }

    /**
     * 在 Android 8.0/8.1 的特定机型上通过反射为窗口设置标志
     */
    public static void setDarkStatusIcons(Window window) {
        int sdkInt = Build.VERSION.SDK_INT;
        // All three checks must pass before the reflective call: the API level, the brand match
        // and the property value from invokeStringGetter. If any fails, the window is left
        // unchanged.
        if (sdkInt == 26 || sdkInt == 27) {//Android 8.0 (API 26) 或是Android 8.1 (API 27)
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String value = invokeStringGetter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                        // 768 equals IN_SCREEN_FLAG | NO_LIMITS_FLAG (0x100 | 0x200). If the
                        // method lookup or the call fails, the exception is printed and the window
                        // is left unchanged.
                        method.invoke(window, 768);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 同 setDarkStatusIcons
     */
    public static void updateStatusIcons(Window window) {
        setDarkStatusIcons(window);
    }

    /**
     * 只判断是否有刘海
     */
    public static boolean hasCutout(Activity activity) {
        // Asks CutoutHelper on each call and does not use the cached height from getCutoutHeight.
        return CutoutHelper.hasCutout(activity);
    }



    /*
     * ----------------------------------------- 基础方法 -----------------------------------------
     */

    /**
     * 设置刘海模式并设置窗口标志
     */
    public static void applyImmersiveMode(Activity activity) {
        //适配刘海屏模式
        applyShortEdgesCutout(activity);

        // The cutout mode is set before the flags. The activity must be non-null, because these
        // helpers call getWindow on it without a check.
        applyDarkStatusIcons(activity);

    }

    /**
     * 全面屏 设置 刘海模式 (应用)
     */
    public static void applyShortEdgesCutout(Activity activity) {
        setShortEdgesCutout(activity.getWindow());
    }

    /**
     * 对 Activity 的窗口调用 setDarkStatusIcons
     */
    public static void applyDarkStatusIcons(Activity activity) {
        setDarkStatusIcons(activity.getWindow());
    }

    /**
     * 反射调用静态方法获取字符串,失败时返回默认值
     */
    private static String invokeStringGetter(String key, String defaultValue) {
        try {
            // Passing clz as the receiver is ignored for a static method. Any failure returns
            // defaultValue, including a missing class or method or a failed cast.
            Class clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) method.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }


}
