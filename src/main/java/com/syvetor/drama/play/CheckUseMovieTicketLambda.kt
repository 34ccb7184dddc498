/*
 * Acts on the new-user flag. New users get the episode reward at once, with no extra data. For
 * other users, the red-packet scan is paused before the movie-ticket check starts.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class CheckUseMovieTicketLambda(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
) : Function1<Boolean, Unit> {
    override fun invoke(newUser: Boolean) {
        if (newUser) {
            activity.dramaRewardArrived(episode, null)
        } else {
            activity.pauseScanRedPacked()
            activity.checkUseMovieTicket(episode)
        }
    }
}
