/*
 * Chooses a withdraw-guide-days follow-up by the previous flow target. Targets 1, 4 and 5 each
 * fetch the days from DataCenter with their own callback, only the target 4 handler also gets the
 * presenter, and any other value does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter

class PreloadAOnPauseCallback(
    private val activity: Activity,
    private val presenter: DramaPlayPresenter,
) : Function1<Int, Unit> {
    override fun invoke(previousFlowTarget: Int) {
        when (previousFlowTarget) {
            1 -> DataCenter.getInstance()
                .fetchWithdrawGuideDays(PreloadAOnPauseCallbackOne(activity))

            4 -> DataCenter.getInstance()
                .fetchWithdrawGuideDays(PreloadAOnPauseCallbackTwo(presenter, activity))

            5 -> DataCenter.getInstance()
                .fetchWithdrawGuideDays(PreloadAOnPauseCallbackThree(activity))
        }
    }

}
