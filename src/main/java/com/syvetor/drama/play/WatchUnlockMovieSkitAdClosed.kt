/*
 * Singleton Boolean callback whose invoke takes no action on the rewarded flag.
 */
package com.syvetor.drama.play

object WatchUnlockMovieSkitAdClosed : (Boolean) -> Unit {
    override fun invoke(
        rewarded: Boolean
    ) {
    }
}
