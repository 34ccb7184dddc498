/*
 * When the movie-ticket view's animation ends, detaches this listener, schedules the view to slide
 * down by its own height two seconds later, and resumes red-packet scanning.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TicketAnimationListener(
    private val dramaPlayActivity: DramaPlayActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)

        // Dropping the listener first means the cancel below triggers no callback into this
        // listener.
        dramaPlayActivity.flUseMovieTicket.animate().setListener(null)
        dramaPlayActivity.flUseMovieTicket.animate().cancel()

        // The handler is null while the view is detached, which skips the hide step; otherwise any
        // pending hide is removed so only one is queued.
        if (dramaPlayActivity.flUseMovieTicket.handler != null) {
            val hideRunnable = dramaPlayActivity.flUseMovieTicketHideRunnable
            if (hideRunnable != null) {
                dramaPlayActivity.flUseMovieTicket.handler.removeCallbacks(hideRunnable)
            }
            // Slide the ticket view back out after a short delay
            dramaPlayActivity.flUseMovieTicketHideRunnable = Runnable {
                dramaPlayActivity.flUseMovieTicket.animate().translationY(dramaPlayActivity.flUseMovieTicket.height.toFloat())
                    .setDuration(300L)
                    .start()
            }
            dramaPlayActivity.flUseMovieTicket.handler.postDelayed(dramaPlayActivity.flUseMovieTicketHideRunnable!!, 2000L)
        }

        dramaPlayActivity.resumeScanRedPacked()
    }
}
