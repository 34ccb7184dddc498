/*
 * Shows the new-user red pocket dialog if the presenter has a view.
 */
package com.syvetor.drama.main

class DramaMainStartFlowShowRedPocketDialog(private val presenter: DramaMainPresenter) : Function0<Unit> {
	
	override fun invoke() {
		presenter.view?.showNewUserRedPocketDialog(true)
	}
}
