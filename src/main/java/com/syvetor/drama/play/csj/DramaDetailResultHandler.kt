/*
 * Handles the episode chosen from drama detail. It tells the host the dialog closed, tracks a
 * module exposure and posts DramaPlayEvent(1) on the default EventBus. It then routes the episode
 * by user group. Locked episodes go to the ticket check and unlocked ones to the member path.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2

class DramaDetailResultHandler(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : Lambda<Unit>(1),
    Function1<DramaItem.Episode?, Unit> {

    /**
     * A null episode returns after the notify, track and post steps in both groups.
     */
    override operator fun invoke(episode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onDialogDismissed()
        DramaTracker2.trackModuleExpose(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        EventBus.getDefault().post(DramaPlayEvent(1))

        // 判断测试组和对照组
        if (UserGroupTestManager.getInstance().isChannelMatched()) {
            // 测试组
            if (episode == null) return

            // In the matched group the widget moves to the episode before the lock check, so it
            // moves even when the episode is locked.
            fragment.gzDPWidget?.setCurrentDramaIndex(episode.episodeIndex.toInt())

            if (episode.locked) {
                fragment.dramaPlayCallBack?.onCheckMovieTicket(episode)
            } else {
                fragment.dramaPlayCallBack?.onGotoMemberClicked()
            }

        } else {
            // 对照组
            if (episode == null) return
            if (episode.locked) {

                fragment.dramaPlayCallBack?.onCheckMovieTicket(episode)
            } else {
                // In this group the index is set only for an unlocked episode. A locked choice
                // leaves the widget on its current episode.
                fragment.gzDPWidget?.setCurrentDramaIndex(episode.episodeIndex.toInt())

                fragment.dramaPlayCallBack?.onGotoMemberClicked()
            }
        }
    }
}
