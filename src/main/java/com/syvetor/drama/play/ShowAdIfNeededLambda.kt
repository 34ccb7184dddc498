/*
 * Runs once the new-user flag is known. New users get the episode reward at once. Other users see
 * a loading indicator while the presenter requests their movie ticket.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class ShowAdIfNeededLambda(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
) : Function1<Boolean, Unit> {
    override fun invoke(newUser: Boolean) {
        if (newUser) {
            activity.dramaRewardArrived(episode, null)
        } else {
            activity.showLoading("")
            activity.presenter.requestUserMovieTicket(episode, null)
        }
    }
}
