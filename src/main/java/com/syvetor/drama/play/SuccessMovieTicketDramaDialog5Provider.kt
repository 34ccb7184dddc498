/*
 * Factory that builds a new SuccessMovieTicketDramaDialog5 bound to the given activity on every
 * call.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog5Provider(
    private val activity: DramaPlayActivity
):Function0<SuccessMovieTicketDramaDialog5> {
    override fun invoke():SuccessMovieTicketDramaDialog5 {
        return SuccessMovieTicketDramaDialog5(activity)
    }
}
