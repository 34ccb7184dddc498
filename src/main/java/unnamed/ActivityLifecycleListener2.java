/*
 * Declares callbacks for an activity being created, started, resumed, paused, stopped and
 * destroyed, plus one for a fragment attaching.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 监听页面的状态
 */
public interface ActivityLifecycleListener2 {

    /**
     * 创建页面
     */
    void onActivityCreated(Activity activity, Bundle bundle);

    /**
     * onStart
     */
    void onActivityStarted(Activity activity);

    /**
     * onResume
     */
    void onActivityResumed(Activity activity);

    /**
     * onPause
     */
    void onActivityPaused(Activity activity);

    /**
     * onStop
     */
    void onActivityStopped(Activity activity);

    /**
     * onDestroy
     */
    void onActivityDestroyed(Activity activity);

    /**
     * Receives both the host activity and the attached fragment, unlike the activity-only
     * callbacks above.
     */
    void onFragmentAttached(Activity activity, Fragment fragment);
}
