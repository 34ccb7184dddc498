/*
 * Runs after an episode unlock succeeds. It records the unlocked episode, clears the lock flag on
 * the episode at the drama's sortKey, logs a module show and reports the ticket count change. The
 * JSON response is not read.
 */
package com.syvetor.drama.play.inner

import org.json.JSONObject
import unnamed.DramaItem
import unnamed.DramaTracker2
import unnamed.UserProfileData

class EpisodeUnlockCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val zpDrama: UserProfileData.ConfigInfo.ZpDrama
) : (JSONObject?) -> Unit {

    override fun invoke(response: JSONObject?) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(zpDrama.current))
        // A null sortKey leaves every lock flag as it is.
        val ep = dramaItem.sortKey?.toInt()?.let { dramaItem.getEpisode(it) }
        ep?.locked = false
        DramaTracker2.trackModuleShow(fragment.dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        fragment.dramaPlayCallBack?.onTicketCountChanged(zpDrama.current)
    }
}
