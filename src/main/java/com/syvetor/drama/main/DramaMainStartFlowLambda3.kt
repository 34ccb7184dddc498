/*
 * When matched is true, starts the red pocket ad flow on the main service: it shows the loading
 * view, sets adShowTimeMillis, requests the inner-screen ad, then starts the presenter's timer.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

class DramaMainStartFlowLambda3(private val presenter: DramaMainPresenter, private val activity: Activity) : Function2<Boolean, Int, Unit> {
	
	override fun invoke(matched: Boolean, newUser: Int) {
		if (matched) {
			ComponentManager.getInstance().getMainService().execute {
				presenter.view?.showNewUserRedPocketLoadingView()
				presenter.adShowTimeMillis = System.currentTimeMillis()
				// RedPocketLoading handles the load result and ShowRedPocketDialog is the dialog
				// callback. The timer started next ends in RedPocketDone.
				presenter.invokeLoadAndShowInnerScreenAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaMainStartFlowRedPocketLoading(presenter), DramaMainStartFlowShowRedPocketDialog(presenter))
				presenter.startInnerScreenAdTimerFromPresenter(DramaMainStartFlowRedPocketDone(presenter))
			}
		}
	}
}
