/*
 * Runs the ads and movie-ticket unlocks for the drama play screen and reports results to a
 * DramaPlayView host. The init block builds four DramaAdLoader instances and one
 * ACompareLoadCenter request. pickUnlockAd and pickRewardAd each choose one of two loaders from a
 * count stored in SpUtil. The load, watch and preload methods attach an AdListener3 before calling
 * load, so each load's events reach the listener just set. Many flows first ask OperateModeUtil
 * for the operate mode and DataCenter for the user type, and act only for some modes and types.
 * Ticket methods fill a RecordInfo and pass it to DataCenter.addWatchRecord with callback objects
 * that reach back through host. Shared state includes lastPreloadedId and lastTicketId, which stop
 * repeat preloads of the same position, and needShowUnlockSuccessAd, which caches a user-type
 * check.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AdConfig
import unnamed.DramaAdLoader
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.LifecycleHandler
import unnamed.RecordInfo
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.UserProfileData
import unnamed.VipTextProvider
import unnamed.AdListener3
import unnamed.CodeNamePair
import unnamed.SpUtil
import com.syvetor.drama.model.DramaNetModel
import unnamed.ThreadUtils2
import unnamed.ToastHelper
import unnamed.WithdrawRecorder

/**
 * The host stays nullable so destroy can detach it; each host call here uses a null-safe access or
 * a null check, so callbacks that arrive after destroy do nothing on the view.
 */
class DramaPlayPresenter(
    // read as presenter.host or getHost(): the property's own accessors take other JVM names
    @get:JvmName("hostProperty") @set:JvmName("assignHost") var host: DramaPlayView?
) : LifecycleHandler {

    /**
     * Runs when the single-withdraw check answers. When the threshold is not reached it does
     * nothing beyond building a message. When it is reached, the next count is the stored
     * reachMinWithdrawTimes plus one, and missing info counts as 0, so the first reach gives 1.
     * That count is recorded with the amount and withdrawTimes, saved through saveEpisodeIndex,
     * and sent through requestByType.
     */
    object CheckWithdrawThresholdCallback : (Boolean, Double, UserProfileData.BalanceInfo.UserWithdrawInfo?) -> Unit {
        override fun invoke(reached: Boolean, amount: Double, info: UserProfileData.BalanceInfo.UserWithdrawInfo?) {
            val tag = WithdrawUtil.label
            val message = StringDecoder.decode(ByteArray(0), ByteArray(0)) + reached
            if (reached) {
                // Example: reachMinWithdrawTimes of 2 gives currentTimes 3; a null info gives 1.
                val currentTimes = (info?.reachMinWithdrawTimes ?: 0) + 1
                WithdrawRecorder.record(currentTimes, amount, info?.withdrawTimes ?: 0)
                DataCenter.instance.saveEpisodeIndex(currentTimes)
                DramaNetModel.instance.requestByType(currentTimes)
            }
        }
    }

    /**
     * Same flow as CheckWithdrawThresholdCallback, but on the all-money counters:
     * reachConfigAllWithdrawTimes plus one is recorded against configAllWithdrawTimes, saved
     * through saveAwardTicket and requested with requestWithType.
     */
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

    /**
     * Function object that only cancels the current toast through ToastHelper.
     */
    object CancelToastRunnable : () -> Unit {
        override fun invoke() {
            ToastHelper.cancel()
        }
    }

    /**
     * Callback that ignores its message, for callers that need a (String) -> Unit which does
     * nothing.
     */
    object NoOpStringCallback : (String) -> Unit {
        override fun invoke(message: String) {}
    }

    /**
     * First step of the over-award chain: it takes the awarded ticket count and asks
     * DataCenter.awardMovieTicket for the current and total counts. It hands those to the success
     * callback along with the item, presenter and current.
     */
    internal class AddMovieTicketByOverCallback(
        private val dramaItem: DramaItem?,
        private val presenter: DramaPlayPresenter,
        private val current: Int
    ) : (Int) -> Unit {
        override fun invoke(awardMovieTicket: Int) {
            DataCenter.instance.awardMovieTicket(AddMovieTicketByOverSuccessCallback(awardMovieTicket, dramaItem, presenter, current))
        }
    }

    /**
     * Second step of the over-award chain: it packs the awarded, current and total ticket counts
     * and the drama item into a new UserProfile. It passes that profile to the host with current,
     * and does nothing on the view when the host is detached.
     */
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

    /**
     * Error path for adding a ticket. It looks up the episode at unLockCurrent and reports false
     * to the caller's callback before the host is told, so the caller still learns of the failure
     * when the host is null. addMovieTicket5 passes its position as unLockCurrent and its
     * planStage as current.
     */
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
        /**
         * The loader itself is handed over, not a copy, so the receiver can show it directly.
         */
        override fun onAdLoaded() {
            super.onAdLoaded()
            callback.invoke(loader)
        }

        /**
         * Failure sends null, so the callback can tell a failed load from a loaded one by the
         * argument alone.
         */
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
            // The callback hears of the failure first; then preloadUnlockAd is posted to the main
            // thread. That preload skips its work when the picked position equals lastPreloadedId.
            ThreadUtils2.runOnMainThread({ presenter.preloadUnlockAd() }, false)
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
            // Once loaded, it opens the default page for the VIP title and wraps the caller's
            // callback in UnlockPageShowCallback, so the caller gets the show and error events of
            // the opened page.
            CPOnSPage.Companion.openDefault(activity, VipTextProvider.getVipTitle(),
                UnlockPageShowCallback(callback, presenter, activity))
        }

        override fun onError(message: String?) {
            super.onError(message)
            // The caller's state is updated before onError runs, so the caller reads the failed
            // state while handling the error. A new page load is then posted to the main thread.
            callback.notifyState(currentState())
            callback.onError(message)
            ThreadUtils2.runOnMainThread({ presenter.preloadUnlockPageAd(activity) }, false)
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
            // Each forwarded event copies this callback's state to the caller first, then calls
            // the matching method on the caller.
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
            ThreadUtils2.runOnMainThread({ presenter.preloadUnlockPageAd(activity) }, false)
        }

        /**
         * Closing does not notify the caller's callback; it only posts a new page load to the main
         * thread.
         */
        override fun onClose() {
            super.onClose()
            ThreadUtils2.runOnMainThread({ presenter.preloadUnlockPageAd(activity) }, false)
        }
    }

    /** Once loaded, prepares the unlock success page and prefetches for users outside the listed codes. */
    class PreloadUnlockSuccessAdCallback(private val activity: Activity) : (Boolean) -> Unit {
        /**
         * Does nothing when loaded is false. Otherwise it loads the page for the VIP title and,
         * unless the current code matches any of the six UserUtil code checks, also starts a
         * prefetch through ACompareLoadCenter with this activity.
         */
        override fun invoke(loaded: Boolean) {
            if (loaded) {
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                val baseLabel = StringDecoder.decode(ByteArray(0), ByteArray(0))
                val label = baseLabel + VipTextProvider.getVipTitle()
                CPOnSPage.Companion.load(activity, VipTextProvider.getVipTitle())
                val currentCode = DataCenter.instance.currentCode()
                if (!UserUtil.isCode9(currentCode) && !UserUtil.isCode13(currentCode) && !UserUtil.isCode11(currentCode) && !UserUtil.isCode12(currentCode) && !UserUtil.isCode10(currentCode) && !UserUtil.isCode14(currentCode)) {
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    ACompareLoadCenter.instance.prefetch(StringDecoder.decode(ByteArray(0), ByteArray(0)), activity)
                }
            }
        }
    }

    /**
     * Reloads the unlock page for the VIP title. The page callbacks call it after an error or a
     * close.
     */
    fun preloadUnlockPageAd(activity: Activity) {
        CPOnSPage.Companion.load(activity, VipTextProvider.getVipTitle())
    }


    // ---- Lifecycle ----
    override fun pause() {}

    /**
     * Resume and pause keep no state, so only destroy changes the presenter.
     */
    override fun resume() {}

    /**
     * Only the host reference is cleared; the loaders, listeners and cached flags stay. Callbacks
     * that fire later see a null host.
     */
    override fun destroy() {
        host = null
    }

    /** Ad loaders created from the play Activity. */
    private var primaryAd: DramaAdLoader?
    private var secondaryAd: DramaAdLoader?
    private var fallbackAd: DramaAdLoader?
    private var rewardAd: DramaAdLoader?
    private var overlayAd: DramaAdLoader? = null

    /**
     * Compare request built in init. checkShowUnlockSuccessAd opens it, and its own loaded
     * callback starts loading it.
     */
    private var adLoader: ACompareLoadCenter.LoadRequest
    /**
     * Null until checkNeedShowUnlockSuccessAd gets a user type; after that, it holds the cached
     * answer.
     */
    private var needShowUnlockSuccessAd: Boolean? = null
    /**
     * Position id of the last unlock preload; preloadUnlockAd returns early when the picked
     * position equals it.
     */
    private var lastPreloadedId: String = ""
    internal val cancelToastRunnable: () -> Unit = {}
    /**
     * Position id of the last reward preload, used the same way by preloadRewardAdIfChanged.
     */
    private var lastTicketId: String = ""

    /**
     * Property initializers run in source order, so the fields above exist before this block
     * assigns them. The host comes from the constructor, so its activity, if any, is already
     * readable here. Each of the four loaders gets that activity and its own decoded position id.
     */
    init {
        primaryAd = DramaAdLoader(AdConfig().also {
            it.setActivity(host?.getActivity())
            it.setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
        secondaryAd = DramaAdLoader(AdConfig().also {
            it.setActivity(host?.getActivity())
            it.setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
        fallbackAd = DramaAdLoader(AdConfig().also {
            it.setActivity(host?.getActivity())
            it.setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
        rewardAd = DramaAdLoader(AdConfig().also {
            it.setActivity(host?.getActivity())
            it.setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
        // Builds the price map keyed by position. The VIP title always gets a quote with ratio 1.0
        // and kind 1. A second quote with ratio 1.0 is added only when the user type fails all
        // five checks below. For example, an audit user gets one entry and a user outside the five
        // types gets two.
        adLoader = ACompareLoadCenter.LoadRequest().apply {
            activity = host?.getActivity()
            val adInfoList = mutableMapOf<String, ACompareLoadCenter.LoadRequest.PriceQuote>()
            adInfoList[VipTextProvider.getVipTitle()] = ACompareLoadCenter.LoadRequest.PriceQuote().apply {
                ratio = 1.0
                kind = 1
            }
            val userLayer = DataCenter.instance.getUserType()
            // these user types only compare against the splash position
            if (!UserUtil.isAuditUser(userLayer) &&
                !UserUtil.isNaturalUser(userLayer) &&
                !UserUtil.isRiskUser(userLayer) &&
                !UserUtil.isBlacklistUser(userLayer) &&
                !UserUtil.isNewUser(userLayer)
            ) {
                adInfoList[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                    ACompareLoadCenter.LoadRequest.PriceQuote().apply {
                        ratio = 1.0
                    }
            }

            prices = adInfoList
        }
        // The request's listener: on load it passes the request itself to startLoading. On show it
        // preloads the unlock success ad, but only while a host with an activity is attached.
        // Failures only build messages.
        adLoader.callback = object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.instance.startLoading(adLoader)
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
            }

            override fun onAdShowFailed(errorInfo: CodeNamePair?) {
                super.onAdShowFailed(errorInfo)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorInfo?.getName()
            }

            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoader.prices?.toString()
                // The local val shadows the property, so this reads the presenter's host through
                // getHost.
                val host = this@DramaPlayPresenter.getHost()
                host?.getActivity()?.let {
                    preloadUnlockSuccessAd(it)
                }
            }
        }
    }

    /**
     * Explicit accessor pair; the listeners in this class call getHost to reach the current view.
     */
    fun getHost(): DramaPlayView? {
        return host
    }

    fun setHost(host: DramaPlayView?) {
        this.host = host
    }

    /**
     * Skips operate modes 4 and 5 and the four listed user types. Otherwise it asks DataCenter for
     * earn progress, with a callback object that holds this presenter.
     */
    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.instance.fetchOperateMode { mode ->
            if (mode != 4 && mode != 5) {
                val userLayer = DataCenter.instance.getUserType()
                if (!UserUtil.isFreeUnlockUser(userLayer) &&
                    !UserUtil.isNoRewardUser(userLayer) &&
                    !UserUtil.isLimitedUser(userLayer) &&
                    !UserUtil.isGuestUser(userLayer)
                ) {
                    DataCenter.instance.queryEarnProgress(EarnProgressRedEnvelopeCallback(this))
                }
            }
        }
    }

    /**
     * Uses a fixed 5000 ms timeout; showUnLockShowKPA6 can use a configured one instead.
     */
    fun showUnLockShowKPA(
        activity: Activity,
        unLockKPACloseCallback: CPOnSPage.PageOperationCallback
    ) {
        loadUnLockKPA(activity, unLockKPACloseCallback, 5000L)
    }

    /**
     * 预加载解锁广告
     */
    fun preloadUnlockAd() {
        // Builds a fresh DramaAdLoader with the picked loader's position id and the host activity,
        // then preloads it; the picked loader itself is not loaded. The return inside let leaves
        // the whole method, so a repeated position also skips the success-ad preload below. A null
        // position id skips only the unlock preload.
        pickUnlockAd()?.let { loader ->
            val adId = loader.getConfig().getPositionId()
            if (adId != null) {
                if (lastPreloadedId == adId) {
                    return
                }
                val config = AdConfig()
                config.setActivity(host?.getActivity())
                config.setPositionId(adId)
                val adLoader = DramaAdLoader(config)
                adLoader.preload()
                lastPreloadedId = adId
            }
        }
        host?.getActivity()?.let { activity ->
            preloadUnlockSuccessAd(activity)
        }
    }

    /**
     * 预加载解锁成功后的开屏广告
     */
    private fun preloadUnlockSuccessAd(activity: Activity) {
        // Preloads a new VIP-title loader only when the cached or fetched user-type check says the
        // success ad applies.
        checkNeedShowUnlockSuccessAd {
            if (it) {
                val config = AdConfig()
                config.setActivity(activity)
                config.setPositionId(VipTextProvider.getVipTitle())
                DramaAdLoader(config).preload()
            }
        }
    }

    /**
     * 结果按用户类型缓存，只查询一次
     */
    private fun checkNeedShowUnlockSuccessAd(callback: (Boolean) -> Unit) {
        // The first call fetches the user type, stores the result, then answers asynchronously.
        // Once the value is stored, calls answer at once from the cache.
        val cached = needShowUnlockSuccessAd
        if (cached == null) {
            DataCenter.instance.fetchUserType { userType ->
                needShowUnlockSuccessAd = UserUtil.isUnlockSuccessAdUser(userType)
                callback(needShowUnlockSuccessAd!!)
            }
        } else {
            callback(cached)
        }
    }

    /**
     * Mode 4 preloads the pause ad only for user types that are not restricted. Modes 5 and 1
     * preload a VIP-title loader after the user-type fetch, whatever the type. Any other mode does
     * nothing.
     */
    fun preloadUnlockShowKpa(activity: Activity) {
        OperateModeUtil.instance.fetchOperateMode { mode ->
            when (mode) {
                4 -> {
                    DataCenter.instance.fetchUserType { userType ->
                        if (!isRestrictedUserType(userType)) {
                            preloadAOnPause(activity)
                        }
                    }
                }

                5 -> {
                    DataCenter.instance.fetchUserType {
                        val config = AdConfig()
                        config.setActivity(activity)
                        config.setPositionId(VipTextProvider.getVipTitle())
                        DramaAdLoader(config).preload()
                    }
                }

                1 -> {
                    DataCenter.instance.fetchUserType {
                        val config = AdConfig()
                        config.setActivity(activity)
                        config.setPositionId(VipTextProvider.getVipTitle())
                        DramaAdLoader(config).preload()
                    }
                }
            }
        }
    }

    /**
     * 如果广告位和上次不一样则重新预加载
     */
    fun preloadRewardAdIfChanged() {
        // Like preloadUnlockAd but for the reward loader, and tracked in lastTicketId. A matching
        // id returns early, and a null id preloads nothing.
        pickRewardAd()?.let { loader ->
            val adId = loader.getConfig().getPositionId()
            if (adId != null) {
                if (lastTicketId == adId) {
                    return
                }
                val config = AdConfig()
                config.setActivity(host?.getActivity())
                config.setPositionId(adId)
                val adLoader = DramaAdLoader(config)
                adLoader.preload()
                lastTicketId = adId
            }
        }
    }

    /**
     * Opens the compare request only when the cached or fetched user-type check is true.
     */
    fun checkShowUnlockSuccessAd() {
        checkNeedShowUnlockSuccessAd {
            if (it) {
                ACompareLoadCenter.instance.openEntry(adLoader)
            }
        }
    }

    /**
     * 按已计次数选择广告
     */
    private fun pickRewardAd(): DramaAdLoader? {
        // Chooses by the stored count: 1 or more gives rewardAd, and anything lower, such as 0,
        // gives fallbackAd.
        val times = SpUtil.getLong(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        return if (times >= 1) {
            rewardAd
        } else {
            fallbackAd
        }
    }

    /**
     * The listener is set before load so this load's events reach it. The callback gets the loader
     * on onAdShowed, not onAdLoaded, and gets null on failure. When no loader is picked, nothing
     * is loaded and the callback is never called.
     */
    fun loadRewardAd(
        onAdShowCallback: (DramaAdLoader?) -> Unit,
    ) {
        val loader = pickRewardAd()
        loader?.setAdListener(object : AdListener3() {
            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                onAdShowCallback.invoke(null)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                onAdShowCallback.invoke(loader)
            }
        })
        loader?.load()
    }

    /**
     * Same contract as loadRewardAd, but on the loader chosen by pickUnlockAd.
     */
    fun loadUnlockAd(
        onAdShowCallback: (DramaAdLoader?) -> Unit,
    ) {
        val loader = pickUnlockAd()
        loader?.setAdListener(object : AdListener3() {
            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                onAdShowCallback.invoke(null)
            }
            override fun onAdShowed() {
                super.onAdShowed()
                onAdShowCallback.invoke(loader)
            }
        })
        loader?.load()
    }

    /**
     * 按已计次数选择广告
     */
    private fun pickUnlockAd(): DramaAdLoader? {
        // Chooses by the stored count: 3 or more gives secondaryAd, and lower gives primaryAd. For
        // example, 2 gives primaryAd and 3 gives secondaryAd.
        val times = SpUtil.getLong(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        return if (times >= 3) {
            secondaryAd
        } else {
            primaryAd
        }
    }

    /**
     * 有缓存时展示暂停广告，否则预加载
     */
    internal fun tryShowAOnPause(activity: Activity) {
        // With ads disabled in debug it returns before any check or preload. When the footer
        // position has valid cached entries, the host shows the pause ad; otherwise the pause ad
        // is preloaded for next time.
        if (DramaDebug.isAdDisabled()) {
            return
        }
        val syhService: ISyhService = ComponentManager.instance.getSyhService()
        if (syhService.getValidCaches(VipTextProvider.getFooter(), 5).isNotEmpty()) {
            host?.showAOnPause(VipTextProvider.getFooter())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    /**
     * Modes 1, 4 and 5 take the same path: after the user-type fetch, unrestricted types try to
     * show the pause ad. Other modes do nothing.
     */
    fun showAOnPause(activity: Activity) {
        OperateModeUtil.instance.fetchOperateMode { mode ->
            when (mode) {
                1 -> {
                    DataCenter.instance.fetchUserType { userType ->
                        if (!isRestrictedUserType(userType)) {
                            tryShowAOnPause(activity)
                        }
                    }
                }

                4 -> {
                    DataCenter.instance.fetchUserType { userType ->
                        if (!isRestrictedUserType(userType)) {
                            tryShowAOnPause(activity)
                        }
                    }
                }

                5 -> {
                    DataCenter.instance.fetchUserType { userType ->
                        if (!isRestrictedUserType(userType)) {
                            tryShowAOnPause(activity)
                        }
                    }
                }
            }
        }
    }


    /**
     * True when any of the ten UserUtil checks matches. A type matching none of them counts as
     * unrestricted.
     */
    internal fun isRestrictedUserType(userType: Int): Boolean {
        return UserUtil.isChannelUser(userType)
                || UserUtil.isTestUser(userType)
                || UserUtil.isInactiveUser(userType)
                || UserUtil.isSilentUser(userType)
                || UserUtil.isAuditUser(userType)
                || UserUtil.isNewUser(userType)
                || UserUtil.isRiskUser(userType)
                || UserUtil.isBlacklistUser(userType)
                || UserUtil.isNaturalUser(userType)
                || UserUtil.isLowValueUser(userType)
    }

    /**
     * 解锁界面找补数值
     */
    fun getWithdrawAmounts(activity: Activity, callback: (Double, Double) -> Unit) {
        // With ads disabled in debug it answers (0.0, 0.0) and preloads nothing.
        if (DramaDebug.isAdDisabled()) {
            callback(0.0, 0.0)
            return
        }
        // Each amount is the ecpm of the first valid cache, first for the VIP title and then for
        // the picked unlock position, and stays 0.0 where no cache exists. A missing cache also
        // starts the matching preload. Example: no VIP cache and an unlock cache with ecpm 12.5
        // answers (0.0, 12.5) and calls preloadUnlockShowKpa. The callback runs at once, without
        // waiting for those preloads.
        var baseAmount = 0.0
        var advanceAmount = 0.0
        val factService = ComponentManager.instance.getSyhService()
        val cacheEntities: List<ValidCache> = factService.getValidCaches(VipTextProvider.getVipTitle(), 5)
        if (cacheEntities.isNotEmpty()) {
            baseAmount = cacheEntities[0].ecpm
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            VipTextProvider.getVipTitle() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadUnlockShowKpa(activity)
        }
        // With no picked loader or no position id, advanceAmount stays 0.0 and no unlock preload
        // starts.
        val positionId = pickUnlockAd()?.getConfig()?.getPositionId()
        if (positionId != null) {
            val adCacheEntities: List<ValidCache> = ComponentManager.instance.getSyhService()
                .getValidCaches(positionId, 6)
            if (adCacheEntities.isNotEmpty()) {
                advanceAmount = adCacheEntities[0].ecpm
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                positionId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                preloadUnlockAd()
            }
        }
        callback(baseAmount, advanceAmount)
    }

    /**
     * 广告检测提现阈值
     */
    internal fun checkWhetherReachWithdrawThreshold(amount: Double) {
        // Both threshold checks pass shared stateless callback objects, so nothing from this
        // presenter is held by WithdrawUtil.
        WithdrawUtil.isReachWithdrawThreshold(amount, CheckWithdrawThresholdCallback)
    }

    internal fun checkWhetherReachAllWithdrawThreshold(amount: Double) {
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(amount, CheckAllWithdrawThresholdCallback)
    }

    /**
     * The threshold check runs only after the user-info refresh finishes, and only when an amount
     * is given; without an amount, only the refresh happens.
     */
    fun receiveAward(dramaLink: DramaItem, episodeNum: Int, amount: Double? = null) {
        DataCenter.instance.requestUserInfo {
            if (amount != null) {
                checkWhetherReachWithdrawThreshold(amount)
            }
        }
    }

    /**
     * Unlocking the video ticket.
     */
    fun watchUnlockMovieSkit(
        drama: DramaItem,
        chargeStage: Int,
        episode: DramaItem.Episode,
        unlockCallback: (Boolean) -> Unit
    ) {
        // Same as watchUnlockMovieSkitAd with no token.
        watchUnlockMovieSkitAd(null, drama, chargeStage, episode, unlockCallback)
    }

    /**
     * After the user info refreshes, it records the ticket through the six-argument overload with
     * sortOrder 0 and a callback that does nothing; times becomes the record position.
     */
    fun addMovieTicket(
        dramaLink: DramaItem,
        planStage: Int,
        times: Int,
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DataCenter.instance.requestUserInfo {
            addMovieTicket(dramaLink, planStage, times, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) {}
        }
    }

    fun watchUnlockMovieSkitAd(
        token: String?,
        dramaLink: DramaItem,
        planStage: Int,
        episode: DramaItem.Episode,
        unlockCallback: (Boolean) -> Unit,
    ) {
        // Free-unlock users get true at once and a ticket record, without any ad.
        val userLayer = DataCenter.instance.getUserType()
        // these users unlock without watching an ad
        if (UserUtil.isFreeUnlockUser(userLayer)) {
            unlockCallback(true)
            addMovieTicket(dramaLink, planStage, episode.episodeIndex.toInt())
            return
        }
        // When no loader is picked, unlockCallback is never called.
        val loader = pickUnlockAd()
        if (loader != null) {
            loader.setAdListener(object : AdListener3() {
                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    unlockCallback(false)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The ad is shown as soon as it loads, on the host's activity, which is null
                    // if the host has been detached.
                    loader.showAd(
                        this@DramaPlayPresenter.getHost()?.getActivity(),
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // The unlock is reported only after the ad closes, through the record
                    // callbacks of addMovieTicket1102; this listener never passes true itself.
                    addMovieTicket1102(
                        dramaLink,
                        planStage,
                        episode.episodeIndex.toInt(),
                        token,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        0,
                        unlockCallback
                    )
                }
            })
            loader.load()
        }
    }

    /**
     * Fills a RecordInfo: the source id as title, the episode position, the episode count, the
     * description, the token and the sort order. It hands that to addWatchRecord with separate
     * success and error callback objects, and each object holds the caller's callback and
     * planStage.
     */
    fun addMovieTicket1103(
        dramaLink: DramaItem,
        planStage: Int,
        position: Int,
        token: String?,
        description: String,
        sortOrder: Int,
        callback: (Boolean) -> Unit,
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + description + ""
        val ioCenter = DataCenter.instance
        val recordInfo = RecordInfo()
        recordInfo.title = dramaLink.getSourceId()
        recordInfo.position = position
        // The count is the number of episodes: a list of 30 gives 30, and a null list gives 0.
        recordInfo.count = dramaLink.episodes?.size ?: 0
        recordInfo.description = description
        recordInfo.token = token
        recordInfo.sortOrder = sortOrder
        ioCenter.addWatchRecord(
            dramaLink,
            recordInfo,
            AddMovieTicket1103Lambda2(dramaLink, position, callback, this, planStage),
            AddMovieTicket1103Lambda3(dramaLink, position, callback, this, planStage)
        )
    }

    /**
     * Builds the same RecordInfo as addMovieTicket1103, but passes the 1102 callback objects.
     */
    fun addMovieTicket1102(
        dramaLink: DramaItem,
        planStage: Int,
        position: Int,
        token: String?,
        description: String,
        sortOrder: Int,
        callback: (Boolean) -> Unit,
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + description + ""
        val ioCenter = DataCenter.instance
        val recordInfo = RecordInfo()
        recordInfo.title = dramaLink.getSourceId()
        recordInfo.position = position
        recordInfo.count = dramaLink.episodes?.size ?: 0
        recordInfo.description = description
        recordInfo.token = token
        recordInfo.sortOrder = sortOrder
        ioCenter.addWatchRecord(
            dramaLink,
            recordInfo,
            AddMovieTicket1102Lambda2(dramaLink, position, callback, this, planStage),
            AddMovieTicket1102Lambda3(dramaLink, position, callback, this, planStage)
        )
    }

    /**
     * Token-free variant whose failure goes to AddMovieTicketErrorCallback, which reports false
     * and the episode at position to the host.
     */
    fun addMovieTicket5(
        dramaLink: DramaItem,
        planStage: Int,
        position: Int,
        description: String,
        sortOrder: Int,
        callback: (Boolean) -> Unit,
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + description + ""
        val ioCenter = DataCenter.instance
        val recordInfo = RecordInfo()
        recordInfo.title = dramaLink.getSourceId()
        recordInfo.position = position
        recordInfo.count = dramaLink.episodes?.size ?: 0
        recordInfo.description = description
        recordInfo.sortOrder = sortOrder
        ioCenter.addWatchRecord(
            dramaLink,
            recordInfo,
            AddMovieTicket5Lambda2(dramaLink, position, callback, this, planStage),
            AddMovieTicketErrorCallback(dramaLink, position, callback, this, planStage)
        )
    }

    /**
     * Token-free variant used by the three-argument addMovieTicket, with its own pair of callback
     * objects.
     */
    fun addMovieTicket(
        dramaLink: DramaItem,
        planStage: Int,
        position: Int,
        description: String,
        sortOrder: Int,
        callback: (Boolean) -> Unit,
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + description + ""
        val ioCenter = DataCenter.instance
        val recordInfo = RecordInfo()
        recordInfo.title = dramaLink.getSourceId()
        recordInfo.position = position
        recordInfo.count = dramaLink.episodes?.size ?: 0
        recordInfo.description = description
        recordInfo.sortOrder = sortOrder
        ioCenter.addWatchRecord(
            dramaLink,
            recordInfo,
            AddMovieTicket3(dramaLink, position, callback, this, planStage),
            AddMovieTicket4(dramaLink, position, callback, this, planStage)
        )
    }

    /**
     * Passes a fixed 3 along with the given values. On success it calls receiveAward with
     * planStage as the episode and no amount, so only the user info is refreshed; errors are
     * ignored.
     */
    fun addMovieTicketByOver(
        dramaLink: DramaItem,
        r: String,
        planStage: Int,
        code: Int,
        description: String,
        count: Int,
    ) {
        val ioCenter = DataCenter.instance
        ioCenter.addTicketByOver(
            dramaLink,
            r.toString(),
            planStage, 3, code, description, count,
            { receiveAward(dramaLink, planStage) },
            { }
        )
    }

    fun requestUserMovieTicket(
        episode: DramaItem.Episode,
        data: UserProfile?,
    ) {
        // The operate-mode result goes to a callback object that holds the episode, this presenter
        // and the profile data.
        OperateModeUtil.instance.fetchOperateMode(RequestUserMovieTicketOuter(episode, this, data))
    }

    /**
     * Returns the reward loader's ecpm as text only when its ad info has a position id; otherwise
     * it returns null.
     */
    fun getRewardAdEcpm(): String? {
        val loader = pickRewardAd()
        if (loader != null && loader.getAdInfo().getPositionId() != null) {
            return loader.getAdInfo().getEcpm().toString()
        }
        return null
    }

    /**
     * Load leads to onAdShowCallback and then showAd. Close leads to requestRedEnvelopeReward with
     * taskId, window and 1. Show leads to a check for a new reward position. Reward results and
     * failures reach onRewardCallback only while a host is attached. When no loader is picked,
     * nothing happens.
     */
    fun watchRedEnvelopeAd(
        taskId: Int,
        window: Int,
        onAdShowCallback: () -> Unit,
        onRewardCallback: (String?) -> Unit
    ) {
        val loader = pickRewardAd()
        if (loader != null) {
            loader.setAdListener(object : AdListener3() {
                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    if (this@DramaPlayPresenter.getHost() != null) {
                        onRewardCallback(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onAdShowCallback()
                    loader.showAd(
                        this@DramaPlayPresenter.getHost()?.getActivity(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    DataCenter.instance.requestRedEnvelopeReward(taskId, window, 1) {
                        if (getHost() != null) {
                            onRewardCallback(it)
                        }
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    this@DramaPlayPresenter.preloadRewardAdIfChanged()
                }
            })
            loader.load()
        }
    }

    /**
     * 加载解锁开屏广告
     */
    private fun loadUnLockKPA(
        activity: Activity,
        unLockKPACloseCallback: CPOnSPage.PageOperationCallback,
        KPATimeOut: Long
    ) {
        // The overlay loader is built once and reused, so later calls keep the first call's
        // config, activity included. Its container is a FrameLayout with bounds set directly: full
        // screen width, or 77 percent of it, and 77 percent of the screen height. Example: a 1080
        // by 2400 screen in the non-full-screen group gives 831 by 1848.
        if (overlayAd == null) {
            val config = AdConfig()
            config.setActivity(activity)
            config.setPositionId(VipTextProvider.getVipTitle())
            val kpaWidth = if (UserGroupTestManager.instance.isFullScreen()) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }
            val rootLayout = FrameLayout(activity)
            rootLayout.left = 0
            rootLayout.right = kpaWidth
            rootLayout.top = 0
            rootLayout.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            config.setAdContainer(rootLayout)
            overlayAd = DramaAdLoader(config)
        }
        // A new listener is set on every call. Failure and close both call onSuccess, so the
        // caller moves on whether or not the ad played.
        overlayAd?.setAdListener(object : AdListener3() {
            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                unLockKPACloseCallback.onSuccess()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                unLockKPACloseCallback.onSuccess()
            }

            override fun onAdShowed() {
                super.onAdShowed()
                preloadUnlockSuccessAd(activity)
            }
        })
        // The timeout is in milliseconds.
        overlayAd?.loadWithTimeout(KPATimeOut)
    }

    fun showUnLockShowKPA6(
        activity: Activity,
        unLockKPACloseCallback: CPOnSPage.PageOperationCallback
    ) {
        // When the fetched config is null, no load starts and the caller's callback is never
        // called. A positive splashTimeout of 2.5 gives 2500 ms, and zero or less falls back to
        // 5000 ms.
        DataCenter.instance.fetchFastAdConfig { fastAdConfig: UserProfileData.FastAdConfig? ->
            if (fastAdConfig != null) {
                if (fastAdConfig.splashTimeout > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.splashTimeout + ""
                    // timeout is configured in seconds
                    loadUnLockKPA(activity, unLockKPACloseCallback, (fastAdConfig.splashTimeout * 1000).toLong())
                } else {
                    loadUnLockKPA(activity, unLockKPACloseCallback, 5000L)
                }
            }
        }
    }

    /**
     * Waits for the operate-mode fetch but ignores its value, then preloads a fresh loader for the
     * footer position on the given activity.
     */
    fun preloadAOnPause(activity: Activity) {
        OperateModeUtil.instance.fetchOperateMode {
            val config = AdConfig()
            config.setActivity(activity)
            config.setPositionId(VipTextProvider.getFooter())
            DramaAdLoader(config).preload()
        }
    }
}
