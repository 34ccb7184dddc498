/*
 * Base class for a floating tool view that gives every lifecycle, touch, back-key and accessor
 * callback an empty default. getActivity, getContext, rootLayout, getResources and findViewById
 * return null. isDraggable and shouldShow return true, and back handling returns false. Only
 * members marked open or override can be replaced by subclasses; Kotlin makes the rest final, so
 * they stay as stubs.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.didichuxing.doraemonkit.kit.core.DoKitViewLaunchMode
import com.didichuxing.doraemonkit.kit.core.DokitFrameLayout
import com.didichuxing.doraemonkit.kit.core.DokitViewManager

abstract class BaseDokitView : DokitViewLifecycle, TouchHelper.EventListener2, DokitViewManager.illIIl {
    @JvmField
    var placeholder: Void? = null
    var savedState: Bundle? = null
    /**
     * Private flag returned by isBackResumed; in this class only its initializer assigns it.
     */
    private var backResumed = false
    var viewParams: FrameLayout.LayoutParams? = null
    var windowParams: WindowManager.LayoutParams? = null
    val viewTag: String = ""
    /**
     * New instances start as SINGLE_INSTANCE, and callers may reassign it.
     */
    var launchMode: DoKitViewLaunchMode = DoKitViewLaunchMode.SINGLE_INSTANCE
    var viewName: String = ""

    /**
     * The TouchHelper.EventListener2 callbacks ignore their coordinates, so any drag behaviour
     * comes from subclasses.
     */
    override fun onDown(x: Int, y: Int) {
    }

    override fun onMove(x: Int, y: Int, deltaX: Int, deltaY: Int) {
    }

    override fun onUp(x: Int, y: Int) {
    }

    fun onShow() {
    }

    open fun onHide() {
    }

    fun attachTo(activity: Activity) {
    }

    fun getActivity(): Activity? {
        return null
    }

    fun getContext(): Context? {
        return null
    }

    fun attachToRoot(root: FrameLayout?) {
    }

    fun rootLayout(): DokitFrameLayout? {
        return null
    }

    /**
     * Fixed values: the view is not full screen, height and gravity are -1, and there is no anchor
     * view.
     */
    val isFullScreen: Boolean
        get() = false
    val defaultHeight: Int
        get() = -1
    val defaultGravity: Int
        get() = -1
    val anchorView: View?
        get() = null

    override fun ll1l11l(from: BaseDokitView?) {}
    override fun interceptsBackKey(): Boolean {
        return false
    }

    override fun isDraggable(): Boolean = true
    override fun onBackPressed(): Boolean = false
    override fun onPause() {}
    override fun onResume() {}
    override fun onDestroy() {}

    /**
     * The backResumed parameter shadows the field of the same name and is not stored.
     */
    open fun onActivityResume(activityName: String, backResumed: Boolean) {
    }

    fun isBackResumed(): Boolean {
        return backResumed
    }

    open fun shouldShow(): Boolean {
        return true
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    open fun onViewCreated() {
    }

    open fun onDetached() {
    }

    fun getStringRes(@StringRes resId: Int): String? {
        return null
    }

    fun getResources(): Resources? {
        return null
    }

    fun <T : View> findViewById(@IdRes id: Int): T? {
        return null
    }

    fun post(action: Runnable) {
    }

    fun postDelayed(action: Runnable, delayMillis: Long) {
    }
}
