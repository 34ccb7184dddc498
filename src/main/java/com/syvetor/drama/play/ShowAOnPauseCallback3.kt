/*
 * Integer callback that calls presenter.tryShowAOnPause with the activity only when
 * UserUtil.isCode2001 holds for the code. A null activity means nothing happens.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 状态码为 2001 时执行 showAOnPause
 */
class ShowAOnPauseCallback3(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity?
) : (Int) -> Unit {

    override fun invoke(
        it: Int
    ) {
        if (UserUtil.isCode2001(it)) {
            activity?.let { presenter.tryShowAOnPause(it) }
        }
    }
}
