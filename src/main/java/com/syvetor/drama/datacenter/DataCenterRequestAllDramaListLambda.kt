/*
 * Turns a received drama list into a single page for the first type config of the cached detail,
 * then delivers it on the main thread. invoke posts work to TaskDispatcher, reads
 * center.cachedDetail there, passes the items through center.mergeItemsByExclude, and only then
 * switches to the main thread to call the callback. The callback runs once per invoke, with an
 * empty list when no type configs are cached.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.DramaItem
import unnamed.DramaPage
import unnamed.StringDecoder
import unnamed.TaskDispatcher
import unnamed.ThreadUtils2

/*
Lambda used inside DataCenter.requestAllDramaListByFirstHeatType: posts a TaskDispatcher
runnable that reads cachedDetail.dramaTypeConfigs, builds a page for the first type
config with DataCenter.mergeItemsByExclude, then posts back to the main thread before
invoking the outer callback.
 */
internal class DataCenterRequestAllDramaListLambda(
    private val startElapsedRealtime: Long,
    private val center: DataCenter,
    private val cacheTime: Long,
    private val callback: (List<DramaPage>) -> Unit,
) : (List<DramaItem>) -> Unit {

    override fun invoke(items: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsed = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (SystemClock.elapsedRealtime() - startElapsedRealtime)

        // The list is filled on the worker task and read later in the main-thread block, so the
        // page is added before the callback sees it.
        val pageList = ArrayList<DramaPage>()
        TaskDispatcher.getInstance().post {
            val dramaTypeConfigs = center.cachedDetail?.dramaTypeConfigs
            // A null detail, null configs or an empty config list skip page building, so the
            // callback gets an empty list.
            if (!dramaTypeConfigs.isNullOrEmpty()) {
                // Only the first type config is used; any further configs are ignored.
                val typeConfig = dramaTypeConfigs[0]
                val page = DramaPage()
                page.type = typeConfig.type
                page.typeName = typeConfig.typeName

                val excludeIds: List<String> = typeConfig.excludeIds
                val pageType = typeConfig.type
                val pageTypeName = typeConfig.typeName
                val specialIds = typeConfig.specialIdxConfigs

                // The page items come from this merge of the received items with the config's
                // exclude IDs, type, type name and special index configs, keyed by cacheTime.
                val merged = center.mergeItemsByExclude(
                    cacheTime, excludeIds, pageType, pageTypeName, specialIds, items
                )

                page.items = merged
                pageList.add(page)
            }

            // The callback always runs on the main thread, whatever thread invoke was called on.
            ThreadUtils2.runOnMainThreadAlways {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val elapsedMs = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        (SystemClock.elapsedRealtime() - startElapsedRealtime)
                callback.invoke(pageList)
            }
        }
    }
}
