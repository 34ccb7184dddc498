/*
 * Matches RedPocketDone but for the tip: tracks a session event, dismisses the second loading
 * view, then shows the tip.
 */
package com.syvetor.drama.main

import unnamed.DramaEventTracker

class DramaMainStartFlowTipDone(private val presenter: DramaMainPresenter) : Function0<Unit> {
	
	override fun invoke() {
		DramaEventTracker.trackSessionEvent()
		presenter.view?.dismissNewUserRedPocketLoadingView2()
		presenter.view?.showNewUserTip(true)
	}
}
