/*
 * Wraps the KsAdSDK tube-page API to list short dramas and open their playback pages, converting
 * SDK objects into DramaInfo2 and DramaVideoInfo. List requests go through one lazily created
 * KsTubePage, and results come back through TubeLoadListener or TubeResultListener, which map each
 * KSTubeChannelData with convertChannelData. Content pages are opened from the raw SDK object kept
 * on those results. Their page and video events pass through convertContentItem and on to listener
 * fields that the whole loader shares. loadChannelContentPage needs createInteractivePage to have
 * set scene and tubeParam first.
 */
package com.hh.pangle.loader

import android.content.Context
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.DeviceInfoBuilder
import unnamed.DramaInfo2
import unnamed.DramaVideoInfo
import unnamed.StringDecoder

/**
 * 快手短剧加载器（基于 KSTubePage API）
 */
class DramaKSLoader {


    /**
     * Cached by getOrCreateTubePage on first use and never reset. requestTubes, requestDramasByIds
     * and loadContentPage therefore all share the page built for the first videoId seen.
     */
    private var tubePage: KsTubePage? = null
    /**
     * Set only by createInteractivePage, and only once; loadChannelContentPage reuses it.
     */
    private var tubeParam: KSTubeParam? = null
    /**
     * Like tubeParam, built once by createInteractivePage from the first videoId it receives.
     * getOrCreateTubePage builds its own local scene and does not fill this field.
     */
    private var scene: KsScene? = null
    /**
     * These are shared targets for events from every content page opened by loadChannelContentPage
     * or loadContentPage. The adapters read these fields when an event fires, so each new load, or
     * clearListeners, redirects or drops the events of earlier pages too.
     */
    private var pageListener: GZKsContentPage.PageListener? = null
    private var videoListener: GZKsContentPage.VideoListener? = null
    internal var interactListener: GZKsContentPage.InteractListener? = null

    /**
     * Returns null if loadTubePage returns null. In that case the request methods that use it
     * never call their callbacks.
     */
    private fun getOrCreateTubePage(context: Context?, videoId: Long): KsTubePage? {
        if (tubePage == null) {
            // The videoId is used only when the page is first built; later calls with another
            // videoId get the cached page.
            val scene = KsScene.Builder(videoId).build()
            // Unlike createInteractivePage, this page is built with zero free and zero unlock
            // episodes, and its KSTubeParam is not stored.
            tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, KSTubeParam.obtain().setFreeEpisodeCount(0).setUnlockEpisodeCount(0).setShowTitleBar(false).setUserId(DeviceInfoBuilder.getDeviceOaid(context)).setUserName("").setDisableUnLockTipDialog(true).setDisableAutoOpenPlayPage(true))
        }
        return tubePage
    }

    /**
     * 请求所有快手短剧
     */
    fun requestAllKSDramas(context: Context, posId: Long, callBack: ((List<DramaInfo2>) -> Unit)?) {
        // 分页加载
        requestAllKSDrama(context, posId, 1, arrayListOf(), callBack)
    }

    /**
     * 所有快手短剧
     */
    private fun requestAllKSDrama(context: Context, posID: Long, page: Int, allGZdpDramas: MutableList<DramaInfo2>, callBack: ((List<DramaInfo2>) -> Unit)?) {
        // Fetches page number page, 30 items at a time, starting at 1 from requestAllKSDramas, and
        // recurses from inside the callback. The first empty page ends the walk and hands over the
        // accumulated list. Example: pages of 30, 30 and 12 items followed by an empty page give 4
        // requests and 72 dramas. TubeLoadListener reports errors as an empty list, so an error
        // also ends the walk with whatever was collected so far.
        requestTubes(context, posID, page, 30) { list ->
            if (list.isEmpty()) {
                StringDecoder.get(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.get(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                // The callback receives the same mutable list that was filled across pages, not a
                // copy.
                callBack?.invoke(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(list)
                // posID is passed on as requestTubes' videoId, which only matters if the cached
                // tube page does not exist yet.
                requestAllKSDrama(context, posID, page + 1, allGZdpDramas, callBack)
            }
        }
    }

    /**
     * Each call loads a new KsTubePage, separate from the cached tubePage. It attaches a
     * TubeInteractListener that is given both the caller's listener and this loader.
     */
    fun createInteractivePage(
        context: Context?,
        videoId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        listener: GZKsContentPage.PageInteractListener
    ): GZKsContentPage.ContentPage {
        // Built only on the first call, so freeEpisodeCount, unlockEpisodeCount and context from
        // later calls are ignored for as long as the loader lives.
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoBuilder.getDeviceOaid(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }
        // The same rule holds for the scene: only the first videoId passed here is used.
        if (scene == null) {
            scene = KsScene.Builder(videoId).build()
        }

        val ksTubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // If loadTubePage returns null, no listener is set and the wrapper receives null.
        ksTubePage?.setPageInteractListener(TubeInteractListener(listener, this))
        return TubePageWrapper(ksTubePage)
    }

    /**
     * Reloads a tube page from the scene and tubeParam stored by createInteractivePage, so that
     * method must run first; otherwise both arguments are null.
     */
    fun loadChannelContentPage(
        dramaInfo: DramaVideoInfo?,
        pageCallback: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // 使用已保存的 scene 与 tubeParam 重新加载 TubePage
        pageListener = pageCallback
        videoListener = videoCallback
        interactListener = interactCallback

        val ksTubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // dramaInfo.contentItem must be the KsContentPage.ContentItem that convertContentItem
        // stored, and its tubeData picks the drama to open. A null dramaInfo or contentItem passes
        // null to loadTubeContentPage.
        val ksContentPage = ksTubePage?.loadTubeContentPage((dramaInfo?.contentItem as KsContentPage.ContentItem?)?.tubeData)

        // Adapters are attached only when a content page comes back, but the result is wrapped
        // either way, possibly around null.
        ksContentPage?.let { contentPage ->
            contentPage.setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                    // convertContentItem yields null when the item or its tubeData is null, and
                    // the listener receives that null.
                    pageListener?.onPageEnter(convertContentItem(contentItem))
                }

                override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPageLeave(convertContentItem(contentItem))
                }

                override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPagePause(convertContentItem(contentItem))
                }

                override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPageResume(convertContentItem(contentItem))
                }
            })

            contentPage.setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayStart(convertContentItem(contentItem))
                }

                override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayCompleted(convertContentItem(contentItem))
                }

                override fun onVideoPlayError(contentItem: KsContentPage.ContentItem?, p1: Int, p2: Int) {
                    // The two integer codes are passed through unchanged.
                    videoListener?.onVideoPlayError(convertContentItem(contentItem), p1, p2)
                }

                override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayPaused(convertContentItem(contentItem))
                }

                override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayResume(convertContentItem(contentItem))
                }
            })
        }

        return ChannelContentPageWrapper(ksContentPage)
    }

    /**
     * Opens a drama from a DramaInfo2 list result through the shared cached tube page. videoId
     * only counts if that page does not exist yet.
     */
    fun loadContentPage(
        context: Context,
        videoId: Long,
        dramaInfo: DramaInfo2?,
        pageCallback: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        val tubePage = getOrCreateTubePage(context, videoId)
        pageListener = pageCallback
        videoListener = videoCallback
        interactListener = interactCallback

        // tubeDetailParam must hold the KSTubeChannelData that convertChannelData stored; a null
        // dramaInfo passes null.
        val ksContentPage = tubePage?.loadTubeContentPage(dramaInfo?.tubeDetailParam as KSTubeChannelData?)
        // This is the same forwarding as in loadChannelContentPage. Each SDK event is converted
        // and relayed to whichever listener the field holds at that moment.
        ksContentPage?.let { contentPage ->
            contentPage.setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPageEnter(convertContentItem(contentItem))
                }

                override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPageLeave(convertContentItem(contentItem))
                }

                override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPagePause(convertContentItem(contentItem))
                }

                override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPageResume(convertContentItem(contentItem))
                }
            })

            contentPage.setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayStart(p0: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayStart(convertContentItem(p0))
                }

                override fun onVideoPlayCompleted(p0: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayCompleted(convertContentItem(p0))
                }

                override fun onVideoPlayError(p0: KsContentPage.ContentItem?, p1: Int, p2: Int) {
                    videoListener?.onVideoPlayError(convertContentItem(p0), p1, p2)
                }

                override fun onVideoPlayPaused(p0: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayPaused(convertContentItem(p0))
                }

                override fun onVideoPlayResume(p0: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayResume(convertContentItem(p0))
                }
            })
        }

        // Wrapped in ContentPageWrapper here, whereas loadChannelContentPage uses
        // ChannelContentPageWrapper.
        return ContentPageWrapper(ksContentPage)
    }

    /**
     * 分页请求短剧列表
     */
    fun requestTubes(context: Context, videoId: Long, pageIndex: Int, pageSize: Int, callBack: ((List<DramaInfo2>) -> Unit)?) {
        // pageIndex and pageSize go straight to requestTube. Results arrive through
        // TubeLoadListener, which maps errors to an empty list.
        val tubePage = getOrCreateTubePage(context, videoId)
        tubePage?.requestTube(pageIndex, pageSize, TubeLoadListener(callBack))
    }

    fun pausePlayer() {
        // Acts on the SDK's current player as a whole, not on a particular page from this loader.
        KsAdSDK.pauseCurrentPlayer()
    }

    fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }

    /**
     * Adapters stay attached to their pages, but their null-checked calls find null and drop
     * events until the next load sets new listeners.
     */
    fun clearListeners() {
        pageListener = null
        videoListener = null
        interactListener = null
    }

    /**
     * 请求列表
     */
    fun requestDramasByIds(context: Context, videoId: Long, dramaIds: List<Long>, callBack: ((List<DramaInfo2>) -> Unit)?) {
        // Unlike requestTubes, this uses TubeResultListener, which does not call back on error or
        // when the result has no tube list, so callBack may never run.
        val tubePage = getOrCreateTubePage(context, videoId)
        // 根据短剧id列表请求详细短剧信息
        tubePage?.requestTube(dramaIds, TubeResultListener(callBack))
    }

    /**
     * 请求指定短剧ID对应的短剧信息
     */
    fun requestKSDrama(context: Context, videoId: Long, dramaId: Long, callBack: ((DramaInfo2?) -> Unit)?) {
        // Wraps the id in a one-element list and returns the first converted drama, or null when
        // none came back. If TubeResultListener never calls back, neither does this.
        requestDramasByIds(context, videoId, arrayListOf(dramaId)) { dramaList ->
            if (dramaList.isNotEmpty()) {
                callBack?.invoke(dramaList[0])
            } else {
                callBack?.invoke(null)
            }
        }
    }

    /**
     * When callBack is set, both outcomes call it. Errors and a null tube list give an empty list,
     * which requestAllKSDrama reads as the end of paging.
     */
    class TubeLoadListener(private val callBack: ((List<DramaInfo2>) -> Unit)?) : KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            StringDecoder.get(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.get(byteArrayOf(), byteArrayOf()) + code + StringDecoder.get(byteArrayOf(), byteArrayOf()) + msg
            callBack?.invoke(arrayListOf())
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            StringDecoder.get(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.get(byteArrayOf(), byteArrayOf()) + tubeResult
            // mapNotNull drops the null entries that convertChannelData rejects, so the result can
            // be shorter than the tube list. Example: a tube list of a, null and b gives 2 dramas.
            tubeResult.tubeList?.let { tubeList ->
                val dramaInfoList: List<DramaInfo2> = tubeList.mapNotNull { tubeData ->
                    convertChannelData(tubeData)
                }
                callBack?.invoke(dramaInfoList)
            } ?: callBack?.invoke(arrayListOf())
        }
    }

    /**
     * Calls back only on success with a non-null tube list; errors never reach callBack.
     */
    class TubeResultListener(private val callBack: ((List<DramaInfo2>) -> Unit)?) : KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            StringDecoder.get(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.get(byteArrayOf(), byteArrayOf()) + code + StringDecoder.get(byteArrayOf(), byteArrayOf()) + msg
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            StringDecoder.get(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.get(byteArrayOf(), byteArrayOf()) + tubeResult
            tubeResult.tubeList?.let { tubeList ->
                callBack?.let {
                    val dramaInfoList = tubeList.mapNotNull { tubeData ->
                        convertChannelData(tubeData)
                    }
                    it.invoke(dramaInfoList)
                }
            }
        }
    }

    /**
     * 数据转换
     */
    companion object Converter {
        /**
         * Returns null when either the item or its tubeData is null, so a result always carries
         * both the item fields and the drama fields.
         */
        fun convertContentItem(contentItem: KsContentPage.ContentItem?): DramaVideoInfo? {
            contentItem ?: return null
            val tubeData = contentItem.tubeData ?: return null

            val dramaVideoInfo = DramaVideoInfo()

            // 转换 ContentItem
            dramaVideoInfo.id = contentItem.id
            // position and totalDurationMs come from the item; the episode details below come from
            // its tubeData.
            dramaVideoInfo.position = contentItem.position
            dramaVideoInfo.totalDurationMs = contentItem.videoDuration

            // 转换 TubeData
            val ksDramaInfo = DramaVideoInfo.KsDramaInfo().apply {
                authorId = tubeData.authorId
                authorName = tubeData.authorName
                id = tubeData.tubeId
                name = tubeData.tubeName
                episodeNum = tubeData.episodeNumber
                total = tubeData.totalEpisodeCount
                playCount = tubeData.playCount
                coverUrl = tubeData.coverUrl
                isFinished = tubeData.isFinished
                // freeToWatch is the inverse of isLocked.
                freeToWatch = !tubeData.isLocked
                freeEpisodeCount = tubeData.freeEpisodeCount
                unlockEpisodeCount = tubeData.unlockEpisodeCount
            }

            dramaVideoInfo.info = ksDramaInfo
            // The raw item is kept so that loadChannelContentPage can cast it back and read its
            // tubeData.
            dramaVideoInfo.contentItem = contentItem
            return dramaVideoInfo
        }

        /**
         * A null input gives null, which mapNotNull in the listeners drops.
         */
        fun convertChannelData(channelData: KSTubeChannelData?): DramaInfo2? {
            if (channelData == null) return null

            return DramaInfo2().apply {
                this.authorId = channelData.authorId
                this.authorName = channelData.authorName
                this.tubeId = channelData.tubeId
                this.tubeName = channelData.tubeName
                this.totalEpisodeCount = channelData.totalEpisodeCount
                this.playCount = channelData.playCount
                this.coverUrl = channelData.coverUrl
                this.isFinished = channelData.isFinished
                this.freeEpisodeCount = channelData.freeEpisodeCount
                this.unlockEpisodeCount = channelData.unlockEpisodeCount
                // The SDK object is kept as tubeDetailParam so that loadContentPage can cast it
                // back and pass it to loadTubeContentPage.
                this.tubeDetailParam = channelData
            }
        }
    }
}
