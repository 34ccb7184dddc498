/*
 * Factory that builds a new SuccessMovieTicketDramaDialog6 bound to the given activity on every
 * call.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog6Provider(
    private val activity: DramaPlayActivity
):Function0<SuccessMovieTicketDramaDialog6> {
    override fun invoke():SuccessMovieTicketDramaDialog6 {
        return SuccessMovieTicketDramaDialog6(activity)
    }
}
