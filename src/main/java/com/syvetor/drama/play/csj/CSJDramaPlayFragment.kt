/*
 * Runs a drama episode player screen: it asks its presenter for the drama detail by dramaId, fills
 * the title, status and episode views from the result, and hosts the player widget's fragment
 * inside fl_container. Player events reach the DramaListener built in
 * requestDramaDetailOnIGZDPDramaListener, which keeps watch time in cumulativeViewsMiss against
 * the baseline startPlayTimeByRecord and reports it through DramaTracker. The same listener keeps
 * a delayed viewDramaFinishRunnable in step with pauses and resumes. Unlocks flow from
 * onDramaUnlockRequired through the host callback to dramaRewardArrived. Pause and resume requests
 * arriving over EventBus go through pauseVideo and resumeVideo, and needPauseVideo holds a pause
 * requested before the widget exists.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DimenUtils
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaListener
import unnamed.DramaPlayEvent
import unnamed.DramaTracker
import unnamed.DramaTracker2
import unnamed.DramaWidget
import unnamed.FeatureFlags
import unnamed.LogFileWriter
import unnamed.StringDecoder
import unnamed.StringTruncator
import unnamed.ThreadUtils2
import unnamed.UserProfile

@SuppressLint("UseRequireInsteadOfGet")
@Route(path = "/Drama/CSJDramaPlayFragment")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaDetailListener {
    /**
     * Set only in requestDramaDetailResultDpWidget; while it is null, pause requests are deferred
     * through needPauseVideo.
     */
    internal var gzDPWidget: DramaWidget? = null
    var dramaPlayCallBack: DramaPlayActivity.PlayCallBack? = null
    /**
     * Set when this fragment itself resumes or pauses the widget, so the next onVideoResume or
     * onVideoPause sends its tracking event once and then clears the flag.
     */
    private var passiveResume: Boolean = false
    private var passivePause: Boolean = false
    /**
     * Time base from elapsedRealtime; the time since this value is added to cumulativeViewsMiss
     * when the app goes to background and when the view is destroyed.
     */
    private var startPlayTimeByRecord: Long = 0
    /**
     * Time base for the finish timer; onVideoPause subtracts the time since this value from
     * currentViewFinishEpisode.
     */
    private var startPlayTime: Long = 0
    /**
     * Becomes true on the first onVideoPlay, so the continue-entrance tracking in onVideoResume
     * only fires for a resume that comes before any play.
     */
    private var callContinueEntrance: Boolean = false
    /**
     * These lazies cache the first lookup, including a null one, so they must first be read once
     * the fragment's view exists.
     */
    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    internal val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    internal val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }
    /**
     * Pixel sizes resolved once, when the fragment is constructed.
     */
    internal val dp16 = DimenUtils.getPixelSize(R.dimen.gz_dp_16)
    internal val dp62 = DimenUtils.getPixelSize(R.dimen.gz_dp_62)
    /**
     * Stored by onDramaUnlockRequired and called once, then cleared, in dramaRewardArrived, so
     * each reward settles one pending unlock.
     */
    private var showAdIfNeededCallback: DramaListener.AdCallback? = null
    private var endPlayTime: Long = 0

    /**
     * Defaults stay in place when the route does not carry the argument.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""

    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""

    /**
     * True until the first onVideoPlay, so the jump to the recorded watch position happens at most
     * once per fragment instance.
     */
    private var needAutoJumpCumulativeViewsMiss: Boolean = true
    /**
     * Milliseconds of the current episode that have been counted, passed to
     * DramaTracker.recordEntry; play resets it and seeks overwrite it.
     */
    internal var cumulativeViewsMiss: Long = 0

    private var dramaItem: DramaItem? = null
    /**
     * Records a pause asked for before the widget existed; onVideoPlay applies it and resumeVideo
     * cancels it.
     */
    private var needPauseVideo: Boolean = false

    /**
     * Episodes listed here make checkUnlock return false whatever dramaItem says; null entries
     * never match.
     */
    internal val hasUnLockList: MutableList<DramaItem.Episode?> = mutableListOf()

    /**
     * Created on first use; resumeVideo drops all of its pending callbacks and messages.
     */
    private val videoStatusChangeHandler by lazy { CSJDramaPlayFragmentVideoStatusChangeHandler() }

    /**
     * The runnable is posted with the delay held in currentViewFinishEpisode. A pause shrinks that
     * remaining delay, and a resume posts the runnable again or runs it at once.
     */
    internal var viewDramaFinishRunnable: Runnable? = null
    internal var currentViewFinishEpisode: Long? = null
    /**
     * Registered in onViewCreated and unregistered in onDestroyView; going to background flushes
     * the time watched since startPlayTimeByRecord to DramaTracker.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {}
        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
            DramaTracker.instance.recordEntry(dramaItem, cumulativeViewsMiss)
        }
    }

    /**
     * Copied into dramaItem.dramaTitle by requestDramaDetailResult unless DataCenter already holds
     * a current drama.
     */
    var sessionId: String = ""

    /**
     * Forwards to the host; ivArrow is wired to this too.
     */
    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * Does nothing once detached. It moves the widget to the rewarded episode, and if an unlock is
     * pending it tracks the balance, using the profile's wallet or the drama item when the profile
     * is null. It then notifies the stored ad callback and clears it. The widget fragment is
     * resumed and made visible even when nothing was pending.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, ticketBalance: UserProfile?) {
        if (isDetached) return
        gzDPWidget?.setCurrentDramaIndex(episode.episodeIndex)
        showAdIfNeededCallback?.let {
            if (ticketBalance != null) {
                DramaTracker2.trackTicketBalance(
                    ticketBalance.wallet,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    ticketBalance
                )
            } else {
                DramaTracker2.trackTicketBalance(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null
                )
            }
            it.onDramaRewardArrived()
            showAdIfNeededCallback = null
        }

        this.gzDPWidget?.let {
            it.getFragment()?.onResume()
            it.getFragment()?.setUserVisibleHint(true)
        }
    }

    override fun layoutResID(): Int = R.layout.gz_drama_play_csj_fragment

    /**
     * After two log lines it requests the detail for dramaId, and the result comes back through
     * requestDramaDetailResult.
     */
    override fun lazyFetchData() {
        LogFileWriter.logToFile(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        LogFileWriter.logToFile(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        presenter.requestDramaDetail(dramaId)
    }

    /**
     * Unregisters the app-status listener and EventBus first, so no callback touches the torn-down
     * view, then destroys the widget.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        // Flushes watch time; with a baseline of 10,000 and a current time of 25,000, another
        // 15,000 ms is added before recording.
        cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
        DramaTracker.instance.recordEntry(dramaItem, cumulativeViewsMiss)
        // Cancels a pending finish runnable so it cannot fire after the view is gone.
        viewDramaFinishRunnable?.let { ThreadUtils2.removeCallbacks(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills dramaId, moduleName, moduleOrder, searchKeywords and continueEntrance from the
        // route arguments.
        ARouter.getInstance().inject(this)
        // A code that matches any of isCode1, isCode2 or isCode3 shows flBottom2, and any other
        // code shows flBottom; only one bar is made visible.
        UserUtil.instance.needShowNewUserRedPocket { isShow, code ->
            val tmp = if (UserUtil.instance.isCode1(code) || UserUtil.instance.isCode2(code) ||
                UserUtil.instance.isCode3(code)
            ) flBottom2 else flBottom
            tmp?.let {
                it.visibility = View.VISIBLE
                // Posted so that the height has been measured. With the navigation bar visible, a
                // 200 px bar whose gz_dp_16 resolves to 48 px becomes 152 px.
                it.post {
                    activity?.let { ac ->
                        if (BarUtils.isNavBarVisible(ac.window)) {
                            it.layoutParams.height = it.height - DimenUtils.getPixelSize(R.dimen.gz_dp_16)
                            it.requestLayout()
                        }
                    }
                }
            }

        }

        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        // In operate mode 5, the arrow and the top episode label move down by dp62; any other mode
        // leaves the choice to TopMarginUpdater through the lottery-and-withdraw version check.
        OperateModeUtil.getInstance().queryOperateMode {
            if (it == 5) {
                val top = dp62
                // Posted so the layout params exist; they must be FrameLayout.LayoutParams or the
                // cast throws.
                ivArrow?.let { arrow ->
                    arrow.post {
                        (arrow.layoutParams as FrameLayout.LayoutParams).topMargin = top
                        arrow.requestLayout()
                    }
                }
                topDramaEpisode?.let { episodeView ->
                    episodeView.post {
                        (episodeView.layoutParams as FrameLayout.LayoutParams).topMargin = top
                        episodeView.requestLayout()
                    }
                }
            } else {
                DataCenter.getInstance()
                    .isLotteryAndLevelWithdrawVersion(TopMarginUpdater(this))
            }
        }

        ivArrow?.setOnClickListener {
            closeOnClick()
        }

        // Both select-episode buttons get the same label, because either one may be the visible
        // one.
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Returns a listener bound to this dramaItem; every callback below reads and writes the
     * fragment's timing and tracking fields.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(dramaItem: DramaItem): DramaListener {
        return object : DramaListener() {

            /**
             * Cancels the finish runnable and keeps only the delay still left: with 30,000 ms
             * remaining and 12,000 ms played since startPlayTime, 18,000 ms is kept for the next
             * resume.
             */
            override fun onVideoPause(map: Map<String, Any>?) {
                super.onVideoPause(map)
                viewDramaFinishRunnable?.let { ThreadUtils2.removeCallbacks(it) }
                currentViewFinishEpisode?.let {
                    val finishTime = it - (SystemClock.elapsedRealtime() - startPlayTime)
                    currentViewFinishEpisode = finishTime
                }
                // Tracks the visit only when this fragment caused the pause.
                if (passivePause) {

                    DramaTracker2.trackModuleVisit(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passivePause = false
                }

                dramaPlayCallBack?.onProgressChanged(dramaItem.progress)

            }


            /**
             * Reads the episode number from the map; a missing key or a value that is not an Int
             * ends the handling without effect. For an existing episode it keeps the ad callback
             * for dramaRewardArrived and asks the host to show an ad.
             */
            override fun onDramaUnlockRequired(
                dramaInfo: DramaInfo?,
                adCallback: DramaListener.AdCallback?,
                map: Map<String, Any>?
            ) {
                map?.let { mutableMap ->

                    try {

                        val episodeNumber = mutableMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                            ?: throw NullPointerException(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        val episodeInfo = dramaItem.getEpisode(episodeNumber as Int)

                        episodeInfo?.let {
                            showAdIfNeededCallback = adCallback

                            dramaPlayCallBack?.onShowAdIfNeeded(episodeInfo)
                        }
                    } catch (e: Exception) {

                    }

                }

            }

            /**
             * 开始播放视频
             */
            override fun onVideoPlay(map: Map<String, Any>?) {
                // The steps run in this order: update the current index, notify the host, reset
                // the watch-time counter, jump once to the recorded position, reset the finish
                // timer, request the play URL, schedule the finish check, then apply any deferred
                // pause.
                super.onVideoPlay(map)

                map?.let { mutableMap ->
                    try {

                        val episodeIndex = mutableMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                            ?: throw NullPointerException(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        val episodeInfo = dramaItem.gzdpDrama
                        episodeInfo?.let {
                            it.current = episodeIndex as Int
                        }
                    } catch (e: Exception) {

                    }

                }
                dramaPlayCallBack?.onCountChanged(dramaItem.progress)

                callContinueEntrance = true
                // A new play starts counting watch time from zero at the current moment.
                cumulativeViewsMiss = 0
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                // Jumps 3,000 ms before the recorded position, so 63,000 becomes 60,000, at one
                // less than the widget's current index. Counting then starts from that position.
                // It is skipped when nothing is recorded or the region matches. A recorded 2,000
                // gives -1,000, which is passed as it is.
                if (needAutoJumpCumulativeViewsMiss) {
                    val jumpPosition = DramaTracker.instance.getViewDuration(dramaItem)
                    if (jumpPosition > 0 && !UserGroupTestManager.getInstance()
                            .isRegionMatched()
                    ) {
                        gzDPWidget?.run {
                            val seekPosition = jumpPosition - 3000
                            seekTo(
                                getCurrentDramaIndex() - 1,
                                seekPosition
                            )
                            cumulativeViewsMiss = seekPosition
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }

                // Clears the previous episode's finish state before a new one is scheduled.
                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let {
                    ThreadUtils2.removeCallbacks(it)
                }
                startPlayTime = SystemClock.elapsedRealtime()
                // Progress is captured at play start, so the callbacks below use this episode even
                // if progress changes later.
                val tempEpisodeIndex = dramaItem.progress
                dramaItem.sortKey = tempEpisodeIndex
                dramaItem.localKey = continueEntrance
                dramaItem.gzdpDrama?.let { tmpDramaItem ->
                    DataCenter.getInstance().requestPlayUrl(
                        dramaItem,
                        tmpDramaItem.id.toString(),
                        tempEpisodeIndex,
                        1,
                        tmpDramaItem.title,
                        tmpDramaItem.type,
                        1,
                        PlayUnlockAction(this@CSJDramaPlayFragment, dramaItem, tempEpisodeIndex),
                        TicketCountStringCallback(this@CSJDramaPlayFragment, tempEpisodeIndex)
                    )
                }
                // The Int read from the map is handed to VideoProgressListener together with the
                // captured episode, for DataCenter's finish-ratio lookup.
                map?.let { mutableMap ->
                    try {
                        val episodeIndex = mutableMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                            ?: throw NullPointerException(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        val duration = episodeIndex as Int
                        DataCenter.getInstance().getViewFinishRatio(
                            VideoProgressListener(
                                this@CSJDramaPlayFragment,
                                duration,
                                dramaItem,
                                tempEpisodeIndex
                            )
                        )
                    } catch (e: Exception) {

                    }

                }

                // Applies a pause that was requested while the widget did not yet exist.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }


            /**
             * Sets fresh time bases for both counters and restarts the finish timer with the delay
             * that is left; a negative delay runs the runnable at once.
             */
            override fun onVideoResume(map: Map<String, Any>?) {
                super.onVideoResume(map)
                cumulativeViewsMiss = SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                if (viewDramaFinishRunnable != null) {
                    currentViewFinishEpisode?.let { delay ->
                        if (delay < 0) {
                            viewDramaFinishRunnable?.run()
                        } else {
                            viewDramaFinishRunnable?.let { runnable -> ThreadUtils2.postDelayed(runnable, delay) }
                        }
                    }
                }
                // A resume this fragment caused is tracked once.
                if (passiveResume) {

                    DramaTracker2.trackModuleResume(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passiveResume = false
                }
                // With a continue entrance and no play seen yet, the resume is tracked once and
                // callContinueEntrance blocks any repeat.
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {

                    DramaTracker2.trackModuleResume(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )

                    callContinueEntrance = true
                }
                // Any resume cancels pause tracking that is still pending.
                passivePause = false
                dramaPlayCallBack?.onSourceTypeChanged(dramaItem.progress)
            }

            /**
             * Cancels the finish runnable for the episode being left. A sortKey exists only after
             * onVideoPlay has run, so the status is tracked only once something has played.
             */
            override fun onVideoIndexChanged(index: Int, map: Map<String, Any>?) {
                super.onVideoIndexChanged(index, map)
                viewDramaFinishRunnable?.let { ThreadUtils2.removeCallbacks(it) }
                dramaItem.sortKey?.let {
                    DramaTracker2.trackItemStatus(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                }
                map?.let { mutableMap ->
                    try {
                        val episodeIndex = mutableMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                            ?: throw NullPointerException(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        // A missing key or a value that is not an Int skips the index and
                        // notification update, but the labels below are still set.
                        dramaItem.gzdpDrama.current = episodeIndex as Int
                        dramaItem.sortKey?.let {
                            DramaNotificationManagement.getInstance().observeRemoteViews()
                        }
                    } catch (e: Exception) {

                    }

                    dramaEpisode?.text = "" + mutableMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                    topDramaEpisode?.text = "" + mutableMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                }
            }

            /**
             * Reports the drama as over only when the finished episode is the last one: with a
             * total of 80, sortKey 80 triggers it and 79 does not.
             */
            override fun onVideoComplete(map: Map<String, Any>?) {
                super.onVideoComplete(map)
                val key = dramaItem.sortKey
                val index = dramaItem.total
                if (key != null && key.toInt() == index) {
                    dramaPlayCallBack?.onDramaOver(dramaItem)
                }
            }

            /**
             * Episodes in hasUnLockList never count as locked; every other episode defers to
             * isEpisodeLocked.
             */
            override fun checkUnlock(
                dramaInfo: DramaInfo?,
                episodeIndex: Int,
                moreInfo: Map<String, Any>?
            ): Boolean {

                for (episode in hasUnLockList) {
                    if (episode?.episodeIndex == episodeIndex) {
                        return false
                    }
                }
                return dramaItem.isEpisodeLocked(episodeIndex)
            }

            /**
             * The seek position becomes the counted time, and counting restarts from now.
             */
            override fun onVideoSeek(index: Int, progress: Long) {
                super.onVideoSeek(index, progress)
                cumulativeViewsMiss = progress
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }

        }

    }

    /**
     * A null result shows the message and closes the screen. Otherwise it stores the item, fills
     * the views, wires the episode picker, asks the presenter to build the player and registers
     * the item as DataCenter's current drama.
     */
    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        LogFileWriter.logToFile(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null)
        )
        if (dramaItem == null) {
            // With the feature flag on, two toasts are shown before leaving.
            if (FeatureFlags.getFlagGolf()) {
                ToastUtils.showShort(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
            ToastUtils.showShort(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaItemChanged(dramaItem)
        this.dramaItem = dramaItem
        dramaItem.localKey = dramaItem.localKey
        LogFileWriter.logToFile(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + (selectEpisode == null)
        )

        // Uses the same code test as onViewCreated, so the click handler goes on the button inside
        // the bar that is shown.
        UserUtil.instance.needShowNewUserRedPocket { isShow, code ->

            (if (UserUtil.instance.isCode1(code) || UserUtil.instance.isCode2(code) || UserUtil.instance.isCode3(
                    code
                )
            )
                selectEpisode2 else selectEpisode)?.let { tmpView ->
                tmpView.setOnClickListener {
                    DramaTracker2.trackModuleSwipe(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    // Posting state 0 makes this fragment's own videoStatusChange pause playback
                    // while the dialog is open.
                    EventBus.getDefault().post(DramaPlayEvent(0))
                    activity?.let {
                        SelectEpisodeDialog.showDialog(
                            it,
                            dramaItem,
                            DramaDetailResultHandler(this, dramaItem),
                            DramaDetailErrorAction(this, dramaItem),
                            CSJDramaPlayFragmentRequestDetailAction(dramaItem, this)
                        )
                    }
                }
            }
        }

        // The name is passed through StringTruncator with a limit of 15 and shared by the title
        // views.
        val name = StringTruncator.truncate(dramaItem.name, 15)
        dramaTitle?.text = name
        val tmpDramaItem = dramaItem.gzdpDrama
        val status = tmpDramaItem.status
        // Status 0 selects the first variant for the status, description and total labels; any
        // other value selects the second.
        dramaStatus?.text = if (status == 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        dramaEpisode?.text = "" + dramaItem.progress + ""
        topDramaEpisode?.text = "" + dramaItem.progress + ""
        dramaEpisodeDesc?.text = if (status == 0) {
            name + "" + tmpDramaItem.total + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            name + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + tmpDramaItem.total + ""
        }
        dramaEpisodeTitle?.text = name
        dramaEpisodeTotal?.text = if (status == 0) {
            tmpDramaItem.total.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + tmpDramaItem.total + ""
        }
        // Shows total times ratio, cut toward zero: 80 episodes at 1.5 give 120, and at 0.33 they
        // give 26.
        DataCenter.getInstance().observeMoneyRatio {
            dramaEpisodeMoreMoney?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (dramaItem.gzdpDrama.total * it).toInt() + ""
        }
        // The player is only built while the fragment has a context.
        context?.let { presenter.createDramaDetail(it, dramaItem) }
        dramaItem.dramaTitle = sessionId

        // A current drama already held by DataCenter passes its dramaTitle on to this item and is
        // cleared; otherwise the title stays sessionId.
        if (DataCenter.getInstance().getCurrentDrama() != null) {
            this.dramaItem?.dramaTitle = DataCenter.getInstance().getCurrentDrama()?.dramaTitle
            DataCenter.getInstance().clearCurrentDrama(null)
        } else {
            this.dramaItem?.dramaTitle = dramaItem.dramaTitle
        }
        DataCenter.getInstance().setCurrentDrama(this.dramaItem)
        DramaNotificationManagement.getInstance().observeSoundSetting()
    }

    /**
     * Keeps the widget and adds its fragment to fl_container; commitAllowingStateLoss lets the add
     * go through after state has been saved. A tap on the container asks the host to close its
     * dialog.
     */
    override fun requestDramaDetailResultDpWidget(gzDPWidget: DramaWidget) {
        this.gzDPWidget = gzDPWidget
        gzDPWidget.getFragment()?.let {
            childFragmentManager.beginTransaction().add(R.id.fl_container, it, "")
                .commitAllowingStateLoss()
        }
        view?.findViewById<CsjPlayView>(R.id.fl_container)?.let {
            it.tapCallback = Runnable {
                dramaPlayCallBack?.onCloseDialog()
            }
        }
    }

    /**
     * Moves the widget to the stored sortKey and resumes; it does nothing without a drama,
     * gzdpDrama or sortKey.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.run {
            gzdpDrama?.let {
                sortKey?.let {
                    gzDPWidget?.setCurrentDramaIndex(it.toInt())
                    resumeVideo()
                }
            }
        }
    }

    /**
     * State 0 pauses and every other state resumes, always on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(i: DramaPlayEvent) {
        ThreadUtils2.runOnMainThreadAlways {
            if (i.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    /**
     * With a widget present, it marks the pause as self-caused so onVideoPause tracks it; with no
     * widget, the pause is deferred until onVideoPlay.
     */
    private fun pauseVideo() {
        gzDPWidget?.let {
            passivePause = true
            needPauseVideo = false
            it.getFragment()?.onPause()
            it.getFragment()?.setUserVisibleHint(false)
        }
        if (gzDPWidget == null) needPauseVideo = true
    }

    /**
     * Drops the handler's pending work and resumes the widget fragment, and it cancels any
     * deferred pause even when no widget exists.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        gzDPWidget?.let {
            passiveResume = true
            it.getFragment()?.onResume()
            it.getFragment()?.setUserVisibleHint(true)
        }
        needPauseVideo = false
    }
}
