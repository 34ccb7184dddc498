/*
 * Always dismisses the loading view. When shown is false, it also shows the red pocket dialog in
 * place of the ad.
 */
package com.syvetor.drama.main

class DramaMainStartFlowRedPocketLoading(private val presenter: DramaMainPresenter) : Function1<Boolean, Unit> {
	
	override fun invoke(shown: Boolean) {
		if (shown) {
			presenter.view?.dismissNewUserRedPocketLoadingView()
		} else {
			presenter.view?.dismissNewUserRedPocketLoadingView()
			presenter.view?.showNewUserRedPocketDialog(true)
		}
	}
}
