/*
 * Success callback that sets the profile's token from StringDecoder.decode and its wallet to the
 * drama item before reporting true and notifying the presenter's host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

internal class AddMovieTicket5Lambda2(private val dramaItem: DramaItem,
                                      private val unLockCurrent: Int,
                                      private val addMovieTicketCallBack: (Boolean) -> Unit,
                                      private val presenter: DramaPlayPresenter,
                                      private val current: Int) :
    Function1<UserProfile, Unit> {
    override fun invoke(p1: UserProfile) {
        val it = p1

        // The token is overwritten before the host sees the profile, so addMovieTicketSuccess
        // receives the replaced value.
        it.token = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        it.wallet = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)

        addMovieTicketCallBack(true)
        presenter.host?.addMovieTicketSuccess(it, current, episode)
    }
}
