/*
 * Presents an in-app purchase screen: it loads goods lists, builds a looping drama carousel and
 * starts payment, then polls membership until it updates. Results reach the page through view, an
 * InnerBuyView. The secondary constructor instead wraps an IDramaInnerBuyView, forwarding order
 * and carousel results to it and keeping it as goodsView, which only requestGoodsList fills. The
 * carousel path chains DataCenter calls: recommended dramas, then source type, then, for type 1,
 * drama details with an optional top-up fetch. Payment and queryOrder both end in one polling
 * subscription, held in refreshDisposable and counted in retryCount, which reports through
 * orderWithCommodityCallback.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.alibaba.fastjson.JSON
import unnamed.AppCore
import unnamed.GoodsConfigBean
import unnamed.IDramaInnerBuyView
import unnamed.InnerBuyView
import unnamed.DramaItem
import unnamed.LifecycleHandler
import unnamed.ResultCallback10
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfileData

class DramaInnerBuyPresenter(var view: InnerBuyView?) : LifecycleHandler{
    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** The B page: it lists the pay service's goods and hears the rest through [view]. */
    private var goodsView: IDramaInnerBuyView? = null

    /**
     * The adapter ignores goodsListCallback, so loadGoodsList results never reach pageB; pageB
     * gets goods only from requestGoodsList, while order and carousel results pass straight
     * through.
     */
    constructor(pageB: IDramaInnerBuyView) : this(object : InnerBuyView {
        override fun goodsListCallback(goodsList: List<UserProfileData.MemberInfo.MemberGoods>) {}
        override fun orderWithCommodityCallback(success: Boolean, value: String?) = pageB.orderWithCommodityCallback(success, value)
        override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) = pageB.carouselDramasCallback(dramaItemList, centerPosition)
    }) {
        goodsView = pageB
    }

    /** The goods of the pay service, for the B page (an empty list when the service has none or fails). */
    fun requestGoodsList() {
        val service = AppCore.getInnerBuyFunction()
        // Without a pay service the B page is still answered, with an empty list, and nothing is
        // queried.
        if (service == null) {
            goodsView?.goodsListCallback(emptyList())
            return
        }
        service.queryAllProducts({ products ->
            val goods = try {
                // The products are parsed from their string form as a JSON array of Goods; null
                // products become "[]" and parse to an empty list, and a parse exception also
                // yields an empty list, so each success produces one callback.
                JSON.parseArray(products?.toString() ?: "[]", GoodsConfigBean.Data.Goods::class.java) ?: emptyList()
            } catch (e: Exception) {
                emptyList<GoodsConfigBean.Data.Goods>()
            }
            // Both the success and the error path hand a list to goodsView through
            // ThreadUtils2.runOnMainThreadAlways; the error's three arguments are ignored.
            ThreadUtils2.runOnMainThreadAlways { goodsView?.goodsListCallback(goods) }
        }, { _, _, _ ->
            ThreadUtils2.runOnMainThreadAlways { goodsView?.goodsListCallback(emptyList()) }
        })
    }

    /** After the pay app returns: check the membership again. */
    fun queryOrder(orderId: String?) {
        // No separate order lookup is made: the orderId only travels with the polling result as
        // its value.
        startRefreshMemberUserTimber(orderId)
    }

    /**
     * The running membership poll; startRefreshMemberUserTimber disposes it before starting a new
     * one, and the poll disposes it when it finishes.
     */
    private var refreshDisposable: Disposable? = null
    //重试
    private var retryCount = 0
    //定时查询最大3次
    private val maxRetry = 3

    fun loadGoodsList() {
        InnerPay.getInstance().queryCommodityList(object : ResultCallback10<List<UserProfileData.MemberInfo.MemberGoods>?>() {
            override fun onResult(data: List<UserProfileData.MemberInfo.MemberGoods>?) {
                // A null result is reported as an empty list, so view gets a non-null list either
                // way.
                if (data == null) {
                    view?.goodsListCallback(emptyList())
                } else {
                    view?.goodsListCallback(data)
                }
            }

        })
    }

    override fun destroy() {
        // Only the view references are cleared; callbacks reach the page through view?. or
        // goodsView?., so results arriving after destroy are ignored.
        view = null
        goodsView = null
    }

    override fun pause() {}

    override fun resume() {}

    /**
     * 请求轮播的数据
     */
    fun requestCarouselDramas() {
        //拉取后台配置的推荐剧
        DataCenter.getInstance().fetchRecommendDramas {
            // A null or empty config shows an empty carousel at position 0 and skips the
            // source-type and detail requests.
            if (it.isNullOrEmpty()) {
                //没有查到配置的剧，显示空页面
                view?.carouselDramasCallback(emptyList(), 0)
            } else {
                //查询到配置的剧
                //提取需要跳转播放页面的剧ID列表
                val ids = mutableListOf<String>()
                for (recommendDrama in it) {
                    // Only configs with a non-empty id are collected; ids drives both the branch
                    // choice below and the top-up check after the detail request.
                    if (!TextUtils.isEmpty(recommendDrama.id)) {
                        //播放剧过滤符合条件播放页面的剧
                        ids.add(recommendDrama.id)
                    }
                }
                //加载数据源类型
                DataCenter.getInstance().fetchDramaSourceType { sourceType: Int ->
                    if (sourceType == 1 && ids.isNotEmpty()) {
                        //数据源类型为1时，请求相关剧详细数据
                        DataCenter.getInstance().requestDramaDetail(ids) { dramas ->
                            val carouselDramaList = mutableListOf<DramaItem?>()
                            // The carousel follows config order: each config adds at most one
                            // item, a built item for an id-less config or the first detail whose
                            // source id equals the config id; a config with no matching detail
                            // adds nothing.
                            for (dramaConfig in it) {
                                if (TextUtils.isEmpty(dramaConfig.id)) {
                                    // id为空，直接构建轮播项
                                    carouselDramaList.add(DramaUtil.buildDramaItem(sourceType, dramaConfig))
                                } else {
                                    //播放页的剧，从请求结果中拿到对应的数据
                                    if (!dramas.isNullOrEmpty()) {
                                        for (drama in dramas) {
                                            if (drama != null && dramaConfig.id == drama.getSourceId()) {
                                                carouselDramaList.add(drama)
                                                break
                                            }
                                        }
                                    }
                                }
                            }

                            // Example: three configs with ids but only two matched details give 3
                            // > 2, so DramaUtil is asked to fetch the rest.
                            if (ids.size > carouselDramaList.size) {
                                //如果有剧没有正常请求到数据，再通过DramaUtil补充获取
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // Nulls are filtered out before the top-up, and the centre index
                                // is found in the wrapped result of that fetch rather than in
                                // carouselDramaList.
                                DramaUtil.fetchUpDpDramaByIndex(ids, carouselDramaList.filterNotNull()) { fetchedDramas ->
                                    val wrapCarouselDramaList = wrapForCarousel(fetchedDramas)
                                    val currentIndex = computeCurrentIndex(it, wrapCarouselDramaList)
                                    view?.carouselDramasCallback(wrapCarouselDramaList.filterNotNull(), currentIndex)
                                }
                            } else {
                                // Same finish as the top-up path: wrap, find the centre index in
                                // the wrapped list, then send the list without null entries.
                                val wrapCarouselDramaList = wrapForCarousel(carouselDramaList)
                                val currentIndex = computeCurrentIndex(it, wrapCarouselDramaList)
                                view?.carouselDramasCallback(wrapCarouselDramaList.filterNotNull(), currentIndex)
                            }
                        }
                    } else {
                        // For a source type other than 1, or no ids, the configs themselves are
                        // padded as in wrapForCarousel and turned into items by
                        // DramaUtil.buildDramaList.
                        val carouselRecommendDramaList = mutableListOf<UserProfileData.ConfigInfo.RecommendDrama>()
                        val dramaNum = it.size
                        if (dramaNum >= 2) {
                            carouselRecommendDramaList.add(it[dramaNum-2])
                            carouselRecommendDramaList.add(it[dramaNum-1])

                            //添加幻灯插入
                            carouselRecommendDramaList.addAll(it)
                            //填充剧
                            carouselRecommendDramaList.add(it[0])
                            carouselRecommendDramaList.add(it[1])
                        } else {
                            carouselRecommendDramaList.addAll(it)
                        }
                        // 取最后一个标记为中心的剧，轮播时跳过首尾填充的位置
                        val carouselDramaSize = carouselRecommendDramaList.size
                        var currentPosition = 0
                        // Unlike computeCurrentIndex, which takes the first centred config, this
                        // keeps the last match. Example: X, Y, Z with Y centred become Y, Z, X, Y,
                        // Z, X, Y; only indices 2 to 4 qualify, giving 3. With no centred config
                        // the position stays 0.
                        carouselRecommendDramaList.forEachIndexed { i, recommendDrama ->
                            if (if (carouselDramaSize >= 6) recommendDrama.center == 1 && i > 1 && i < carouselDramaSize - 2 else recommendDrama.center == 1) {
                                currentPosition = i
                            }
                        }
                        view?.carouselDramasCallback(DramaUtil.buildDramaList(sourceType, carouselRecommendDramaList), currentPosition)
                    }
                }
            }
        }
    }

    /**
     * 处理轮播显示逻辑
     */
    private fun computeCurrentIndex(carouselDramaList: List<UserProfileData.ConfigInfo.RecommendDrama>, carouselWrapDramaList: List<DramaItem?>): Int {
        // Takes the first config with center 1 and returns the index of the first wrapped item
        // matching it by source id or by name; missing id or name default to empty strings, and 0
        // is returned when nothing matches.
        var currentIndex = 0
        var currentDramaId = ""
        var currentDramaName = ""
        for (recommendDrama in carouselDramaList) {
            if (recommendDrama.center == 1) {
                currentDramaId = recommendDrama.id ?: ""
                currentDramaName = recommendDrama.dramaName ?: ""
                break
            }
        }

        val carouselDramaSize = carouselWrapDramaList.size
        for ((i, item) in carouselWrapDramaList.withIndex()) {
            // Lists of six or more come from padding, so indices 0, 1 and the last two are copies;
            // with seven entries only 2 to 4 are searched. Shorter lists hold one drama or none
            // and are searched whole.
            if (carouselDramaSize >= 6) {
                if ((i <= 1) || (i >= carouselDramaSize - 2)) {
                    continue
                }
            }
            if (item?.getSourceId().toString() == currentDramaId || item?.getName() == currentDramaName) {
                //中心
                currentIndex = i
                break
            }
        }
        return currentIndex
    }

    /**
     * Pads for a looping carousel: the last two items go in front and the first two after, so A,
     * B, C becomes B, C, A, B, C, A, B; fewer than two items are copied unpadded.
     */
    private fun wrapForCarousel(dramaList: List<DramaItem?>): MutableList<DramaItem?> {
        val carouselDramaList = mutableListOf<DramaItem?>()
        val dramaNum = dramaList.size
        if (dramaNum >= 2) {
            carouselDramaList.add(dramaList[dramaNum-2])
            carouselDramaList.add(dramaList[dramaNum-1])

            //添加幻灯插入
            carouselDramaList.addAll(dramaList)
            //填充剧
            carouselDramaList.add(dramaList[0])
            carouselDramaList.add(dramaList[1])
        } else {
            carouselDramaList.addAll(dramaList)
        }
        return carouselDramaList
    }

    //到SDK里拉取支付
    fun orderWithCommodity(activity: Activity, goodsSn: String, @ISyhInnerBuyService.PayMode mode: Int) {
        // On success the returned string starts the membership poll and is later reported with its
        // result; on failure orderWithCommodityCallback(false, data) is posted without polling.
        InnerPay.getInstance().pay(activity, goodsSn, mode, object :
            ResultCallback10<String?>() {
            override fun onResult(data: String?) {
                //支付成功去轮询index接口
                startRefreshMemberUserTimber(data)
            }
        }, object : ResultCallback10<String?>() {
            override fun onResult(data: String?) {
                ThreadUtils2.runOnMainThreadAlways {
                    view?.orderWithCommodityCallback(false, data)
                }
            }
        })
    }
    //开始定时轮询成员状态
    fun startRefreshMemberUserTimber(value: String?) {
        // Disposing first keeps one poll per presenter when payment or queryOrder runs again.
        refreshDisposable?.dispose()
        // Every 500 ms on the io scheduler a tick asks checkIndexWithDelay whether membership
        // updated; each answer raises retryCount, and the first success or the answer bringing the
        // count to maxRetry disposes the subscription and posts the outcome with value to view.
        refreshDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                DataCenter.getInstance().checkIndexWithDelay { updateSuccess: Boolean ->
                    retryCount++
                    if (updateSuccess || retryCount >= maxRetry) {
                        //数据更新成功或者超过最大重试次数
                        refreshDisposable?.dispose()
                        ThreadUtils2.runOnMainThreadAlways {
                            view?.orderWithCommodityCallback(updateSuccess, value)
                        }
                    }
                }
            }
    }

}
