/*
 * Handles a click on the success ticket dialog. It logs to DramaTracker2 first on every call, then
 * branches on the shared isWithdrawGuideTest3 flag. When the flag is set, it logs to
 * DramaEventTracker, posts DramaPlayEvent(1) for source type 1, and asks the presenter to request
 * the user's movie ticket. Otherwise it hands the icon positions to the wrapped callback.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2
import unnamed.StringDecoder
import unnamed.UserProfile

class MovieTicketSuccessTrackFirstCallback(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaItem.Episode?,
    private val movieTicketBalanceBean: UserProfile,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {
  override fun invoke(
    startIcon: IntArray?,
    endIcon: IntArray?
  ) {
    // Unlike MovieTicketSuccessBranchFirstCallback, this tracking call runs before the branch, so
    // both outcomes are logged.
    DramaTracker2
        .trackPopupClick(activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder, activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    if (isWithdrawGuideTest3.element) {
      DramaEventTracker.trackPopupClick(
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
          , StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem )
      // Only dramaSourceType 1 posts the event; the request below runs for any source type.
      if (activity.dramaSourceType == 1) {
        EventBus.getDefault().post(DramaPlayEvent(1))
      }
      // A null episode returns here, after both tracking calls and any event have already run, so
      // no request is made.
      activity.presenter.requestUserMovieTicket(episode ?: return, movieTicketBalanceBean)
    } else {
      successMovieTicketDramaDialogRunnable.invoke(startIcon, endIcon)
    }
  }
}
