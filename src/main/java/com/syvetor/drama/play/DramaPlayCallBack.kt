/*
 * Implements the activity's PlayCallBack by forwarding player events to the activity, DataCenter
 * and EventBus. Several events set activity.onVideoStatus and the lock-episode icon; onCloseDialog
 * later reads that status to choose which event to post. Ticket and ad flows run asynchronously:
 * DataCenter fetches a flag or mode and then calls a lambda class, which calls back into the
 * activity. The companion shows the end-of-drama dialog and wires its close and open actions.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.StringDecoder

class DramaPlayCallBack(private val activity: DramaPlayActivity) :
    DramaPlayActivity.PlayCallBack {

    override
    fun onShowAdIfNeeded(episode: DramaItem.Episode) {
        // The decision happens later, in ShowAdIfNeededLambda, once DataCenter supplies the
        // new-user flag.
        DataCenter.getInstance().fetchIsNewUserDefault(
            ShowAdIfNeededLambda(activity, episode)
        )
    }

    override
    fun onProgressChanged(index: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        // Status 0 makes onCloseDialog post DramaPlayEvent(1). Status 1 makes it post
        // DramaPlayEvent(0) and call presenter.showAOnPause.
        activity.onVideoStatus = 0

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override
    fun onCountChanged(index: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        EventBus.getDefault().post(DramaPlayEvent(1))

        val isViewedEpisodes =
            DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData

        // If the cached index or its statistics are missing, the comparison is false. So the click
        // is tracked only when the cache reports exactly zero viewed episodes.
        if (isViewedEpisodes?.totalViewEpisode == 0) {
            DramaEventTracker.trackDramaClick(activity.dramaItem)
        }
    }

    override
    fun onDramaOver(item: DramaItem) {
        DataCenter.getInstance().getUserMode(OnDramaOverCallback(item, activity))
    }

    override
    fun onDialogDismissed() {
        activity.resumeScanRedPacked()
    }

    /**
     * 关闭
     */
    override
    fun closeOnClick() {
        activity.onBackPressed()
    }

    override
    fun onDramaItemChanged(item: DramaItem) {
        // ViewDrama1CallFinishNestedLambda later reads activity.dramaItem, so it has to follow the
        // current item.
        activity.dramaItem = item
    }

    override
    fun onGotoMemberClicked() {
        activity.pauseScanRedPacked()
    }

    override
    fun onSourceTypeChanged(index: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override
    fun onCheckMovieTicket(episode: DramaItem.Episode) {
        DataCenter.getInstance().fetchIsNewUserDefault(
            CheckUseMovieTicketLambda(activity, episode)
        )
    }

    override
    fun onCloseDialog() {

        // Any status other than 0 or 1 posts nothing.
        when (activity.onVideoStatus) {
            0 -> {
                EventBus.getDefault().post(DramaPlayEvent(1))
            }

            1 -> {
                EventBus.getDefault().post(DramaPlayEvent(0))
                activity.presenter.showAOnPause(activity)
            }
        }
    }

    override
    fun onAmountChanged(index: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override
    fun onRewardClaimed() {
        activity.resumeScanRedPacked()
    }

    override
    fun onStatusChanged(index: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override
    fun onTicketCountChanged(episodeIndex: Int) {
        // ViewDrama1CallFinishLambda ignores the version result and goes straight on to the
        // new-user red-pocket check with this episode index.
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(
            ViewDrama1CallFinishLambda(activity, episodeIndex)
        )
    }

    companion object {

        @JvmStatic
        fun showDramaOverDialog(activity: DramaPlayActivity) {
            // Posts DramaPlayEvent(0) before the dialog shows. Closing the dialog posts
            // DramaPlayEvent(1).
            EventBus.getDefault().post(DramaPlayEvent(0))

            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                postDialogClosed()
            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                navigateAndFinish(activity)
            }
            activity.dramaOverDramaDialog.show()

        }

        private fun navigateAndFinish(activity: DramaPlayActivity) {
            // Navigates through ARouter to a route built from decoded strings, with one decoded
            // string extra, then finishes the play activity.
            ARouter.getInstance().build(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ).withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ).navigation()
            activity.finish()
        }

        private fun postDialogClosed() {
            EventBus.getDefault().post(DramaPlayEvent(1))
        }
    }

}
