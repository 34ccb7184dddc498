/*
 * Shows the new-user tip if the presenter still has a view.
 */
package com.syvetor.drama.main

class DramaMainStartFlowShowNewUserTip(private val presenter: DramaMainPresenter) : Function0<Unit> {
	
	override fun invoke() {
		presenter.view?.showNewUserTip(true)
	}
}
