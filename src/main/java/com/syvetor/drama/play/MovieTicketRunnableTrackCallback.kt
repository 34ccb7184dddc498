/*
 * Handles a ticket dialog choice that has no double-gift path. The popup click is tracked first on
 * every call; then either the guide path updates the balance view, or the ticket is requested from
 * the presenter.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2
import unnamed.StringDecoder
import unnamed.UserProfile

class MovieTicketRunnableTrackCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile,
    private val episode: DramaItem.Episode
) : (Boolean) -> Unit {

    override fun invoke(isDoubleGift: Boolean) {
        DramaTracker2.trackPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        // In the guide path the bean is marked, tied to this episode and stored on the activity,
        // and no ticket request is made.
        if (activity.withdrawGuideTest8ShowGuide()) {
            movieTicketBalanceBean.hasWatchedAd = true
            movieTicketBalanceBean.taskInfo = episode
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            activity.dramaBalanceView.attachTo(null, null, null, movieTicketBalanceBean)
        } else {
            // DramaPlayEvent(1) goes out only for source type 1, ahead of the request.
            if (activity.dramaSourceType
                == 1
            ) {
                EventBus.getDefault().post(DramaPlayEvent(1))
            }

            (activity.getPresenter() as DramaPlayPresenter)
                .requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }
}
