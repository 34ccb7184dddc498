/*
 * Looks up the activity's lottery-and-level-withdraw user TextView by resource id on every call
 * and does not cache the result.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R

class TvFlUseMovieTicketUserProvider(
    private val activity: DramaPlayActivity
):Function0<TextView> {
    override fun invoke():TextView {
        return activity.findViewById(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }
}
