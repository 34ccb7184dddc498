/*
 * Routes a need-ad flag on a list item click: true starts the ad flow through showDramaA, and
 * false calls goToWatch directly.
 */
package com.syvetor.drama.view

/** 列表项点击后的回调，根据是否需要广告调用 showDramaA 或直接去观看 */
internal class NewUserTipViewPagerWatchToggle(
    private val newUserTipView: NewUserTipView
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        // true = 需要广告
        if (p1) {
            newUserTipView.showDramaA()
            return
        }
        newUserTipView.goToWatch()
    }
}
