/*
 * Runs when the red pocket timer ends: tracks a session event, dismisses the loading view, then
 * shows the dialog.
 */
package com.syvetor.drama.main

import unnamed.DramaEventTracker

class DramaMainStartFlowRedPocketDone(private val presenter: DramaMainPresenter) : Function0<Unit> {
	
	override fun invoke() {
		DramaEventTracker.trackSessionEvent()
		presenter.view?.dismissNewUserRedPocketLoadingView()
		presenter.view?.showNewUserRedPocketDialog(true)
	}
}
