/*
 * Wraps an ad slot described by an AdConfig around one AdController and turns the wrapper's
 * lifecycle calls into controller calls. Each call from the controller goes to the nested
 * AdEventForwarder, which passes it on to the config's listener. The forwarder also keeps a shared
 * "closing" flag and an AdStackManager entry in step across start and close. Load requests go
 * through ReadyStateManager and then through a companion check of the ad component and
 * AdFrequencyManager before the controller is asked to load. Reward-video state in
 * ReadyStateManager is set on start and cleared before each show or load and on close or pause.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.global.AdSourceType

/**
 * Each instance owns exactly one AdController, built in init and used by every override below.
 */
class RewardAdWrapper(config: AdConfig) : AdDelegate(config) {
    /**
     * Built once in init from the constructor config and never replaced, so later calls with a
     * different AdConfig only change the CardState passed to show.
     */
    private val adController: AdController
    /**
     * Set true by the forwarder when an ad starts and read on close, so the AdStackManager entry
     * is removed only for an ad that actually started.
     */
    private var closing = false

    init {
        val content = ContentHolder(config.adId)
        // Holds the display options (container, view factory, enabled flag) that the controller
        // uses to render; unset fields keep CardState's own defaults.
        val card = CardState()

        val container = config.container
        if (container != null) card.container = container

        val itemView = config.itemView
        if (itemView != null) {
            // The view factory ignores viewType and renderer and always builds the view through
            // BannerViewBinder from the configured itemView.
            card.listener = {
                    viewType, context, parent, renderer -> createAdView(itemView, viewType, context, parent, renderer)
            }
        }

        // Any Throwable from reading config.enabled or assigning it is dropped, so construction
        // still finishes with the card's existing enabled value.
        try {
            card.enabled = config.enabled
        } catch (ignore: Throwable) { }

        // The forwarder gets both the config (for the listener and adId) and this wrapper (for the
        // closing flag and getAdInfo), so every controller event flows back through it.
        adController = AdController(config.context, content, card, AdEventForwarder(config, this))
    }

    // 跟踪激励视频广告展示状态
    private fun markRewardVideoShown() {
        // getAdInfo builds a new AdInfo3 on each call, so this reads the controller's current
        // source type rather than a cached one.
        val sourceType = getAdInfo().sourceType
        if (sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            ReadyStateManager.getInstance().setActive(true)
        }
    }

    private fun markRewardVideoClosed() {
        val sourceType = getAdInfo().sourceType
        if (sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            ReadyStateManager.getInstance().setActive(false)
        }
    }

    /**
     * Despite its name, this rebuilds a CardState from the given config and passes it to
     * adController.show with the activity.
     */
    override fun loadAd(activity: Activity?, config: AdConfig) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + host.adId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Reward-video active state is cleared before every show attempt; it is set again only
        // when the forwarder reports the ad started.
        markRewardVideoClosed()

        // A new card is made per call, so options from an earlier call or from init are not
        // carried over.
        val card = CardState()

        val container = config.container
        if (container != null) card.container = container

        val itemView = config.itemView
        if (itemView != null) {
            // createAdViewFallback has the same body as createAdView, so views built here match
            // those from init.
            card.listener = {
                    viewType, context, parent, renderer -> createAdViewFallback(itemView, viewType, context, parent, renderer)
            }
        }

        try {
            card.enabled = config.enabled
        } catch (ignore: Throwable) { }

        adController.show(activity, card)
    }

    override fun showAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + host.adId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        markRewardVideoClosed()
        // Hands the activity to the controller's fullscreen path after clearing reward-video
        // state, as loadAd and showLoaded also do.
        adController.showFullscreen(activity)
    }

    override fun isReady(): Boolean {
        val loader = adController.getAdLoader()
        // Reports false when the controller has no loader yet, instead of throwing.
        return loader?.isReady() ?: false
    }

    override fun destroyAd() {
        adController.destroy()
    }

    override fun requestLoad() {
        // The check-and-load runs as a callback keyed by adId, so the companion's checks happen
        // only when ReadyStateManager invokes it.
        ReadyStateManager.getInstance().runWhenAvailable(
            host.adId,
            { checkAndLoad(this) }
        )
    }

    override fun resumeAd() {
        // Calls resetAd on the controller, not a resume method.
        adController.resetAd()
    }

    override fun closeAd() {
        // Calls refresh on the controller.
        adController.refresh()
    }

    override fun showLoaded(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + host.adId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        markRewardVideoClosed()
        // Same order as showAd: clear reward-video state first, then delegate to the controller's
        // showLoaded.
        adController.showLoaded(activity)
    }

    override fun getAdInfo(): AdInfo3 {
        val info = AdInfo3()

        // With no loader, the loader fields stay at AdInfo3's defaults, but token and source type
        // can still be filled from the provider.
        val loader: AdLoader? = adController.getAdLoader()
        if (loader != null) {
            val controller = loader.getController()
            info.setAdName(controller?.adName)
            info.setSlotIndex(loader.getIndex())
            info.setLoaded(loader.isLoaded())

            // The item record is fetched three times; each null-safe read leaves its field null
            // when the record is missing.
            val adConfig1 = loader.getItemRecord()
            info.setCodeId(adConfig1?.codeId)

            val adConfig2 = loader.getItemRecord()
            info.setAdUrl(adConfig2?.adUrl)

            val adConfig3 = loader.getItemRecord()
            info.setSdkVersion(adConfig3?.sdkVersion)

            info.setLoadTime(loader.getCacheTime())
        }

        val provider = adController.getAdProvider()
        // With no provider, the token and source type stay unset, so the reward-video checks above
        // treat the ad as not a reward video.
        if (provider != null) {
            info.setToken(provider.token)

            val type = provider.sourceType
            if (type != null) {
                // The mapping is one-to-one by name; e.g. AdSourceType.REWARD_VIDEO becomes
                // AInfoAdSourceType.REWARD_VIDEO, which makes markRewardVideoShown set
                // ReadyStateManager active. Because the when has no else, every AdSourceType value
                // must have a branch here.
                val infoType: AInfoAdSourceType = when (type) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
                info.setSourceType(infoType)
            }
        }

        return info
    }

    override fun refreshAd() {
        // Calls onPause on the controller.
        adController.onPause()
    }

    override fun clickAd() {
        // Same gating as requestLoad, but on success it goes through checkAndLoadFallback, which
        // ends in startLoad instead of queueLoad.
        ReadyStateManager.getInstance().runWhenAvailable(
            host.adId,
            { checkAndLoadFallback(this) }
        )
    }

    /**
     * Most callbacks just forward to config.listener when it is non-null. Start, close, fail and
     * load also update the stack, the closing flag or ReadyStateManager.
     */
    class AdEventForwarder : BidEventListener {

        private val config: AdConfig
        private val wrapper: RewardAdWrapper
        /**
         * Record pushed on start and removed on close; it is overwritten on each start.
         */
        private var cachedRecord: RouteTarget? = null

        constructor(config: AdConfig, wrapper: RewardAdWrapper) : super() {
            this.config = config
            this.wrapper = wrapper
        }

        override fun onAdImpression() {
            val listener: AdListener3? = config.listener
            listener?.onAdImpression()
        }

        override fun onAdPaused() {
            // A pause clears reward-video state only; the listener is not told.
            onAdClosed(wrapper)
        }

        override fun onLoadFailed(event: AdEvent2?) {
            val listener: AdListener3? = config.listener
            listener?.onLoadFailed()
        }

        override fun onAdRequested() {
            val listener: AdListener3? = config.listener
            listener?.onAdRequested()
        }

        override fun onAdReward() {
            val listener: AdListener3? = config.listener
            listener?.onAdRewarded()
        }

        override fun onAdShown(info: ItemInfo3?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.adId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (if (info == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info)

            val listener: AdListener3? = config.listener
            if (listener != null) {
                // Converts the item info for the listener. When info is null, name is null and
                // code falls back to 0.
                val pair = CodeNamePair()
                pair.name = info?.label
                pair.code = info?.level ?: 0
                listener.onAdShown(pair)
            }
        }

        override fun onAdStarted() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.adId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // The record is built from getAdInfo at start time and named with config.placement
            // before it is pushed onto the stack.
            cachedRecord = RouteTarget.ofRoute(wrapper.getAdInfo())
            cachedRecord?.name = config.placement
            AdStackManager.getInstance().pushAd(cachedRecord)

            // The flag is set after the push, so a later onAdClosed knows there is a record to
            // remove.
            setClosing(wrapper, true)
            onAdShown(wrapper)

            val listener: AdListener3? = config.listener
            listener?.onAdStarted()

            EventReporter6.reportShow(config.adId)
        }

        override fun onAdClicked() {
            val listener: AdListener3? = config.listener
            listener?.onAdClicked()
        }

        override fun onAdClosed() {
            // A close without a preceding start leaves the stack untouched; the flag is reset so a
            // second close does not remove the record again.
            if (isClosing(wrapper)) {
                if (cachedRecord != null) AdStackManager.getInstance().removeAd(cachedRecord!!)
                setClosing(wrapper, false)
            }

            // Reward-video state is cleared and the listener is told on every close, whether or
            // not the ad had started.
            onAdClosed(wrapper)

            val listener: AdListener3? = config.listener
            listener?.onAdClosed()
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.adId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Both failure and success release the adId in ReadyStateManager before the listener
            // is told.
            ReadyStateManager.getInstance().releaseAsync(config.adId)

            val listener: AdListener3? = config.listener
            listener?.onAdFailed(msg)
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.adId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

            ReadyStateManager.getInstance().releaseAsync(config.adId)

            val listener: AdListener3? = config.listener
            listener?.onAdLoaded()
        }

        override fun onSkippedVideo() {
            val listener: AdListener3? = config.listener
            listener?.onSkippedVideo()
        }

        /**
         * Left empty, so this event reaches neither the listener nor any state.
         */
        override fun onAdLoaded2(info: ItemInfo3?) {
        }
    }

    companion object {

        /**
         * These companion accessors can reach the private closing field because the companion is
         * inside the class.
         */
        private fun setClosing(wrapper: RewardAdWrapper, value: Boolean) {
            wrapper.closing = value
        }

        private fun isClosing(wrapper: RewardAdWrapper): Boolean {
            return wrapper.closing
        }

        /**
         * Bridges the forwarder to the wrapper's private reward-video tracking.
         */
        fun onAdShown(wrapper: RewardAdWrapper) {
            wrapper.markRewardVideoShown()
        }

        fun onAdClosed(wrapper: RewardAdWrapper) {
            wrapper.markRewardVideoClosed()
        }

        private fun createAdView(
            itemView: BaseItemView,
            type: Int,
            context: Context,
            parent: ViewGroup,
            renderer: AdRenderer<*>
        ): NativeAdContainer2 {
            val viewBinder = BannerViewBinder(context, parent, itemView)
            return viewBinder.getBannerView()
        }

        private fun createAdViewFallback(
            itemView: BaseItemView,
            type: Int,
            context: Context,
            parent: ViewGroup,
            renderer: AdRenderer<*>
        ): NativeAdContainer2 {
            val viewBinder = BannerViewBinder(context, parent, itemView)
            return viewBinder.getBannerView()
        }


        private fun checkAndLoad(wrapper: RewardAdWrapper) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.host.adId

            // Three outcomes: the ad component disables the adId, which gives a listener failure
            // on the main thread; canShowAd returns true, which also gives a listener failure;
            // otherwise the controller queues a load.
            if (ComponentManager.getInstance().getAdComponent().isAdDisabled(wrapper.host.adId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detailMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.host.adId

                ThreadUtils2.runOnMainThreadAlways(Runnable {
                    notifyLoadFailed(
                        wrapper
                    )
                })
            } else {
                // Only when canShowAd returns false does control reach the controller.
                if (AdFrequencyManager.getInstance().canShowAd(wrapper.host.adId)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val detailMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.host.adId

                    ThreadUtils2.runOnMainThreadAlways(Runnable {
                        notifyListenerFailure(
                            wrapper
                        )
                    })
                } else {
                    wrapper.adController.queueLoad()
                }
            }
        }

        private fun notifyListenerFailure(wrapper: RewardAdWrapper) {
            // Does nothing when host.listener is null.
            wrapper.host.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyLoadFailed(wrapper: RewardAdWrapper) {
            wrapper.host.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun checkAndLoadFallback(wrapper: RewardAdWrapper) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.host.adId

            // Same three-way branching as checkAndLoad; only the final controller call differs.
            if (ComponentManager.getInstance().getAdComponent().isAdDisabled(wrapper.host.adId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detailMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.host.adId

                ThreadUtils2.runOnMainThreadAlways(
                    Runnable { notifyFallbackLoadFailed(wrapper) }
                )
            } else {
                // canShowAd returning true leads to a failure on the main thread; false goes on to
                // startLoad.
                if (AdFrequencyManager.getInstance().canShowAd(wrapper.host.adId)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val detailMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.host.adId

                    ThreadUtils2.runOnMainThreadAlways(
                        Runnable { notifyFallbackListenerFailure(wrapper) }
                    )
                } else wrapper.adController.startLoad()
            }
        }

        private fun notifyFallbackLoadFailed(wrapper: RewardAdWrapper) {
            // Runs on the main thread through the posted Runnable and does nothing when
            // host.listener is null.
            wrapper.host.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyFallbackListenerFailure(wrapper: RewardAdWrapper) {
            wrapper.host.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
