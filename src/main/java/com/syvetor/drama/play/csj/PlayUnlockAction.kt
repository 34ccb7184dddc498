/*
 * Runs when an unlock request answers without reading the response. It records the unlocked
 * episode, clears a cached lock flag, tracks a module show and reports the episode number to the
 * host.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.DramaTracker2

/**
 * 解锁回调
 */
class PlayUnlockAction(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val current: Int
) : Lambda<Unit>(1),
    Function1<JSONObject?, Unit> {

    override operator fun invoke(response: JSONObject?) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(current))

        // 标记缓存里对应的 Episode 为已解锁（locked=false）
        val nextLocked = dramaItem.sortKey?.toInt()
        if (nextLocked != null) {
            dramaItem.getEpisode(nextLocked)?.locked = false
        }

        DramaTracker2.trackModuleShow(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )

        fragment.dramaPlayCallBack?.onTicketCountChanged(current)
    }
}
