/*
 * Acts on a boolean result in the movie-ticket flow. On true it gives the activity's
 * dramaOverDramaDialog its close and open actions and shows it. On false it shows the success
 * ticket dialog through MovieTicketByOverDialogConfigurator, unless the profile has no tickets.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus

import unnamed.DramaPlayEvent
import unnamed.UserProfile
import unnamed.StringDecoder

class MovieTicketByOverResultHandler(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile
) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    if (it) {
      // Both runnables are set before show(). The close action posts DramaPlayEvent(1), and the
      // open action navigates and then finishes the activity.
      activity.dramaOverDramaDialog.closeRunnable = Runnable {
        EventBus.getDefault().post(DramaPlayEvent(1))
      }
      val dialog = activity.dramaOverDramaDialog
      dialog.openRunnable = (Runnable {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .navigation()
        activity.finish()
      })
      activity.dramaOverDramaDialog.show()
    } else {
      // When currMovieTicket is 0, nothing is shown and ticketDialogShown stays unchanged.
      if (movieTicketBalanceBean.currMovieTicket == 0) return
      // The flag is set before the dialog is built and shown.
      movieTicketBalanceBean.ticketDialogShown = true
      // the first parameter keeps its default value
      activity.successMovieTicketDramaDialog {
          MovieTicketByOverDialogConfigurator(movieTicketBalanceBean, activity).invoke(it)
      }
    }
  }
}
