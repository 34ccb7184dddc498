/*
 * Splits on the user type from the version check: type 2 goes through the red-pocket check into
 * CheckPreLoadDramaA1_2_1, and every other type goes through a new-user check into
 * CheckPreLoadDramaA1_2_2.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

class CheckPreLoadDramaA1_2(private val activity: Activity) : (Boolean, Int) -> Unit {
    override fun invoke(isVipUser: Boolean, mUserType: Int) {
        if (mUserType == 2) {
            UserUtil.needShowNewUserRedPocket(CheckPreLoadDramaA1_2_1(activity))
        } else {
            UserUtil.isNewUser(CheckPreLoadDramaA1_2_2(activity))
        }
    }
}
