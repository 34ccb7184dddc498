/*
 * Tracks live activities as weak references in creation order, fed by the lifecycle callbacks that
 * init registers on the application. Only activities created after init are seen. Only the create
 * and destroy callbacks change the list, and each change holds the instance lock.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The app's open activities, oldest first. */
public class ActivityStackMonitor implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStackMonitor INSTANCE = new ActivityStackMonitor();
    private final List<WeakReference<Activity>> stack = new ArrayList<>();
    private boolean registered;

    public static ActivityStackMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        // The registered flag makes repeated init calls harmless. Registering twice would add
        // every created activity to the stack twice.
        if (!registered) {
            registered = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stack.add(new WeakReference<>(activity));
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Walking from the end lets remove(i) run without shifting entries not yet visited. The
        // same pass also drops entries whose activity was already collected.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity item = stack.get(i).get();
            if (item == null || item == activity) {
                stack.remove(i);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
