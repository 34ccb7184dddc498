/*
 * Always dismisses the second loading view. When shown is false, it also shows the new-user tip.
 */
package com.syvetor.drama.main

class DramaMainStartFlowTipLoading(private val presenter: DramaMainPresenter) : Function1<Boolean, Unit> {
	
	override fun invoke(shown: Boolean) {
		if (shown) {
			presenter.view?.dismissNewUserRedPocketLoadingView2()
		} else {
			presenter.view?.dismissNewUserRedPocketLoadingView2()
			presenter.view?.showNewUserTip(true)
		}
	}
}
