/*
 * Fills a NewUserTipView's dramaItems from recommended drama ids, depending on a source type. For
 * type 1 it fires the csj and zp detail requests side by side. Each callback stores its own list
 * and raises its own completion flag, and checkDone merges only after both flags are set, so
 * whichever callback finishes last performs the merge. Any other type builds the list at once
 * through DramaUtil.buildDramaList. Both paths end by calling applyData with the view's
 * dramaCards.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem

/** 请求推荐短剧数据并整理展示列表的回调 */
internal class NewUserTipViewRequestDataCallback : Function1<Int, Unit> {

    /**
     * Ids sent to requestDramaDetail for the csj source; their count is also the size threshold
     * checked on the reply.
     */
    private val recommendDramaConfigIds: List<String>
    private val zpRecommendDramaConfigIds: List<String>
    private val newUserTipView: NewUserTipView

    constructor(
        ids: List<String>,
        zpIds: List<String>,
        view: NewUserTipView
    ) {
        recommendDramaConfigIds = ids
        zpRecommendDramaConfigIds = zpIds
        newUserTipView = view
    }

    override fun invoke(sourceType: Int) {
        // 类型为1时分别请求csj和zp两个来源，都返回后再整理；否则直接构建列表
        if (sourceType == 1) {
            // csj短剧列表
            val csjDramaItemList = arrayListOf<DramaItem>()
            // BooleanRef gives both request lambdas one shared, mutable flag per source, and
            // checkDone reads these flags.
            val csjDramaItemDone = Ref.BooleanRef()
            // zp短剧列表
            val zpDramaItemList = arrayListOf<DramaItem>()
            val zpDramaItemDone = Ref.BooleanRef()
            // 请求短剧详情
            DataCenter.instance.requestDramaDetail(recommendDramaConfigIds) { serverList ->
                // 返回数量足够时直接使用
                if (serverList != null && serverList.isNotEmpty() && recommendDramaConfigIds.size <= serverList.size) {
                    csjDramaItemList.clear()
                    csjDramaItemList.addAll(serverList)
                    csjDramaItemDone.element = true
                    // 检查两个来源是否都已完成
                    checkDone(
                        csjDramaItemDone,
                        zpDramaItemDone,
                        newUserTipView,
                        sourceType,
                        zpDramaItemList,
                        csjDramaItemList
                    )
                    return@requestDramaDetail
                }

                // A null server list is passed on as an empty list, so the fallback always
                // receives a non-null list.
                DramaUtil.fetchUpDpDramaByIndex(recommendDramaConfigIds, serverList ?: emptyList()) { matchDramas: List<DramaItem> ->
                    // 交给DramaUtil处理后的结果
                    csjDramaItemList.clear()
                    csjDramaItemList.addAll(matchDramas)
                    csjDramaItemDone.element = true

                    // 检查两个来源是否都已完成
                    checkDone(
                        csjDramaItemDone,
                        zpDramaItemDone,
                        newUserTipView,
                        sourceType,
                        zpDramaItemList,
                        csjDramaItemList
                    )
                }
            }

            // 请求zp短剧详情
            DataCenter.instance.requestZpDramaDetail(zpRecommendDramaConfigIds) { serverList ->
                zpDramaItemList.clear()
                // The zp results are taken without any count check, unlike the csj branch.
                zpDramaItemList.addAll(serverList)
                zpDramaItemDone.element = true

                // 检查两个来源是否都已完成
                checkDone(
                    csjDramaItemDone,
                    zpDramaItemDone,
                    newUserTipView,
                    sourceType,
                    zpDramaItemList,
                    csjDramaItemList
                )
            }

        } else {
            // 构建短剧列表
            val displayData = DramaUtil.buildDramaList(
                sourceType,
                newUserTipView.dramaCards
            )
            // 结果不为空时替换当前列表
            if (!displayData.isEmpty()) {
                newUserTipView.dramaItems.clear()
                newUserTipView.dramaItems.addAll(displayData)
            }
            // This runs even when displayData was empty, in which case the view is refreshed with
            // its previous dramaItems.
            newUserTipView.applyData(sourceType, newUserTipView.dramaCards)
        }
    }

    companion object {
        /**
         * Merges the two fetched lists into dramaItems, ordered by dramaCards, and does nothing
         * until both flags are true. As invoke passes them, serverList is the zp list and
         * clientList is the csj list.
         */
        fun checkDone(
            allLoadDp: Ref.BooleanRef,
            allLoadZp: Ref.BooleanRef,
            target: NewUserTipView,
            type: Int,
            serverList: MutableList<DramaItem>,
            clientList: ArrayList<DramaItem>
        ) {
            if (allLoadDp.element && allLoadZp.element) {
                target.dramaItems.clear()
                val result = hashMapOf<Int, DramaItem>()
                // result maps each card index to its matched item; a card with no match leaves its
                // index absent.
                for ((index, recommendDrama) in target.dramaCards.withIndex()) {
                    // 按配置中的剧集ID找到对应的剧，记录其位置
                    val dramaId = recommendDrama.id
                    // zp短剧从zp列表中查找
                    if (DramaUtil.containsText(dramaId)) {
                        serverList.find {
                            it != null && it.sourceId == dramaId
                        }?.let {
                            // 放到对应位置
                            result[index] = it
                            // Removing the match means a repeated card id takes the next item with
                            // that sourceId, or gets nothing once such items run out.
                            serverList.remove(it)
                        }
                    } else {
                        clientList.find {
                            it != null && it.sourceId == dramaId
                        }?.let {
                            // 放到对应位置
                            result[index] = it
                            clientList.remove(it)
                        }
                    }
                }

                // 按配置的卡片数量重新填充列表，再按索引取结果
                target.dramaItems.clear()
                // One null slot is added per card, so dramaItems ends with exactly dramaCards.size
                // entries.
                for (i in target.dramaCards) {
                    target.dramaItems.add(null)
                }
                for ((index, mutableEntry) in target.dramaItems.withIndex()) {
                    // For example, three cards with matches at indexes 0 and 2 give [item0, null,
                    // item2].
                    target.dramaItems[index] = result[index]
                }
                target.applyData(type, target.dramaCards)
            }

        }
    }

}
