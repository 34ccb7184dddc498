/*
 * Sets the Android status bar style for a window or activity and measures the bar's height, taking
 * a different path for each API level: below KitKat, KitKat, Lollipop and Marshmallow.
 * getStatusBarHeight works out the height once and stores it in a static cache. It tries a
 * resource id read by reflection, then a dimension resource looked up by name, then a dp default.
 * getStatusBarHeightCompat and setViewHeightToStatusBar both read the height through that cache.
 * setStatusBarMode turns one boolean into colors for setStatusBarColor, which on Marshmallow and
 * later can call setLightStatusBar afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils2 {

    /**
     * This fallback height is in dp and is turned into pixels through DensityUtil2.dpToPx only
     * when no resource gives a positive value.
     */
    private static final int defaultStatusBarDp = 36;
    /**
     * A value of zero or less means the height is not yet known. The first positive result is
     * shared by every later call and is never reset, even when a different Resources object is
     * passed.
     */
    private static int cachedStatusBarHeight = 0;

    /**
     * Before KitKat there is no translucent status flag, so this hides the status bar with
     * FLAG_FULLSCREEN instead.
     */
    public static void setTranslucentStatus(Window window) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209146L){
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 below KitKat. On those versions content is not drawn under the status bar, so no
     * offset is needed.
     */
    public static int getStatusBarHeightCompat(Resources res) {

        long startTime;
        startTime = System.currentTimeMillis();
        int statusbarHeight = 0;

        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= Build.VERSION_CODES.KITKAT) {
            statusbarHeight = getStatusBarHeight(res);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209146L){
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return statusbarHeight;
    }

    private static int getDefaultStatusBarHeight(){

        long startTime;
        startTime = System.currentTimeMillis();
        int defaultStatusbarHeight = DensityUtil2.dpToPx(defaultStatusBarDp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209146L){
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return defaultStatusbarHeight;

    }


    /**
     * Only the height in the view's existing layout params changes. A view with no layout params
     * yet is left as it is.
     */
    public static void setViewHeightToStatusBar(Context context, View view) {

        long startTime;
        startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams vl = view.getLayoutParams();
            Resources resources = context.getResources();
            int height = getStatusBarHeight(resources);
            if (vl != null) {
                vl.height = height;
                view.setLayoutParams(vl);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209146L){
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getIdentifier returns 0 when no resource matches. The result then stays -1, so the caller's
     * "<= 0" check moves on to the next fallback.
     */
    private static int getDimenStatusBarHeight(Resources res) {
        long startTime;
        startTime = System.currentTimeMillis();
        int result = -1;
        int resourceId = res.getIdentifier(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209146L){
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * When transparency is false, dark becomes true and setStatusBarColor gets colorL 0 and colorM
     * 0x33000000. On Marshmallow and later the bar becomes fully transparent with dark icons. On
     * Lollipop it becomes black at alpha 0x33 (51 of 255, about 20%), because icon color cannot
     * change there. When transparency is true, both colors are 0.
     */
    public static void setStatusBarMode(Activity activity, boolean transparency) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957209146L){
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        boolean mode = !transparency;

        setStatusBarColor(activity, mode, 0, mode ? 0x33000000 : 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209146L){
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null Resources returns the dp default without storing it in the cache, so a later call
     * with real Resources can still fill the cache.
     */
    public static int getStatusBarHeight(Resources res) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (res == null) {
            int i = getDefaultStatusBarHeight();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957209146L){
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
        // Try reflection first, then the resource identifier, then the dp default.
        if (cachedStatusBarHeight <= 0) {
            // Any failure while loading the class, creating it, reading its field, parsing the
            // field as an int or looking up the dimension is caught. The cache then stays at 0, so
            // the next fallback runs.
            try {
                Class<?> c = Class.forName(StringCodec.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringCodec.decode(new byte[]{}, new byte[]{}));
                int x = Integer.parseInt(field.get(obj).toString());
                cachedStatusBarHeight = res.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDimenStatusBarHeight(res);
        }

        // Once the dp default is cached, later calls skip both resource lookups for good.
        if(cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }

        int i = cachedStatusBarHeight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209146L){
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * A null activity or window does nothing. On Lollipop and later the translucent flag is
     * cleared, because the system would otherwise draw its own scrim.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so that setStatusBarColor takes effect. The
     * layout flags let content extend under the bar. KitKat only gets the system's translucent
     * status bar.
     */
    public static  void setTransparentStatusBar(Activity activity) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209146L){
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag is ORed into the current visibility so that other bits stay set. On Marshmallow and
     * later the activity must not be null.
     */
    public static void setLightStatusBar(Activity activity) {

        long startTime;
        startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209146L){
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * colorL is used on Marshmallow and later. colorM is used on Lollipop and on KitKat.
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean dark, int colorL, int colorM) {

        long startTime;
        startTime = System.currentTimeMillis();
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // This replaces the whole visibility value and so clears any earlier light status bar
            // bit. That means calling with dark false turns dark icons back to light.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(colorL);
                if (dark){
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(colorM);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat the color is shown through a SystemBarHelper2 drawn behind the translucent
            // bar. If that throws, the exception is ignored and only the translucent flag stays
            // set.
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarHelper2 tintManager = new SystemBarHelper2(activity);
                tintManager.setStatusBarVisible(true);
                tintManager.setStatusBarBackgroundColor(colorM);
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209146L){
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
