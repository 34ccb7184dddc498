/*
 * Handles the result of loading the unlock reward ad. When the loader carries an ecpm, it turns
 * the ecpm into a balance and asks DataCenter for the red-packet price; AddBalanceCallback then
 * tracks and shows the dialog. Without a loader or an ecpm, it tracks and shows the same unlock
 * dialog at once, with an empty balance and the popup marked not visible.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DecimalMath
import unnamed.DramaAdLoader
import unnamed.DramaItem
import unnamed.DramaTracker2
import unnamed.StringDecoder

class RewardAdLoadCallback (private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : Function1<DramaAdLoader?, Unit> {
    override fun invoke(adLoader: DramaAdLoader?) {
        // Both paths hide loading first, so the spinner started before loadUnlockAd is cleared
        // before any dialog opens.
        activity.hideLoading()
        if (adLoader != null && adLoader.adResult.ecpm != null) {
            val ecpmValue = adLoader.adResult.ecpm
            // The ecpm is divided by 1000 through DecimalMath.divide2, so 2500.0 gives 2.5, which
            // is passed on as a string. The raw ecpm goes to AddBalanceCallback for popButton.
            val ecpmBalance = DecimalMath.divide2(ecpmValue, 1000.0).toString()
            DataCenter.getInstance()
                .fetchRedPacketPrice(ecpmBalance, AddBalanceCallback(activity, unLockEpisode,ecpmValue))
        } else {
            val unlockPop1TBean = DramaTracker2.TrackData()
            unlockPop1TBean.status = (DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
            unlockPop1TBean.dramaItem = activity.dramaItem
            unlockPop1TBean.moduleName = activity.moduleName
            unlockPop1TBean.moduleOrder = activity.moduleOrder
            unlockPop1TBean.searchKeywords = activity.searchKeywords
            //剧集解锁弹窗 50 记录，到时51记录
            unlockPop1TBean.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // An empty button and isVisible false set this record apart from the one
            // AddBalanceCallback makes, which carries the ecpm and true.
            unlockPop1TBean.popButton = ""
            unlockPop1TBean.isVisible = false

            DramaTracker2.trackPopupShow(unlockPop1TBean)
            activity.lastUnlockDramaDialogShowTrack50Data = unlockPop1TBean

            activity.unlockDramaDialog.addBalance = ("")
            // The mode choice matches AddBalanceCallback: 1 without a ks fragment and without a
            // channel match, otherwise 2.
            if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.instance.isChannelMatched()) {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
            } else {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
            }
        }
    }
}
