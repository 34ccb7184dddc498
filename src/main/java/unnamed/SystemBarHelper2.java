/*
 * Detects whether an activity's window has a translucent status bar or navigation bar, either
 * through theme attributes or window flags. For each translucent bar it adds a tinted overlay view
 * to the decor view. The nested SystemBarConfig measures bar heights, the navigation bar width,
 * orientation and smallest screen width once, from system resources. Those values size and place
 * the overlays and give padding and inset values. Overlays start hidden. Every styling or
 * visibility setter acts only when its bar was found translucent, so on other windows the setters
 * change nothing on screen. A static initializer reads one system value by reflection, which
 * SystemBarConfig uses to override the resource that says whether a navigation bar exists.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * 多状态栏帮助类.
 */
public class SystemBarHelper2 {

    /**
     * As an ARGB color this is black with alpha 0x99, that is 153 of 255. It is the initial tint
     * of both overlays.
     */
    public static final int scrimColor = 0x99000000;// scrim
    /**
     * Filled once when the class loads and stays null below KitKat or when the reflective lookup
     * fails.
     */
    private static String systemPropertyValue;

    private View statusBarView;
    private View navBarView;
    private final SystemBarConfig config;

    /**
     * Set only in the constructor. When false, statusBarView is never created, and every status
     * bar setter checks this flag before touching the view.
     */
    private boolean translucentStatus;// 是否设置了沉浸式状态栏
    private boolean translucentNav;// 是否设置了底部透明NavBar
    /**
     * Records the last requested state even when no overlay exists, so the getter can report true
     * while nothing is shown.
     */
    private boolean statusBarVisible;// 状态栏是否可见
    private boolean navBarVisible;// NavBar是否可见

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 反射调用静态方法读取配置值，失败时为null
            try {
                // Any Throwable, such as a missing class or method or a failed invocation, is
                // caught below and leaves the value null instead of failing the class load.
                Method declaredMethod = Class.forName(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        .getDeclaredMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), String.class);
                declaredMethod.setAccessible(true);
                systemPropertyValue = (String) declaredMethod.invoke(null,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } catch (Throwable e) {
                systemPropertyValue = null;
            }
        }
    }

    @TargetApi(19)
    public SystemBarHelper2(Activity activity) {

        Window win = activity.getWindow();
        ViewGroup decorView = (ViewGroup) win.getDecorView();

        // 检测是否设置了沉浸式状态栏、底部NavigationBar是否透明.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // getBoolean indexes follow this array's order: 0 is the status attribute and 1 is the
            // navigation attribute.
            TypedArray a = activity.obtainStyledAttributes(
                    new int[]{
                            android.R.attr.windowTranslucentStatus,
                            android.R.attr.windowTranslucentNavigation
                    }
            );
            try {
                translucentStatus = a.getBoolean(0, false);
                translucentNav = a.getBoolean(1, false);
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                a.recycle();
            }
            final WindowManager.LayoutParams winParams = win.getAttributes();

            // 沉浸式检测
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // Window flags are OR-ed with the theme result, so either source alone is enough to
            // mark a bar translucent.
            if ((winParams.flags & bits) != 0) {
                translucentStatus = true;
            }
            final int bitsNav = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bitsNav) != 0) {
                translucentNav = true;
            }
        }

        // The config receives the flags before the nav flag can be cleared below, so its own
        // translucentNav, used by getRightInset and getBottomInset, can stay true when there is no
        // navigation bar.
        config = new SystemBarConfig(activity, translucentStatus, translucentNav);// 获取Status、NavigationBar信息

        // 没有NavigationBar时不处理底部透明
        if (!config.getHasNavBar()) {
            // Must run before the overlays are added, because addStatusBarView reads
            // translucentNav to decide on a right margin.
            translucentNav = false;
        }

        // 状态栏
        if (translucentStatus) {
            addStatusBarView(activity, decorView);
        }

        // 底部NavigationBar
        if (translucentNav) {
            addNavBarView(activity, decorView);
        }
    }

    /**
     * Full-width strip at the top, as tall as the measured status bar. When the nav overlay sits
     * on the right, a right margin of the nav bar width keeps the two strips from overlapping.
     */
    private void addStatusBarView(Context context, ViewGroup decorView) {
        statusBarView = new View(context);

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        config.getStatusBarHeight()
                );
        params.gravity = Gravity.TOP;
        if (translucentNav && !config.isLargeTablet()) {
            params.rightMargin = config.getNavBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(scrimColor);

        statusBarView.setVisibility(View.GONE);// 默认不显示

        decorView.addView(statusBarView);
    }

    /**
     * 返回系统配置值，未读取到时为null.
     */
    public static String getSystemPropertyValue() {
        return systemPropertyValue;
    }

    /**
     * 底部NavigationBar.
     */
    private void addNavBarView(Context context, ViewGroup decorView) {
        // Uses the same test as addStatusBarView: when isLargeTablet() is true the navigation bar
        // is a bottom strip of navBarHeight, otherwise a right-hand strip of navBarWidth. Because
        // isLargeTablet() is also true in portrait, a 360dp phone gets a bottom strip in portrait
        // and a right strip in landscape, while a 600dp or wider device always gets a bottom
        // strip.
        navBarView = new View(context);
        FrameLayout.LayoutParams params = null;
        if (config.isLargeTablet()) {
            // 导航栏在底部
            params =
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            config.getNavBarHeight()
                    );
            params.gravity = Gravity.BOTTOM;
        } else {
            // 导航栏在右侧
            params =
                    new FrameLayout.LayoutParams(
                            config.getNavBarWidth(),
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(scrimColor);
        navBarView.setVisibility(View.GONE);// 默认不显示

        decorView.addView(navBarView);
    }

    /**
     * 状态栏背景.
     */
    public void setStatusBarBackgroundResource(int resId) {
        if (translucentStatus) {
            this.statusBarView.setBackgroundResource(resId);
        }
    }

    /**
     * 状态栏透明度.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setStatusBarAlpha(float alpha) {
        // View.setAlpha exists only from Honeycomb, so older devices ignore the call.
        if (translucentStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.statusBarView.setAlpha(alpha);
        }
    }

    /**
     * 背景 带drawable.
     */
    public void setBackgroundDrawable(Drawable drawable) {
        // 状态栏
        this.setStatusBarBackgroundDrawable(drawable);
        // NavigationBar
        this.setNavBarBackgroundDrawable(drawable);
    }

    /**
     * 状态栏背景 带color.
     */
    public void setStatusBarBackgroundColor(int color) {
        if (translucentStatus) {
            this.statusBarView.setBackgroundColor(color);
        }
    }

    /**
     * 底部导航栏透明度.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setNavBarAlpha(float alpha) {
        if (translucentNav && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.navBarView.setAlpha(alpha);
        }
    }

    /**
     * 透明度.
     */
    public void setBarAlpha(float alpha) {
        // 状态栏
        this.setStatusBarAlpha(alpha);
        // NavigationBar
        this.setNavBarAlpha(alpha);
    }

    /**
     * 获取状态栏、导航栏配置.
     */
    public SystemBarConfig getConfig() {
        return config;
    }

    /***
     * 底部导航背景.
     */
    public void setNavBarBackgroundColor(int color) {
        if (translucentNav) {
            this.navBarView.setBackgroundColor(color);
        }
    }

    /**
     * 状态栏显示/隐藏.
     */
    public void setStatusBarVisible(boolean visible) {
        // The flag is stored first so that getStatusBarVisible reflects the request even when no
        // overlay exists.
        this.statusBarVisible = visible;
        if (translucentStatus) {
            this.statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 状态栏是否可见.
     */
    public boolean getStatusBarVisible() {
        return this.statusBarVisible;
    }

    /**
     * 状态栏背景 带drawable.
     */
    public void setStatusBarBackgroundDrawable(Drawable drawable) {
        if (translucentStatus) {
            this.statusBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 底部导航条背景.
     */
    public void setNavBarBackgroundResource(int resId) {
        if (translucentNav) {
            this.navBarView.setBackgroundResource(resId);
        }
    }

    /**
     * 背景色.
     */
    public void setBackgroundColor(int color) {
        // 状态栏
        this.setStatusBarBackgroundColor(color);
        // NavigationBar
        this.setNavBarBackgroundColor(color);
    }

    /**
     * 底部导航栏是否可见.
     */
    public boolean getNavBarVisible() {
        return this.navBarVisible;
    }

    /**
     * 底部导航栏显示/隐藏.
     */
    public void setNavBarVisible(boolean visible) {
        // As with the status bar, the requested state is stored even without an overlay.
        this.navBarVisible = visible;
        if (translucentNav) {
            this.navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 背景.
     *
     * @param resId RID
     */
    public void setBackgroundResource(int resId) {
        // 状态栏
        this.setStatusBarBackgroundResource(resId);
        // NavigationBar
        this.setNavBarBackgroundResource(resId);
    }

    /**
     * 底部导航栏背景.
     */
    public void setNavBarBackgroundDrawable(Drawable drawable) {
        if (translucentNav) {
            this.navBarView.setBackgroundDrawable(drawable);
        }
    }

    /** 状态栏、导航栏配置信息. */
    public static class SystemBarConfig {

        private static final String statusBarResName = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String portraitNavBarResName = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String landscapeNavBarResName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        private static final String navBarWidthResName = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarOverrideResName = StringDecoder.decode(new byte[]{},
                new byte[]{});

        /**
         * These two flags only affect getTopPadding and the inset getters; the measurements do not
         * depend on them.
         */
        private boolean translucentStatus;// 沉浸式状态栏
        private boolean translucentNav;// NavigationBar透明

        /**
         * True only when the measured nav bar height is above zero. A device whose height resource
         * cannot be found counts as having no navigation bar, even if hasOnScreenNavBar says it
         * does.
         */
        private final boolean hasNavBar;// 是否有NavigationBar.
        private final boolean portrait;// 垂直方向
        private final int statusBarHeight;// StatusBar 高度
        private final int actionBarHeight;// ActionBar的高度
        private final int navBarHeight; // NavBar 高度
        private final int navBarWidth;  // 底部Nav宽度
        private final float smallestWidthDp;// 屏幕最小边长(dp)

        /**
         * 获取屏幕最小边长(dp为单位)
         */
        @SuppressLint("NewApi")
        private float computeSmallestWidthDp(Activity activity) {
            // From Jelly Bean, real metrics cover the full display including system bar areas;
            // older versions use getMetrics. For example, 1080x1920 px at density 3.0 gives
            // 360x640 dp, so the result is 360.
            DisplayMetrics dm = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            }
            float widthDp = dm.widthPixels / dm.density;
            float heightDp = dm.heightPixels / dm.density;

            return Math.min(widthDp, heightDp);
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int computeNavBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            // Reads portrait, so the constructor must set portrait before calling this. Returns 0
            // below ICS, when no on-screen bar is detected, or when the resource is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasOnScreenNavBar(context)) {
                result = getDimensionByName(res, portrait ? portraitNavBarResName : landscapeNavBarResName);
            }
            return result;
        }

        /**
         * ActionBar的高.
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int computeActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                // Converts the theme's action bar size from its complex dimension form into pixels
                // for the current display metrics.
                result = TypedValue.complexToDimensionPixelSize(
                        tv.data,
                        context.getResources().getDisplayMetrics()
                );
            }
            return result;
        }

        /**
         * 是否有底部NavigationBar.
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean hasOnScreenNavBar(Context context) {
            // 如果实体菜单键则没有NavigationBar
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();

            // 检测资源内是否包含导航栏
            Resources r = context.getResources();
            // getIdentifier returns 0 when the resource does not exist, which selects the menu-key
            // fallback below.
            int id =
                    r.getIdentifier(
                            navBarOverrideResName,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    );

            if (id != 0) {
                boolean hasNav = r.getBoolean(id);

                // 系统配置值可覆盖资源中的值
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(SystemBarHelper2.getSystemPropertyValue())) {
                    hasNav = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(SystemBarHelper2.getSystemPropertyValue())) {
                    hasNav = true;
                }

                return hasNav;
            } else { // 根据实体菜单键判断
                // Without the resource, a device with a permanent menu key is assumed to have no
                // on-screen navigation bar.
                return !hasMenuKey;
            }
        }

        /**
         * 传入一个资源名称，返回对应的像素尺寸，找不到时为0.
         */
        private int getDimensionByName(Resources res, String name) {
            int result = 0;
            int resourceId =
                    res.getIdentifier(
                            name,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    );
            // A missing resource gives id 0, so the result stays 0 instead of throwing from
            // getDimensionPixelSize.
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
            return result;
        }

        /**
         * NavBar的宽.
         *
         * @param context Activity上下文
         * @return 底部Nav的宽
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int computeNavBarWidth(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasOnScreenNavBar(context)) {
                result = getDimensionByName(res, navBarWidthResName);
            }
            return result;
        }

        /**
         * 底部Nav高.
         *
         * @return 底部Nav的高
         */
        public int getNavBarHeight() {
            return navBarHeight;
        }

        /**
         * 获得底部Nav的宽(当Nav在屏幕右边时.).
         */
        public int getNavBarWidth() {
            return navBarWidth;
        }

        /**
         * 是否有底部NavBar
         */
        public boolean getHasNavBar() {
            return hasNavBar;
        }

        /**
         * 状态栏高度.
         */
        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        /**
         * ActionBar的高度
         */
        public int getActionBarHeight() {
            return actionBarHeight;
        }

        /**
         * Top padding in pixels.
         */
        public int getTopPadding(boolean hasActionBar) {
            // Sums only the parts that apply. For example, a status bar of 72 px with an action
            // bar of 168 px gives 240 when both apply, 72 when there is no action bar, and 0 when
            // the status bar is not translucent and there is no action bar.
            int resultTop = 0;
            if (translucentStatus) {
                resultTop += statusBarHeight;
            }
            if (hasActionBar) {
                resultTop += actionBarHeight;
            }
            return resultTop;
        }

        /**
         * 是否是大平板
         */
        public boolean isLargeTablet() {
            // True in every portrait orientation regardless of size; in landscape it is true only
            // at a smallest width of 600dp or more. This decides whether the nav bar is treated as
            // bottom or right.
            return smallestWidthDp >= 600 || portrait;
        }

        /**
         * NavBar的宽 当在右侧.
         */
        public int getRightInset() {
            // getRightInset and getBottomInset test opposite results of isLargeTablet(), so at
            // most one of them is non-zero.
            return (translucentNav && !this.isLargeTablet()) ? navBarWidth : 0;
        }

        /**
         * NavBar的高 当在底部.
         */
        public int getBottomInset() {
            return (translucentNav && this.isLargeTablet()) ? navBarHeight : 0;
        }

        /**
         * 设置SystemBar，仅内部使用.
         */
        private SystemBarConfig(Activity activity, boolean translucentStatus, boolean traslucentNav) {
            // Order matters: portrait must be set before computeNavBarHeight reads it, and
            // hasNavBar is derived from navBarHeight after it is measured. hasOnScreenNavBar runs
            // once for the height and once for the width.
            Resources res = activity.getResources();
            // 竖屏 or 横屏
            portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            // 获取屏幕宽
            smallestWidthDp = computeSmallestWidthDp(activity);
            // 获取StatusBar高
            statusBarHeight = getDimensionByName(res,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // 获取ActionBar高
            actionBarHeight = computeActionBarHeight(activity);
            // 获取NavBar高
            navBarHeight = computeNavBarHeight(activity);
            // 获取NavBar宽
            navBarWidth = computeNavBarWidth(activity);
            // 是否有底部NavBar
            hasNavBar = (navBarHeight > 0);
            // 是否需要状态栏
            this.translucentStatus = translucentStatus;
            // 是否需要底部NavBar
            this.translucentNav = traslucentNav;
        }
    }
}
