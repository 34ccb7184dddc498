/*
 * Sets the activity's movie-ticket label for an unlock. It first writes the text for the single
 * episode index, then overwrites it when the profile lists more than one unlocked episode. A list
 * whose span matches the ticket balance is shown as a "first-last" range. Any other list is shown
 * as its indices joined in order.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

class MovieTicketBalanceCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserProfile?
) : Function1<Int, Unit> {
    override fun invoke(movieTicketBalance: Int) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.episodeIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // With a null profile, a null list, or fewer than two entries, the single-episode text set
        // above stays in place.
        if (movieTicketBalanceBean != null && movieTicketBalanceBean.currUnlockEpisodes != null && movieTicketBalanceBean.currUnlockEpisodes.size > 1) {
            val episodes = movieTicketBalanceBean.currUnlockEpisodes
            val start_1 = episodes[0]
            val end_1 = episodes[movieTicketBalanceBean.currUnlockEpisodes.size - 1]
            // Only the endpoints are compared; for example, [5, 6, 7] with a balance of 3 gives 7
            // - 5 = 2 = 3 - 1, so the label shows "5-7".
            if (end_1 - start_1 == movieTicketBalance - 1) {
                activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + start_1 + "-" + end_1 + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                // Every index is appended in list order; the separator added between entries is
                // the empty string.
                var show = ""
                for (currentIndexStr in episodes) {
                    if (show != "") {
                        show += ""
                    }
                    show += currentIndexStr
                }
                activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + show + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }
}
