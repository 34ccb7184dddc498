/*
 * Tells the callback whether center.getUserMemberInfo() is non-null; the Boolean argument is
 * ignored.
 */
package com.syvetor.drama.datacenter

class MemberUserCallback(val callback: (Boolean) -> Unit, val center: DataCenter) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        callback?.apply {
            this.invoke(center.getUserMemberInfo() != null)
        }
    }
}
