package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/** The display cutout (notch) of an activity's window, as the platform reports it (API 28 and later). */
public final class CutoutHelper {

    private CutoutHelper() {
    }

    private static DisplayCutout cutoutOf(Activity activity) {
        // Before API 28 there is no cutout API, so this reports none.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity.getWindow() == null) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        // Root insets are null until the decor view is attached, so an early call reports no
        // cutout.
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null ? insets.getDisplayCutout() : null;
    }

    public static boolean hasCutout(Activity activity) {
        return cutoutOf(activity) != null;
    }

    /** The height the cutout takes at the top of the window, 0 without one. */
    public static int queryCutoutHeight(Activity activity) {
        DisplayCutout cutout = cutoutOf(activity);
        // This is only the top inset. A cutout on another edge, e.g. in landscape, gives 0.
        return cutout != null ? cutout.getSafeInsetTop() : 0;
    }
}
