/*
 * Wraps the DP SDK's drama factory to fetch dramas by one id, by a list of ids, one page at a time
 * or all pages at once. Each DPDrama is turned into a DramaInfo through the companion convert. It
 * also builds a drama detail widget whose SDK events are forwarded to a DramaListener. The id and
 * id-list requests retry failures after 200 ms on main-looper handlers; each kind has one counter
 * and one handler held on the instance, so calls of the same kind share and cancel each other's
 * pending retries. The detail widget expects a DramaInfo produced by convert, because it casts the
 * stored SDK object back.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DramaInfo
import unnamed.DramaListener
import unnamed.DramaWidget
import unnamed.StringDecoder

class DramaLoader {

    /**
     * Failed-attempt counters for requestDramaById and requestDramasByIds respectively; each is
     * checked against 3 before another retry is scheduled and is reset to 0 on success or when
     * giving up.
     */
    private var dramaRetryCount = 0
    private var dramaIdsRetryCount = 0

    /**
     * Separate lazy main-looper handlers, so clearing pending single-id retries never cancels
     * pending id-list retries and the reverse; delayed retries therefore run on the main thread.
     */
    private val requestDramaDramaIdRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }
    private val requestDramaDramaIdsRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }

    fun requestDramaById(id: Long, callBack: (DramaInfo?) -> Unit) {
        // Drops any retry still queued, so a fresh call, or the retry itself, replaces pending
        // retries instead of stacking them.
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)

        // The single id is wrapped in a list because the SDK request takes a list; only the first
        // returned drama is used.
        DPSdk.factory().requestDrama(mutableListOf(id), object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama?>?, info: Map<String, Any>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList

                // Success clears the counter and any queued retry before delivering, so a later
                // failure starts counting from 0 again.
                dramaRetryCount = 0
                requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                // A null or empty result is reported as null, the same value used for exhausted
                // retries, so callers cannot tell not-found from failure.
                if (dataList != null && dataList.isNotEmpty()) {
                    callBack.invoke(convert(dataList[0]))
                } else {
                    callBack.invoke(null)
                }
            }

            override fun onError(code: Int, msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg

                // While the counter is below 3 the same request is posted again 200 ms later and
                // the caller hears nothing yet; the counter is bumped inside the runnable after
                // the request is re-issued.
                if (dramaRetryCount < 3) {
                    // 延迟 200ms 重试（不调用 onError）
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdRetryCountHandler.postDelayed({
                        requestDramaById(id, callBack)
                        dramaRetryCount++
                    }, 200)
                } else {
                    // 重试 3 次后放弃，回调 null
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    // Giving up resets the counter so the next independent call gets fresh
                    // retries, then reports null.
                    dramaRetryCount = 0
                    callBack.invoke(null)
                }

            }
        })
    }

    /**
     * Fetches one page without retrying; both an SDK error and a null list produce an empty list,
     * which requestAllDrama treats as the end of the data. The third SDK argument is passed as
     * true on every call.
     */
    fun requestAllDramaPaged(page: Int, pageSize: Int, callBack: (List<DramaInfo>) -> Unit) {
        DPSdk.factory().requestAllDrama(
            page,
            pageSize,
            true,
            object : IDPWidgetFactory.DramaCallback {
                override fun onSuccess(dataList: List<DPDrama?>?, info: Map<String, Any>?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                    if (dataList != null) {
                        // mapNotNull drops null entries, so the result can be shorter than the
                        // page the SDK returned.
                        callBack.invoke(dataList.mapNotNull { convert(it) })
                    } else {
                        callBack.invoke(ArrayList())
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    callBack.invoke(ArrayList())

                }
            })
    }

    /**
     * Same retry scheme as requestDramaById but with its own counter and handler; null entries are
     * dropped, and a null result, an empty result and exhausted retries all yield an empty list.
     */
    fun requestDramasByIds(ids: List<Long>, callBack: (List<DramaInfo>) -> Unit) {
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)

        DPSdk.factory().requestDrama(ids, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama?>?, info: Map<String, Any>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList

                dramaIdsRetryCount = 0
                requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)

                if (dataList != null) {
                    callBack.invoke(dataList.mapNotNull { convert(it) })
                } else {
                    callBack.invoke(ArrayList())
                }
            }

            override fun onError(code: Int, msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg

                // The same limit of 3 as the single-id path; the full id list is re-posted after
                // 200 ms.
                if (dramaIdsRetryCount < 3) {
                    // 延迟 200ms 重试（不调用 onError）
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdsRetryCountHandler.postDelayed({
                        requestDramasByIds(ids, callBack)
                        dramaIdsRetryCount++
                    }, 200)
                } else {
                    // 重试 3 次后放弃，回调空列表
                    dramaIdsRetryCount = 0
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    callBack.invoke(ArrayList())
                }

            }
        })
    }

    // 从第 1 页开始加载全部短剧
    fun requestAllDrama2(callBack: (List<DramaInfo>) -> Unit) {
        // Starts at page 1 with a fresh accumulator, so each call collects its own results.
        requestAllDrama(1, mutableListOf(), callBack)
    }

    // 创建短剧详情Widget
    fun createDramaDetailWidget(
        dramaInfo: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        backClickListener: View.OnClickListener?,
        dramaListener: DramaListener,
    ): DramaWidget {
        // Unchecked cast: the DramaInfo must carry the DPDrama stored by convert, otherwise this
        // throws before any widget is built.
        val drama = dramaInfo.csjDPDrama as DPDrama

        // The episode to open comes from dramaInfo.current, which convert fills from the SDK
        // index.
        return DPSdk.factory().createDramaDetail(
            DPWidgetDramaDetailParams.obtain()
                .id(drama.id)
                .index(dramaInfo.current)
                .detailConfig(
                    DPDramaDetailConfig.obtain(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                        bottomOffset(bottomOffset)
                        infiniteScrollEnabled(false)
                        // set script tips appearance
                        scriptTipsTopMargin(scriptTipsTopMargin)
                        //本界面顶部全局返回键
                        hideLeftTopTips(backClickListener == null, backClickListener)
                        // 隐藏右上角更多菜单
                        hideMore(true)


                        // add listener
                        listener(object : com.bytedance.sdk.dp.IDPDramaListener() {

                            // Lets the listener decide whether an episode is blocked; the drama is
                            // converted first, so a null SDK drama reaches checkUnlock as null.
                            override fun isNeedBlock(
                                dpDrama: DPDrama?,
                                position: Int,
                                extraMap: Map<String, Any>?
                            ): Boolean {
                                return dramaListener.checkUnlock(convert(dpDrama), position, extraMap)
                            }

                            override fun onDPClose() {
                                dramaListener.onDramaClosed()
                            }

                            override fun onDPPageChange(position: Int, extraMap: Map<String, Any>?) {
                                dramaListener.onVideoIndexChanged(position, extraMap)
                            }

                            override fun onDPRequestFail(
                                code: Int,
                                msg: String?,
                                extraMap: Map<String, Any>?
                            ) {
                                dramaListener.onDramaError(code, msg, extraMap)
                            }

                            override fun onDPRequestStart(extraMap: Map<String, Any>?) {
                                dramaListener.onDramaStarted(extraMap)
                            }

                            override fun onDPRequestSuccess(dramaList: List<Map<String, Any>>?) {
                                dramaListener.onDramaListLoaded(dramaList)
                            }

                            override fun onDPSeekTo(position: Int, duration: Long) {
                                dramaListener.onVideoSeek(position, duration)
                            }

                            override fun onDPVideoCompletion(extraMap: Map<String, Any>?) {
                                dramaListener.onVideoComplete(extraMap)
                            }

                            override fun onDPVideoContinue(extraMap: Map<String, Any>?) {
                                dramaListener.onVideoResume(extraMap)
                            }

                            override fun onDPVideoOver(extraMap: Map<String, Any>?) {
                                // The SDK's video-over event is forwarded to onDramaInfo, while
                                // completion goes separately through onVideoComplete.
                                dramaListener.onDramaInfo(extraMap)
                            }

                            override fun onDPVideoPause(extraMap: Map<String, Any>?) {
                                dramaListener.onVideoPause(extraMap)
                            }

                            override fun onDPVideoPlay(extraMap: Map<String, Any>?) {
                                dramaListener.onVideoPlay(extraMap)
                            }

                            override fun showAdIfNeeded(
                                dpDrama: DPDrama?,
                                callback2: IDPDramaListener.Callback?,
                                extraMap: Map<String, Any>?
                            ) {
                                // Bridges the listener's ad callback back to the SDK: when the
                                // listener reports a reward, the SDK callback is told, and a null
                                // SDK callback makes that a no-op.
                                dramaListener.onDramaUnlockRequired(convert(dpDrama), object : DramaListener.AdCallback {
                                    override fun onDramaRewardArrived() {
                                        callback2?.onDramaRewardArrived()
                                    }
                                }, extraMap)

                            }
                        })

                    }
                )
        ).let { widget ->
            object : DramaWidget {
                // Adapts the SDK widget to DramaWidget; each method delegates to the matching
                // widget call or property.
                override fun getCurrentDramaIndex(): Int {
                    return widget.currentDramaIndex
                }

                override fun setCurrentDramaIndex(index: Int) {
                    widget.currentDramaIndex = index
                }

                // Only the millisecond argument reaches the SDK widget; msec is not used.
                override fun seekTo(msec: Int, millisecond: Long) {
                    widget.seekTo(millisecond)
                }

                override fun backRefresh() {
                    widget.backRefresh()
                }

                override fun canBackPress(): Boolean {
                    return widget.canBackPress()
                }

                override fun getFragment(): Fragment {
                    return widget.fragment
                }

                override fun destroy() {
                    widget.destroy()
                }

                override fun refresh() {
                    widget.refresh()
                }

                override fun scrollToTop() {
                    widget.scrollToTop()
                }
            }
        }


    }

    // 递归逐页请求，直到返回空页
    private fun requestAllDrama(
        page: Int,
        allGZdpDramas: MutableList<DramaInfo>,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        // Asks for Int.MAX_VALUE items per page, appends each non-empty page to the shared list
        // and recurses with page + 1. An empty page, which also stands for an SDK error, ends the
        // recursion and hands over the accumulated list. Example: pages 1 and 2 with 5 and 3
        // dramas and an empty page 3 give one callback with 8 items after three requests.
        requestAllDramaPaged(page, Int.MAX_VALUE) { dramas ->
            if (dramas.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                // The mutable accumulator itself is passed on, not a copy.
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(dramas)
                // 继续请求下一页
                requestAllDrama(page + 1, allGZdpDramas, callBack)
            }

        }
    }


    // 短剧信息转换工具类
    companion object DramaConverter {
        /**
         * 从 DP SDK 短剧对象转换为 DramaInfo
         */
        fun convert(drama: DPDrama?): DramaInfo? {
            // A null input gives null; otherwise the fields are copied across, with the id as its
            // decimal string and the SDK index as current.
            if (drama != null) {
                return DramaInfo().apply {
                    this.id = drama.id.toString()
                    this.title = drama.title
                    this.coverImage = drama.coverImage
                    this.status = drama.status
                    this.total = drama.total
                    this.current = drama.index
                    this.type = drama.type
                    this.description = drama.desc
                    this.scriptName = drama.scriptName
                    this.scriptAuthor = drama.scriptAuthor
                    // Keeps the SDK object so createDramaDetailWidget can cast it back.
                    this.csjDPDrama = drama
                }
            }
            return null
        }


    }


}
