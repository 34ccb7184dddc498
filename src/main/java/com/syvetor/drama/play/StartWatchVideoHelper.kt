package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaPlayEvent

/**
 * What the double-it red envelope does once its success dialog closes: play goes on, the user's
 * balance is fetched again and the view's success callback runs.
 */
object StartWatchVideoHelper {

    @JvmStatic
    fun doubleItSuccessRedEnvelopeViewDone(view: DoubleItRedEnvelopeView, positions: IntArray?, addBalance: String) {
        EventBus.getDefault().post(DramaPlayEvent(1))
        // The refreshed user info is ignored here, and the success callback does not wait for it.
        DataCenter.getInstance().requestUserInfo { }
        view.onSuccessCallback?.invoke()
    }
}
