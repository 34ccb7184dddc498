/*
 * Adjusts the ad-watch button of a NewUserTipView for a type code. Any of the four video-related
 * types swaps in the second video icon and replaces countdownSuffix. The free-get type and those
 * same four video types then take one label branch, and every other code takes the else branch.
 * All view writes use safe calls, so a missing icon or text view is skipped.
 */
package com.syvetor.drama.view

import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/** 动态更新查看广告按钮的图标和提示文本 */
internal class NewUserTipViewIconUpdater(
    private val newUserTipView: NewUserTipView
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        // 特定类型下更换视频图标并设置后缀文字
        if (UserUtil.isVideoIconType(p1) || UserUtil.isVideoStyleType(p1) || UserUtil.isVideoEntryType(p1) || UserUtil.isVideoCardType(p1)) {
            newUserTipView.videoIconIv?.setImageResource(R.drawable.drama_video_icon2)
            newUserTipView.countdownSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // 按钮文字
        if (UserUtil.isFreeGetType(p1) || UserUtil.isVideoIconType(p1) || UserUtil.isVideoStyleType(p1) || UserUtil.isVideoEntryType(p1) || UserUtil.isVideoCardType(p1)) {
            newUserTipView.freeGetTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            newUserTipView.freeGetTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
