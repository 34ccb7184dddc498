/*
 * On a failed award claim, unless quiet, tells the presenter's view of the failure with a null
 * award.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class ReceiveAwardFailedCallback(private val quiet: Boolean, private val presenter: DramaMainPresenter) : (String) -> Unit {
    override fun invoke(message: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            presenter.view?.receiveAward(false, null)
        }
    }
}
