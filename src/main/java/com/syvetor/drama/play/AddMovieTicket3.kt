/*
 * Success callback that attaches the drama item to the profile as its wallet, looks up the episode
 * at unLockCurrent, signals true to addMovieTicketCallBack and then reports success to the
 * presenter's host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserProfile

internal class AddMovieTicket3(private val dramaItem: DramaItem,
                               private val unLockCurrent: Int,
                               private val addMovieTicketCallBack: (Boolean) -> Unit,
                               private val presenter: DramaPlayPresenter,
                               private val current: Int) :
    Function1<UserProfile, Unit> {
    override fun invoke(p1: UserProfile) {
        val userProfile = p1

        userProfile.wallet = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)

        addMovieTicketCallBack(true)
        presenter.host?.addMovieTicketSuccess(userProfile, current, episode)
    }
}
