/*
 * Error handler for award recording that discards the message and does nothing.
 */
package com.syvetor.drama.play

object ReceiveAwardErrorCallback : Function1<String, Unit> {
    override fun invoke(errorMessage: String) {

    }

}
