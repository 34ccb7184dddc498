/*
 * Ignores its Boolean and passes center.getLastSyncTime() and center.getPageIndex(), in that
 * order, to the callback.
 */
package com.syvetor.drama.datacenter

class UserExpAndLevelCallback(val callback: (Long, Int) -> Unit, val center: DataCenter)   : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        callback?.apply {
            this.invoke(center.getLastSyncTime(), center.getPageIndex())
        }
    }
}
