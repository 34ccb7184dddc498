/*
 * Tracks the number of started activities and tells KeepAlive only about the two transitions: zero
 * to one means foreground, one to zero means background. The remaining callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the started activities and tells KeepAlive whether the app is in the foreground. */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old value, so only the first start reports foreground; e.g.
        // 0→1 reports true, 1→2 reports nothing.
        if (started++ == 0) {
            KeepAlive.setForeground(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The positive check keeps the count from going negative if a stop arrives without a
        // matching start.
        if (started > 0 && --started == 0) {
            KeepAlive.setForeground(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
