/*
 * Handles a click on the success ticket dialog and branches on the shared isWithdrawGuideTest3
 * flag. When the flag is set, it logs the click to both trackers, stores the episode and profile
 * on the activity, and sends a status to the DramaCommonWebView float window. Otherwise it logs to
 * DramaTracker2 only and passes the icon positions to the wrapped
 * successMovieTicketDramaDialogRunnable.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref

import com.syvetor.drama.web.DramaCommonWebView

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTracker2
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * isWithdrawGuideTest3 is a Ref.BooleanRef, so the flag is read at click time, and the creator can
 * change it after construction.
 */
class MovieTicketSuccessBranchFirstCallback(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem.Episode?,
    private val movieTicketBalanceBean: UserProfile,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {
  override fun invoke(
    startIcon: IntArray?,
    endIcon: IntArray?
  ) {
    if (isWithdrawGuideTest3.element) {
      // The fifth argument picks one of two decoded labels according to
      // unLockDramaDialogOptimizeGroup.
      DramaTracker2.trackPopupClick(activity.dramaItem,
          activity.moduleName,
          activity.moduleOrder,
          activity.searchKeywords,
          if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      DramaEventTracker.trackPopupClick(
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          activity.dramaItem
      )
      // episode may be null and is stored as it is, without a check.
      activity.isWithdrawGuideTest3CurrentEpisode = episode
      activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean
      // Sends the status values 3 and 0 together with the activity's current dramaId.
      DramaCommonWebView.floatWindow.sendStatus(
          3,
          0,
          activity.dramaId
      )
    } else {
      DramaTracker2.trackPopupClick(activity.dramaItem,
          activity.moduleName,
          activity.moduleOrder,
          activity.searchKeywords,
          if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      // Only this branch uses startIcon and endIcon; the branch above ignores them.
      successMovieTicketDramaDialogRunnable.invoke(startIcon, endIcon)
    }
  }
}
