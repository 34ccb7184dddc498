/*
 * Runs the short-drama playback screen. It reads the routed extras, builds exactly one of three
 * play fragments inside fl_play_container, and connects that fragment to the presenter. The
 * companion helpers start the screen through ARouter. initView injects the extras, registers for
 * EventBus and app-status changes, then calls initDrama, which picks the fragment from
 * dramaSourceType, hands it playCallBack and a fresh sessionId, and asks the presenter to preload.
 * The presenter answers through the DramaPlayView overrides, which forward each result to
 * whichever fragment field is non-null. Mutable fields such as lastLockMovieTicketBalanceBean, the
 * withdraw-guide flags and two loading Handlers carry state between those callbacks, and onDestroy
 * releases what initView and the red-envelope views set up.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DebugUtil
import unnamed.DramaTracker2
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.DramaTracker
import unnamed.IdGenerator
import unnamed.ActivityInfo2
import unnamed.RadarRedPacketsBean
import unnamed.AwardBean
import unnamed.FloatWindowHiddenEvent
import unnamed.ScreenUtil
import unnamed.FloatWindowShownEvent
import unnamed.StringCipher
import unnamed.AnimationDialog3
import unnamed.TabBottomMTicketEvent
import unnamed.ThreadUtil
import unnamed.TitleBarOptions
import unnamed.UserData
import unnamed.UserProfile
import unnamed.ValueHolder

/**
 * 短剧播放界面
 */
@SuppressLint("ResourceAsColor")
@Route(path = "/Drama/DramaPlayActivity")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), DramaPlayView {
    /**
     * The key constants below are the extra names initDrama passes with withString and withInt
     * when it builds a play fragment route. Each one is produced by StringCipher.decode when the
     * class loads.
     */
    companion object {
        @JvmField
        val DRAMA_ID: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_NAME: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val FROM: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_ORDER: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

        /**
         * Starts this screen with ARouter, passing the drama id, the module name and order, the
         * search keywords, and one more int extra that is always 1. navigation(context) launches
         * the route from the given context.
         */
        fun navigateToDrama(
                id: String,
                moduleName: String,
                moduleOrder: Int,
                searchKeywords: String,
                context: Context
        ) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val message = StringCipher.decode(byteArrayOf(), byteArrayOf()) + id +
                    StringCipher.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringCipher.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringCipher.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                    .build(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringCipher.decode(byteArrayOf(), byteArrayOf()), id)
                    .withString(StringCipher.decode(byteArrayOf(), byteArrayOf()), moduleName)
                    .withInt(StringCipher.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                    .withString(StringCipher.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                    .withInt(StringCipher.decode(byteArrayOf(), byteArrayOf()), 1)
                    .navigation(context)

        }

        /**
         * Stores the callback in DataCenter before navigating. The fallback branch of initDrama
         * reads it back with getDramaCallback and closes the screen when it is null, so the order
         * of these two steps matters. This route carries only a single int extra, 2, and no drama
         * id.
         */
        fun openDramaWithCallback(context: Context, dramaCallback: Any) {
            DataCenter.getInstance().setDramaCallback(dramaCallback)
            ARouter.getInstance()
                    .build(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                    .withInt(StringCipher.decode(byteArrayOf(), byteArrayOf()), 2)
                    .navigation(context)
        }

        /**
         * 支持传入顺序
         */
        fun navigateToDramaWithOrder(id: String,
                                     moduleName: String,
                                     moduleOrder: Int,
                                     searchKeywords: String,
                                     order: Int,
                                     context: Context
        ) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val message = StringCipher.decode(byteArrayOf(), byteArrayOf()) + id +
                    StringCipher.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringCipher.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringCipher.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            // Builds the same route as navigateToDrama, with one more int extra carrying order,
            // and the same int extra fixed at 1.
            ARouter.getInstance()
                    .build(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringCipher.decode(byteArrayOf(), byteArrayOf()), id)
                    .withString(StringCipher.decode(byteArrayOf(), byteArrayOf()), moduleName)
                    .withInt(StringCipher.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                    .withInt(StringCipher.decode(byteArrayOf(), byteArrayOf()), order)
                    .withString(StringCipher.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                    .withInt(StringCipher.decode(byteArrayOf(), byteArrayOf()), 1)
                    .navigation(context)
        }
    }

    /**
     * ARouter.inject in initView fills this field. initDrama copies it into currentDramaId.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""
    /**
     * Holds the id that initDrama last built a fragment for. onNewIntent compares it with dramaId
     * to choose between rebuilding the fragment and reusing it.
     */
    private var currentDramaId: String = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    /**
     * A value of 1 makes initDrama and onNewIntent show the balance guide on dramaBalanceView. Any
     * other value skips the guide.
     */
    @Autowired(name = "FROM")
    @JvmField
    var from: Int = 0


    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * initDrama passes this value to all three fragment routes. It is the only extra the KS
     * fragment receives.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    /**
     * Chooses the fragment in initDrama. A value of 1 selects CSJDramaPlayFragment, 3 selects
     * InnerDramaPlayFragment, and any other value selects KSDramaPlayFragment. initDrama
     * overwrites it with 3 whenever DramaUtil.containsText(dramaId) is true, so a routed value of
     * 1 becomes 3 for such an id.
     */
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    @JvmField
    var dramaSourceType = 1

    /**
     * initDrama replaces this with a new request id each time it runs. initDramaPlayFragment then
     * copies it into the fragment.
     */
    private var sessionId = ""

    /**
     * 短剧信息
     */
    var dramaItem: DramaItem? = null

    /**
     * Each initDrama run assigns only the field that matches the source type. The forwarding
     * methods use safe calls, so fragment fields that are null are skipped.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    var ksDramaPlayFragment: KSDramaPlayFragment? = null
    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null

    /**
     * onEpisodeSelected records this episode. onResume and onNewIntent use it to request a movie
     * ticket again, and only the branch of onNewIntent where from is not 1 clears it.
     */
    var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserProfile? = null

    /**
     * 电影票
     */
    val flUseMovieTicket by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket)
    }
    /**
     * addMovieTicketSuccess and addMovieTicketByOverSuccess set this after their reload finishes.
     * The FloatWindowHiddenEvent handler reads its taskInfo to request a ticket again.
     */
    var lastLockMovieTicketBalanceBean: UserProfile? = null

    val flUseMovieTicketCommonUser by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket_common_user)
    }
    val flUseMovieTicketLotteryAndLevelWithdrawUser by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }
    val tvFlUseMovieTicketLotteryAndLevelWithdrawUser by lazy {
        findViewById<TextView>(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }
    private val flUseMovieTicketCommonUser1 by lazy {
        findViewById<TextView>(R.id.tv_fl_use_movie_ticket_common_user_1)
    }
    private val flUseMovieTicketCommonUser2 by lazy {
        findViewById<TextView>(R.id.tv_fl_use_movie_ticket_common_user_2)
    }

    /**
     * Holds the pending slide-out task for the ticket banner. A later canUserMovieTicket can
     * remove it before posting a new one, so the banner always hides 2000 ms after the latest
     * post.
     */
    var flUseMovieTicketHideRunnable: Runnable? = null

    val flAni by lazy {
        findViewById<FrameLayout>(R.id.fl_ani)
    }


    val dramaBalanceView by lazy {
        findViewById<DramaBalanceView>(R.id.v_drama_balance)
    }

    /**
     * The gotoMember action of unlockDramaDialog sets this flag. The next canUserMovieTicket opens
     * the withdraw page once and then resets the flag, and initDrama also resets it.
     */
    var whenCanUserMovieTicketGotoWithdrawPage = false

    /**
     * FloatWindowShownEvent sets this flag. The next onResume consumes it, so the guide and the
     * ticket request run only once the screen is back in front.
     */
    private var needDealWithdrawGuideEvent = false

    val ivDramaPlayLockEpisode by lazy { findViewById<View>(R.id.iv_drama_play_lock_episode) }
    /**
     * Stays -1 until a fragment reports a status through onVideoStatusChanged. initDrama resets it
     * to -1 for each new drama.
     */
    var onVideoStatus = -1
    /**
     * The PlayCallBack implementation built around this activity. initDramaPlayFragment hands it
     * to each fragment.
     */
    private val playCallBack: PlayCallBack = DramaPlayCallBack(this)
    /**
     * Maps MovieTicketCallback events onto screen actions. Loading events show or hide the dialog,
     * drama changes update dramaItem, pause and resume reload user info, and a locked episode
     * starts a ticket check. The index, balance, count, page and progress events do nothing.
     */
    private var dramaPlayCallBack = object : MovieTicketCallback {

        override fun onEpisodeIndexChanged(index: Int) {
        }

        override fun onBalanceChanged(balance: Int) {
        }

        // Uses the auto-hide variant, so this loading dialog appears after 300 ms and is dismissed
        // at 1000 ms even if onHideLoading never arrives.
        override fun onShowLoading() {
            showLoadingAutoHide("")
        }

        override fun onHideLoading() {
            hideLoading()
        }

        override fun onDramaChanged(dramaItem: DramaItem) {
            this@DramaPlayActivity.dramaItem = dramaItem
        }

        override fun closeOnClick() {
            onBackPressed()
        }

        override fun onUnlockCountChanged(count: Int) {
        }

        override fun onPlayPaused() {
            pauseScanRedPacked()
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onVideoStatusChanged(status: Int) {
            onVideoStatus = status
        }

        // A locked episode immediately triggers a movie ticket check for that episode.
        override fun onEpisodeLocked(episode: DramaItem.Episode) {
            checkUseMovieTicket(episode)
        }

        override fun onPlayResumed() {
            resumeScanRedPacked()
        }

        override fun onEpisodeSelected(episode: DramaItem.Episode) {
            isWithdrawGuideTest3CurrentEpisode = episode
        }

        override fun onRealDramaChanged(dramaItem: DramaItem) {
            this@DramaPlayActivity.dramaItem = dramaItem
        }

        override fun onProgressChanged(progress: Int) {
        }
    }

    /**
     * Sends the unlocked episode and the balance to every play fragment that exists. Only one of
     * them is normally non-null after initDrama.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, balance: UserProfile?) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, balance)
        ksDramaPlayFragment?.dramaRewardArrived(episode, balance)
        innerDramaPlayFragment?.dramaRewardArrived(episode, balance)
    }

    /**
     * Closes any loading dialog first, then picks one of three failure paths. If a KS fragment
     * exists, it handles the failure. Otherwise, if the channel matches, the lock overlay is
     * shown. Otherwise the CSJ or inner fragment is told to go back to its last locked index.
     */
    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        hideLoading()
        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        } else if (UserGroupTestManager.getInstance().isChannelMatched()) {
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            // Each failure replaces the click listener, so tapping the overlay retries the ticket
            // check only for the latest failed episode.
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(episode)
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        } else {
            csjDramaPlayFragment?.setLastLockDramaIndex()
            innerDramaPlayFragment?.setLastLockDramaIndex()
        }
    }

    val dramaOverDramaDialog by lazy {
        DramaOverDramaDialog(this)
    }

    /**
     * The two red-envelope views follow the activity lifecycle in pairs. The payouts model uses
     * pauseCirque, startCirqueAnimation and release, and the rebate model uses pause, resume and
     * destroy.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel by lazy {
        findViewById<DoubleItRedEnvelopeView>(R.id.v_double_it_red_envelope_large_payouts_model)
    }
    private val doubleItRedEnvelopeViewLargeRebateModel by lazy {
        findViewById<RadarRedPacketsView>(R.id.v_double_it_red_envelope_large_rebate_model)
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * 解锁弹窗
     */
    val unlockDramaDialog by lazy {
        UnlockDramaDialog(this)
    }
    val unlockDramaDialog2 by lazy {
        UnlockDramaDialog2(this)
    }
    val unlockDramaDialog3 by lazy {
        UnlockDramaDialog3(this)
    }
    /**
     * Keeps the track data built by the latest unlockDramaDialogShow call, so it can still be read
     * after that popup has been shown.
     */
    var lastUnlockDramaDialogShowTrack50Data: DramaTracker2.TrackData? = null
    var lastUnlockDramaDialog2ShowTrack50Data: DramaTracker2.TrackData? = null

    /**
     * 获取到电影票弹窗
     */
    val successMovieTicketDramaDialog1 by lazy {
        SuccessMovieTicketDramaDialog1(this)
    }

    val successMovieTicketDramaDialog2 by lazy {
        SuccessMovieTicketDramaDialog2(this)
    }

    val successMovieTicketDramaDialog3 by lazy {
        SuccessMovieTicketDramaDialog3(this)
    }
    val successMovieTicketDramaDialog5 by lazy {
        SuccessMovieTicketDramaDialog5(this)
    }
    val successMovieTicketDramaDialog6 by lazy {
        SuccessMovieTicketDramaDialog6(this)
    }
    /**
     * Holds whichever dialog the latest successMovieTicketDramaDialog call picked, either dialog 1
     * or dialog 2.
     */
    var successMovieTicketDramaDialog: AnimationDialog3? = null

    /**
     * Holds the views whose property animators onDestroy cancels. Because it is a set, adding
     * flUseMovieTicket on every canUserMovieTicket keeps a single entry.
     */
    private val animations: LinkedHashSet<View> = LinkedHashSet()
    private val animationsHashMap: HashMap<View, AnimatorSet> = HashMap()
    val upLevelDramaDialog by lazy {
        UpLevelDramaDialog(this)
    }
    /**
     * lazy creates the Runnable once, so every caller gets the same instance, and running it shows
     * upLevelDramaDialog.
     */
    val upLevelDramaDialogRunnable by lazy {
            Runnable {
                upLevelDramaDialog.show()
            }
    }
    /**
     * Carries both the delayed show from showLoading and the title ticks from
     * loadingV2DialogTitle. One removeCallbacksAndMessages(null) on it stops both.
     */
    private val loadingV2DialogHandler by lazy {
        Handler()
    }

    /**
     * Carries only the auto-hide timer of showLoadingAutoHide. Because showLoading clears the
     * other handler, a new showLoading call does not drop a pending auto-hide.
     */
    val loadingV2DialogNoADHandler by lazy {
        Handler()
    }

    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this)
    }

    /**
     * The hint text that the animated loading title currently shows. showLoadingWithAni sets its
     * starting value.
     */
    private var loadingV2DialogTitleNew = ""

    // 每 300ms 刷新一次提示文字，逐个追加省略点
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            // When the text contains the decoded marker, it resets to one of two base texts,
            // chosen by UserUtil.isCode1105 on the user code. Otherwise one dot is appended, so a
            // base text grows by one dot every 300 ms until it contains the marker.
            if (loadingV2DialogTitleNew.contains(StringCipher.decode(byteArrayOf(), byteArrayOf()))) {
                val userCode =
                        DataCenter.getInstance().getUserCode()
                if (UserUtil.isCode1105(userCode)) {
                    loadingV2DialogTitleNew = StringCipher.decode(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew = StringCipher.decode(byteArrayOf(), byteArrayOf())
                }
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            // Each tick schedules the next one, so the loop runs until something calls
            // removeCallbacksAndMessages on loadingV2DialogHandler: hideLoading, showLoading or
            // onDestroy.
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * pauseScanRedPacked and resumeScanRedPacked both only ask DataCenter to reload user info,
     * with a callback that does nothing.
     */
    fun pauseScanRedPacked() {
        DataCenter.getInstance().loadUserInfo { }
    }

    fun resumeScanRedPacked() {
        DataCenter.getInstance().loadUserInfo { }
    }

    /**
     * Sets the hint at once but delays showing the dialog by 300 ms after clearing earlier pending
     * tasks. A hideLoading within those 300 ms means the dialog never appears. Any exception is
     * swallowed.
     */
    fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (ignore: Exception) {
        }
    }


    /**
     * Example: a call at time 0 shows the dialog at 300 ms and hides it at 1000 ms. A second call
     * at 500 ms restarts both timers, so the dialog shows at 800 ms and hides at 1500 ms.
     */
    fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Picks the starting title text, sets it as the hint, and starts the dot-animation loop. Its
     * first tick shows the dialog 300 ms later, and any exception is swallowed.
     */
    fun showLoadingWithAni() {
        try {
            val userCode =
                    DataCenter.getInstance().getUserCode()
            if (UserUtil.isCode1105(userCode)) {
                loadingV2DialogTitleNew = StringCipher.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew = StringCipher.decode(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (ignore: Exception) {
        }
    }

    /**
     * Cancels the title loop and any delayed show, clears the hint and dismisses the dialog. The
     * auto-hide timer on loadingV2DialogNoADHandler is left in place.
     */
    fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (ignore: Exception) {
        }
    }

    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private val onAppStatusChangedListener: Utils.OnAppStatusChangedListener = AppStatusListener(this)

    /**
     * Runs before the layout is set: it adapts screen metrics, hides the status bar, colours the
     * navigation bar black and keeps the screen on while the activity's window is showing.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        ScreenUtil.adapt(this)
        BarUtils.setStatusBarVisibility(this,false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun layoutResID() = R.layout.gz_drama_play_activity

    @SuppressLint("")
    override fun initView() {
        // inject has to run first so that initDrama sees the routed dramaId, dramaSourceType and
        // the other @Autowired extras.
        ARouter.getInstance().inject(this)

        // Enables the ValueHolder, FloatWindowShownEvent and FloatWindowHiddenEvent subscribers
        // below. onDestroy unregisters them.
        EventBus.getDefault().register(this)

        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)

        initDrama()
    }

    override fun onBackPressed() {
        // When the balance view reports that it handled the press, the activity stays open.
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Tears down in this order: the status listener, the quit tracking event, the running banner
     * animations, the red-envelope views and the EventBus subscription. The two loading Handlers
     * are cleared last, so queued dialog shows and title ticks do not fire after destruction.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)

        DramaTracker2.trackQuitState(dramaItem, moduleName, moduleOrder, searchKeywords, StringCipher.decode(byteArrayOf(), byteArrayOf()))
        val iterator = animations.iterator()
        while (iterator.hasNext()) {
            // animate() returns the view's ViewPropertyAnimator, and cancel stops any slide that
            // is still running.
            val animator: ViewPropertyAnimator? = iterator.next().animate()
            animator?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()

        doubleItRedEnvelopeViewLargePayoutsModel.release()
        doubleItRedEnvelopeViewLargeRebateModel.destroy()

        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.pauseCirque()
        doubleItRedEnvelopeViewLargeRebateModel.pause()
    }

    /**
     * Refreshes the balance each time the screen returns. The deferred withdraw-guide event is
     * handled here, with the flag cleared first so it runs only once per FloatWindowShownEvent.
     */
    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.startCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.resume()
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showGuide()
            EventBus.getDefault().post(TabBottomMTicketEvent(1))
            // Requests the ticket again only when both an episode and a balance bean have been
            // recorded.
            if (isWithdrawGuideTest3CurrentEpisode != null
                    && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                presenter.requestUserMovieTicket(
                        isWithdrawGuideTest3CurrentEpisode!!,
                        isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                )
            }
        }
    }

    /**
     * 显示loading
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: ValueHolder) {
        // Only code -1 is treated as a loading request, and the dialog it shows hides itself after
        // 1000 ms. Other codes are ignored.
        if (event.code == -1) {
            showLoadingAutoHide(event.text)
        }
    }

    override fun statusBarColor() = statusBarMColor()

    override fun statusBarMColor() = R.color.color_000000

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A different id rebuilds everything through initDrama. For the same id, the existing
        // fragment gets the callback and session again, and then either the guide is shown (from
        // is 1) or the remembered episode's ticket is requested again and cleared.
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView.showGuide()
                EventBus.getDefault().post(
                        TabBottomMTicketEvent(1)
                )
                if (isWithdrawGuideTest3CurrentEpisode != null
                        && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                    presenter.requestUserMovieTicket(
                            isWithdrawGuideTest3CurrentEpisode!!,
                            isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                    )
                }
            } else {
                // The remembered episode is cleared after use, so a second intent for the same
                // drama does not repeat the request.
                if (isWithdrawGuideTest3CurrentEpisode != null) {
                    EventBus.getDefault().post(
                            TabBottomMTicketEvent(1)
                    )
                    presenter.requestUserMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, null)
                    isWithdrawGuideTest3CurrentEpisode = null
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
                }
            }
        }
    }

    /**
     * Sets the callback and session on whichever fragment fields exist. initDrama calls it before
     * committing the transaction, so a new fragment already has both when it starts.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = playCallBack
        csjDramaPlayFragment?.sessionId = sessionId
        ksDramaPlayFragment?.dramaPlayCallBack = playCallBack
        ksDramaPlayFragment?.sessionId = sessionId
        innerDramaPlayFragment?.dramaPlayCallBack = playCallBack
        innerDramaPlayFragment?.sessionId = sessionId

    }


    /**
     * Records the current id and starts a new session. It then builds and commits the fragment for
     * the source type, triggers presenter preloads, and resets the banner text and the per-drama
     * flags.
     */
    private fun initDrama() {
        currentDramaId = dramaId

        sessionId = IdGenerator.generateRequestId()

        // Example: a drama routed with dramaSourceType 1 whose id makes DramaUtil.containsText
        // return true is played by the inner fragment, not the CSJ one.
        if (DramaUtil.containsText(dramaId)) {
            dramaSourceType = 3
        }
        when (dramaSourceType) {
            1 -> {
                // For a fragment route, ARouter's navigation() returns a new fragment instance,
                // which is cast to the expected type. The other two branches work the same way.
                csjDramaPlayFragment =
                        ARouter.getInstance()
                                .build(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                                .withString(DRAMA_ID, dramaId)
                                .withString(MODULE_NAME, moduleName)
                                .withInt(MODULE_ORDER, moduleOrder)
                                .withString(SEARCH_KEYWORDS, searchKeywords)
                                .withString(CONTINUE_ENTRANCE, continueEntrance)
                                .navigation() as CSJDramaPlayFragment
                initDramaPlayFragment()
                // replace swaps out any earlier play fragment in the container, and
                // setMaxLifecycle lets it reach RESUMED. commitAllowingStateLoss avoids an
                // exception if the activity state has already been saved.
                supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                        .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
            }
            3 -> {
                innerDramaPlayFragment =
                                ARouter.getInstance()
                                        .build(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                                        .withString(DRAMA_ID, dramaId)
                                        .withString(MODULE_NAME, moduleName)
                                        .withInt(MODULE_ORDER, moduleOrder)
                                        .withString(SEARCH_KEYWORDS, searchKeywords)
                                        .withString(CONTINUE_ENTRANCE, continueEntrance)
                                        .navigation() as InnerDramaPlayFragment
                initDramaPlayFragment()
                innerDramaPlayFragment?.let { fragment ->
                    supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.fl_play_container, fragment)
                            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                            .commitAllowingStateLoss()
                }
            }
            else -> {
                // Without a stored drama callback, this branch shows the toast(s), triggers back
                // navigation and returns early, so the presenter preloads and flag resets below
                // are skipped.
                if (DataCenter.getInstance().getDramaCallback() == null) {
                    if (DebugUtil.isDebug()) {
                        ToastUtils.showShort(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                    onBackPressed()
                    return
                }
                ksDramaPlayFragment =
                        ARouter.getInstance()
                                .build(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                                .withString(CONTINUE_ENTRANCE, continueEntrance)
                                .navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                        .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
            }
        }
        // These preloads run after the fragment transaction is queued, for every branch that did
        // not return early.
        presenter.preloadUnlockAd()
        presenter.preloadRewardAdIfChanged()

        presenter.queryEarnProgressRedEnvelope()

        if (from == 1) {
            dramaBalanceView.showGuide()
        }

        presenter.preloadAOnPause(this)
        presenter.preloadUnlockShowKpa(this)

        flUseMovieTicketCommonUser1.text = StringCipher.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringCipher.decode(byteArrayOf(), byteArrayOf())

        // Resets the per-drama flags so that state left over from a previous drama does not
        // trigger a withdraw jump, a guide, or a stale video status.
        whenCanUserMovieTicketGotoWithdrawPage = false

        needDealWithdrawGuideEvent = false

        onVideoStatus = -1
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: FloatWindowShownEvent) {
        // Only records the event. The guide and the ticket request wait for the next onResume.
        needDealWithdrawGuideEvent = true
    }

    /**
     * Posts a ticket tab event with value 1. If a balance bean was saved by an earlier ticket
     * success, it then requests a ticket again for that bean's taskInfo episode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: FloatWindowHiddenEvent) {

        EventBus.getDefault().post(
                TabBottomMTicketEvent(1)
        )
        val balanceBean = lastLockMovieTicketBalanceBean
        if (balanceBean != null) {

            val episode = balanceBean.taskInfo
            presenter.requestUserMovieTicket(episode, balanceBean)
        }
    }

    /** What the play fragments tell the play screen (DramaPlayCallBack answers it). */
    interface PlayCallBack {
        fun onShowAdIfNeeded(episode: DramaItem.Episode)
        fun onProgressChanged(index: Int)
        fun onCountChanged(index: Int)
        fun onDramaOver(item: DramaItem)
        fun onDialogDismissed()
        fun closeOnClick()
        fun onDramaItemChanged(item: DramaItem)
        fun onGotoMemberClicked()
        fun onSourceTypeChanged(index: Int)
        fun onCheckMovieTicket(episode: DramaItem.Episode)
        fun onCloseDialog()
        fun onAmountChanged(index: Int)
        fun onRewardClaimed()
        fun onStatusChanged(index: Int)
        fun onTicketCountChanged(episodeIndex: Int)
    }

    /**
     * The anonymous dramaPlayCallBack object above implements this callback.
     */
    interface MovieTicketCallback {

        fun onEpisodeIndexChanged(index: Int)

        fun onBalanceChanged(balance: Int)

        fun onShowLoading()

        fun onHideLoading()
        fun onDramaChanged(dramaItem: DramaItem)

        fun closeOnClick()
        fun onUnlockCountChanged(count: Int)
        fun onPlayPaused()
        fun onPageSelected(position: Int)
        fun onVideoStatusChanged(status: Int)
        fun onEpisodeLocked(episode: DramaItem.Episode)
        fun onPlayResumed()
        fun onEpisodeSelected(episode: DramaItem.Episode)
        fun onRealDramaChanged(dramaItem: DramaItem)
        fun onProgressChanged(progress: Int)
    }

    /**
     * Shows the loading dialog, then asks the presenter about using a ticket with no balance bean.
     * canUserMovieTicket and canNotUserMovieTicket each start by calling hideLoading, which closes
     * this dialog.
     */
    fun checkUseMovieTicket(episode: DramaItem.Episode) {
        showLoading("")
        presenter.requestUserMovieTicket(
                episode,
                null,
        )
    }

    /**
     * Builds and records the popup-show track data, with status set to stage + 1. A missing stage
     * counts as 1, giving status 2, and stage 3 gives status 4.
     */
    fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        val trackData = DramaTracker2.TrackData()
        val userData: UserData? = DataCenter.getInstance().getUserData()
        val stage: Int? = userData?.withdrawInfo?.stage
        trackData.dramaItem = dramaItem
        trackData.moduleName = moduleName
        trackData.moduleOrder = moduleOrder
        trackData.searchKeywords = searchKeywords
        trackData.popName = StringCipher.decode(byteArrayOf(), byteArrayOf())
        trackData.status = (stage ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = trackData
        DramaTracker2.trackPopupShow(trackData)
        // Without a KS fragment and with an unmatched channel, the dialog gets mode 8 for users
        // for whom UserUtil.isCode1105 is true, and mode 1 for everyone else. All other cases get
        // mode 2.
        if (ksDramaPlayFragment == null && !UserGroupTestManager.getInstance().isChannelMatched()) {
            val userCode = DataCenter.getInstance().getUserCode()
            if (UserUtil.isCode1105(userCode)) {
                unlockDramaDialog.show(dramaItem, episode, 8)
            } else {
                unlockDramaDialog.show(dramaItem, episode, 1)
            }
        } else {
            unlockDramaDialog.show(dramaItem, episode, 2)
        }
    }

    /**
     * Returns true only when isWithdrawGuideTest8User holds for the user code and the withdraw
     * stage is 1. A missing user or stage also counts as stage 1.
     */
    fun withdrawGuideTest8ShowGuide(): Boolean {
        val userData: UserData? = DataCenter.getInstance().getUserData()
        val stage = userData?.withdrawInfo?.stage ?: 1
        val userCode = DataCenter.getInstance().getUserCode()
        return UserUtil.isWithdrawGuideTest8User(userCode) && stage == 1
    }

    /**
     * Waits for the operate-mode query, then picks dialog 1 when needDoubleItAd is set and dialog
     * 2 otherwise. It records the choice and passes it to onDialog, which decides whether to show
     * it.
     */
    fun successMovieTicketDramaDialog(
            needDoubleItAd: Boolean = false,
            onDialog: (AnimationDialog3) -> Unit
    ) {
        OperateModeUtil.getInstance().queryOperateMode {
            val dialog: AnimationDialog3 =
                    if (needDoubleItAd) successMovieTicketDramaDialog1 else successMovieTicketDramaDialog2
            successMovieTicketDramaDialog = dialog
            onDialog(dialog)
        }
    }

    /**
     * Marks the drama as finished and posts a ticket tab event with value 0. The balance is stored
     * and the view refreshed only after the movie ticket balance reload completes.
     */
    override fun addMovieTicketByOverSuccess(balance: UserProfile, addChance: Int) {
        dramaItem?.finishedNum = 1
        EventBus.getDefault().post(
                TabBottomMTicketEvent(0)
        )
        DataCenter.getInstance().loadMovieTicketBalance {
            lastLockMovieTicketBalanceBean = balance
            dramaBalanceView.refresh()
        }
    }

    /**
     * Every add-ticket error goes through the same failure path as a failed unlock.
     */
    override fun addMovieTicketError(msg: String, code: Int, episode: DramaItem.Episode) {
        dramaRewardArrivedFail(episode)
    }

    /**
     * Waits for the user info reload before storing the balance and unlocking the episode in the
     * fragments.
     */
    override fun addMovieTicketSuccess(balance: UserProfile, code: Int, episode: DramaItem.Episode) {
        hideLoading()
        DataCenter.getInstance().loadUserInfo {
            lastLockMovieTicketBalanceBean = balance
            dramaRewardArrived(episode, balance)
        }
    }

    /**
     * Sets the three dialog actions before the dialog can open. Open refreshes user info and
     * checks the ticket again. gotoMember sets the withdraw-jump flag and checks again, so a later
     * success opens the withdraw page. Close refreshes and then takes the failure path. After a
     * balance reload, the member check continues in CanNotUserMovieTicketCallback.
     */
    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        EventBus.getDefault().post(TabBottomMTicketEvent(0))
        hideLoading()
        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().refreshUserInfo {
                resumeScanRedPacked()
                checkUseMovieTicket(episode)
            }
        }
        unlockDramaDialog.gotoMemberRunnable = Runnable {
            whenCanUserMovieTicketGotoWithdrawPage = true
            checkUseMovieTicket(episode)
        }
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().refreshUserInfo {
                resumeScanRedPacked()
                dramaRewardArrivedFail(episode)
            }
        }
        pauseScanRedPacked()
        DataCenter.getInstance().loadBalance {
            DataCenter.getInstance().checkMemberUser(CanNotUserMovieTicketCallback(this, episode))
        }
    }

    /**
     * Closes the loading dialog, unlocks the episode in the fragments and, when it was requested,
     * opens the withdraw page once. The ticket banner slides in right away, and after the
     * operate-mode query it slides out 2000 ms later. Example: successes 1 s apart remove the
     * first hide task, so the banner hides 2 s after the second success.
     */
    @SuppressLint("")
    override fun canUserMovieTicket(
            episode: DramaItem.Episode,
            balance: UserProfile?
    ) {

        hideLoading()

        dramaRewardArrived(episode, balance)

        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithdrawDefault(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false

        OperateModeUtil.getInstance().queryOperateMode(CanUserMovieTicketLambda(this, episode, balance))
        OperateModeUtil.getInstance().queryOperateMode {
            flUseMovieTicketHideRunnable?.let { flUseMovieTicket.removeCallbacks(it) }
            // Slides the banner up by dp_120 over 300 ms, after cancelling whatever animation it
            // is running at that moment.
            val hideRunnable = Runnable {
                flUseMovieTicket.animate().cancel()
                flUseMovieTicket.animate()
                        .translationY(-(resources.getDimension(R.dimen.dp_120)))
                        .setDuration(300)
                        .start()
            }
            flUseMovieTicketHideRunnable = hideRunnable
            flUseMovieTicket.postDelayed(hideRunnable, 2000)
        }

        //电影票提示
        animations.add(flUseMovieTicket)
        // Cancelling first lets the slide-in override a slide-out that is still running. The no-op
        // listener replaces any listener kept on this view's reusable ViewPropertyAnimator.
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate()
                .translationY(0f)
                .setDuration(300)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                .start()
    }

    /**
     * Runs on the UI thread and attaches every payouts-view callback before bindRedPacket, so all
     * of them are in place when the view starts using the bean. Close and success resume the
     * red-packet scan, and tip dismissal closes the loading dialog.
     */
    override fun applyProgressRedpackBean(progressRedpackBean: ActivityInfo2) {
        ThreadUtil.runOnUi {
            doubleItRedEnvelopeViewLargePayoutsModel.onSuccessCallback = { resumeScanRedPacked() }
            doubleItRedEnvelopeViewLargePayoutsModel.onAddDismissCallback = ApplyProgressRedpackBeanLambda1(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onDismissTipCallback = { hideLoading() }
            doubleItRedEnvelopeViewLargePayoutsModel.onShowCallback = ApplyProgressRedpackBeanLambda4(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onRequestCallback = ApplyProgressRedpackBeanLambda2(this, progressRedpackBean)
            doubleItRedEnvelopeViewLargePayoutsModel.onGiveUpCallback = ApplyProgressRedpackBeanLambda5(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onTakeCallback = ApplyProgressRedpackBeanLambda3(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onWatchVideoCallback = ApplyProgressRedpackBeanLambda6(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onCloseCallback = { resumeScanRedPacked() }
            doubleItRedEnvelopeViewLargePayoutsModel.onStringCallback = ApplyProgressRedpackBeanLambda10(this)
            doubleItRedEnvelopeViewLargePayoutsModel.bindRedPacket(progressRedpackBean)
        }
    }

    /**
     * Same order as for the payouts view: every rebate-view callback is assigned on the UI thread
     * before start(radarRedpackBean) runs. Cancel and finish resume the red-packet scan.
     */
    override fun applyRadarRedpackBean(radarRedpackBean: RadarRedPacketsBean) {
        ThreadUtil.runOnUi {
            doubleItRedEnvelopeViewLargeRebateModel.openRedPacketCallback = RadarRedpackWatchCallback(this, radarRedpackBean)
            doubleItRedEnvelopeViewLargeRebateModel.onAllOpenedCallback = RadarRedpackAction2(this)
            doubleItRedEnvelopeViewLargeRebateModel.fanliClickCallback = RadarRedpackShowAd(this)
            doubleItRedEnvelopeViewLargeRebateModel.balanceNumCallback = ApplyRadarRedpackBeanLambda1(this)
            doubleItRedEnvelopeViewLargeRebateModel.cirqueTextCallback = RadarRedpackFloatingCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.awardCallback = RadarRedpackPopupClickCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.rewardCallback = RadarRedpackTapCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.cashOutCallback = RadarRedpackPopupClickCopyCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.validCacheCallback = RadarRedpackCallback18(this)
            doubleItRedEnvelopeViewLargeRebateModel.videoWatchedCallback = RadarRedpackHideLoading(this)
            doubleItRedEnvelopeViewLargeRebateModel.onCancelCallback = { resumeScanRedPacked() }
            doubleItRedEnvelopeViewLargeRebateModel.onFinishCallback = { resumeScanRedPacked() }
            doubleItRedEnvelopeViewLargeRebateModel.doubleDoneCallback = RadarRedpackCallback15(this)
            doubleItRedEnvelopeViewLargeRebateModel.fanliDoneCallback = RadarRedpackCallback16(this)
            doubleItRedEnvelopeViewLargeRebateModel.closeCallback = RadarRedpackCallback17(this)
            doubleItRedEnvelopeViewLargeRebateModel.fanliShowCallback = RadarRedpackCallback12(this)
            doubleItRedEnvelopeViewLargeRebateModel.fanliSubmitCallback = RadarRedpackCallback13(this)
            doubleItRedEnvelopeViewLargeRebateModel.fanliResultCallback = RadarRedpackCallback14(this)
            doubleItRedEnvelopeViewLargeRebateModel.start(radarRedpackBean)
        }
    }

    /**
     * Copies the award fields into a new UserProfile, then requests the success dialog for the
     * double-ad case (dialog 1). Its callback only refreshes the balance view.
     */
    override fun receiveAward1Success(i: Int, receiveAward: AwardBean) {
        val balance = UserProfile()
        balance.nickname = receiveAward.userId
        balance.avatarUrl = receiveAward.userName
        balance.awardExp = receiveAward.awardExp
        balance.userExp = receiveAward.userExp
        balance.userLevel = receiveAward.userLevel
        balance.awardBalance = receiveAward.awardBalance
        balance.balance = receiveAward.balance
        balance.totalBalance = receiveAward.totalBalance
        balance.currMovieTicket = receiveAward.currMovieTicket
        balance.level = receiveAward.totalMovieTicket
        balance.signedIn = true
        successMovieTicketDramaDialog(
                true
        ) { _ ->
            dramaBalanceView.refresh()
        }
    }

    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        // Closes any loading dialog when CPOnSPage calls back from the pause ad.
        CPOnSPage.showOnPause(this, adPositionDramaPauseVideoSplashScreen) {
            hideLoading()
        }
    }

    /**
     * The base activity calls this to create the presenter that backs the `presenter` property
     * used throughout this class.
     */
    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }

    override fun isNeedTranslateBar(): Boolean {
        return false
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

}

/** The play screen's presenter, for the callbacks split out of the screen. */
internal fun getPresenterOf(activity: DramaPlayActivity): DramaPlayPresenter = activity.presenter
