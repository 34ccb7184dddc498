/*
 * Bridges theater-page events from the SDK to the caller. A tube click is converted with
 * DramaKSLoader.convertChannelData and forwarded to the caller's listener. A locked episode is
 * converted and handed to the loader's interact listener, which decides whether to show an ad
 * first.
 */
package com.hh.pangle.loader

import android.app.Activity
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * 剧场页的交互：点选的剧交给调用方，锁住的一集由播放页的监听决定是否看广告解锁
 */
class TubeInteractListener(
    private val listener: GZKsContentPage.PageInteractListener,
    private val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {

    override fun onTubeClick(tube: KSTubeChannelData?) {
        listener.onTubeClick(DramaKSLoader.convertChannelData(tube))
    }

    override fun onEpisodeLocked(activity: Activity?, item: KsContentPage.ContentItem?, callback: KsTubePage.UnlockCallback) {
        // The episode is unlocked only when a reward arrives. If the loader has no interact
        // listener, the call is skipped and SDK's unlock callback is never called.
        loader.interactListener?.showAdIfNeeded(activity, DramaKSLoader.convertContentItem(item),
            object : GZKsContentPage.InteractListener.RewardCallback {
                override fun onRewardArrived() {
                    callback.onUnlocked()
                }

                // On failure nothing is reported back to the SDK, so the episode stays locked.
                override fun onRewardFail(code: Int) {
                }
            })
    }
}
