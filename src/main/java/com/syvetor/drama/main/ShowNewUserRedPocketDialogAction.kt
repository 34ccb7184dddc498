/*
 * After the new-user red pocket dialog, the strong-net plan code runs the guide check; any other
 * code shows the new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class ShowNewUserRedPocketDialogAction(
    private val fragment: DramaMainFragment
) : Function1<Int, Unit> {

    override fun invoke(code: Int) {
        if (UserUtil.isStrongNetPlan(code)) {
            fragment.checkShowGuide()
        } else {
            fragment.showNewUserTip(true)
        }
    }
}
