/*
 * Callback taking an integer code. Code 5 reports the episode's ticket state straight to the
 * presenter's host: locked episodes as not usable, others as usable with the balance profile. Any
 * other code hands a RequestUserMovieTicketInner to DataCenter.getUserMode, which repeats the same
 * lock check once its token passes validation.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserProfile

class RequestUserMovieTicketOuter(
    private val episode: DramaItem.Episode,
    private val presenter: DramaPlayPresenter,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserProfile?
) : (Int) -> Unit {

    override fun invoke(
        code: Int
    ) {
        if (code == 5) {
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
            DataCenter.getInstance().getUserMode(
                RequestUserMovieTicketInner(
                    episode,
                    presenter,
                    addMovieTicketSuccessMovieTicketBalanceBean
                )
            )
        }
    }
}
