package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserProfile

/** Asks again whether a ticket can unlock the episode, once the data center has what it waited for (it hands the operate mode). */
class RequestUserMovieTicketRetry(
    private val presenter: DramaPlayPresenter,
    private val episode: DramaItem.Episode,
    private val balance: UserProfile?
) : (Int) -> Unit {
    /**
     * operateMode is not used. The retry sends the episode and balance captured at creation, not
     * fresh ones.
     */
    override fun invoke(operateMode: Int) {
        presenter.requestUserMovieTicket(episode, balance)
    }
}
