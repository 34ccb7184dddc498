package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AdListener3
import unnamed.DramaAdLoader
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.ToastHelper
import unnamed.UserProfile
import unnamed.UserProfileData
import unnamed.VipTextProvider
import unnamed.WithdrawRecorder

internal class DramaPlayPresenter {

    object CheckWithdrawThresholdCallback : (Boolean, Double, UserProfileData.BalanceInfo.UserWithdrawInfo?) -> Unit {
        override fun invoke(reached: Boolean, amount: Double, info: UserProfileData.BalanceInfo.UserWithdrawInfo?) {
            val tag = WithdrawUtil.label
            val message = StringDecoder.decode(ByteArray(0), ByteArray(0)) + reached
            if (reached) {
                val currentTimes = (info?.reachMinWithdrawTimes ?: 0) + 1
                WithdrawRecorder.record(currentTimes, amount, info?.withdrawTimes ?: 0)
                DataCenter.instance.saveEpisodeIndex(currentTimes)
                DramaNetModel.instance.requestByType(currentTimes)
            }
        }
    }

    object CheckAllWithdrawThresholdCallback : (Boolean, Double, UserProfileData.BalanceInfo.UserWithdrawInfo?) -> Unit {
        override fun invoke(reached: Boolean, amount: Double, info: UserProfileData.BalanceInfo.UserWithdrawInfo?) {
            val tag = WithdrawUtil.label
            val message = StringDecoder.decode(ByteArray(0), ByteArray(0)) + reached
            if (reached) {
                val currentTimes = (info?.reachConfigAllWithdrawTimes ?: 0) + 1
                WithdrawRecorder.record(currentTimes, amount, info?.configAllWithdrawTimes ?: 0)
                DataCenter.instance.saveAwardTicket(currentTimes)
                DramaNetModel.instance.requestWithType(currentTimes)
            }
        }
    }

    object CancelToastRunnable : () -> Unit {
        override fun invoke() {
            ToastHelper.cancel()
        }
    }

    object NoOpStringCallback : (String) -> Unit {
        override fun invoke(message: String) {}
    }

    internal class AddMovieTicketByOverCallback(
        private val dramaItem: DramaItem?,
        private val presenter: DramaPlayPresenter,
        private val current: Int
    ) : (Int) -> Unit {
        override fun invoke(awardMovieTicket: Int) {
            DataCenter.instance.awardMovieTicket(AddMovieTicketByOverSuccessCallback(awardMovieTicket, dramaItem, presenter, current))
        }
    }

    internal class AddMovieTicketByOverSuccessCallback(
        private val awardMovieTicket: Int,
        private val dramaItem: DramaItem?,
        private val presenter: DramaPlayPresenter,
        private val current: Int
    ) : (Int, Int) -> Unit {
        override fun invoke(currMovieTicket: Int, totalMovieTicket: Int) {
            val profile = UserProfile().apply {
                this.awardMovieTicket = awardMovieTicket
                this.currMovieTicket = currMovieTicket
                this.totalMovieTicket = totalMovieTicket
                wallet = dramaItem
            }
            presenter.host?.addMovieTicketByOverSuccess(profile, current)
        }
    }

    internal class AddMovieTicketErrorCallback(
        private val dramaItem: DramaItem,
        private val unLockCurrent: Int,
        private val addMovieTicketCallBack: (Boolean) -> Unit,
        private val presenter: DramaPlayPresenter,
        private val current: Int
    ) : (String) -> Unit {
        override fun invoke(message: String) {
            val item = dramaItem.getEpisode(unLockCurrent)
            addMovieTicketCallBack.invoke(false)
            presenter.host?.addMovieTicketError(message, current, item)
        }
    }

    /** Hands the loader to the callback once loaded, or null on failure. */
    class AdLoadListener(
        private val callback: (DramaAdLoader?) -> Unit,
        private val loader: DramaAdLoader
    ) : AdListener3() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            callback.invoke(loader)
        }

        override fun onAdFailed(message: String?) {
            super.onAdFailed(message)
            callback.invoke(null)
        }
    }

    /** Like [AdLoadListener], but asks the presenter to load again after a failure. */
    class UnlockAdListener(
        private val callback: (DramaAdLoader?) -> Unit,
        private val presenter: DramaPlayPresenter,
        private val loader: DramaAdLoader
    ) : AdListener3() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            callback.invoke(loader)
        }

        override fun onAdFailed(message: String?) {
            super.onAdFailed(message)
            callback.invoke(null)
            ThreadUtils2.runOnMainThread { presenter.preloadUnlockAd() }
        }
    }

    /** Shows the unlock page once it has loaded; reports failures to [callback]. */
    class UnlockPageCallback(
        private val activity: Activity,
        private val callback: CPOnSPage.PageOperationCallback,
        private val presenter: DramaPlayPresenter
    ) : CPOnSPage.PageOperationCallback() {
        override fun onLoaded() {
            super.onLoaded()
            CPOnSPage.Companion.show(activity, VipTextProvider.getVipTitle(),
                UnlockPageShowCallback(callback, presenter, activity))
        }

        override fun onError(message: String?) {
            super.onError(message)
            callback.notifyState(currentState())
            callback.onError(message)
            ThreadUtils2.runOnMainThread { presenter.preloadUnlockPageAd(activity) }
        }
    }

    /** Forwards page events to [callback] and prepares the next page when this one ends. */
    class UnlockPageShowCallback(
        private val callback: CPOnSPage.PageOperationCallback,
        private val presenter: DramaPlayPresenter,
        private val activity: Activity
    ) : CPOnSPage.PageOperationCallback() {
        override fun onLoaded() {
            super.onLoaded()
            callback.notifyState(currentState())
            callback.onLoaded()
        }

        override fun onShow() {
            super.onShow()
            callback.notifyState(currentState())
            callback.onShow()
        }

        override fun onError(message: String?) {
            super.onError(message)
            callback.notifyState(currentState())
            callback.onError(message)
            ThreadUtils2.runOnMainThread { presenter.preloadUnlockPageAd(activity) }
        }

        override fun onClose() {
            super.onClose()
            ThreadUtils2.runOnMainThread { presenter.preloadUnlockPageAd(activity) }
        }
    }

    /** Once loaded, prepares the unlock success page and prefetches for users outside the listed codes. */
    class PreloadUnlockSuccessAdCallback(private val activity: Activity) : (Boolean) -> Unit {
        override fun invoke(loaded: Boolean) {
            if (loaded) {
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                val baseLabel = StringDecoder.decode(ByteArray(0), ByteArray(0))
                val label = baseLabel + VipTextProvider.getVipTitle()
                CPOnSPage.Companion.prepare(activity, VipTextProvider.getVipTitle())
                val currentCode = DataCenter.instance.currentCode()
                if (!UserUtil.isCode9(currentCode) && !UserUtil.isCode13(currentCode) && !UserUtil.isCode11(currentCode) && !UserUtil.isCode12(currentCode) && !UserUtil.isCode10(currentCode) && !UserUtil.isCode14(currentCode)) {
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    ACompareLoadCenter.Companion.lazyInstance.prefetch(StringDecoder.decode(ByteArray(0), ByteArray(0)), activity)
                }
            }
        }
    }

    var host: DramaPlayView? = null

    fun preloadUnlockAd() {
        val loader = DramaAdLoader()
        loader.load(AdLoadListener({}, loader))
    }

    fun preloadUnlockPageAd(activity: Activity) {
        CPOnSPage.Companion.prepare(activity, VipTextProvider.getVipTitle())
    }
}
