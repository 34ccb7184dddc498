/*
 * Maps a type code to whether an ad is needed and hands the answer to the callback. If any of the
 * eight exemption checks matches, it reports false; every other code reports true.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil

/** 判断是否需要广告并回调结果 */
internal class NewUserTipViewNeedAdCheck(
    private val callback: (Boolean) -> Unit
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        // 以下类型不需要广告
        if (UserUtil.isNoAdType(p1) || UserUtil.isAdFreeType(p1) || UserUtil.isSkipAdType(p1) || UserUtil.isDirectWatchType(p1) ||
                UserUtil.isDirectPlayType(p1) || UserUtil.isWithoutAdType(p1) || UserUtil.isAdExemptType(p1) || UserUtil.isAdDisabledType(p1)) {
            callback.invoke(false)
        } else {
            callback.invoke(true)
        }
    }

}
