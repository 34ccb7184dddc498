/*
 * After the withdraw-guide-days fetch, opens the default CPOnSPage screen with the VIP footer text
 * when the error code passes any of four UserUtil code checks.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.VipTextProvider
import unnamed.StringDecoder

class PreloadAOnPauseCallbackOne(
    private val activity: Activity,
) : Function1<Int, Unit> {
    override fun invoke(errorCode: Int) {
        // The four checks are ORed, so a match on any single one opens the page, and other codes
        // leave the screen unchanged.
        val isRestrictedUserGroup =
            UserUtil.isCode1005(errorCode) || UserUtil.isCode1102(errorCode) || UserUtil.isCode1103(errorCode) || UserUtil.isCode1104(errorCode)
        if (isRestrictedUserGroup) {
            // the decoded text is built but never used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = prefix + VipTextProvider.getFooter()
            CPOnSPage.openDefault(activity, VipTextProvider.getFooter(), null)
        }
    }

}
