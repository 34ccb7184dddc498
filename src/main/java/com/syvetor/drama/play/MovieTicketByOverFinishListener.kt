/*
 * Handles the dialog's scroll event: it animates the balance view between two icon positions, then
 * after one second opens an ARouter route and closes the activity.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter

import unnamed.ThreadUtils2
import unnamed.UserProfile
import unnamed.StringDecoder

class MovieTicketByOverFinishListener(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile
) : (IntArray?, IntArray?) -> Unit {
  override fun invoke(
    startIcon: IntArray?,
    endIcon: IntArray?
  ) {
    // startIcon and endIcon are passed through as given, including null.
    activity.dramaBalanceView
        .attachTo(activity.flAni, startIcon, endIcon, movieTicketBalanceBean)
    // finish() runs after navigation() inside the one-second delay, so the new route is started
    // before this activity closes.
    ThreadUtils2.postDelayed({
      ARouter.getInstance()
          .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
          .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
          .navigation()
      activity.finish()
    }, 1000)
  }
}
