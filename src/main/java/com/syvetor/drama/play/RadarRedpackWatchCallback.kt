/*
 * Shows a loader, then starts a red-envelope ad through the presenter for the bean's packet id and
 * the given id. RadarRedpackHideLoading runs when the ad shows. The reward callback either starts
 * the video with the returned string or shows a brief message, then posts DramaPlayEvent(0) on
 * reward or DramaPlayEvent(1) on null.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaPlayEvent
import unnamed.RadarRedPacketsBean
import unnamed.StringDecoder

class RadarRedpackWatchCallback(private val activity: DramaPlayActivity,
                                private val radarRedpackBean: RadarRedPacketsBean
) : Function2<Int, (String) -> Unit, Unit> {
    override fun invoke(redPacketId: Int, startWatchVideoFunction: (String)->Unit) {
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).watchRedEnvelopeAd(radarRedpackBean.redPacketId, redPacketId,
            onAdShowCallback = RadarRedpackHideLoading(activity),
            onRewardCallback = { s ->
                if (s == null) {
                    activity.showLoading(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    // Clearing pending callbacks first keeps an earlier delayed hide from closing
                    // this message early; the new hide fires after 1000 ms.
                    activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                    activity.loadingV2DialogNoADHandler.postDelayed({
                        activity.hideLoading()
                    }, 1000)
                } else {
                    activity.hideLoading()
                    startWatchVideoFunction(s)
                }
                EventBus.getDefault().post(DramaPlayEvent(if (s == null) 1 else 0))
            })
    }
}
