package com.syvetor.drama.play

import unnamed.DramaItem

/** The last episode has played: once the user's mode is known, the "drama over" dialog shows. */
class OnDramaOverCallback(
    private val item: DramaItem,
    private val activity: DramaPlayActivity
) : (String?) -> Unit {
    /**
     * userMode is not used. No dialog is shown on a screen that is finishing.
     */
    override fun invoke(userMode: String?) {
        if (!activity.isFinishing) {
            DramaPlayCallBack.showDramaOverDialog(activity)
        }
    }
}
