/*
 * Hands a UserProfile and the activity's listeners to an AnimationDialog3 and shows it.
 */
package com.syvetor.drama.play

import unnamed.AnimationDialog3
import unnamed.UserProfile

class MovieTicketByOverDialogConfigurator(
    private val movieTicketBalanceBean: UserProfile,
    private val activity: DramaPlayActivity
) : (AnimationDialog3) -> Unit {
  /**
   * The callback and both listeners are set before show(), so the dialog has them before it
   * appears.
   */
  override fun invoke(dialog: AnimationDialog3) {
    dialog.setCallback(movieTicketBalanceBean)
    dialog.setPointsListener(MovieTicketByOverPointsListener(activity, movieTicketBalanceBean))
    dialog.setScrollListener(MovieTicketByOverFinishListener(activity, movieTicketBalanceBean))
    dialog.show()
  }
}
