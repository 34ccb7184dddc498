/*
 * Keeps weak references to activities, ordered by when each was last created or resumed, so the
 * newest is at the end. Every public method synchronizes on the holder.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's activities in the order they came to the front; the last one is the top.
 */
public class TopActivityHolder {
    private static final TopActivityHolder instance = new TopActivityHolder();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static TopActivityHolder getInstance() {
        return instance;
    }

    public synchronized void onCreated(Activity activity) {
        // Removing first keeps each activity in the list once, so resuming one moves it to the
        // end.
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void onResumed(Activity activity) {
        onCreated(activity);
    }

    public synchronized void onDestroyed(Activity activity) {
        remove(activity);
    }

    public synchronized Activity getTopActivity() {
        // Scans from the end and skips collected or finishing activities; gives null when none is
        // left.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private void remove(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity held = activities.get(i).get();
            // Also drops references whose activity has been collected, so dead entries do not pile
            // up.
            if (held == null || held == activity) {
                activities.remove(i);
            }
        }
    }
}
