/*
 * Handles one stage of start-up preloading for an Activity. When the Boolean is true, it shows a
 * badge frame through CPOnSPage and asks ACompareLoadCenter to prefetch one slot. Separately, when
 * any of UserUtil.isCode1102, isCode1103 or isCode1104 holds for withdrawGuideTest, it schedules a
 * tab-switch ad preload on a worker thread 30000 ms later, with an event report first.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityEventReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.VipTextProvider

class PreLoadDramaAStep1 : (Boolean) -> Unit {

    private var activity: Activity

    /**
     * Value tested against the three UserUtil code checks. It is fixed when the object is built.
     */
    private var withdrawGuideTest: Int

    constructor(activity: Activity, withdrawGuideTest: Int) {
        this.activity = activity
        this.withdrawGuideTest = withdrawGuideTest
    }

    override fun invoke(boolean: Boolean) {
        if (boolean) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val badgeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + VipTextProvider.getBadge()

            CPOnSPage.showInFrame(activity, VipTextProvider.getBadge())

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            ACompareLoadCenter.instance
                .prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
        // Runs whether or not the Boolean was true, so the delayed preload depends only on
        // withdrawGuideTest.
        if (UserUtil.isCode1102(withdrawGuideTest) ||
            UserUtil.isCode1103(withdrawGuideTest) ||
            UserUtil.isCode1104(withdrawGuideTest)
        ) {
            // The local copy is what the delayed lambda captures and uses when it runs.
            val railwayActivity = activity
            // 延迟预加载Tab切换广告
            ThreadUtils2.postWorkerDelayed({
                ActivityEventReporter.report(railwayActivity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(railwayActivity)
            }, 30000)
        }

    }
}
