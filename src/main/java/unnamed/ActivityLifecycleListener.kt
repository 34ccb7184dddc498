/*
 * Shows a floating popup when an activity resumes. The controller's shouldShow check decides
 * first; otherwise the popup is shown for BaseTitleBarActivity subclasses whose class name matches
 * a string. The other lifecycle callbacks do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

class ActivityLifecycleListener(private val popupManager: FloatWindowController) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // The controller's own rule takes priority, and returning here keeps show from being
        // called twice for one resume.
        if (popupManager.shouldShow(activity)) {
            popupManager.show(activity)
            return
        }

        if (activity is BaseTitleBarActivity<*>) {
            // Case-insensitive substring test of the fully qualified class name against the string
            // that li1ilIl.li1llI1ll returns.
            if (activity::class.java.name.contains(
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()),
                    ignoreCase = true
                )
            ) {
                popupManager.show(activity)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
