/*
 * Callback that receives a token from DataCenter.getUserMode and tells the presenter's host
 * whether the episode can use a movie ticket, but only when DataCenter.isTokenValid accepts that
 * token. When the token is rejected, it queues a RequestUserMovieTicketRetry with the same
 * episode, presenter and balance profile instead.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserProfile

class RequestUserMovieTicketInner(
    private val episode: DramaItem.Episode,
    private val presenter: DramaPlayPresenter,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserProfile?
) : (String?) -> Unit {

    override fun invoke(
        token: String?
    ) {
        if (DataCenter.getInstance().isTokenValid(token)) {
            // A locked episode goes to canNotUserMovieTicket without the profile. An unlocked one
            // is passed on together with the profile, which may be null.
            if (episode.locked) {
                presenter.getHost()?.canNotUserMovieTicket(episode)
            } else {
                presenter.getHost()
                    ?.canUserMovieTicket(
                        episode,
                        addMovieTicketSuccessMovieTicketBalanceBean
                    )
            }
        } else {
            DataCenter.getInstance().enqueue(
                RequestUserMovieTicketRetry(
                    presenter,
                    episode,
                    addMovieTicketSuccessMovieTicketBalanceBean
                )
            )
        }
    }
}
