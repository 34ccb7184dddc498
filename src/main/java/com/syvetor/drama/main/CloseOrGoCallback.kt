/*
 * Routes an integer result: if UserUtil.isCode8 accepts it the fragment runs its guide check,
 * otherwise it shows the new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

/**
 * 确认或取消回调实现
 */
class CloseOrGoCallback(
    private val fragment: DramaMainFragment
) : (Int) -> Unit {

    override fun invoke(i: Int) {
        val userUtil = UserUtil
        if (userUtil.isCode8(i)) {
            fragment.checkShowGuide()
        } else {
            fragment.showNewUserTip(true)
        }
    }
}
