/*
 * Measures the status bar height once into a static cache and uses it to push views, content
 * margins and view heights below the status bar. It also sets the status bar's color, transparency
 * and light-icon mode, choosing the path by API level. initStatusBarHeight fills the cache from
 * the decor view's visible display frame and falls back to a dimension resource when that is zero.
 * getStatusBarHeight fills the cache lazily, and every layout helper reads the height through it.
 * API 21 and up uses Window flags and setStatusBarColor, API 23 and up adds the light status bar
 * flag, and API 19–20 go through SystemBarHelper2.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * activity相关帮助类
 */
public class ActivityHelper {

    //系统返回的状态栏高度
    private static int statusBarHeight = 0;

    /**
     * 初始化状态栏高度
     */
    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }

        // A value of zero or below means the height is not yet known. Once a positive height is
        // cached it is kept, so it is measured once per process and later window changes are not
        // picked up.
        if (statusBarHeight <= 0) {
            Rect rect = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            // The top of the visible display frame is the space taken by the status bar. It can be
            // 0, for example before the window has been laid out, and that case falls through to
            // the resource lookup below.
            statusBarHeight = rect.top;

            if (statusBarHeight <= 0) {
                Resources resources = activity.getResources();
                // Fallback path: a dimension resource is looked up by name, type and package, each
                // string produced by StringCipher.decrypt. getIdentifier returns 0 when nothing
                // matches, and getDimensionPixelSize then throws Resources.NotFoundException,
                // which nothing here catches.
                int resourceId = resources.getIdentifier(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        // Measures on first use. If measuring yields 0, or activity is null, 0 is returned and the
        // next call tries again.
        if (statusBarHeight <= 0) {
            ActivityHelper.initStatusBarHeight(activity);
        }

        return statusBarHeight;
    }

    /**
     * 将顶部距离往下移动
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setTopMargin(Activity activity, View view) {
        if (activity == null) {
            return;
        }

        try {
            // The cast to T erases to MarginLayoutParams. Null params, or params that are not
            // margin params, throw an exception that the catch only logs. The field is written in
            // place without setLayoutParams or requestLayout, so the change shows up on the view's
            // next layout pass.
            int statusBarHeight = getStatusBarHeight(activity);
            T marginParams = (T) view.getLayoutParams();
            marginParams.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将顶部距离往下移动
     */
    public static void applyTopPadding(Activity activity, View view) {
        if (activity == null) {
            return;
        }

        try {
            int statusBarHeight = getStatusBarHeight(activity);

            int leftPadding = view.getPaddingLeft();
            // Top padding is replaced, not added to. Example: padding 8/8/8/8 with a 72px status
            // bar becomes 8/72/8/8, and the original top padding is lost.
            int topPadding = statusBarHeight;
            int rightPadding = view.getPaddingRight();
            int bottomPadding = view.getPaddingBottom();

            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 给内容增加一个topMargin
     */
    public static void addContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }

        int statusBarHeight = getStatusBarHeight(activity);

        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View child = ((ViewGroup) contentView).getChildAt(0);
            if (child != null) {
                // Precondition: the first child of android.R.id.content must carry non-null
                // FrameLayout.LayoutParams. Otherwise this line throws, because there is no catch
                // in this method.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
                // The margin is set, not added, so calling this twice still leaves one status bar
                // height of margin.
                layoutParams.topMargin = statusBarHeight;
                child.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 减去给内容添加的topMargin
     */
    public static void removeContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }

        int statusBarHeight = getStatusBarHeight(activity);

        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View child = ((ViewGroup) contentView).getChildAt(0);
            if (child != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
                // Subtracts only when the margin is at least the status bar height, so the margin
                // never goes negative. Example: a margin of 72 with a height of 72 becomes 0,
                // while a margin of 40 is left unchanged.
                if (layoutParams != null && layoutParams.topMargin >= statusBarHeight) {
                    layoutParams.topMargin -= statusBarHeight;
                    child.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 将高度设为状态栏高度
     */
    public static void fitViewHeight(Activity activity, View view) {
        // Passing 0 extra makes the view exactly as tall as the status bar.
        addHeightWithStatusBar(activity, view, 0);
    }

    /**
     * 增加与状态栏高度的和
     */
    public static void addHeightWithStatusBar(Activity activity, View view, int subHeight) {
        if (activity == null) {
            return;
        }

        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Example: a 72px status bar with subHeight 56 gives a height of 128px, and a negative
            // subHeight shrinks the result. Null layout params throw an exception that the catch
            // only logs.
            layoutParams.height = statusBarHeight + subHeight;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 状态栏是浅色
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so below that this method does
        // nothing. OR-ing keeps the other visibility flags already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 清除浅色的状态栏
     */
    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Masks out only the light-status-bar bit and keeps every other flag.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }

    /**
     * 是否是浅色的状态栏（黑色字体）
     */
    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        // Below API 23 the light flag cannot be set, so the answer is always false.
        return false;
    }

    /**
     * 设置透明的状态栏
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // Translucent status has to be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added
                // for setStatusBarColor to take effect. setSystemUiVisibility replaces all
                // visibility flags, so a light-status-bar flag set earlier is cleared here.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                //布局延伸到状态栏
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                //绘制系统栏背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //透明状态栏
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    // API 19–20 have no status bar color API, so the work goes to SystemBarHelper2
                    // with setStatusBarVisible(false). Failures are only logged.
                    SystemBarHelper2 systemBarHelper = new SystemBarHelper2(activity);
                    systemBarHelper.setStatusBarVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 修改状态栏颜色，支持4.4以上版本
     */
    public static void setStatusBarColor2(Activity activity, int colorId) {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and up the value is used as an ARGB color int. On API 19–20 it is
                // passed to setBackgroundResource as a resource id. Below API 19 nothing happens.
                activity.getWindow().setStatusBarColor(colorId);
            } else {
                try {
                    SystemBarHelper2 systemBarHelper = new SystemBarHelper2(activity);
                    systemBarHelper.setStatusBarVisible(true);
                    systemBarHelper.setBackgroundResource(colorId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置状态栏样式, 支持4.4及以上
     * 6.0及以上使用 statusBarColor6，其余版本使用 statusBarColor4
     */
    public static void setStatusBarStyle(Activity activity, boolean isLightStatusBar, int statusBarColor6, int statusBarColor4) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This is the same window setup as setTransparentStatusBar. Because
            // setSystemUiVisibility replaces the earlier flags, setLightStatusBar must run after
            // it, as it does below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            //布局延伸到状态栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            //绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // API 23 and up take statusBarColor6 plus optional dark icons. API 21–22 have no light
            // status bar flag, so they use statusBarColor4 and ignore isLightStatusBar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //状态栏颜色
                window.setStatusBarColor(statusBarColor6);
                //浅色状态栏
                if (isLightStatusBar) {
                    setLightStatusBar(activity);
                }
            } else {
                //状态栏颜色
                window.setStatusBarColor(statusBarColor4);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19–20, translucent status lets content draw under the bar, and
            // SystemBarHelper2 receives statusBarColor4 as a color. Exceptions are ignored
            // silently.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarHelper2 systemBarHelper = new SystemBarHelper2(activity);
                systemBarHelper.setStatusBarVisible(true);
                systemBarHelper.setBackgroundColor(statusBarColor4);
            } catch (Exception e) {

            }
        }
    }
}
