/*
 * Handles a successful award claim. It clears the cached show flag and tracks the award balance on
 * the component provider's executor. It then either hands the award to the presenter's view or, in
 * quiet mode, posts an EventBus Placeholder event 300 ms later on a worker.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardBean
import unnamed.DramaEventTracker
import unnamed.Placeholder
import unnamed.ThreadUtils2

/**
 * 领取奖励回调
 */
class ReceiveAwardCallback(private val quiet: Boolean, private val presenter: DramaMainPresenter) : (AwardBean) -> Unit {
    override fun invoke(award: AwardBean) {
        UserUtil.cachedNeedShow = false

        ComponentManager.getInstance().getProvider().execute(Runnable { DramaEventTracker.trackRedpacketPrice(award.awardBalance) })
        if (!quiet) {
            // If the view is null, nothing is shown and the award is dropped here.
            presenter.view?.receiveAward(true, award)
        } else {
            ThreadUtils2.postWorkerDelayed(Runnable { EventBus.getDefault().post(Placeholder()) }, 300L)
        }
    }
}
