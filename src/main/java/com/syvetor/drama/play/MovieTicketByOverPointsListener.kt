/*
 * Handles the dialog's points event by posting DramaPlayEvent(1) on the default EventBus and then
 * animating the balance view.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.DramaPlayEvent
import unnamed.UserProfile

class MovieTicketByOverPointsListener(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile
) : (IntArray?, IntArray?) -> Unit {
  override fun invoke(
      startIcon: IntArray?,
      endIcon: IntArray?
  ) {
    // The event is posted before the animation; unlike the scroll listener, this one leaves the
    // activity open.
    EventBus.getDefault().post(DramaPlayEvent(1))
    activity.dramaBalanceView
        .attachTo(activity.flAni, startIcon, endIcon, movieTicketBalanceBean)
  }
}
