/*
 * Routes an episode unlock request by guide type and current scene code. For type 5, code 2001
 * starts the test-5 guide; any other code shows loading and loads the unlock reward ad, which
 * continues in RewardAdLoadCallback. Types 1 and 4 choose the test-5 guide, the test-6 guide or
 * the plain unlock dialog by code, and any other type goes straight to the plain dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class UnlockDramaGuideCallback (private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : Function1<Int, Unit> {
    override fun invoke(type: Int) {
        if (type == 5) {
            val code = com.syvetor.drama.datacenter.DataCenter.getInstance()
                .getCurrentSceneCode()
            if (UserUtil.isCode2001(code)) {
                CanNotUserMovieTicketUnlockCallback.unLockDramaGuideTest5(activity, unLockEpisode)
            } else {
                activity.showLoadingWithAni()
                // The cast assumes the activity's presenter is a DramaPlayPresenter. Any other
                // presenter throws ClassCastException here, after loading is already showing.
                val presenter: DramaPlayPresenter = activity.presenter as DramaPlayPresenter
                presenter.loadUnlockAd(RewardAdLoadCallback(activity, unLockEpisode))
            }
        } else if (type == 1) {
            val code = DataCenter.getInstance().getCurrentSceneCode()
            // For type 1, codes 1101 and 1102 go to test 5 and codes accepted by isType1Test6Code
            // go to test 6. If a code would match both, 1101 and 1102 win because they are checked
            // first.
            if (UserUtil.isCode1102(code) || UserUtil.isCode1101(code)) {
                CanNotUserMovieTicketUnlockCallback.unLockDramaGuideTest5(activity, unLockEpisode)
            } else if (UserUtil.isType1Test6Code(code)) {
                CanNotUserMovieTicketUnlockCallback.unLockDramaGuideTest6(activity, unLockEpisode)
            } else {
                activity.unlockDramaDialogShow(unLockEpisode)
            }
        } else if (type == 4) {
            val code = DataCenter.getInstance().getCurrentSceneCode()
            // For type 4, codes 5, 7, 9, 1103, 1104 and 13 go to test 5 and are checked first.
            // Codes 6, 8, 10 and 14 go to test 6.
            if (UserUtil.isCode5(code) || UserUtil.isCode7(code) || UserUtil.isCode9(code)
                || UserUtil.isCode1103(code) || UserUtil.isCode1104(code) || UserUtil.isCode13(code)
            ) {
                CanNotUserMovieTicketUnlockCallback.unLockDramaGuideTest5(activity, unLockEpisode)
            } else if (UserUtil.isCode6(code) || UserUtil.isCode8(code) || UserUtil.isCode10(code) || UserUtil.isCode14(
                    code
                )
            ) {
                CanNotUserMovieTicketUnlockCallback.unLockDramaGuideTest6(activity, unLockEpisode)
            } else {
                activity.unlockDramaDialogShow(unLockEpisode)
            }
        } else {
            activity.unlockDramaDialogShow(unLockEpisode)
        }
    }
}
