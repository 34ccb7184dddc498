/*
 * Exposes content-SDK features (news tabs, channel pages, draw widgets and drama lookup and
 * playback) as one routed service, and passes almost every call to the PangleContentADHelper
 * singleton. The class keeps no mutable state of its own. Setup happens in init2, not init. The
 * news and channel builders first rewrite the entry's tags, convert the entry into a
 * ContentConfig, report that config, and only then build the widget.
 */
package com.hh.pangle.provider

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig

import unnamed.ContentFragmentBuilder
import unnamed.DramaInfo
import unnamed.AppConfig2
import unnamed.FragmentParams
import unnamed.ConfigEntry
import unnamed.DramaWidget
import unnamed.DramaInfo2
import unnamed.DramaVideoInfo
import unnamed.SettingKeys
import unnamed.FeatureFlags
import unnamed.DramaListener
import unnamed.AppContextHolder
import unnamed.StringDecoder
import unnamed.ReportUtils
import unnamed.Options
import unnamed.SdkInitializer2

/**
 * 穿山甲内容sdk聚合版本
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService,
    IThirdGGSdkService.DrawService, IThirdGGSdkService.DramaKSService,IThirdGGSdkService.DramaService,
    ComponentManager.DramaService, ComponentManager.DramaProvider {



    /**
     * Target id that switchToComponent hands to ComponentManager; it differs from the value
     * getSdkId returns.
     */
    companion object {
        private const val componentId = 1000006
    }

    /**
     * Intentionally empty; all SDK setup is in init2.
     */
    override fun init(context: Context?) {

    }


    /**
     * Fixed id 3010006, separate from componentId 1000006.
     */
    override fun getSdkId(): Int {
        return 3010006
    }

    /**
     * 广告可用时初始化穿山甲内容sdk
     */
    override fun init2(context: Context?) {
        // Both checks must pass; if the context is null or AppConfig2 reports no ad eligibility,
        // neither the helper nor SdkInitializer2 is set up.
        if (AppConfig2.getInstance().isAdEligible() && context != null) {
            // The helper gets the caller's context, while SdkInitializer2 below gets the context
            // from AppContextHolder.
            PangleContentADHelper.instance.initPangleContent(context)
            // The enabled option takes whatever FeatureFlags.getFlagGolf returns at the moment
            // init2 runs.
            val options = unnamed.Options.newBuilder()
                .setEnabled(FeatureFlags.getFlagGolf())
                .build()
            SdkInitializer2.init(AppContextHolder.getContext(), options)
        }
    }

    /**
     * 内部转换 ConfigEntry -> ContentConfig
     */
    private fun ConfigEntry?.toContentConfig(): ContentConfig {
        // Works on a null receiver: a null entry gives null contentPosId, contentPosName,
        // channelIds and sessionId, but prdId is still set from SettingKeys.setting44. The mapping
        // is key to contentPosId, value to contentPosName, tags to channelIds and label to
        // sessionId.
        return ContentConfig().apply {
            contentPosId = this@toContentConfig?.key
            contentPosName = this@toContentConfig?.value
            prdId = SettingKeys.setting44
            channelIds = this@toContentConfig?.tags
            sessionId = this@toContentConfig?.label
        }
    }

    override fun buildNewsTabsWidget(context: Context?, entry: ConfigEntry?, add: ((f: Fragment) -> Unit)?) {
        // Returns without building anything if context or add is null; a null entry is still
        // accepted.
        if (context == null || add == null) return
        this.apply {
            // Changes the caller's entry so that channelIds comes out as an empty list; with a
            // null entry nothing is changed and channelIds stays null.
            entry?.tags = arrayListOf()
        }
        // Must come after the tag rewrite so that the config carries the new tags.
        var config = entry.toContentConfig()
        // The report is sent with the converted config before the widget is requested.
        ReportUtils.createReport(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withConfig(config)
            .report()


        PangleContentADHelper.instance.buildNewsTabsWidget(context, config, add)
    }

    override fun loadChannelFragment(
        context: Context?,
        tag: String?,
        entry: ConfigEntry?,
        add: ((f: Fragment) -> Unit)?
    ) {
        // Here the tag is also required, because it becomes the only channel.
        if (context == null || tag == null || add == null) return
        this.apply {
            // Replaces any existing tags with one element: for tag "x", channelIds becomes ["x"].
            entry?.tags = arrayListOf<String>().apply { this.add(tag) }
        }
        var config = entry.toContentConfig()
        ReportUtils.createReport(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withConfig(config)
            .report()
        // The tag is passed on both directly and inside config.channelIds.
        PangleContentADHelper.instance.buildNewsOneTabWidget(context, tag, config, add)
    }

    override fun setupFragment(fragment: Fragment, flag: Boolean, page: Int) {
        // The fragment is configured and committed in the same call.
        ContentFragmentBuilder.of(fragment, flag, page)
            .commit()
    }


    override fun requestKsDramaPage(context: Context, id: Long, callback: ((List<DramaInfo2>) -> Unit)?) {
        PangleContentADHelper.instance.requestKsDramaPage(context,id,callback)
    }

    override fun requestKsDramas(
        context: Context,
        id: Long,
        page: Int,
        pageSize: Int,
        callback: (List<DramaInfo2>) -> Unit
    ) {
        PangleContentADHelper.instance.requestKsDramaPageList(context,id,page,pageSize,callback)
    }

    /**
     * No-op; nothing is preloaded.
     */
    override fun preloadDrama(context: Context?, dramaId: Long) {

    }

    override fun requestKsDramaList(
        context: Context,
        dramaId: Long,
        extList: List<Long>,
        result: ((List<DramaInfo2>) -> Unit)?
    ) {
        // extList is passed through unchanged, along with the base dramaId.
        PangleContentADHelper.instance.requestKsDramaList(context,dramaId,extList,result)

    }

    /**
     * Single-id overload of the helper's requestDrama; requestDramasByIds uses the list overload.
     */
    override fun requestDramaById(context: Context, id: Long, callback: (drama: unnamed.DramaInfo) -> Unit) {
        PangleContentADHelper.instance.requestDrama(context,id,callback)
    }

    override fun loadDramaList(context: Context, callback: (List<unnamed.DramaInfo>) -> Unit) {
        // Unpaged form of requestAllDrama; requestAllDramasPaged uses the overload that takes page
        // and pageSize.
        PangleContentADHelper.instance.requestAllDrama(context,callback)
    }

    override fun requestDramaRange(
        context: Context,
        startId: Long,
        endId: Long,
        callback: ((drama: unnamed.DramaInfo2) -> Unit)?
    ) {
        // The callback is nullable and takes one DramaInfo2 rather than a list.
        PangleContentADHelper.instance.requestDramaRange(context,startId,endId,callback)
    }

    override fun requestDramasByIds(
        context: Context,
        ids: List<Long>,
        callback: (List<unnamed.DramaInfo>) -> Unit
    ) {
        PangleContentADHelper.instance.requestDrama(context,ids,callback)
    }

    override fun requestAllDramasPaged(
        context: Context,
        page: Int,
        pageSize: Int,
        callback: (List<unnamed.DramaInfo>) -> Unit
    ) {
        PangleContentADHelper.instance.requestAllDrama(context,page,pageSize,callback)
    }

    override fun getPersonRec(): Boolean {
        // Reads the personalized-recommendation flag straight from DPUpdate; setPersonalRec writes
        // the same flag.
        return DPUpdate.getPersonRec()
    }

    override fun setPersonalRec(isPersonRec: Boolean) {
        DPUpdate.setPersonalRec(isPersonRec)
    }

    override fun release() {
        PangleContentADHelper.instance.refreshDramas()
    }

    override fun pausePlay() {
        PangleContentADHelper.instance.clearDramaCache()
    }

    /**
     * 通知组件管理器切换到当前组件
     */
    override fun switchToComponent() {
        // Moves from whatever component ComponentManager currently reports to componentId 1000006.
        ComponentManager.instance.switchComponent(
            ComponentManager.instance.getCurrentComponent(), componentId
        );
    }

    override fun resumePlay() {
        PangleContentADHelper.instance.release()
    }

    override fun getDramaSdkName(): String {
         return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }



    override fun loadContentPage(
        context: Context?,
        id: Long,
        type: Int,
        pageType: Int,
        listener: GZKsContentPage.PageInteractListener
    ): GZKsContentPage.ContentPage {
        // Overload keyed by id, type and pageType; the context may be null.
        return PangleContentADHelper.instance.createKsPage(context,id,type,pageType,listener)
    }

    override fun buildDrawWidget(
        activity: Context?,
        isVideo: Boolean,
        style: Int,
        params: FragmentParams,
        callback: ((fragment: Fragment, me: FragmentParams.Callback?) -> Unit)?
    ) {
        // Nothing is built without both an activity context and a callback.
        if (activity == null || callback == null) return
        PangleContentADHelper.instance.buildDrawWidget(activity,isVideo,style,params,callback)
    }

    override fun getDrawSdkName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    override fun createDramaDetailWidget(
        context: Context,
        drama: DramaInfo,
        from: Int,
        preloadNum: Int,
        closeListener: View.OnClickListener?,
        diaMaListener: DramaListener,
        callback: (widget: DramaWidget?) -> Unit
    ) {
        // The widget comes back through the callback and may be null.
        PangleContentADHelper.instance.createDramaDetail(context,drama,from,preloadNum,closeListener,
            diaMaListener,callback)
    }

    override fun loadContentPage(
        dramaInfo: DramaVideoInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        listener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // Overload built from a DramaVideoInfo; the info and all three listeners may be null.
        return  PangleContentADHelper.instance.createKsWidget(dramaInfo,pageListener,videoListener,listener)
    }
}
