/*
 * Tells the presenter's host whether an episode can be unlocked with a movie ticket, and passes
 * the stored profile along when it can.
 */
package com.syvetor.drama.play

import unnamed.UserProfile
import unnamed.DramaItem

class MovieTicketCallback(
    private val presenter: DramaPlayPresenter,
    private val episode: DramaItem.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserProfile,
) : Function2<Int, Int, Unit> {
    override fun invoke(totalCount: Int, usableCount: Int) {
        // Both branches decide by totalCount alone: (5, -1) and (5, 0) both report usable, while
        // (0, 3) reports not usable.
        if (totalCount == -1 || usableCount == -1) {
            if (totalCount > 0) {
                presenter.host?.canUserMovieTicket(
                    episode,
                    addMovieTicketSuccessMovieTicketBalanceBean
                )
            } else {
                presenter.host?.canNotUserMovieTicket(episode)
            }
            return
        }

        if (totalCount > 0) {
            presenter.host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
        } else {
            presenter.host?.canNotUserMovieTicket(episode)
        }
    }
}
