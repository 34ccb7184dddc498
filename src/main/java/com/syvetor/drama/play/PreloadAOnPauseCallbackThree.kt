/*
 * Opens the default CPOnSPage screen from the given activity with the VIP footer text when
 * UserUtil.isCode2001 accepts the error code returned by the withdraw-guide-days fetch.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.VipTextProvider
import unnamed.StringDecoder

class PreloadAOnPauseCallbackThree(
    private val activity: Activity,
) : Function1<Int, Unit> {
    override fun invoke(errorCode: Int) {
        // A single check applies here, unlike the four-way test in PreloadAOnPauseCallbackOne.
        val isRestrictedUserGroup = UserUtil.isCode2001(errorCode)
        if (isRestrictedUserGroup) {
            // the decoded text is built but never used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = prefix + VipTextProvider.getFooter()
            CPOnSPage.openDefault(activity, VipTextProvider.getFooter(), null)
        }
    }

}
