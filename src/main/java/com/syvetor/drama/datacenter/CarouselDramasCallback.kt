/*
 * Ignores its Boolean and forwards carouselDramas from center's member info to the callback, or
 * null when getMemberInfo returns null.
 */
package com.syvetor.drama.datacenter

import unnamed.UserProfileData.ConfigInfo.RecommendDrama

class CarouselDramasCallback(val callback: (List<RecommendDrama>?) -> Unit, val center: DataCenter) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        val memberInfo = center.getMemberInfo()
        callback?.apply {
            this.invoke(memberInfo?.carouselDramas)
        }
    }
}
