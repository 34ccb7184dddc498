/*
 * String callback that forwards the rewarded value to the wrapped function only while the
 * presenter still has a host, otherwise dropping it.
 */
package com.syvetor.drama.play

class WatchRedEnvelopeAdClosed(
    private val presenter: DramaPlayPresenter,
    private val watchRedEnvelopeAdFunction: (String?) -> Unit
) : (String?) -> Unit {

    override fun invoke(
        rewarded: String?
    ) {
        if (presenter.getHost() != null) {
            watchRedEnvelopeAdFunction.invoke(rewarded)
        }
    }

}
