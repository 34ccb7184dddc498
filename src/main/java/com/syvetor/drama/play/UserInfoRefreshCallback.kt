/*
 * Callback that ignores the UserInfo2 it receives, null included, and refreshes its
 * DramaBalanceView2 owner.
 */
package com.syvetor.drama.play

import unnamed.UserInfo2

class UserInfoRefreshCallback(val owner: DramaBalanceView2) : (UserInfo2?) -> Unit {
    override fun invoke(it: UserInfo2?) {
        owner.refresh()
    }
}
