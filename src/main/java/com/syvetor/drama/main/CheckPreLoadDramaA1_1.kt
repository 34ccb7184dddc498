/*
 * Picks the next pre-load step from the code delivered by the withdraw-guide-days fetch. A code
 * that passes any of the four isCode1101 to isCode1104 checks goes through a new-user check into
 * PreLoadDramaAStep1, which also receives the code. Other codes are matched by exact value.
 */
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
            UserUtil.isNewUser(PreLoadDramaAStep1(activity, code1))
        } else {
            // 1001 and 1004 share PreLoadDramaAStep2, while 1002, 1003 and 1005 each get their own
            // step after the red-pocket check.
            when (code1) {
                1001, 1004 -> {
                    UserUtil.needShowNewUserRedPocket(PreLoadDramaAStep2(activity))
                }
                1002 -> {
                    UserUtil.needShowNewUserRedPocket(PreLoadDramaAStep3(activity))
                }
                1003 -> {
                    UserUtil.needShowNewUserRedPocket(PreLoadDramaAStep4(activity))
                }
                1005 -> {
                    UserUtil.needShowNewUserRedPocket(PreLoadDramaAStep5(activity))
                }
                else -> {
                    // This branch handles codes that fail the four checks and match none of the
                    // listed values.
                    UserUtil.isNewUser(PreLoadDramaAStep6(activity))
                }
            }
        }
    }
}
