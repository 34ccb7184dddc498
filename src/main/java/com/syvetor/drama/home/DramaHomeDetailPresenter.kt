/*
 * Loads the drama list through DataCenter and forwards the result to the attached view. Once
 * destroy clears the view, results that arrive later are dropped.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter

import unnamed.DramaListCallback
import unnamed.LifecycleHandler

class DramaHomeDetailPresenter : LifecycleHandler {
    var view: DramaListCallback? = null

    override fun destroy() {
        view = null
    }

    override fun resume() {
    }

    override fun pause() {
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().loadDramaList { data ->
            view?.allDramaListByHeatTypeCallback(data)
        }
    }
}
