package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

class CheckPreLoadDramaA1_1(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(code1: Int) {
        if (
            UserUtil.isCode1101(code1)
            || UserUtil.isCode1102(code1)
            || UserUtil.isCode1103(code1)
            || UserUtil.isCode1104(code1)
        ) {
            UserUtil.isNewUser(CheckPreLoadDramaA1_1_1(activity, code1))
        } else {
            when (code1) {
                1001, 1004 -> {
                    UserUtil.needShowNewUserRedPocket(CheckPreLoadDramaA1_1_2(activity))
                }
                1002 -> {
                    UserUtil.needShowNewUserRedPocket(CheckPreLoadDramaA1_1_3(activity))
                }
                1003 -> {
                    UserUtil.needShowNewUserRedPocket(CheckPreLoadDramaA1_1_4(activity))
                }
                1005 -> {
                    UserUtil.needShowNewUserRedPocket(CheckPreLoadDramaA1_1_5(activity))
                }
                else -> {
                    UserUtil.isNewUser(CheckPreLoadDramaA1_1_6(activity))
                }
            }
        }
    }
}
