/*
 * In both branches, schedules a tab-switch ad preload on a worker thread, reporting an event for
 * the Activity first. The Boolean chooses the delay and any immediate work. With true, it also
 * prefetches one slot and shows a badge frame via CPOnSPage, then waits 30000 ms. With false, it
 * only schedules the preload, after 3000 ms.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.ActivityEventReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.VipTextProvider

class PreLoadDramaAStep5 : (Boolean, Int) -> Unit {

    private var activity: Activity

    constructor(activity: Activity) {
        this.activity = activity
    }

    /**
     * The Int argument is not read.
     */
    override fun invoke(boolean: Boolean, i: Int) {
        if (boolean) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val badgeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + VipTextProvider.getBadge()

            ACompareLoadCenter.instance
                .prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            CPOnSPage.showInFrame(activity, VipTextProvider.getBadge())

            // The lambda reads this local copy rather than the field when it runs later.
            val railwayActivity = activity
            // 延迟预加载Tab切换广告
            ThreadUtils2.postWorkerDelayed({
                ActivityEventReporter.report(railwayActivity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(railwayActivity)
            }, 30000)
        } else {
            val railwayActivity = activity
            // Same report-then-preload work as the true branch, but it fires after 3 seconds
            // instead of 30.
            ThreadUtils2.postWorkerDelayed({
                ActivityEventReporter.report(railwayActivity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(railwayActivity)
            }, 3000)
        }

    }
}
