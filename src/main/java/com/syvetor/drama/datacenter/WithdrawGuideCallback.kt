/*
 * Ignores its Boolean and passes center.getPageIndex2() to the callback.
 */
package com.syvetor.drama.datacenter

class WithdrawGuideCallback(val callback: (Int) -> Unit, val center: DataCenter) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        callback?.apply {
            this.invoke(center.getPageIndex2())
        }
    }
}
