/*
 * Last step of the ticket-use chain. It clears UserUtil.cachedNeedShow, then asks the presenter to
 * receive the award for the stored item and episode index, passing the amount from useMovieTicket.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class ViewDrama1CallFinishDeepLambda(
    private val activity: DramaPlayActivity,
    private val thisApply: DramaItem,
    private val episodeIndex: Int
) : Function1<Double, Unit> {
    override fun invoke(num: Double) {
        UserUtil.cachedNeedShow = false
        activity.presenter.receiveAward(thisApply, episodeIndex, num)
    }
}
