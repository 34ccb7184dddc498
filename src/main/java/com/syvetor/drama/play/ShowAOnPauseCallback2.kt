/*
 * Integer callback that calls presenter.tryShowAOnPause when presenter.isRestrictedUserType
 * accepts the code and an activity is present.
 */
package com.syvetor.drama.play

import android.app.Activity

/**
 * 受限用户组时执行 showAOnPause
 */
class ShowAOnPauseCallback2(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity?
) : (Int) -> Unit {

    override fun invoke(
        it: Int
    ) {
        if (presenter.isRestrictedUserType(it)) {
            activity?.let { presenter.tryShowAOnPause(it) }
        }
    }

}
