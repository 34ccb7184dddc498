/*
 * Wraps a content SDK (DPSdk) behind a lazily created singleton that hands out news tab fragments,
 * a swipe video widget, drama lists and drama detail widgets, plus pass-through calls to a second
 * drama loader. Every SDK-backed request goes through ensureSdkReady. That check runs the request
 * at once after a successful start, starts initialization if the ad switch registry allows it, and
 * otherwise defers initialization and reports failure. On failure each such request reposts itself
 * after 200 ms with the same arguments, so it keeps retrying until the SDK is ready. The shared
 * state is the initialized and in-progress flags, written by initSdk and by the start callback.
 */
package com.hh.pangle.center

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import kotlin.LazyThreadSafetyMode
import unnamed.ActivityLifecycleTracker
import unnamed.AppContextHolder
import unnamed.FeatureFlags
import unnamed.AppConfig2
import unnamed.DrawWidgetManager
import unnamed.DramaInfo2
import unnamed.DramaListener
import unnamed.DramaWidget
import unnamed.FragmentParams
import unnamed.DramaInfo
import unnamed.DramaVideoInfo
import unnamed.NewsFragmentFactory
import unnamed.StringDecoder
import unnamed.StringValidator
import unnamed.ThreadUtils2

/**
 * 穿山甲内容广告管理类
 * 支持新闻资讯、短剧及快手内容
 */
class PangleContentADHelper private constructor() {
    /**
     * Set only from the result passed to DPSdk.start's callback; once true, ensureSdkReady skips
     * initialization entirely.
     */
    private var sdkInitialized = false
    /**
     * Blocks overlapping initialization: true from the start of initSdk until the start callback
     * runs or an exception is caught.
     */
    private var initInProgress = false
    private val newsManager = NewsFragmentFactory()
    private val drawWidgetManager = DrawWidgetManager()
    private val dramaLoader = DramaLoader()
    private val dramaKsLoader = DramaKSLoader()
    /**
     * Makes sure the activity lifecycle tracker is registered with the application at most once,
     * on the first initSdk call that gets past init and start without throwing.
     */
    private var lifecycleCallbacksPending = true

    /**
     * Initializes and starts the SDK and chooses the app data string passed to DPSdk.init;
     * onSuccess or onFail fires from the start callback, or onFail fires synchronously when init
     * is already in progress or any step throws.
     */
    private fun initSdk(context: Context, onSuccess: (() -> Unit)?, onFail: (() -> Unit)?) {
        // A second call while one is pending fails at once rather than queuing, so callers that
        // retry, as the public requests do, simply poll again later.
        if (initInProgress) {
            onFail?.invoke()
            return
        }

        try {
            initInProgress = true

            val configBuilder = DPSdkConfig.Builder().debug(FeatureFlags.getFlagGolf())
            StringDecoder.decode(byteArrayOf(-44, -86, -120, -41, -82, -90, 104, -45, -100, -102, -43, -119, -69, -42, -92, -128, 100, 112, 123), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var appData = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // appDataCSJ is the fallback used whenever appData fails validation or, when ads are
            // eligible, the function switch below is off.
            val appDataCSJ = StringDecoder.decode(byteArrayOf(85, 65, 109, 67, 86, 82, 104, 71, 85, 66, 69, 88, 92, 87, 28, 83, 68, 91, 94), byteArrayOf())

            // 配置无效时使用默认配置
            if (AppConfig2.getInstance().isAdEligible()) {
                if (!ComponentManager.getInstance().functionManager().isEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    || !StringValidator.isValid(appData)) {
                    appData = appDataCSJ
                }
            } else if (!StringValidator.isValid(appData)) {
                appData = appDataCSJ
            }
            StringDecoder.decode(byteArrayOf(-44, -86, -120, -41, -82, -90, 104, -45, -100, -102, -43, -119, -69, -42, -92, -128, 100, 112, 123), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appData

            // 初始化SDK
            DPSdk.init(
                context.applicationContext,
                appData,
                configBuilder.build()
            )

            // The callback records the result, invokes the matching callback, then always clears
            // initInProgress, so a failed start lets the next call try again.
            DPSdk.start { success, msg ->
                sdkInitialized = success
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (sdkInitialized) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    onSuccess?.invoke()
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    onFail?.invoke()
                }
                initInProgress = false
            }

            // 注册生命周期回调
            if (lifecycleCallbacksPending) {
                lifecycleCallbacksPending = false
                AppContextHolder.getApplication().registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance())
            }

        } catch (e: Exception) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val errorMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
            initInProgress = false
            onFail?.invoke()
        }
    }

    /**
     * Routes a request: run now if initialized, otherwise initialize when the registry allows it,
     * passing the same callbacks so the request runs after a successful start.
     */
    private fun ensureSdkReady(context: Context, onReady: () -> Unit, onFailed: () -> Unit) {
        if (sdkInitialized) {
            onReady()
        } else if (ComponentManager.getInstance().adSwitchRegistry().isInitAllowed()) {
            initSdk(context, onReady, onFailed)
        } else {
            // 初始化内容sdk
            initPangleContent(context)
            onFailed()
        }
    }

    // =========== 以下方法全为对外公开 ===========

    /**
     * 请求短剧
     */
    fun requestDramaRange(
        context: Context,
        srcFrom: Long,
        targetId: Long,
        callBack: ((DramaInfo2) -> Unit)?
    ) {
        // Null results from the loader are dropped, so callBack never receives null and may not be
        // called at all.
        dramaKsLoader.requestKSDrama(context, srcFrom, targetId) { drama -> drama?.let { callBack?.invoke(it) } }
    }


    /**
     * 根据剧id批量获取剧
     */
    fun requestDrama(context: Context, dramaIds: List<Long>, callBack: (List<DramaInfo>) -> Unit) {
        // On failure the same request is reposted after 200 ms; there is no retry limit, so this
        // repeats until the SDK reports ready.
        ensureSdkReady(context, {
            dramaLoader.requestDramasByIds(dramaIds, callBack)
        }, {
            ThreadUtils2.postDelayed({
                requestDrama(context, dramaIds, callBack)
            }, 200)
        })
    }

    /**
     * Delegates straight to dramaKsLoader without the SDK readiness check, as do the other
     * Ks-named methods.
     */
    fun createKsPage(context: Context?, id: Long, startIndex: Int, count: Int, listener: GZKsContentPage.PageInteractListener): GZKsContentPage.ContentPage {
        return dramaKsLoader.createInteractivePage(context,id,startIndex,count,listener)
    }

    fun requestKsDramaList(context: Context, id: Long, cmd: List<Long>, callBack: ((List<DramaInfo2>) -> Unit)?) {
        dramaKsLoader.requestDramasByIds(context,id,cmd,callBack)
    }

    fun requestKsDramaPage(context: Context, dramaId: Long, callBack: ((List<DramaInfo2>) -> Unit)?) {
        dramaKsLoader.requestAllKSDramas(context, dramaId, callBack)
    }

    /**
     * Only forwards to dramaKsLoader.pausePlayer.
     */
    fun clearDramaCache() {
        dramaKsLoader.pausePlayer()
    }

    /**
     * Only forwards to dramaKsLoader.clearListeners.
     */
    fun refreshDramas() {
        dramaKsLoader.clearListeners()
    }

    /**
     * 根据剧ID获取剧集
     */
    fun requestDrama(context: Context, dramaId: Long, callBack: (DramaInfo) -> Unit) {
        ensureSdkReady(context, {
            // A null drama from the loader is dropped, so callBack only ever sees non-null values.
            dramaLoader.requestDramaById(dramaId) { drama -> drama?.let(callBack) }
        }, {
            ThreadUtils2.postDelayed({
                requestDrama(context, dramaId, callBack)
            }, 200)
        })
    }

    fun requestKsDramaPageList(context: Context, id: Long, page: Int, count: Int, onResult: ((List<DramaInfo2>) -> Unit)?) {
        // 获取快手短剧
        dramaKsLoader.requestTubes(context, id, page, count, onResult)
    }

    /**
     * 获取剧列表
     */
    fun requestAllDrama(context: Context, callBack: (List<DramaInfo>) -> Unit) {
        ensureSdkReady(context, {
            dramaLoader.requestAllDrama2(callBack)
        }, {
            ThreadUtils2.postDelayed({
                requestAllDrama(context, callBack)
            }, 200)
        })
    }

    /**
     * 构建短视频滑拉组件
     *
     * progressBarStyle：进度条样式
     */
    fun buildDrawWidget(context: Context,enableRefresh:Boolean = true,progressBarStyle:Int,quizDrawWidgetHandler: FragmentParams,callBack: (Fragment, FragmentParams.Callback) -> Unit) {
        // Wraps the created widget in a FragmentParams.Callback that forwards refresh, destroy,
        // pause and resume to it.
        ensureSdkReady(context, {
            val drawWidgetAPI = drawWidgetManager.createWidget(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
            val fragmentCallback = object : FragmentParams.Callback {
                override fun refresh() {
                    drawWidgetAPI.refresh()
                }

                override fun destroy() {
                    drawWidgetAPI.destroy()
                }

                override fun pause() {
                    drawWidgetAPI.pause()
                }

                override fun resume() {
                    drawWidgetAPI.resume()
                }
            }
            // Falls back to an empty Fragment when the widget exposes none, so callBack always
            // gets a non-null Fragment.
            val windowManagerAPI = drawWidgetAPI.fragment ?: Fragment()
            callBack.invoke(windowManagerAPI, fragmentCallback)

        }, {
            ThreadUtils2.postDelayed({
                // enableRefresh is passed explicitly on retry, keeping the caller's value instead
                // of the default.
                buildDrawWidget(context,enableRefresh,progressBarStyle,quizDrawWidgetHandler,callBack)
            }, 200)
        })
    }

    /**
     * 构建快手内容页
     */
    fun createKsContentWidget(
        context: Context,
        id: Long,
        drama: DramaInfo2?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        return dramaKsLoader.loadContentPage(context,id,drama,pageListener,videoListener,interactListener)
    }

    /**
     * Paged variant: page and count pass through unchanged to the loader and on each retry.
     */
    fun requestAllDrama(context: Context, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        ensureSdkReady(context, {
            dramaLoader.requestAllDramaPaged(page, count, callBack)
        }, {
            ThreadUtils2.postDelayed({
                requestAllDrama(context, page, count, callBack)
            }, 200)
        })
    }

    /**
     * 创建剧集
     */
    fun createDramaDetail(
        context: Context,
        gzdpDrama: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        closeOnClickListener: View.OnClickListener?,
        igzdpDramaListener: DramaListener,
        callBack: (DramaWidget) -> Unit
    ) {
        // The detail widget is created only after the SDK is ready; the caller receives it through
        // callBack rather than as a return value.
        ensureSdkReady(context, {
            val dramaWidget = dramaLoader.createDramaDetailWidget(gzdpDrama, bottomOffset, scriptTipsTopMargin, closeOnClickListener, igzdpDramaListener)
            callBack.invoke(dramaWidget)
        }, {
            ThreadUtils2.postDelayed({
                createDramaDetail(context,gzdpDrama,bottomOffset,scriptTipsTopMargin,closeOnClickListener,igzdpDramaListener,callBack)
            }, 200)
        })
    }

    fun createKsWidget(
        drama: DramaVideoInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        return dramaKsLoader.loadChannelContentPage(drama,pageListener,videoListener,interactListener)
    }

    /**
     * 创建新闻标签页
     */
    fun buildNewsTabsWidget(context: Context, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        // Mutates the caller's ContentConfig in place, setting platform, type and style before the
        // readiness check; each retry sets the same values again.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureSdkReady(context,{
            callBack.invoke(newsManager.createNewsTabs2(contentConfig))
        }, {
            ThreadUtils2.postDelayed({
                buildNewsTabsWidget(context,contentConfig,callBack)
            }, 200)
        })
    }

    /**
     * 初始化内容模块
     */
    fun initPangleContent(context: Context) {
        // initSdk is given no callbacks here, so its outcome shows only through sdkInitialized.
        ComponentManager.getInstance().adSwitchRegistry().doOnInitAllowed(context) {
            initSdk(context, null, null)
        }
    }


    /**
     * 创建一个新闻标签页
     */
    fun buildNewsOneTabWidget(
        context: Context,
        channelCategory: String,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        // Same in-place ContentConfig setup as the multi-tab builder; channelCategory is passed
        // through untouched to the single-tab fragment factory.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ensureSdkReady(context,{
            callBack.invoke(newsManager.createSingleTabFragment(channelCategory,contentConfig))
        }, {
            ThreadUtils2.postDelayed({
                buildNewsOneTabWidget(context,channelCategory,contentConfig,callBack)
            }, 200)
        })
    }

    /**
     * Only forwards to dramaKsLoader.resumePlayer.
     */
    fun release() {
        dramaKsLoader.resumePlayer()
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creates one instance across threads; with the private constructor this
         * is the only way to obtain the helper.
         */
        val instance: PangleContentADHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PangleContentADHelper()
        }
    }

}
