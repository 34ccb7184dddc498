package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils {

    private static Method statusBarColorMethod;
    private static Method lightStatusBarMethod;
    private static Field extraFlagsField;
    private static int systemUiLightFlag;

    static {
        try {
            statusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}
                    ), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            lightStatusBarMethod = Activity.class.getMethod(StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}
                    ), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            extraFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}
                    ));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            systemUiLightFlag = View.class.getField(StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}
                    )).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        applyLightStatusBar(activity, dark, true);
    }

    /**
     * 判断颜色的亮暗程度，暗色返回true，亮色返回false
     *
     * @param threshold 亮度阈值
     */
    public static boolean isDarkColor(int color, int threshold) {
        return getColorLuminance(color) < threshold;
    }

    private static void applyLightStatusBar(Activity activity, boolean dark,
                                    boolean checkFlag) {
        if (lightStatusBarMethod != null) {
            try {
                lightStatusBarMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (checkFlag) {
            setWindowLightStatusBar(activity.getWindow(), dark);
        }
    }

    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, statusColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            boolean dark = isDarkColor(statusColor, 50);
            if (extraFlagsField != null) {
                applyLightStatusBar(activity, dark, dark);
                setStatusBarFlags(activity.getWindow(), statusColor);
            } else {
                setLightStatusBar(activity, dark);
            }
        }
    }

    public static void setWindowLightStatusBar(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            updateExtraFlag(window.getAttributes(), StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}
                    ), dark);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                setLightSystemUi(decorView, dark);
                setExtraWindowFlags(window, 0);
            }
        }
    }

    private static void setExtraWindowFlags(Window window, int flags) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (extraFlagsField != null) {
            try {
                int oldFlags = extraFlagsField.getInt(params);
                if (oldFlags != flags) {
                    extraFlagsField.set(params, flags);
                    window.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setStatusBarFlags(Window window, int barColor) {
        try {
            setExtraWindowFlags(window, barColor);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                setLightSystemUi(window.getDecorView(), true);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    private static boolean updateExtraFlag(WindowManager.LayoutParams params, String which,
                                   boolean on) {
        try {
            Field extraField = params.getClass().getDeclaredField(
                    which);
            extraField.setAccessible(true);
            int extraFlags = extraField.getInt(params);
            Field oldField = params.getClass().getDeclaredField(StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}
                    ));
            oldField.setAccessible(true);
            final int oldFlags = oldField.getInt(params);
            if (on) {
                extraFlags |= oldFlags;
            } else {
                extraFlags = ~extraFlags & oldFlags;
            }
            if (oldFlags != extraFlags) {
                oldField.setInt(params, extraFlags);
                return true;
            } else {
                return false;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;

    }


    private static void setLightSystemUi(View decorView, boolean dark) {
        int systemUi = decorView.getSystemUiVisibility();
        int newSystemUi = dark ?  (systemUi | systemUiLightFlag) : (systemUi & ~systemUiLightFlag);
        if (newSystemUi != systemUi) {
            decorView.setSystemUiVisibility(newSystemUi);
        }
    }
    public static int getColorLuminance(int color) {
        final int red = (color & 0x00FF0000) >> 16;
        final int green = (color & 0x0000FF00) >> 8;
        final int blue = (color & 0x000000FF);
        return (red * 38 + green * 75 + blue * 15) >> 7;
    }

}
