/*
 * Acts like DramaMainStartFlowLambda1: when show is true, a main-service task shows the red pocket
 * dialog if a view exists.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

class DramaMainStartFlowLambda4(private val presenter: DramaMainPresenter) : Function2<Boolean, Int, Unit> {
	
	override fun invoke(show: Boolean, from: Int) {
		if (show) {
			ComponentManager.getInstance().getMainService().execute {
				presenter.view?.showNewUserRedPocketDialog(true)
			}
		}
	}
}
