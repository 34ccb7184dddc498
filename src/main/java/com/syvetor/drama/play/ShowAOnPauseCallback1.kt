/*
 * Integer callback that calls presenter.tryShowAOnPause when UserUtil reports the code as matching
 * any of isCode1005, isCode1102, isCode1103 or isCode1104.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 状态码命中任一判断时执行 showAOnPause
 */
class ShowAOnPauseCallback1(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity?
) : (Int) -> Unit {

    override fun invoke(
        it: Int
    ) {
        if (UserUtil.isCode1005(it)
            || UserUtil.isCode1102(it)
            || UserUtil.isCode1103(it)
            || UserUtil.isCode1104(it)
        ) {
            // With a null activity nothing is called, even for a matching code.
            activity?.let { presenter.tryShowAOnPause(it) }
        }
    }
}
