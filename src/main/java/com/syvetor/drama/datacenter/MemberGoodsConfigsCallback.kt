/*
 * Ignores its Boolean and forwards memberGoodsConfigs from center's member info to the callback,
 * or null without member info.
 */
package com.syvetor.drama.datacenter

import unnamed.UserProfileData.MemberInfo.MemberGoods

class MemberGoodsConfigsCallback(val callback: (List<MemberGoods>?) -> Unit, val center: DataCenter) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        callback?.apply {
            val info = center.getMemberInfo()
            this.invoke(info?.memberGoodsConfigs)
        }
    }
}
