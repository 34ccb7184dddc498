/*
 * Listens to a rewarded ad that unlocks an episode. It reports success (true) or failure (false)
 * to the caller's callback and, on reward, asks the presenter to add a movie ticket for the
 * episode. On load and on show it queries the operate mode with a matching handler.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AdListener3
import unnamed.DramaAdLoader
import unnamed.DramaItem
import unnamed.StringDecoder

class WatchUnlockMovieSkitAdListener(private val callback: (Boolean) -> Unit,
          private val presenter: DramaPlayPresenter,
          private val position: Int,
          private val episode: DramaItem.Episode,
          private val dramaAdLoader: DramaAdLoader,
          private val ticketId: String,
          private val item: DramaItem) : AdListener3() {

    /**
     * The callback is told the ad loaded before the operate-mode query starts.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        callback.invoke(true)
        OperateModeUtil.getInstance().queryOperateMode(WatchUnlockMovieSkitAdLoaded(dramaAdLoader, presenter));
    }

    override fun onReward() {
        super.onReward()
        // Without a ticket id the episode is unlocked directly
        if (TextUtils.isEmpty(ticketId)) {
            presenter.addMovieTicket(item, position, episode.episodeIndex.toInt())
        } else {
            // The ad's eCPM is passed as text along with the reward-video source type.
            presenter.addMovieTicket1102(
                item, position, episode.episodeIndex.toInt(), ticketId,
                dramaAdLoader.getAdInfo().getEcpm().toString(), AInfoAdSourceType.REWARD_VIDEO.type, WatchUnlockMovieSkitAdClosed
            )
        }
    }

    override fun onAdError(error: String?) {
        super.onAdError(error)
        // The host may be null, in which case only the callback learns of the failure.
        callback.invoke(false)
        presenter.getHost()?.addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position, episode)
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // The next unlock ad is preloaded as soon as this one shows.
        presenter.preloadUnlockAd()
        OperateModeUtil.getInstance().queryOperateMode(WatchUnlockMovieSkitAdShowed(presenter))
    }
}
