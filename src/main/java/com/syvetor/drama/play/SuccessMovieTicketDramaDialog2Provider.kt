/*
 * Factory that builds a new SuccessMovieTicketDramaDialog2 bound to the given activity on every
 * call.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog2Provider(
    private val activity: DramaPlayActivity
):Function0<SuccessMovieTicketDramaDialog2> {
    override fun invoke():SuccessMovieTicketDramaDialog2 {
        return SuccessMovieTicketDramaDialog2(activity)
    }
}
