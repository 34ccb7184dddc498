/*
 * Failure callback for an unlock. It resolves the episode at unLockCurrent, reports false through
 * addMovieTicketCallBack, then forwards the message with current and that episode to the
 * presenter's host if one is set.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

internal class AddMovieTicket1102Lambda3(private val dramaItem: DramaItem,
                                         private val unLockCurrent: Int,
                                         private val addMovieTicketCallBack: (Boolean) -> Unit,
                                         private val presenter: DramaPlayPresenter,
                                         private val current: Int) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        val message = p1

        val episode = dramaItem.getEpisode(unLockCurrent)

        addMovieTicketCallBack(false)
        presenter.host?.addMovieTicketError(message, current, episode)
    }
}
