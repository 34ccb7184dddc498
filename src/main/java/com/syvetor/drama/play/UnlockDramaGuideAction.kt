/*
 * Runs the unlock flow for one episode once the ad config has been fetched. If the config allows
 * watch-video unlocking, the work is handed to CanNotUserMovieTicketUnlockCallback. Otherwise the
 * activity shows loading, remembers the episode and asks the presenter to show an ad page. That
 * page's callback hides loading when the ad loads. When the ad closes or fails, the callback
 * requests a movie ticket through one of the presenter's addMovieTicket methods.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Used as a two-argument callback. addBalance reaches only the 1102 watch-video unlock, and
 * addBalanceHalf reaches only addMovieTicket1103.
 */
class UnlockDramaGuideAction(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : Function2<String?, String?, Unit> {

    // Presenter of the hosting play activity
    private fun accessPresenter() = activity.presenter as DramaPlayPresenter

    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        // Everything runs inside the fetchAdConfig callback, so the branch depends on the config
        // passed in, not on any state read before the call.
        DataCenter.getInstance().fetchAdConfig { config ->
            if (CanNotUserMovieTicketUnlockCallback.checkWatchVideo(config)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val scene = DataCenter.getInstance().getSceneCode()
                // Scenes that pass isCode1103 use the 1102 unlock, which also receives addBalance.
                // All other scenes use the plain watch-video unlock.
                if (UserUtil.isCode1103(scene)) {
                    CanNotUserMovieTicketUnlockCallback.watchVideoUnlock1102(
                        activity, episode, addBalance
                    )
                } else {
                    CanNotUserMovieTicketUnlockCallback.watchVideoUnlock(activity, episode)
                }
            } else {
                activity.showLoading(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The target episode is stored on the activity before the ad page is requested.
                activity.isWithdrawGuideTest3CurrentEpisode = episode
                accessPresenter().showUnLockShowKPA(activity, object : CPOnSPage.PageOperationCallback() {

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The loading shown before showUnLockShowKPA stays up until the ad loads
                        // or fails.
                        activity.hideLoading()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // Nothing is credited when the activity has no dramaItem or this
                        // callback's loader is null.
                        activity.dramaItem?.let {
                            loader?.let { adPos ->
                                val ecpm = adPos.getReward().getEcpm()
                                // The source type falls back to 1 when the reward has none. For
                                // example, an ecpm of 30 with no source type sends "30" and 1.
                                val adsType = adPos.getReward().getSourceType()?.type ?: 1
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val msg2 = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + ecpm + StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + adsType + ""
                                // Every closed ad that reaches this point increments the tracker's
                                // launch count, and so does every failed ad below.
                                DramaTracker.instance.incrementLaunchCount()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val msg3 = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + DramaTracker.instance.getLaunchCount()
                                // Loading is shown again while the ticket request runs, and a
                                // HideLoadingOnAdClosed callback is handed to the presenter with
                                // it.
                                activity.showLoading(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                // The scene code is read again at close time instead of reusing
                                // the value from the outer branch.
                                val scene = DataCenter.getInstance().getSceneCode()
                                if (UserUtil.isCode1103(scene)) {
                                    accessPresenter().addMovieTicket1103(
                                        it, it.getProgress(), episode.episodeIndex,
                                        addBalanceHalf, ecpm.toString(), adsType,
                                        HideLoadingOnAdClosed1(activity)
                                    )
                                } else {
                                    accessPresenter().addMovieTicket(
                                        it, it.getProgress(), episode.episodeIndex,
                                        ecpm.toString(), adsType, HideLoadingOnAdClosed2(activity)
                                    )
                                }
                            }
                        }
                    }

                    override fun onAdFailed(s: String?) {
                        super.onAdFailed(s)
                        activity.hideLoading()
                        // A failed ad still increments the launch count, the same as a closed one.
                        DramaTracker.instance.incrementLaunchCount()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val msg = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + DramaTracker.instance.getLaunchCount()
                        activity.dramaItem?.let {
                            // After a failure the ticket is still requested, with an empty ecpm
                            // and the ERROR source type. It always goes through the non-1103
                            // addMovieTicket whatever the scene, and NoOpBooleanLambda is passed
                            // as its callback.
                            accessPresenter().addMovieTicket(
                                it, it.getProgress(), episode.episodeIndex,
                                "", AInfoAdSourceType.ERROR.type, NoOpBooleanLambda
                            )
                        }
                    }
                })
            }
        }
    }
}
