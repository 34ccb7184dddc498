/*
 * Fetches the balance from the data center and passes it to the attached view; destroy detaches
 * the view, so later results are dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BalanceView
import unnamed.LifecycleHandler

class DramaKSHomePresenter : LifecycleHandler {

    var balanceView: BalanceView? = null

    fun requestBalanceInfo() {
        DataCenter.instance().fetchBalanceInfo {
            balanceView?.balanceInfoCallback(it)
        }
    }

    override fun pause() {

    }

    override fun resume() {
    }

    override fun destroy() {
        balanceView = null
    }
}
