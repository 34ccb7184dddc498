/*
 * Ad listener for the play screen: closing the ad posts play event 1 on the default EventBus, and
 * a reload calls the presenter's preloadAOnPause with the activity.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.AdListener3
import unnamed.DramaPlayEvent

class PresenterListener(
    private val dramaPlayActivity: DramaPlayActivity
) : AdListener3() {
    override fun onClose() {
        super.onClose()
        EventBus.getDefault().post(DramaPlayEvent(1))
    }

    override fun onReload() {
        super.onReload()
        val dramaPlayPresenter = dramaPlayActivity.getPresenter()
        dramaPlayPresenter.preloadAOnPause(dramaPlayActivity)
    }
}
