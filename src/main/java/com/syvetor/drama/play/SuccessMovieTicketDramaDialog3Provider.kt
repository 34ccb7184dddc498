/*
 * Factory that builds a new SuccessMovieTicketDramaDialog3 bound to the given activity on every
 * call.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog3Provider(
    private val activity: DramaPlayActivity
):Function0<SuccessMovieTicketDramaDialog3> {
    override fun invoke():SuccessMovieTicketDramaDialog3 {
        return SuccessMovieTicketDramaDialog3(activity)
    }
}
