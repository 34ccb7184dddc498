/*
 * Opens the inner buy page with a flag chosen from the VIP state and the user group test.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserGroupTestManager

/**
 * Callback for buy logic in startMainFlow.
 */
class StartMainFlowBuyCallback(private val presenter: DramaMainPresenter) : Function1<Boolean, Unit> {
    /**
     * When parseGroupPOM is true, only VIP users navigate, always with true; otherwise isVip
     * passes through unchanged.
     */
    override fun invoke(isVip: Boolean) {
        if (UserGroupTestManager.getInstance().parseGroupPOM()) {
            if (isVip) {
                presenter.view?.goToInnerBuyPage(true)
                return
            }
            return
        }
        presenter.view?.goToInnerBuyPage(isVip)
    }
}
