/*
 * Keeps the last activity passed to attach behind a weak reference. get returns null before any
 * attach or once that activity is collected.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 持有主页面所在的 Activity（弱引用）
 */
public class ActivityHolder {
    private static WeakReference<Activity> sActivity = new WeakReference<>(null);

    public static void attach(Activity activity) {
        sActivity = new WeakReference<>(activity);
    }

    public static Activity get() {
        return sActivity.get();
    }
}
