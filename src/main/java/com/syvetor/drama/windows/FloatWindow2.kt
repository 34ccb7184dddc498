/*
 * Keeps a single web view container as a floating overlay that follows the user from activity to
 * activity, and talks to its page by calling loadUrl with built strings. show creates or reloads
 * the container; attachToActivity detaches it and, after a short main-thread delay,
 * onActivityReady adds it to the new activity's content view. pageSwitching marks a move in
 * progress: onPageChange and show with data queue lambdas in pendingActions during a move, and
 * onActivityReady runs them once the move ends. currentPage holds the local class name of the
 * activity that has the window, and it gates sendPageData and navigateToPage. hide tears
 * everything down and unregisters the lifecycle listener that show registers once.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.ActivityLifecycleListener
import unnamed.AppContextHolder
import unnamed.DramaPlayEvent
import unnamed.FloatWindowController
import unnamed.ResultCallback10
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.VideoViewHelper
import unnamed.WebViewHelper

class FloatWindow2 : FloatWindowController {
    private var webView: DramaOverallWebView? = null
    /**
     * Lazy, so show registers and hide unregisters the same listener instance.
     */
    private val activityLifecycleCallback: ActivityLifecycleListener by lazy { ActivityLifecycleListener(this) }

    // 状态管理
    private var attached = false
    /**
     * Holds local class names; hide does not clear it, so isActivityVisited stays true across hide
     * and show.
     */
    private val visitedPages = mutableSetOf<String>() // 使用集合来跟踪已访问的页面
    /**
     * Empty means no activity holds the window; onActivityReady sets it and hide resets it.
     */
    override var currentPage: String = ""
    /**
     * Set by attachToActivity's compareAndSet; cleared at the end of onActivityReady, or at once
     * if the view is already in the target activity.
     */
    private val pageSwitching = AtomicBoolean(false)
    /**
     * Actions run in insertion order by runPendingActions, then cleared.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    /**
     * Written by recordActivityClass; onActivityReady compares it with the new activity's simple
     * name to decide whether to call onPageChange.
     */
    private var lastActivityClass: String? = null
    /**
     * True until the first delayed navigation message is sent; hide sets it back to true.
     */
    private var pageReady = true
    /**
     * attachToActivity clears every callback on this handler before posting, so only the latest
     * attach request runs.
     */
    private val showHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    companion object {
        @JvmField
        val TAG : String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Runs on the main looper after attachToActivity's delay. If the content view is not a
         * ViewGroup, the view is not added, but the page state is still updated and the pending
         * actions still run.
         */
        private fun onActivityReady(activity: Activity, monster: FloatWindow2) {
            // 将WebView添加到Activity中
            val content = activity.findViewById<View>(android.R.id.content)
            if (content is ViewGroup) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (monster.webView != null) {
                    // reloadWebView only runs its script while this flag is true, so it returns
                    // false right after each attach.
                    monster.webView?.isBackPressEnabled = false
                    monster.webView?.let { content.addView(it) }

                    monster.webView?.getWebView()?.onResume()

                    // Cancelling first stops a running fade from overwriting the reset to alpha 0
                    // before the new fade to 1.
                    monster.webView?.animate()?.cancel()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    monster.webView?.alpha = 0f
                    monster.webView?.animate()?.cancel()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    monster.webView?.animate()?.alpha(1f)?.start()
                }
            }

            // currentPage is set before onPageChange, but pageSwitching is still true here. So
            // onPageChange queues its navigation, and the queued navigation runs a few lines later
            // in runPendingActions.
            val pageClassName = activity.localClassName
            monster.currentPage = pageClassName

            // 更新页面访问状态
            if (activity::class.simpleName != monster.lastActivityClass) {
                val className = activity.javaClass.simpleName
                monster.onPageChange(activity, className)
            }

            // 记录已访问页面
            monster.visitedPages.add(activity.localClassName)
            // Cleared before the queued actions run, so they see no move in progress and can send
            // at once.
            monster.pageSwitching.set(false)
            monster.runPendingActions()
        }
    }

    // 附加到Activity
    private fun attachToActivity(activity: Activity) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
        // Only one move can be in progress. A call made while a move is pending returns without
        // doing anything, so its activity does not get the window.
        if (pageSwitching.compareAndSet(false, true)) {
            webView?.let { webView ->
                // 检查是否已经附加到当前Activity
                val content = activity.findViewById<View>(android.R.id.content)
                // The view is already in this activity, so the flag is released here because
                // onActivityReady will not run.
                if (content is ViewGroup && webView.parent == content) {
                    // 已经附加到当前Activity，无需操作
                    pageSwitching.set(false)
                    return
                }

                // 从旧的父容器移除
                VideoViewHelper.removeFromParent(this.webView)
                webView.getWebView()?.onPause()
            }

            showHandler.removeCallbacksAndMessages(null)
            // The delay is 10 ms.
            showHandler.postDelayed({
                onActivityReady(activity, this)
            }, 0x0a)
        }
    }

    private fun logJson(message: String, params: JSONObject = JSONObject()) {
        val logMessage = message + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(params.toJSONString())
    }

    // 检查当前Activity是否为活跃页面
    private fun isCurrentActivity(activity: Activity): Boolean {
        // Exact match on the same property that onActivityReady stores.
        return currentPage == activity.localClassName
    }

    // 页面导航核心逻辑
    private fun navigateToPage(activity: Activity, page: String) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + page +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPage +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView?.getWebView()
        // If the activity does not hold the window, the navigation is dropped, not queued.
        if (isCurrentActivity(activity)) {
            webView?.setRefreshStateListener(object : ResultCallback10<Boolean>() {
                override fun onResult(result: Boolean?) {
                    if (result != null && result == true) {
                        // The first message after show or hide waits 200 ms, then pageReady turns
                        // false, so later refreshes send at once.
                        if (pageReady) {
                            ThreadUtils2.postDelayed({
                                sendMessage(page)
                                pageReady = false
                            }, 200)
                        }else{
                            sendMessage(page)
                        }
                    }
                }
            })
        }
    }

    // 执行挂起的操作
    private fun runPendingActions() {
        if (pendingActions.isNotEmpty()) {
            pendingActions.forEach { action ->
                action.invoke()
            }
            pendingActions.clear()
        }
    }

    private fun logPlaceholder(message: String) {
    }

    /**
     * Sends the page its null-data form; it only reaches the page if this activity holds the
     * window.
     */
    override fun bindActivity(activity: Activity) {
        sendPageData(activity, null)
    }

    // 隐藏浮动窗口
    override fun hide() {
        // The container is removed, destroyed and dropped, so the next show builds a new one.
        webView?.let { VideoViewHelper.removeFromParent(it) }

        webView?.getWebView()?.destroy()
        webView = null

        currentPage = ""
        pageReady = true
        // Cleared so the next show registers the lifecycle listener again.
        attached = false

        // 反注册生命周期监听器
        AppContextHolder.getApplication()?.unregisterActivityLifecycleCallbacks(activityLifecycleCallback)
    }

    /**
     * Does nothing when there is no container or no inner WebView.
     */
    override fun reloadPage() {
        webView?.let { container ->
            container.getWebView()?.let {
                try {
                    val url = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    it.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(it, url)
                    logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onPageChange(activity: Activity, pageName: String) {
        val lIIIllllI1Il = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageSwitching.get() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPage

        // After hide, currentPage is empty, so navigation waits in the queue until the next
        // onActivityReady.
        if (currentPage.isNotEmpty() && !pageSwitching.get()) {
            navigateToPage(activity, pageName)
        } else {
            // 添加到挂起操作，页面切换完成后再执行
            pendingActions.add {
                navigateToPage(activity, pageName)
            }
        }
    }

    override fun isActivityVisited(activity: Activity): Boolean {
        return visitedPages.contains(activity.localClassName)
    }

    /**
     * Returns true only when there is a container with back press enabled, its inner view exists,
     * and evaluating the script does not throw. A failed BaseWebView cast is caught and gives
     * false.
     */
    override fun reloadWebView(): Boolean {
        val container = webView
        if (container != null && container.isBackPressEnabled) {
            container.getWebView()?.let {
                try {
                    WebViewHelper.evaluateScript(
                        it as BaseWebView,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    return true
                } catch (e: Exception) {
                    return false
                }
            }
        }
        return false
    }

    override fun recordActivityClass(activity: Activity) {
        lastActivityClass = activity::class.simpleName
    }

    /**
     * Packs duration, message and status into one JSON object and embeds its text in the loaded
     * URL; without a container nothing is sent.
     */
    override fun sendStatus(status: Int, duration: Int, message: String) {
        webView?.let { container ->
            container.getWebView()?.let {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration)
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
                    val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonObject + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    it.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(it, url)
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonObject + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    logPlaceholder(logMessage)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onPageEvent(eventName: String) {
        when {
            // The two event names map to DramaPlayEvent(0) and DramaPlayEvent(1); other names are
            // ignored.
            eventName == StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                DramaPlayActivity::class.simpleName?.let { activityName ->
                    if (currentPage.contains(activityName)) {
                        EventBus.getDefault().post(DramaPlayEvent(0))
                    }
                }
            }

            eventName == StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                DramaPlayActivity::class.simpleName?.let { activityName ->
                    if (currentPage.contains(activityName)) {
                        EventBus.getDefault().post(DramaPlayEvent(1))
                    }
                }
            }
        }
    }

    override fun sendPageData(activity: Activity, data: org.json.JSONObject?) {
        if (isCurrentActivity(activity)) {
            webView?.let { container ->
                container.getWebView()?.let {
                    try {
                        // Null data uses one fixed string; otherwise the data's text is wrapped
                        // between two fixed pieces.
                        val url = if (data == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        it.loadUrl(url)
                        SensorsDataAutoTrackHelper.loadUrl2(it, url)
                        logJson(url)
                    } catch (e: JSONException) {
                    }
                }
            }
        }
    }

    override fun sendMessage(message: String) {
        webView?.let { container ->
            container.getWebView()?.let {
                try {
                    val para = JSONObject()
                    // Wraps the message in a one-key JSON object, and the URL ends with ")".
                    para.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
                    val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + para + ")"
                    it.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(it, url)
                    logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), para)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    // the page data waits until the window is on this activity
    override fun show(activity: Activity, data: org.json.JSONObject?) {
        // Sends now only if the window already sits in this activity and is not moving; otherwise
        // it waits for onActivityReady.
        if (isCurrentActivity(activity) && !pageSwitching.get()) {
            sendPageData(activity, data)
        } else {
            pendingActions.add { sendPageData(activity, data) }
        }
        // Always re-shows afterwards, which reloads an existing container and re-runs the attach.
        show(activity)
    }

    override fun show(activity: Activity) {
        // Nothing happens unless the user mode reported by DataCenter enables the float window.
        DataCenter.instance.getUserMode {
            if (DataCenter.instance.isFloatWindowEnabled(it)) {
                ComponentManager.instance.getMainService().post {
                    // The activity can be destroyed between posting and running, and attaching to
                    // it then would be useless.
                    if (activity.isDestroyed) {
                        return@post
                    }
                    // Created on the first show or after hide; otherwise the existing page is
                    // reloaded.
                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        webView?.reload()
                    }

                    // 附加到当前Activity
                    attachToActivity(activity)

                    // 注册生命周期监听器
                    if (!attached) {
                        attached = true
                        AppContextHolder.getApplication()?.registerActivityLifecycleCallbacks(activityLifecycleCallback)
                    }
                }
            }
        }
    }
}
