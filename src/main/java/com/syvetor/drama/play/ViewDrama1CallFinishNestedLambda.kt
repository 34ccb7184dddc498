/*
 * Handles the new-user red-pocket result by either spending a movie ticket or claiming the award
 * directly for the current drama item.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.MovieTicketManager

class ViewDrama1CallFinishNestedLambda(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : Function2<Boolean, Int, Unit> {
    override fun invoke(isLoadData: Boolean, num: Int) {
        // If isLoadData is false or dramaItem is null, nothing happens.
        if (isLoadData) {
            activity.dramaItem?.let {
                val applyThis = it
                val episodeIndexThis = episodeIndex
                // When num passes the availability check, the award waits for useMovieTicket to
                // call back with an amount. Otherwise cachedNeedShow is cleared here and
                // receiveAward runs without an amount.
                if (MovieTicketManager.getInstance().isTicketAvailable(num)) {
                    MovieTicketManager.getInstance().useMovieTicket(
                        ViewDrama1CallFinishDeepLambda(activity, applyThis, episodeIndexThis)
                    )
                } else {
                    UserUtil.cachedNeedShow = false
                    activity.presenter.receiveAward(applyThis, episodeIndexThis)
                }
            }
        }
    }
}
