/*
 * Handles the episode picked from the drama detail dialog. It closes the dialog, records module
 * exposure, and then either resumes the current video or switches episodes. The order of playing
 * the episode and checking unlock status depends on the user group's channel match.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.DramaTracker2

class DramaDetailResultCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : (DramaItem.Episode?) -> Unit {

    override fun invoke(episode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onDialogDismissed()
        DramaTracker2.trackModuleExpose(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        // A null episode means nothing was picked, so the paused video simply resumes.
        if (episode == null) {
            fragment.resumeVideo()
        }
        if (UserGroupTestManager.getInstance().isChannelMatched()) {
            if (episode != null) {
                // Pending resume or pause messages are cleared before switching, so a queued
                // resume cannot act on the old episode.
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.playEpisode(episode.episodeIndex.toInt())
                // In the matched group the episode starts playing even when locked; the ticket
                // check follows playback.
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onCheckMovieTicket(episode)
                } else {
                    fragment.dramaPlayCallBack?.onGotoMemberClicked()
                }
            }
        } else if (episode != null) {
            // Outside the matched group a locked episode only triggers the ticket check and is not
            // played.
            if (episode.locked) {
                fragment.dramaPlayCallBack?.onCheckMovieTicket(episode)
            } else {
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.playEpisode(episode.episodeIndex.toInt())
                fragment.dramaPlayCallBack?.onGotoMemberClicked()
            }
        }
    }
}
