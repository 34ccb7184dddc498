/*
 * Acts on the red-pocket result for type-2 users, testing ticket codes first, then a group of
 * eight code checks, then isCode7. A ticket code shows the movie ticket, but only for new users.
 * In the eight-code group, a new user gets an ACompareLoadCenter prefetch and the CPOnSPage frame
 * with the VIP badge, and the report and tab-switch preload are scheduled after 30000 ms. Other
 * users in that group get the same report and preload after 3000 ms. isCode7 schedules the report
 * and preload after 3000 ms for any user, and a code that passes none of the checks does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityEventReporter
import unnamed.MovieTicketManager
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.VipTextProvider

class CheckPreLoadDramaA1_2_1(private val activity: Activity) : (Boolean, Int) -> Unit {
    override fun invoke(newUser: Boolean, code: Int) {
        // Because the ticket check comes first, a code that is both a ticket code and one of the
        // later codes takes only this branch, and for an existing user that means no action at
        // all.
        if (MovieTicketManager.getInstance().isTicketCode(code)) {
            if (newUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MovieTicketManager.getInstance()
                    .show(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (UserUtil.isCode5(code)
            || UserUtil.isCode9(code)
            || UserUtil.isCode3(code)
            || UserUtil.isCode12(code)
            || UserUtil.isCode13(code)
            || UserUtil.isCode14(code)
            || UserUtil.isCode6(code)
            || UserUtil.isCode8(code)
        ) {
            if (newUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val idPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val fullId = idPrefix + VipTextProvider.getBadge()
                ACompareLoadCenter.instance.prefetch(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity
                )
                CPOnSPage.showInFrame(activity, VipTextProvider.getBadge())
                // The delay is 30000 ms for a new user, ten times the 3000 ms used below for other
                // users and for isCode7.
                ThreadUtils2.postWorkerDelayed({
                    ActivityEventReporter.report(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 30000L)
            } else {
                ThreadUtils2.postWorkerDelayed({
                    ActivityEventReporter.report(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 3000L)
            }
        } else if (UserUtil.isCode7(code)) {
            ThreadUtils2.postWorkerDelayed({
                ActivityEventReporter.report(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 3000L)
        }
    }
}
