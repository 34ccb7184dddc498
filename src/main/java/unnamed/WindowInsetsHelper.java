/*
 * Gives screens static entry points for status bar and navigation bar styling by forwarding each
 * call to StatusBarUtils2. Every method wraps its single delegate call in a millisecond timer. It
 * prints the elapsed time with a decoded suffix only past a fixed threshold, leaving the
 * delegate's effect or return value untouched. The class keeps no state of its own, so each method
 * stands alone.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * 窗口工具类
 */
public class WindowInsetsHelper {

    /**
     * 设置窗口半透明状态栏
     *
     * @param windows window
     */
    public static void applyWindowFlags(Window windows) {
        long beginTime = System.currentTimeMillis();
        // Acts on a Window directly, so no Activity is needed. The flags set are whatever
        // setTranslucentStatus applies.
        StatusBarUtils2.setTranslucentStatus(windows);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1713957208780L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将视图高度设置为状态栏高度
     *
     * @param rootView 根布局
     */
    public static void applyViewInsets(Context context, View rootView) {
        long beginTime = System.currentTimeMillis();
        // Both the context and the view are passed on unchanged, and the actual resizing is done
        // by setViewHeightToStatusBar.
        StatusBarUtils2.setViewHeightToStatusBar(context, rootView);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1713957208780L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Resources resources) {
        long beginTime = System.currentTimeMillis();
        // Returns StatusBarUtils2.getStatusBarHeight for the given resources unchanged.
        int result = StatusBarUtils2.getStatusBarHeight(resources);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1713957208780L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Resources resources) {
        long beginTime = System.currentTimeMillis();
        // The value comes from StatusBarUtils2.getStatusBarHeightCompat for the same resources and
        // is returned unchanged.
        int result = StatusBarUtils2.getStatusBarHeightCompat(resources);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1713957208780L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置状态栏字体颜色模式
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        long beginTime = System.currentTimeMillis();
        // dark is forwarded as is to setStatusBarMode, which decides how each value styles the
        // bar.
        StatusBarUtils2.setStatusBarMode(activity, dark);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1713957208780L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置浅色状态栏
     */
    public static void setLightStatusBar(Activity activity) {
        long beginTime = System.currentTimeMillis();
        // Takes no mode flag, so the styling applied is fixed inside setLightStatusBar.
        StatusBarUtils2.setLightStatusBar(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1713957208780L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置透明状态栏
     */
    public static void setFullScreen(Activity activity) {
        long beginTime = System.currentTimeMillis();
        // Delegates to setTransparentStatusBar, and no other window flags are set in this method.
        StatusBarUtils2.setTransparentStatusBar(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1713957208780L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param statusBarColor 状态栏颜色
     */
    public static void setStatusBarStyle(@NonNull Activity activity, boolean statusBarDarkMode, int statusBarColor, int navigationBarColor) {
        long beginTime = System.currentTimeMillis();
        // All three styling values go through in one call. @NonNull on activity is an annotation
        // only and adds no runtime check in this method.
        StatusBarUtils2.setStatusBarColor(activity, statusBarDarkMode, statusBarColor, navigationBarColor);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1713957208780L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
