/*
 * When show is true, shows the new-user tip through DramaMainStartFlowShowNewUserTip, on the
 * calling thread.
 */
package com.syvetor.drama.main

class DramaMainStartFlowLambda2(private val presenter: DramaMainPresenter) : Function2<Boolean, Int, Unit> {
	
	override fun invoke(show: Boolean, from: Int) {
		if (show) {
			DramaMainStartFlowShowNewUserTip(presenter).invoke()
		}
	}
}
