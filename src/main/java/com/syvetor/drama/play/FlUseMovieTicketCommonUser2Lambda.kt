/*
 * Zero-argument function that looks up the second common-user movie-ticket TextView in the play
 * activity on every call.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

class FlUseMovieTicketCommonUser2Lambda(private val dramaPlayActivity: DramaPlayActivity) : Lambda<TextView>(0), Function0<TextView> {
    override fun invoke(): TextView = dramaPlayActivity.findViewById(R.id.tv_fl_use_movie_ticket_common_user_2)
}
