/*
 * Drives a main drama screen: it loads and shows ads, routes the startup flow by the operate mode
 * from OperateModeUtil, and forwards tip, red pocket dialog, float window and award results to the
 * attached view. Ads are loaded on two paths. showAdFromPresenter and triggerAdCheck share a
 * cached LoadRequest and flags guarded by stateLock, and whichever of the two runs second opens
 * the entry. invokeLoadAndShowInnerScreenAd and startInnerScreenAdTimerFromPresenter share flags
 * guarded by lock, and a timeout timer decides whether late load results are still acted on. Every
 * view call goes through a safe call, so the presenter keeps working after destroy clears the
 * view.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdConfig
import unnamed.AdListener3
import unnamed.CodeNamePair
import unnamed.DramaAdLoader
import unnamed.DramaTracker
import unnamed.DramaMainView
import unnamed.LifecycleHandler
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class DramaMainPresenter : LifecycleHandler {

    var view: DramaMainView? = null
    /**
     * Created lazily by the first showAdFromPresenter call and reused afterwards; triggerAdCheck
     * does nothing while it is null.
     */
    private var adLoader: ACompareLoadCenter.LoadRequest? = null
    private val lock = Any()
    /**
     * Set true when the inner screen timer fires. While it is true, the inner screen load and
     * failure callbacks skip their follow-up and only record the result.
     */
    private val adRequesting = AtomicBoolean(false)
    /**
     * Set true once the inner screen ad either loads or fails, so a later timer tick does not
     * report a timeout.
     */
    private val innerScreenAdLoaded = AtomicBoolean(false)
    /**
     * Lower bound, counted from adShowTimeMillis, before a failed inner screen load is reported.
     */
    var minShowDurationMillis: Long = 3000 // 3秒
    /**
     * In this class it is only ever reset to 0. While it is 0, elapsed in onAdFailed equals the
     * current epoch time, so remaining is negative and the callback fires at once.
     */
    var adShowTimeMillis: Long = 0 // 广告展示时间
    private var stateLock: Any = Any() // 状态锁
    private val adReady = AtomicBoolean() // 广告加载是否已结束（成功或失败）
    private val innerScreenAdFinished = AtomicBoolean() // 广告是否加载成功
    /**
     * Set by triggerAdCheck on every call, and by showAdFromPresenter when timeouted is true. It
     * tells onAdLoaded to open the entry immediately.
     */
    private val timedOut = AtomicBoolean() // 是否超时
    /**
     * Holds the single inner screen timeout timer; it is disposed before a new timer starts and
     * when a load result arrives in time.
     */
    private var timeoutDisposable: Disposable? = null


    init {
        // Puts every flag into its cleared state before first use.
        resetAdState()
    }

    /** 重置新用户内插屏广告的加载状态 */
    fun resetAdState() {
        // adLoader and timeoutDisposable are left alone, so a cached LoadRequest and a running
        // timer survive a reset.
        adRequesting.set(false)
        innerScreenAdLoaded.set(false)
        adShowTimeMillis = 0
        adReady.set(false)
        innerScreenAdFinished.set(false)
        timedOut.set(false)
    }

    /**
     * Second half of a handshake with the LoadRequest callback. If the load already succeeded and
     * the red pocket dialog is still up, the entry opens now; otherwise timedOut is set so that a
     * later onAdLoaded opens it. Holding stateLock keeps both sides from missing each other.
     */
    fun triggerAdCheck() {
        adLoader?.let {
            synchronized(stateLock) {
                val adReady = adReady.get()
                val finished = innerScreenAdFinished.get()
                // The == false comparison is also false when the view is null, so nothing opens
                // after destroy.
                if (adReady && finished && view?.newUserRedPocketDialogIsDismiss() == false) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoader?.prices?.toString()
                    ACompareLoadCenter.instance.openEntry(adLoader!!)
                }
                timedOut.set(true)
            }
        }
    }

    /**
     * 广告素材加载器
     *
     * @param activity 上下文
     * @param adId 广告ID
     * @param timeouted 是否已经超时
     */
    fun showAdFromPresenter(activity: Activity, adId: String, timeouted: Boolean = false) {
        // A local copy lets the null check smart-cast; the field itself is a mutable var.
        var adLoader = adLoader
        if (adLoader == null) {
            // Only the first call's activity and adId are captured. Later calls reuse this request
            // whatever they pass.
            adLoader = ACompareLoadCenter.LoadRequest()
            adLoader.activity = activity

            // A single price entry keyed by adId, inserted into an ordered map.
            val priceQuotes = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.PriceQuote>()
            val priceQuote = ACompareLoadCenter.LoadRequest.PriceQuote()
            priceQuote.ratio = 1.0

            priceQuote.kind = 1
            priceQuotes[adId] = priceQuote
            adLoader.prices = priceQuotes

            // Stored before the callback is attached, so a concurrent triggerAdCheck already sees
            // the request.
            this.adLoader = adLoader
            adLoader.callback = object : AdListener3() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // If triggerAdCheck ran first (timedOut), the entry opens here. Either way the
                    // success is recorded, so a later triggerAdCheck can open it.
                    synchronized(stateLock) {
                        if (timedOut.get() && view != null && view?.newUserRedPocketDialogIsDismiss() == false) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoader?.prices?.toString()
                            ACompareLoadCenter.instance.openEntry(adLoader!!)
                        }
                        adReady.set(true)
                        innerScreenAdFinished.set(true)
                    }
                }
                override fun onAdPaused() {
                    super.onAdPaused()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The dialog's timer is paused only while the dialog is still showing, but
                    // onAdResumed resumes it unconditionally.
                    if (view != null && view?.newUserRedPocketDialogIsDismiss() == false) {
                        view?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }
                override fun onAdResumed() {
                    super.onAdResumed()
                    view?.resumeNewUserRedPocketDialogOpenTimber()
                }
                // Errors change no flags, so adReady stays false and triggerAdCheck will not open
                // anything.
                override fun onAdError(errorCodeNamePair: CodeNamePair?) {
                    super.onAdError(errorCodeNamePair)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCodeNamePair?.name.toString()
                }
                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // Marks the load as ended but unsuccessful, which keeps triggerAdCheck from
                    // opening the entry.
                    synchronized(stateLock) {
                        adReady.set(true)
                        innerScreenAdFinished.set(false)
                    }
                }
            }
        }
        // Passing true has the same effect as a prior triggerAdCheck: a successful load then opens
        // at once.
        if (timeouted) {
            timedOut.set(true)
        }
        // Starts loading the shared request on every call, including repeat calls that reuse the
        // cached one.
        ACompareLoadCenter.instance.startLoading(adLoader, 8000)
    }
    /**
     * 新用户内插屏
     * @param activity 上下文
     * @param adId 广告ID
     * @param timeCallback 时间回调
     * @param openCallback 开启回调
     */
    fun invokeLoadAndShowInnerScreenAd(
        activity: Activity,
        adId: String,
        timeCallback: ((Boolean) -> Unit)?,
        openCallback: (() -> Unit)?
    ) {

        // Each call builds a fresh DramaAdLoader, so its callbacks are tied to this request only.
        val adConfig = AdConfig()
        adConfig.setActivity(activity)
        adConfig.setAdId(adId)
        val adLoader = DramaAdLoader(adConfig).apply {
            setListener(object : AdListener3(){
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    synchronized(lock){
                        // Only when the timer has not fired yet: the timer is cancelled and the
                        // show step runs once the inner screen config arrives.
                        if(!adRequesting.get()){
                            disposeTimeout()
                            DataCenter.companion.instance.fetchNewUserInnerScreenConfig(
                              NewUserInnerScreenAdShowCallback(this@apply, this@DramaMainPresenter, timeCallback, activity))
                        }
                        // Recorded even when the show step was skipped, so a later timer tick
                        // stays silent.
                        innerScreenAdLoaded.set(true)
                    }
                }

                override fun onAdResumed() {
                    super.onAdResumed()
                    openCallback?.invoke()
                }

                override fun onAdError(error: CodeNamePair?) {
                    super.onAdError(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.name.toString()
                    // Reports false immediately, without the minimum-duration wait and without
                    // touching the shared flags.
                    timeCallback?.invoke(false)
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    synchronized(lock){
                        if(!adRequesting.get()){
                            disposeTimeout()
                            val startTime = System.currentTimeMillis()
                            // Example: with minShowDurationMillis 3000 and an elapsed 1200,
                            // remaining is 1800 and the false result is posted 1800 ms later. With
                            // an elapsed 3500, remaining is -500 and the result is reported at
                            // once.
                            val elapsed = System.currentTimeMillis() - adShowTimeMillis
                            val remaining = minShowDurationMillis - elapsed

                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                TimeUtils.millis2String(adShowTimeMillis) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                TimeUtils.millis2String(startTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remaining +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            // 等待剩余的时间后再回调
                            if (remaining > 0) {
                                ThreadUtils2.postDelayed({ timeCallback?.invoke(false) }, remaining)
                            } else {
                                // 时间已经足够，直接回调
                                timeCallback?.invoke(false)
                            }
                        }
                        innerScreenAdLoaded.set(true)
                    }
                }
            })
            // Hands this loader to NewUserInnerScreenAdTimerCallback once the inner screen config
            // arrives.
            DataCenter.companion.instance.fetchNewUserInnerScreenConfig(NewUserInnerScreenAdTimerCallback(this))
        }
    }

    /**
     * 开启新用户内插屏计时器
     *
     * @param timeoutCallback 超时回掉
     */
    fun startInnerScreenAdTimerFromPresenter(timeoutCallback: (() -> Unit)?) {
        // Reopens the window in which load results are acted on.
        adRequesting.set(false)

        // Ensures only one timer is ever pending.
        timeoutDisposable?.dispose() // Dispose the timer if it exists
        DataCenter.companion.instance.fetchNewUserInnerScreenConfig { it?.let {
            // A missing or non-positive firstAdTimeoutSec starts no timer, so adRequesting stays
            // false and every load result is handled.
            val timeoutSeconds = it.firstAdTimeoutSec ?: return@let
            if (timeoutSeconds > 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeoutSeconds + ""
                timeoutDisposable = Observable.timer(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe {
                      // Runs on the main thread. Example: with firstAdTimeoutSec 5, an ad still
                      // pending at 5 s triggers timeoutCallback. If it then loads at 7 s,
                      // onAdLoaded sees adRequesting true and skips the show step.
                      synchronized(lock) {
                          if (!innerScreenAdLoaded.get()) {
                              StringDecoder.decode(byteArrayOf(), byteArrayOf())
                              StringDecoder.decode(byteArrayOf(), byteArrayOf())
                              timeoutCallback?.invoke()
                          }
                          adRequesting.set(true)
                      }
                  }
            }
        }}
    }
    /**
     * 检测新用户提示语展示状态
     *
     * @param callback 结果回调
     */
    private fun checkNewUserTip(callback: (Boolean) -> Unit) {
        // Result delivery is delegated to NewUserTipCheck, which receives the callback.
        DataCenter.companion.instance.fetchNeedShowGuide(NewUserTipCheck(callback))
    }

    /**
     * Chained requests: the tab request completes, then the drama source type is fetched, then the
     * operate mode is queried, and the mode and source type go to DramaMainRequestTabLambda.
     */
    fun requestTab() {
        DataCenter.companion.instance.requestTab {
            DataCenter.companion.instance.fetchDramaSourceType { sourceType ->
                OperateModeUtil.getInstance().queryOperateMode(DramaMainRequestTabLambda(this, sourceType))
            }
        }
    }

    fun checkNewUserTip() {
        checkNewUserTip {
            // Forwards the boolean result straight to the view.
            view?.showNewUserTip(it)
        }
    }

    fun needShowFloatWindow(callback: (Boolean) -> Unit) {
        // The decision is made inside NeedShowFloatWindowCallback from the queried operate mode.
        OperateModeUtil.getInstance().queryOperateMode(NeedShowFloatWindowCallback(callback))
    }
    /**
     * 新用户红包弹窗
     * @param isShow 是否显示
     */
    fun showNewUserRedPocketDialog(isShow: Boolean) {
        view?.showNewUserRedPocketDialog(isShow)
    }
    /**
     * 接收奖励
     * @param isNewUser 是否新用户
     */
    fun receiveAward(isNewUser: Boolean = false) {
        // The success and failure callbacks each carry isNewUser and this presenter, so both
        // outcomes can report back here.
        DataCenter.companion.instance.receiveAward(ReceiveAwardCallback(isNewUser, this), ReceiveAwardFailedCallback(isNewUser, this))
    }

    fun disposeTimeout() {
        // The field is not cleared. Disposing an already disposed RxJava Disposable does nothing,
        // so repeated calls are harmless.
        timeoutDisposable?.dispose()
    }

    /**
     * 处理内部逻辑
     */
    fun startMainFlow(activity: Activity) {
        // Branches on the queried mode. Mode 5 and any unlisted value take no further step.
        OperateModeUtil.getInstance().queryOperateMode { mode: Int ->
            when (mode) {
                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.companion.instance.fetchWithdrawGuideDays(
                        StartMainFlowAwardCallback(
                            this,
                            activity
                        )
                    )
                }

                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }

                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Mode 2 goes straight to the tip check when DramaTracker.isToday() is true;
                    // otherwise it asks checkNewUserDefault first.
                    if (DramaTracker.instance.isToday()) {
                        checkNewUserTip()
                    } else {
                        DataCenter.companion.instance.checkNewUserDefault(StartMainFlowBuyCallback(this))
                    }
                }

                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Mode 4 hands the red pocket decision to UserUtil, with a callback that holds
                    // this presenter and the activity.
                    UserUtil.getInstance()
                        .needShowNewUserRedPocket(MainFlowStepCallback(this, activity))
                }

                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    fun checkShowFloatWindow() {
        // Only mode 4 continues, to the new user guide check.
        OperateModeUtil.getInstance().queryOperateMode { mode ->
            if (mode == 4) {
                UserUtil.getInstance().needShowNewUserGuide(CheckShowFloatWindow1_1(this))
            }
        }
    }

    fun checkPreLoadDramaA(activity: Activity) {
        // CheckPreLoadDramaA1 receives the mode along with the activity.
        OperateModeUtil.getInstance().queryOperateMode(CheckPreLoadDramaA1(activity))
    }

    /**
     * The lifecycle hooks resume and pause do nothing here.
     */
    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        // Once the view is cleared, callbacks that arrive later fall through their safe calls.
        view = null
    }
}
