/*
 * Lets an activity's window draw into the display cut-out along the short edges.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** Lets a full-screen page draw under the display cut-out. */
public class ScreenUtil {

    public static void adapt(Activity activity) {
        // Cut-out modes exist only from API 28; older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The change applies only once the attributes are set back on the window.
            activity.getWindow().setAttributes(attributes);
        }
    }
}
