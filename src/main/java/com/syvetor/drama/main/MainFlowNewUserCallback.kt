/*
 * Passes a false Boolean result on to a UserUtil new-user query, whose answer sets the new-user
 * tip on the presenter's view.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

/**
 * 新用户判定回调：结果为 false 时检查新用户状态。
 */
internal class MainFlowNewUserCallback(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {

    override fun invoke(isVipOrGuided: Boolean) {
        if (!isVipOrGuided) {
            UserUtil.isNewUser(NewUserTipCallback { presenter.view?.showNewUserTip(it) })
        }
    }
}
