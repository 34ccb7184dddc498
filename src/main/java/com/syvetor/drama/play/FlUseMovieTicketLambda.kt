/*
 * Returns the fl_use_movie_ticket container from the activity's layout, typed only as ViewGroup.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R

class FlUseMovieTicketLambda(
    private val activity: DramaPlayActivity,
) : Function0<ViewGroup> {
    override fun invoke(): ViewGroup {
        return activity.findViewById<ViewGroup>(R.id.fl_use_movie_ticket)
    }
}
