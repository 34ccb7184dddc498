/*
 * Handles the reward-video ad callbacks for a NewUserTipView. A click unlocks the view and asks
 * the DramaAdLoader to load again. A close or an error unlocks the view and moves it on through
 * goToWatch. onAdStart records the start time and sets isPlaying. Close reports use that time to
 * send a play duration to DramaEventTracker, and onAdReward checks isPlaying to decide whether to
 * move on itself. For certain withdrawGuideTest codes, start also gives the view a callback that
 * runs the same unlock, move-on and report steps.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener3
import unnamed.CodeNamePair
import unnamed.DramaAdLoader
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class ShowDramaAdListener(private val view: NewUserTipView, private val loader: DramaAdLoader, private val withdrawGuideTest: Int) : AdListener3() {
    /**
     * Taken from elapsedRealtime, which wall-clock changes don't affect. If a close report runs
     * before any start, it subtracts 0 and so reports the time since boot.
     */
    var startTime: Long = 0
    /**
     * Set to true on start and never reset here, so onAdReward moves the view on only when the
     * reward arrives before any start.
     */
    var isPlaying: Boolean = false//是否正在播放激励视频

    override fun onAdClick() {
        super.onAdClick()
        view.unlockClick()
        loader.loadAd(view.getActivity())
    }

    override fun onAdClose() {
        super.onAdClose()
        view.unlockClick()
        view.goToWatch()
        val adUnitId = view.ad?.config?.adId
        // Reports the duration in milliseconds since onAdStart: a start at 10000 and a close at
        // 25000 report 15000.
        DramaEventTracker.trackAdClose(adUnitId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTime)
    }

    override fun onAdError(error: String?) {
        super.onAdError(error)
        // 日志文本仅拼接，未输出
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
        view.unlockClick()
        view.goToWatch()
    }

    override fun onAdDismissDialog() {
        super.onAdDismissDialog()
        view.closeDialog?.dismiss()
    }

    override fun onAdStart() {
        super.onAdStart()
        startTime = SystemClock.elapsedRealtime()
        isPlaying = true
        if (UserUtil.isCode1101(withdrawGuideTest) || UserUtil.isCode1102(withdrawGuideTest) || UserUtil.isCode1103(withdrawGuideTest) || UserUtil.isCode1104(withdrawGuideTest)) {
            // The callback repeats the close path, unlocking the view, calling goToWatch and
            // reporting the duration, without waiting for onAdClose.
            view.checkShowToast2 { finishAndReport(view, this) }
        }
    }

    override fun onAdReward(advertReacquire: CodeNamePair?) {
        super.onAdReward(advertReacquire)
        if (!isPlaying) {
            view.unlockClick()
            view.goToWatch()
        }
    }

    private companion object {
        /**
         * Does the same work as onAdClose without the super call; it takes the listener to read
         * its startTime.
         */
        fun finishAndReport(view: NewUserTipView, listener: ShowDramaAdListener) {
            view.unlockClick()
            view.goToWatch()
            val adUnitId = view.ad?.config?.adId
            DramaEventTracker.trackAdClose(adUnitId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - listener.startTime)
        }
    }

}
