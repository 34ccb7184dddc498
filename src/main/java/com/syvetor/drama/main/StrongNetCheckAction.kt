/*
 * Ignores both position arrays and starts the withdraw-guide test-group check, handing it a click
 * tracker for the first drama.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class StrongNetCheckAction(
    private val firstDrama: DramaItem
) : Function2<IntArray?, IntArray?, Unit> {

    override fun invoke(p1: IntArray?, p2: IntArray?) {
        UserUtil.checkWithdrawGuideTestGroup(StrongNetPopupClickAction(firstDrama))
    }
}
