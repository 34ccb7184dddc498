/*
 * Asks DataCenter for a drama's detail by id and passes the result to the view. destroy drops the
 * view so a late result is ignored, and resume and pause do nothing.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaDetailView
import unnamed.LifecycleHandler

/** Fetches the own player's drama detail for its play fragment. */
class InnerDramaPlayPresenter(private var view: DramaDetailView?) : LifecycleHandler {

    override fun resume() {}

    override fun pause() {}

    override fun destroy() {
        view = null
    }

    fun requestDramaDetail(dramaId: String) {
        DataCenter.getInstance().requestDramaDetailZP(dramaId) { dramaItem ->
            view?.requestDramaDetailResult(dramaItem)
        }
    }
}
