/*
 * Invoked with an ad position id, it asks the presenter to add a movie ticket for this episode,
 * tagged with the splash ad source type, and hides the loading indicator in the completion
 * callback.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

class WatchKPUnlockSubmit(private val activity: DramaPlayActivity, private val dramaItem: DramaItem, private val unLockEpisode: DramaItem.Episode): (String) -> Unit {
    override fun invoke(positionId: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + positionId
        activity.presenter.addMovieTicket(dramaItem, dramaItem.progress, unLockEpisode.episodeIndex, positionId, AInfoAdSourceType.SPLASH.type, {
            //关闭加载动画
            activity.hideLoading()

        })
    }
}
