/*
 * Factory that builds a new SuccessMovieTicketDramaDialog1 bound to the given activity on every
 * call.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog1Provider(
    private val activity: DramaPlayActivity
):Function0<SuccessMovieTicketDramaDialog1> {
    override fun invoke():SuccessMovieTicketDramaDialog1 {
        return SuccessMovieTicketDramaDialog1(activity)
    }
}
