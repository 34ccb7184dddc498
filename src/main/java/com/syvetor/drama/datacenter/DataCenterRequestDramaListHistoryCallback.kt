package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.TaskDispatcher
import unnamed.ThreadUtils2
import unnamed.UserProfileData

/*
Inner lambda in DataCenter.requestDramaListHistory: on a TaskDispatcher task it iterates
the view-history entries, joins them with the received drama list to restore lastViewNo,
episode sets and viewOrder, then posts at most eight results back to the main thread.
 */
internal class DataCenterRequestDramaListHistoryCallback(
    private val center: DataCenter,
    private val callback: (List<DramaItem>) -> Unit,
) : (List<DramaItem>) -> Unit {
    override fun invoke(items: List<DramaItem>) {
        TaskDispatcher.getInstance().post {
            val itemList = ArrayList<DramaItem>()
            val history = center.dramaList
            if (history != null) {
                val iter = history.iterator()
                while (iter.hasNext()) {
                    val viewed = iter.next() as UserProfileData.ViewedDrama
                    val item = center.findItem(viewed.id, items)
                    if (item != null) {
                        item.progress = viewed.lastViewNo
                        item.lastViewNo = viewed.lastViewNo
                        item.lastViewTime = viewed.lastViewTime
                        item.unlockedEpisodes = viewed.unLockEpisodes
                        item.finishedEpisodes = viewed.finishEpisodes
                        item.viewOrder = viewed.viewOrder
                        itemList.add(item)
                    }
                    if (itemList.size >= 8) break
                }
            }

            ThreadUtils2.runOnMainThreadAlways {
                callback.invoke(itemList)
            }
        }
    }
}
