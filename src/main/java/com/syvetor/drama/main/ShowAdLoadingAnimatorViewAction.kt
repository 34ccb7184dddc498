/*
 * Ignores its Boolean argument, resets the presenter's ad state, then dismisses the ad loading
 * animation view.
 */
package com.syvetor.drama.main

class ShowAdLoadingAnimatorViewAction(
    private val fragment: DramaMainFragment
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        val presenter = fragment.presenter
        (presenter as DramaMainPresenter).resetAdState()
        fragment.dismissAdLoadingAnimatorView()
    }
}
