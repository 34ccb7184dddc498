/*
 * Zero-argument function that looks up the lottery-and-level-withdraw-user movie-ticket container
 * ViewGroup in the play activity on every call.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

class FlUseMovieTicketLotteryAndLevelWithdrawUserLambda(private val dramaPlayActivity: DramaPlayActivity) : Lambda<ViewGroup>(0), Function0<ViewGroup> {
    override fun invoke(): ViewGroup = dramaPlayActivity.findViewById(R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user)
}
