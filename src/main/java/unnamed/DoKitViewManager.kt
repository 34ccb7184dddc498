/*
 * Declares a manager for BaseDokitView instances that adds, shows, hides and removes them, handles
 * DokitIntent requests and follows Activity lifecycle events.
 */
package unnamed

import android.app.Activity

interface DoKitViewManager {
    fun initialize()

    fun show()

    fun addView(dokitView: BaseDokitView)

    fun removeViewByTag(tag: String)

    fun clearViews()

    fun hideView(doKitViewClass: Class<out BaseDokitView>)

    fun handleIntent(dokitIntent: DokitIntent)

    /**
     * Views come back keyed by String for the given activity, and the result may be null.
     */
    fun getViews(activity: Activity?): Map<String, BaseDokitView>?

    fun onActivityCreated(activity: Activity?)

    fun onActivityDestroyed(activity: Activity?)

    fun onActivityStopped(activity: Activity?)

    fun onActivityPaused(activity: Activity?)

    fun <T : BaseDokitView> findViewByClass(activity: Activity?, clazz: Class<T>): BaseDokitView?
}
