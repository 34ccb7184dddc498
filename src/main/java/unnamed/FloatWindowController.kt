package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * 悬浮 H5 窗口：随页面切换显示、隐藏并与 H5 互通消息。
 * 两种实现（挂在 Activity 上的面板、WindowManager 浮窗）各自只处理用得到的事件。
 */
interface FloatWindowController {
    fun show(activity: Activity)

    /** Shows the window on [activity] and hands the page [data] (null: the page as it is). */
    fun show(activity: Activity, data: JSONObject?) {
        // Shows first, then sends the data. An implementation that keeps the default sendPageData
        // gets only the show.
        show(activity)
        sendPageData(activity, data)
    }

    fun hide()

    /** The page (activity name) the window is on; the H5 page sets it when it shows over the player. */
    var currentPage: String
        get() = ""
        set(value) {}

    /** Whether the window comes back on [activity] as it resumes: it does on a page it was shown on. */
    fun shouldShow(activity: Activity): Boolean = isActivityVisited(activity)

    fun bindActivity(activity: Activity) {}

    fun reloadPage() {}

    fun onPageChange(activity: Activity, pageName: String) {}

    /**
     * The default false makes shouldShow false too, so the window does not come back on resume.
     */
    fun isActivityVisited(activity: Activity): Boolean = false

    fun reloadWebView(): Boolean = false

    fun recordActivityClass(activity: Activity) {}

    fun sendStatus(status: Int, duration: Int, message: String) {}

    fun onPageEvent(eventName: String) {}

    fun sendPageData(activity: Activity, data: JSONObject?) {}

    fun sendMessage(message: String) {}

    fun onError(errorCode: Int, detailCode: Int, message: String) {}

    fun onTitleChanged(title: String) {}

    fun onUrlChanged(url: String) {}

    fun onDataReceived(activity: Activity, data: JSONObject?) {}

    fun onActivityPaused(activity: Activity) {}

    fun onActivityStopped(activity: Activity) {}

    fun release() {}

    /**
     * By default, nothing is intercepted.
     */
    fun shouldIntercept(activity: Activity): Boolean = false

    fun onJsMessage(activity: Activity, payload: String) {}

    /**
     * An implementation that does not override this always reports not visible.
     */
    fun isVisible(): Boolean = false
}
