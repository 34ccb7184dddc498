package unnamed;

import android.app.Activity;
import android.util.Log;

/** Logs a step of a page's flow under the page's name. */
public class ActivityLog {

    public static void log(Activity activity, String message) {
        // The tag is the page's class name; activity must not be null.
        Log.d(activity.getClass().getSimpleName(), message);
    }
}
