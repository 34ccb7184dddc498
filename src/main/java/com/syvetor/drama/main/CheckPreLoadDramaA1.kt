/*
 * Routes a status code to a follow-up check. Status 1 fetches withdraw guide days and passes the
 * result to CheckPreLoadDramaA1_1. Status 4 runs the lottery-and-level version check and passes
 * its result to CheckPreLoadDramaA1_2. Status 5 schedules an event report and a tab-switch ad
 * preload when the current id passes UserUtil.isCode2001.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityEventReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class CheckPreLoadDramaA1(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(status: Int) {
        // Any status other than 1, 4 or 5 does nothing.
        when (status) {
            1 -> {
                DataCenter.getInstance().fetchWithdrawGuideDays(
                    CheckPreLoadDramaA1_1(
                        activity
                    )
                )
            }
            4 -> {
                DataCenter.getInstance()
                    .isLotteryAndLevelWithdrawVersion(CheckPreLoadDramaA1_2(activity))
            }
            5 -> {
                val mCurrentAdTabConfig = DataCenter.getInstance().currentId()
                if (UserUtil.isCode2001(mCurrentAdTabConfig)) {
                    // The report and the preload run together on a worker thread 3000 ms later,
                    // not on the calling thread.
                    ThreadUtils2.postWorkerDelayed({
                        ActivityEventReporter.report(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                    }, 3000L)
                }
            }
        }
    }
}
