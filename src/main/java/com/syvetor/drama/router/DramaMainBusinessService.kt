/*
 * Implements the main-business provider that ARouter registers and ComponentManager looks up, and
 * answers the calls the main screen and the app lifecycle make into it. onMainActivityIntent
 * stores a URL from the launching intent, and onMainPageShown posts it once as a sticky EventBus
 * event. onAppForeground and onAppBackground flip the paused flag and manage a delayed
 * notification check on a shared main-thread handler. checkAndJumpToInnerBuy chains asynchronous
 * user-state and group checks into an ARouter navigation to the inner-buy page;
 * startTransitionPage holds that jump back by setting jumpPending until the stored jumpAction
 * resumes it. The other overrides pick tab fragments, read channel and network state, set up the
 * video player and ad SDK, and copy remote config into UserGroupTestManager.
 */
package com.syvetor.drama.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.talratra.guang.debugtools.model.DebugModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AppCore
import unnamed.AppContextHolder
import unnamed.AppSwitch
import unnamed.ChannelResolver
import unnamed.DeviceInfoProvider
import unnamed.DramaEventTracker
import unnamed.DramaTracker
import unnamed.FeatureFlags
import unnamed.Function0Holder
import unnamed.ImmersiveUtils
import unnamed.NetworkChecker
import unnamed.PlayerCallback
import unnamed.PlayerOptions
import unnamed.PrivacyManager
import unnamed.ResultCallback10
import unnamed.StringDecoder
import unnamed.StringHolder
import unnamed.TabConfig
import unnamed.TabProvider
import unnamed.ThreadUtils2
import unnamed.TimeUtils2
import unnamed.VoidCallback
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

// IMainBusinessService named here too: arouter-compiler registers a provider under the interfaces the class
// itself names, and ComponentManager finds the business service by that interface.
@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService(), IMainBusinessService {

    /**
     * The helpers take the service as a parameter so that handler and callback lambdas can reach
     * its private fields from the companion.
     */
    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        /**
         * withTransition(0, 0) gives no enter or exit animation. startTransitionPage calls this
         * 100 ms after setting its flags.
         */
        private fun navigateWithoutAnimation() {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                .withTransition(0, 0)
                .navigation()
        }

        /**
         * jumpPending is cleared before the call so checkAndJumpToInnerBuy gets past its first
         * guard. jumpAction is dropped so getPendingJumpAction returns null and the next
         * startTransitionPage builds a fresh action.
         */
        private fun resumePendingJump(service: DramaMainBusinessService) {
            service.jumpPending = false
            service.jumpAction = null
            service.checkAndJumpToInnerBuy()
        }

        /**
         * paused is set true in onAppForeground and false in onAppBackground. observeLoginState
         * therefore runs only if the app is still in the background when the 5-second post fires.
         * onAppForeground also removes that post.
         */
        private fun showNotificationIfInBackground(service: DramaMainBusinessService) {
            if (!service.paused) {
                DramaNotificationManagement.getInstance().observeLoginState()
            }
        }

        /**
         * A sticky post reaches subscribers that register after it is sent. A null pendingUrl
         * posts nothing.
         */
        private fun postPendingUrlEvent(service: DramaMainBusinessService) {
            if (service.pendingUrl != null) {
                EventBus.getDefault().postSticky(StringHolder(service.pendingUrl))
            }
        }
    }

    /**
     * Starts false, becomes true on onAppForeground and false on onAppBackground.
     */
    private var paused = false
    /**
     * While true, checkAndJumpToInnerBuy returns at once. startTransitionPage sets it and
     * resumePendingJump clears it.
     */
    private var jumpPending = false
    /**
     * Set by each onMainActivityIntent, including to null when there is no URL. It is read when
     * the first onMainPageShown after that intent arrives.
     */
    private var pendingUrl: String? = null
    /**
     * Limits postPendingUrlEvent to one post per intent. onMainActivityIntent resets it.
     */
    private var launchHandled = false
    /**
     * Only the delayed notification check is posted here, so removeCallbacksAndMessages(null) in
     * both lifecycle methods cancels exactly that check.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var jumpAction: VoidCallback? = null

    /**
     * The jump happens only if every guard passes: no pending transition, guide disabled, user
     * state loaded, user in the inner-buy group, not a returning user, and enough time since the
     * user was first seen. A failed guard schedules nothing; the next onAppForeground evaluates
     * everything again.
     */
    private fun checkAndJumpToInnerBuy() {
        StringDecoder.decode(byteArrayOf(),byteArrayOf())

        if (jumpPending) {
            return
        }

        if (AppSwitch.getInstance().isGuideDisabled()) {
            StringDecoder.decode(byteArrayOf(),byteArrayOf())

            // The remaining checks run inside this callback, so everything after this point is
            // asynchronous to the caller.
            DataCenter.getInstance().getUserState { isLoaded ->
                if (isLoaded) {
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    if (UserGroupTestManager.getInstance().isInnerBuyGroup()) {
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        // A second asynchronous lookup nested in the first. Only the not-returning
                        // branch can lead to the jump.
                        DataCenter.getInstance().checkUserReturn { isUserReturn ->
                            if (!isUserReturn) {
                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                val firstActiveTime = DramaTracker.getFirstSeenTime()
                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                StringDecoder.decode(byteArrayOf(),byteArrayOf()) + TimeUtils2.formatMillis(firstActiveTime)
                                // The group level is used as a delay in minutes.
                                val delayMinutes = UserGroupTestManager.getInstance().getTestGroupLevel()
                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                StringDecoder.decode(byteArrayOf(),byteArrayOf()) + delayMinutes
                                val now = System.currentTimeMillis()
                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                StringDecoder.decode(byteArrayOf(),byteArrayOf()) + TimeUtils2.formatMillis(now)

                                // Example: with delayMinutes 30 the threshold is 30 × 60 × 1000 =
                                // 1,800,000 ms. A user first seen 31 minutes ago (1,860,000 ms)
                                // passes; one seen 20 minutes ago does not.
                                if (now - firstActiveTime >= delayMinutes * 60 * 1000) {
                                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                    // Waits until the component provider is ready, then moves to
                                    // the main thread, because reading the activity stack and
                                    // navigating touch the UI.
                                    ComponentManager.getInstance().provider().runWhenReady {
                                        ThreadUtils2.runOnMainThreadAlways {
                                            // Skipping when the page is already in the stack keeps
                                            // repeated foregrounding from opening duplicates.
                                            if (!ActivityUtils.isActivityExistsInStack(DramaInnerBuyActivity::class.java)) {
                                                val stack = ActivityUtils.getActivityList()
                                                // open from the activity below the top one when there is one
                                                val prevActivity = if (stack.isNotEmpty()) {
                                                    // With three activities in the list, the element at
                                                    // index 1 is used; with one, index 0; with none,
                                                    // null is passed to navigation.
                                                    if (stack.size > 1) stack[stack.size - 2] else stack[0]
                                                } else null

                                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                                ARouter.getInstance()
                                                    .build(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                                                    .withString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                                                    .navigation(prevActivity)
                                            }
                                        }
                                    }
                                }
                            } else {
                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
        }
    }

    /**
     * Normal mode routes by primaryUrl and falls back to a default route; other modes route by
     * secondaryUrl only. A null tabConfig, or a null secondaryUrl outside normal mode, means the
     * callback is never called.
     */
    override fun loadMainFragment(
        activity: Activity?,
        tabConfig: TabConfig?,
        callback: IMainBusinessService.FragmentCallback?
    ) {
        if (AppSwitch.getInstance().isNormalMode()) {
            if (tabConfig != null) {
                val primaryUrl = tabConfig.primaryUrl
                if (primaryUrl != null) {
                    if (primaryUrl.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()))) {
                        val o = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(),byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), primaryUrl).navigation()
                        // A route that yields anything other than a LayoutBaseFragment skips the
                        // early return and falls through to the default route below.
                        if (o is LayoutBaseFragment) {
                            callback?.onFragmentLoaded(o)
                            return
                        }
                    }
                }

                // Reached when primaryUrl is null, does not contain the marker, or its route gave
                // no LayoutBaseFragment.
                val o = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(),byteArrayOf())).navigation()
                if (o is LayoutBaseFragment) {
                    callback?.onFragmentLoaded(o)
                }
            }
        } else {
            if (tabConfig != null) {
                val secondaryUrl = tabConfig.secondaryUrl
                if (secondaryUrl != null) {
                    if (secondaryUrl.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf())) || secondaryUrl.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()))) {
                        val o = ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), tabConfig.secondaryUrl)
                            .navigation()
                        if (o is LayoutBaseFragment) {
                            callback?.onFragmentLoaded(o)
                        }
                    } else {
                        // When neither marker matches, the whole URL is parsed and used directly
                        // as the ARouter destination.
                        val o = ARouter.getInstance().build(Uri.parse(tabConfig.secondaryUrl)).navigation()
                        if (o is LayoutBaseFragment) {
                            callback?.onFragmentLoaded(o)
                        }
                    }
                }
            }
        }
    }

    override fun onAppBackground() {
        super.onAppBackground()
        paused = false
        if (AppSwitch.getInstance().isGuideDisabled()) {
            // Clearing first leaves at most one pending check, however many background events
            // arrive.
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({
                showNotificationIfInBackground(this)
            }, 5000)
        }

        val currentTime = System.currentTimeMillis()
        StringDecoder.decode(byteArrayOf(),byteArrayOf()) + TimeUtils2.formatMillis(currentTime)
        // Records the moment the app went to the background.
        DramaTracker.setUploadTime(currentTime)
    }

    /**
     * Returns a non-empty suffix for one channel only, and an empty string for every other
     * channel.
     */
    override fun getChannelSuffix() = if (ChannelResolver.getChannel(AppContextHolder.getApplication()) == StringDecoder.decode(byteArrayOf(),byteArrayOf())) StringDecoder.decode(byteArrayOf(),byteArrayOf()) else ""

    override fun applyUserGroupSwitch(configMap: JSONObject?) {
        if (configMap != null) {
            val innerbuyConfig = configMap.optJSONObject(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            if (innerbuyConfig != null) {
                // optBoolean defaults to true, so a missing key leaves the group test enabled. The
                // debug switch below is chosen from the mode and this flag.
                UserGroupTestManager.getInstance().enabled = innerbuyConfig.optBoolean(StringDecoder.decode(byteArrayOf(),byteArrayOf()), true)

                if (AppSwitch.getInstance().isNormalMode()) {
                    if (UserGroupTestManager.getInstance().isEnabled()) {
                        DramaDebug.setBooleanSwitch(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    } else {
                        DramaDebug.setBooleanSwitch(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    }
                } else {
                    DramaDebug.setBooleanSwitch(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                }
            }
        }
    }

    /**
     * The global VideoViewManager config is set after the tracker reset; it applies to video views
     * that read the config after this call.
     */
    override fun initVideoPlayer() {
        DramaEventTracker.reset()
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(FeatureFlags.isLogEnabled())
                .setPlayerFactory(IjkPlayerFactory.create())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .setProgressManager(DeviceInfoProvider.getProgressManager())
                .build()
        )
    }

    override fun onAdLoaded(configParams: Function0Holder?) {
        super.onAdLoaded(configParams)
        // The safe-call chain passes a null state when the ad info is missing, so the tracker
        // still records the event.
        val adState = configParams?.getAdInfo()?.getAdState()
        DramaEventTracker.trackAdState(adState, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
    }

    override fun initAdSdk() {
        // Returns early once the core reports ready, so repeated calls do not init again.
        if (AppCore.isReady()) {
            return
        }
        val context = AppContextHolder.getApplication()
        // Consent is read before init so the value passed below is the stored user choice.
        val agreed = PrivacyManager.getInstance().isPrivacyAgreed
        try {
            // the SDK's full init, with the settings the start gave it; it begins by setting the consent to not given
            AppCore.initAsync(context, AppCore.getAppConfig())
        } finally {
            // Because this sits in finally, it runs after initAsync even if that throws; the
            // exception still propagates afterwards. Running second lets the stored consent
            // replace the not-given value.
            AppCore.initWithApp(context, agreed)
        }
    }

    override fun runAfterCheck(activity: Activity, runnable: Runnable) {
        // Runs the action immediately on the caller's thread, without any check.
        runnable.run()
    }

    override fun onAdShown(configParams: Function0Holder?) {
        super.onAdShown(configParams)
        val adState = configParams?.getAdInfo()?.getAdState()
        DramaEventTracker.trackAdState(adState, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
    }

    override fun onMainPageShown(activity: Activity?) {
        if (!launchHandled) {
            // launchHandled is set synchronously, so a second call before this runnable executes
            // does not post twice. The post itself waits for the next main-loop turn.
            Handler(Looper.getMainLooper()).post {
                postPendingUrlEvent(this)
            }
            launchHandled = true
        }
    }

    override fun getPrivacyState(): Boolean? = null

    override fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun showLoginDialog(activity: Activity?, loginRunnable: Runnable?, registerRunnable: Runnable?) {

    }

    override fun onMainActivityDestroy(activity: Activity?) {

    }

    override fun needShowGuide(): Boolean = false

    override fun init(context: Context?) {

    }

    override fun onMainActivityCreate(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun setNotificationEnabled(isOpen: Boolean) {

    }

    override fun applyExtraConfig(unUsed: JSONObject?) {

    }

    override fun useCustomSplash(): Boolean = false

    override fun isTargetChannelAvailable(): Boolean = NetworkChecker.isAvailable(AppContextHolder.getApplication()) && ChannelResolver.getChannel(AppContextHolder.getApplication()).equals(StringDecoder.decode(byteArrayOf(),byteArrayOf()))

    /**
     * The oldTime argument is ignored; the answer depends only on whether the app is in normal
     * mode.
     */
    override fun isRestricted(oldTime: String?): Boolean = !AppSwitch.getInstance().isNormalMode()

    override fun createMainFragment(tabConfig: TabConfig?): LayoutBaseFragment? = null

    override fun getTabProvider(): TabProvider? = null

    override fun onAppForeground() {
        // Cancels the pending background notification check. Each foregrounding then re-evaluates
        // the inner-buy jump, which is how the time threshold is eventually met.
        paused = true
        mainHandler.removeCallbacksAndMessages(null)
        checkAndJumpToInnerBuy()
    }

    override fun onAppStart(activity: Activity?) {
        if (AppSwitch.getInstance().isNormalMode()) {
            DramaNotificationManagement.getInstance().showNotification()
        }
        val dramaTracker = DramaTracker
        // The record is loaded before recordDailyVisit, so the count covers earlier starts only.
        // For example, a count of 0 or no record leaves the new-user cache untouched, while a
        // count of 1 sets it false.
        val dailyRecord = dramaTracker.loadDailyRecord()
        if (dailyRecord != null && dailyRecord.totalAppStartCount > 0) {
            UserUtil.setCachedNewUser(false)
        }

        dramaTracker.recordDailyVisit()
    }

    override fun onLogout() {

    }

    override fun onMainActivityIntent(activity: Activity?, getIntent: Intent?) {
        // Cleared so that the next onMainPageShown posts this intent's URL.
        launchHandled = false

        var url: String? = null
        if (activity != null) {
            // Reads the activity's current intent, not the getIntent parameter. A null activity or
            // a missing extra leaves url null.
            val intent = activity.intent
            if (intent != null) {
                url = intent.getStringExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
        }
        pendingUrl = url
    }

    override fun isWhitelistChannel(): Boolean {
        val channelName = ChannelResolver.getChannel(AppContextHolder.getApplication())
        // Returns true for five channel names and false for any other.
        return when (channelName) {
            StringDecoder.decode(byteArrayOf(),byteArrayOf()),
            StringDecoder.decode(byteArrayOf(),byteArrayOf()),
            StringDecoder.decode(byteArrayOf(),byteArrayOf()),
            StringDecoder.decode(byteArrayOf(),byteArrayOf()),
            StringDecoder.decode(byteArrayOf(),byteArrayOf()) -> true
            else -> false
        }
    }

    // null when the product/channel/network combination gives no answer
    override fun isChannelNetworkReady(): Boolean? {
        // Returns only true or null, never false. A non-numeric product id gives null from
        // toIntOrNull and ends in the else branch. Example: under 275, the first channel is ready
        // on Wi-Fi or mobile, while the other two need Wi-Fi.
        when (AppCore.getProductId().toIntOrNull()) {
            274 -> {
                if (ChannelResolver.getChannel(AppContextHolder.getApplication()) == StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    && NetworkChecker.isWifiConnected(AppContextHolder.getApplication())) {
                    return true
                }
                return null
            }
            275 -> {
                when (ChannelResolver.getChannel(AppContextHolder.getApplication())) {
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()) -> {
                        if (NetworkChecker.isWifiConnected(AppContextHolder.getApplication())) {
                            return true
                        }
                        if (NetworkChecker.isMobileConnected(AppContextHolder.getApplication())) {
                            return true
                        }
                        return null
                    }
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()) -> {
                        if (NetworkChecker.isWifiConnected(AppContextHolder.getApplication())) {
                            return true
                        }
                        return null
                    }
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()) -> {
                        if (NetworkChecker.isWifiConnected(AppContextHolder.getApplication())) {
                            return true
                        }
                        return null
                    }
                }
                return null
            }
            else -> return null
        }
    }

    override fun getDebugModel(): DebugModel? = DramaDebug.createDebugModel()

    override fun applyFullScreenStyle(activity: Activity) {
        ImmersiveUtils.applyImmersiveMode(activity)
        // The status bar is hidden and the navigation bar is set to the white color resource.
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    /**
     * Non-null only between startTransitionPage and the moment the action runs resumePendingJump.
     */
    override fun getPendingJumpAction(): VoidCallback? = jumpAction

    override fun applyTransparentStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun applyUserGroupConfig(configMap: JSONObject?) {
        if (configMap != null) {
            val innerbuyConfig = configMap.optJSONObject(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            if (innerbuyConfig != null) {
                // Every key falls back to an empty string, so a config that lacks a key overwrites
                // the earlier value with "". A null map or a missing inner-buy object leaves all
                // values as they were.
                UserGroupTestManager.getInstance().promoCode = innerbuyConfig.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), "")
                UserGroupTestManager.getInstance().region = innerbuyConfig.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), "")
                UserGroupTestManager.getInstance().channel = innerbuyConfig.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), "")
                UserGroupTestManager.getInstance().deviceId = innerbuyConfig.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), "")
                UserGroupTestManager.getInstance().packageName = innerbuyConfig.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), "")
                UserGroupTestManager.getInstance().tokenKey = innerbuyConfig.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), "")
                UserGroupTestManager.getInstance().accountId = innerbuyConfig.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), "")
                UserGroupTestManager.getInstance().userId = innerbuyConfig.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), "")
                UserGroupTestManager.getInstance().groupRules = innerbuyConfig.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), "")
                UserGroupTestManager.getInstance().appVersion = innerbuyConfig.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), "")
            }
        }
    }


    override fun isPureMode(): Boolean = false

    override fun setPlayerOptions(playerOptions: PlayerOptions?) {

    }

    override fun isAdEnabled(): Boolean = false

    override fun isTeenMode(): Boolean = false

    override fun getLoginStateCallback(): ResultCallback10<Boolean>? = null

    override fun isNewUserGuideEnabled(): Boolean = false

    override fun onLoginActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun isMainBusinessEnabled(): Boolean = true

    // opens the transition page and keeps an action that resumes the inner-buy jump
    override fun startTransitionPage(): Boolean {
        // An existing action is kept, so repeated calls do not replace it.
        if (jumpAction == null) {
            jumpAction = VoidCallback { resumePendingJump(this) }
        }
        // jumpPending is set right away while navigation waits 100 ms, so a checkAndJumpToInnerBuy
        // call in that window already returns early. The method always returns true.
        ThreadUtils2.postDelayed({ navigateWithoutAnimation() }, 100L)
        jumpPending = true
        return true
    }

    override fun checkPermission(player: PlayerCallback?) {
        // Maps the permission flow onto the player callback: onStart before the request,
        // onComplete when allowed, onStop when rejected, and onPrepared when no request is needed.
        if (DramaCheckPermissionActivity.needRequestPermission(AppContextHolder.getApplication())) {
            player?.onStart()
            DramaCheckPermissionActivity.requestPermission(object : DramaCheckPermissionActivity.PermissionCallback {
                override fun onAllowed() {
                    player?.onComplete()
                }

                override fun onRejected() {
                    player?.onStop()
                }
            })
        } else {
            player?.onPrepared()
        }
    }
}
