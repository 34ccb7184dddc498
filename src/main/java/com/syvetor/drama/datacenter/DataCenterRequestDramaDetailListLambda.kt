/*
 * Fills in episode state for the requested dramas and delivers them on the main thread. invoke
 * first looks for items that carry a gzdpDrama. For those, it asks the drama service for the
 * matching SDK dramas and copies each csjDPDrama across before building. build runs on a
 * TaskDispatcher task and handles each requested ID in order. For each one it makes the episode
 * list from total, unlockedEpisodes and unlockIndex, then marks finishedEpisodes, caches the item
 * and collects it.
 */
package com.syvetor.drama.datacenter

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.AppContextHolder
import unnamed.CollectionFactory
import unnamed.DramaItem
import unnamed.TaskDispatcher
import unnamed.ThreadUtils2

/*
Inner lambda in DataCenter.requestDramaDetail: on a TaskDispatcher task it iterates the
requested IDs, builds the episode list from unlockedEpisodes / unlockIndex, marks
finishedEpisodes, caches the item, and posts the final list to the main thread. A CSJ drama
first gets the content SDK's own drama (csjDPDrama), which its player plays.
 */
internal class DataCenterRequestDramaDetailListLambda(
    private val dramaIds: List<String>,
    private val center: DataCenter,
    private val callback: (List<DramaItem>) -> Unit,
) : (List<DramaItem>) -> Unit {
    override fun invoke(items: List<DramaItem>) {
        // Only items whose gzdpDrama is non-null take part in the SDK lookup.
        val csjDramas = items.mapNotNull { it.gzdpDrama }
        // With no such items, the service call is skipped and building starts at once.
        if (csjDramas.isEmpty()) return build(items)
        // IDs that do not parse as Long are left out of the request. Each drama whose ID has no
        // match among the returned SDK dramas gets a null csjDPDrama.
        ComponentManager.getInstance().getDramaService().requestDramasByIds(
            AppContextHolder.getContext(), csjDramas.mapNotNull { it.id?.toLongOrNull() }
        ) { sdkDramas ->
            csjDramas.forEach { drama -> drama.csjDPDrama = sdkDramas.firstOrNull { it.id == drama.id }?.csjDPDrama }
            // build is only reached from inside the service callback, so the episodes are built
            // after csjDPDrama is set.
            build(items)
        }
    }

    private fun build(items: List<DramaItem>) {
        // The whole build runs on the dispatcher task, and only the final hand-off goes to the
        // main thread.
        TaskDispatcher.getInstance().post {
            val result = ArrayList<DramaItem>()
            // The result follows the order of dramaIds, not of items. An ID repeated in dramaIds
            // is processed and added again.
            for (id in dramaIds) {
                // IDs with no matching item are skipped silently.
                val item = center.findItem(id, items) ?: continue
                val episodes = CollectionFactory.createTreeSet<DramaItem.Episode>()

                // Build episode list from total
                for (i in 0 until item.total) {
                    // Every episode from 1 to total starts with the flag true. A total of 0 or
                    // less gives an empty list.
                    episodes.add(DramaItem.Episode.create(i + 1, true))
                }

                // Build unlocked set then remove/re-add to update state
                val unlocked = CollectionFactory.createTreeSet<DramaItem.Episode>()
                val unlockedList1 = item.unlockedEpisodes
                if (unlockedList1 != null) {
                    for (str in unlockedList1) {
                        // When split gives two parts, they are an inclusive start..end range; one
                        // part is a single episode number.
                        val parts = str.split(*arrayOf<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (i in start..end) {
                                        unlocked.add(DramaItem.Episode.create(i, false))
                                    }
                                } else {
                                    unlocked.add(DramaItem.Episode.create(parts[0].toInt(), false))
                                }
                            } catch (ignored: Exception) {}
                        }
                    }
                }

                // Unlock all episodes up to unlockIndex
                val unlockIndex = item.unlockIndex
                // The range is empty when unlockIndex is 0 or negative.
                for (i in 1..unlockIndex) {
                    unlocked.add(DramaItem.Episode.create(i, false))
                }

                // Replace matching locked entries with their unlocked counterparts
                episodes.removeAll(unlocked)
                // Removing then re-adding swaps in the unlocked (false) entries that the tree set
                // compares as equal. For example, with total 3 and unlockIndex 2, episodes 1 and 2
                // become false and episode 3 stays true.
                episodes.addAll(unlocked)

                // The list copies the tree set's iteration order.
                item.episodes = ArrayList(episodes)

                // Mark finished episodes
                val finishedList = item.finishedEpisodes
                if (finishedList != null) {
                    for (str in finishedList) {
                        val parts = str.split(*arrayOf<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (i in start..end) {
                                        // Episode n is looked up at index n-1, which assumes the
                                        // list runs 1..total in order. An out-of-range number
                                        // throws and is caught, and earlier marks in that range
                                        // are kept.
                                        item.episodes[i - 1].finished = true
                                    }
                                } else {
                                    val idx = parts[0].toInt() - 1
                                    item.episodes[idx].finished = true
                                }
                            } catch (ignored: Exception) {}
                        }
                    }
                }

                // The item is cached only after its episodes and finished flags are set.
                center.cacheDrama(item)
                result.add(item)
            }

            ThreadUtils2.runOnMainThreadAlways {
                // The callback always gets the list on the main thread, and it may be empty.
                callback.invoke(result)
            }
        }
    }
}
