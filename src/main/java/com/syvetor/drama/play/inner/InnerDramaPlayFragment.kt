/*
 * Hosts a drama player: it takes its routing arguments, asks the presenter for the drama's
 * details, and feeds the episode list into an InnerDramaPlayView. lazyFetchData sets up the bottom
 * bar, the margins and the player's control callback, then requests the detail.
 * requestDramaDetailResult stores the DramaItem, fills the labels and builds the per-episode video
 * list. Player callbacks share timing state (startPlayTime, currentViewFinishEpisode,
 * viewDramaFinishRunnable) and report to DramaTracker2 and the host PlayCallBack. Locked episodes
 * park a runnable in prepareEpisode, and dramaRewardArrived later runs it. When the app goes to
 * the background or the view is destroyed, the item and playback position are written to
 * PlayRecordCache.
 */
package com.syvetor.drama.play.inner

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
import com.syvetor.drama.util.UserUtil

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DimenUtils
import unnamed.DramaDetailView
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2
import unnamed.FeatureFlags
import unnamed.ItemInfo2
import unnamed.PlayRecordCache
import unnamed.StringDecoder
import unnamed.StringTruncator
import unnamed.ThreadUtils2
import unnamed.UserProfile

@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaDetailView {

    /**
     * Passed to presenter.requestDramaDetail at the end of lazyFetchData; it stays empty if the
     * route carried no value.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    /**
     * moduleName, moduleOrder and searchKeywords are only forwarded together as context to
     * DramaTracker2 calls.
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * Copied into dramaItem.localKey on every video start; a non-empty value lets onVideoPlaying
     * send one extra trackModuleResume while callContinueEntrance is still false.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    /**
     * Written into the loaded item's dramaTitle in requestDramaDetailResult unless DataCenter
     * holds a current drama.
     */
    var sessionId: String = ""

    var dramaPlayCallBack: DramaPlayActivity.PlayCallBack? = null

    /**
     * Each view lookup runs once, on first access, and its result is kept for the fragment's life,
     * including null if no view existed yet.
     */
    internal val innerDramaPlayView: InnerDramaPlayView? by lazy {
        view?.findViewById(R.id.inner_drama_play_view)
    }

    private val dramaTitle: TextView? by lazy {
        view?.findViewById(R.id.drama_title)
    }

    private val dramaEpisode: TextView? by lazy {
        view?.findViewById(R.id.drama_episode)
    }

    private val dramaEpisodeDesc: TextView? by lazy {
        view?.findViewById(R.id.drama_episode_desc)
    }

    private val dramaStatus: TextView? by lazy {
        view?.findViewById(R.id.drama_status)
    }

    /**
     * flBottom and flBottom2 are alternative bottom bars; lazyFetchData makes exactly one of them
     * visible depending on the new-user tag.
     */
    private val flBottom: ViewGroup? by lazy {
        view?.findViewById(R.id.fl_bottom)
    }

    /**
     * selectEpisode pairs with flBottom and selectEpisode2 with flBottom2, chosen by the same tag
     * rule in requestDramaDetailResult.
     */
    private val selectEpisode: TextView? by lazy {
        view?.findViewById(R.id.select_episode)
    }

    private val flBottom2: ViewGroup? by lazy {
        view?.findViewById(R.id.fl_bottom2)
    }
    private val dramaEpisodeTitle: TextView? by lazy {
        view?.findViewById(R.id.drama_episode_title)
    }
    private val dramaEpisodeTotal: TextView? by lazy {
        view?.findViewById(R.id.drama_episode_total)
    }
    private val selectEpisode2: TextView? by lazy {
        view?.findViewById(R.id.select_episode2)
    }
    private val dramaEpisodeMoreMoney: TextView? by lazy {
        view?.findViewById(R.id.drama_episode_more_money)
    }

    /**
     * In operate mode 5, lazyFetchData pushes both the arrow and the top episode label down to
     * dp62.
     */
    internal val ivArrow: ImageView? by lazy {
        view?.findViewById(R.id.iv_arrow)
    }
    internal val topDramaEpisode: TextView? by lazy {
        view?.findViewById(R.id.top_drama_episode)
    }

    /**
     * Stamped with elapsedRealtime on each start and playing callback.
     */
    private var startPlayTimeByRecord = 0L

    /**
     * Set on every video start, so the extra first-play report in onVideoPlaying can fire at most
     * once per start.
     */
    private var callContinueEntrance = false

    /**
     * Marks the pause as passive so onVideoPaused sends one trackModuleVisit; needPauseVideo keeps
     * onResume from restarting playback until resumeVideo runs.
     */
    private fun pauseVideo() {
        passivePause = true
        innerDramaPlayView?.pausePlayback()
        needPauseVideo = true
    }

    private var needPauseVideo = false

    /**
     * Playback restarts only if the fragment is resumed; otherwise clearing needPauseVideo lets
     * the next onResume start it.
     */
    internal fun resumeVideo() {
        passiveResume = true
        if (this@InnerDramaPlayFragment.isResumed) {
            innerDramaPlayView?.playOrResume()
        }
        needPauseVideo = false
    }

    /**
     * Read once, when the fragment is constructed; dp62 is the top margin used in operate mode 5.
     */
    internal val dp16 = DimenUtils.getDimenPx(R.dimen.gz_dp_16)
    internal val dp62 = DimenUtils.getDimenPx(R.dimen.gz_dp_62)

    /**
     * An episode in this list makes hasEpisode return false no matter what dramaItem reports; null
     * entries and entries without an index are skipped.
     */
    internal val hasUnLockList = mutableListOf<DramaItem.Episode?>()

    /**
     * 领取奖励
     *
     * @param episode
     * @param profile
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, profile: UserProfile?) {
        // A reward that arrives after detaching is dropped without unlocking anything.
        if (isDetached) {
            return
        }
        // Clears the lock on this episode object before either path below runs.
        episode.locked = false

        // Two paths: with no pending prepareEpisode runnable, queued handler tasks are cancelled
        // and the player jumps straight to the episode; with a pending one, the ticket balance is
        // reported and the runnable lets the player continue.
        if (showAdIfNeededCallback == null) {
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.playEpisode(episode.episodeIndex)
        }
        showAdIfNeededCallback?.let { callback ->
            if (profile != null) {
                // With a profile, its wallet is reported; without one, the current dramaItem is
                // passed instead.
                DramaTracker2.trackTicketBalance(
                    profile.wallet, moduleName, moduleOrder, searchKeywords, profile
                )
            } else {
                DramaTracker2.trackTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            callback.run()
            // Cleared after running, so a second reward cannot run the same continuation again.
            showAdIfNeededCallback = null
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_inner_drama_play_fragment
    }

    override fun lazyFetchData() {
        // The three tag checks choose flBottom2 and anything else chooses flBottom; needShow is
        // not consulted.
        UserUtil.instance.needShowNewUserRedPocket { needShow, newUserTag ->
            // 展示底部
            val container = when {
                UserUtil.instance.isCode1(newUserTag) -> {
                    flBottom2
                }
                UserUtil.instance.isCode2(newUserTag) -> {
                    flBottom2
                }
                UserUtil.instance.isCode3(newUserTag) -> {
                    flBottom2
                }
                else -> {
                    flBottom
                }
            }
            if (container != null) {
                container.visibility = View.VISIBLE
                // Posted so the container has been measured; with a visible navigation bar the
                // height shrinks by gz_dp_16, e.g. 200 px measured minus 48 px gives 152 px.
                container.post {
                    activity?.let { activity ->
                        if (BarUtils.isNavBarVisible(activity.window)) {
                            container.layoutParams.height =
                                container.height - DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_16)
                            container.requestLayout()
                        }
                    }
                }
            }
        }

        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
        }

        // Mode 5 sets both margins directly; any other mode hands the decision to TopMarginUpdater
        // through DataCenter.
        OperateModeUtil.getInstance().queryOperateMode { operateMode ->
            if (operateMode == 5) {
                ivArrow?.post {
                    val params = ivArrow?.layoutParams as FrameLayout.LayoutParams
                    params.topMargin = dp62
                    ivArrow?.requestLayout()
                }
                topDramaEpisode?.post {
                    val params = topDramaEpisode?.layoutParams as FrameLayout.LayoutParams
                    params.topMargin = dp62
                    topDramaEpisode?.requestLayout()
                }
            } else {
                DataCenter.instance.isLotteryAndLevelWithdrawVersion(
                    TopMarginUpdater(this@InnerDramaPlayFragment)
                )
            }
        }

        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Everything below, including the detail request, runs only when the player view was
        // found.
        innerDramaPlayView?.let {
            it.setControlCallBack(object : InnerDramaPlayView.ControlCallBack {
                // A new episode resets the saved position to -1, updates both episode labels and
                // the item's current episode, restarts the view-finish countdown, then requests
                // the play URL and the view-finish ratio.
                override fun onVideoStarted(episodeNo: Int) {
                    dramaItem?.let { dramaItem ->
                        PlayRecordCache.getInstance().savePosition(-1)
                        dramaEpisode?.text = "$episodeNo"
                        topDramaEpisode?.text = "$episodeNo"
                        DramaNotificationManagement.getInstance().observeRemoteViews()
                        dramaItem.gzZPDrama?.current = episodeNo
                        dramaPlayCallBack?.onCountChanged(episodeNo)

                        callContinueEntrance = true
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()

                        // 重新开播，重置倒计时
                        currentViewFinishEpisode = null
                        viewDramaFinishRunnable?.let { viewDramaFinishRunnable ->
                            ThreadUtils2.removeCallbacks(viewDramaFinishRunnable)
                        }

                        // Baseline for onVideoPaused, which subtracts the time played since this
                        // stamp from the remaining countdown.
                        startPlayTime = SystemClock.elapsedRealtime()
                        dramaItem.sortKey = episodeNo
                        dramaItem.localKey = continueEntrance
                        // The unlock and ticket-count callbacks keep a reference to this fragment
                        // and the drama so their results can act on the current item.
                        dramaItem.gzZPDrama?.let {
                            DataCenter.instance.requestPlayUrl(dramaItem,
                                it.dramaId,
                                it.current,
                                1,
                                it.dramaName,
                                it.typeName,
                                3,
                                EpisodeUnlockCallback(this@InnerDramaPlayFragment, dramaItem, it),
                                TicketCountCallback(this@InnerDramaPlayFragment, it)
                            )
                        }
                        innerDramaPlayView?.let {
                            DataCenter.instance.getViewFinishRatio(
                                VideoProgressCallback(
                                    this@InnerDramaPlayFragment, it, dramaItem
                                )
                            )
                        }
                    }
                }


                // Resuming playback resumes the countdown: a negative remaining time runs the
                // runnable at once, otherwise it is posted for the remaining milliseconds, e.g.
                // 4000 ms left posts it 4000 ms later.
                override fun onVideoPlaying(index: Int) {
                    dramaItem?.let { dramaItem ->
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()

                        startPlayTime = SystemClock.elapsedRealtime()
                        viewDramaFinishRunnable?.let {
                            currentViewFinishEpisode?.let {
                                if (it < 0) {
                                    viewDramaFinishRunnable?.run()
                                } else {
                                    ThreadUtils2.postDelayed(viewDramaFinishRunnable, it)
                                }
                            }
                        }
                        // 监听是被动播放还是主动播放,被动播放要打点
                        if (passiveResume) {
                            DramaTracker2.trackModuleResume(
                                dramaItem, moduleName, moduleOrder, searchKeywords
                            )
                            passiveResume = false
                        }
                        // 第一次播放回调，上报一次有效激活
                        if (!TextUtils.isEmpty(dramaItem.localKey) && !callContinueEntrance) {
                            DramaTracker2.trackModuleResume(
                                dramaItem, moduleName, moduleOrder, searchKeywords
                            )
                            callContinueEntrance = true
                        }
                        passivePause = false

                        dramaPlayCallBack?.onSourceTypeChanged(dramaItem.gzZPDrama.current)
                    }
                }

                // The posted runnable is cancelled and the elapsed play time is subtracted: 30000
                // ms left after 12000 ms of play leaves 18000 ms; a negative result makes the next
                // onVideoPlaying run the runnable immediately.
                override fun onVideoPaused(index: Int) {
                    dramaItem?.let { dramaItem ->
                        viewDramaFinishRunnable?.let {
                            ThreadUtils2.removeCallbacks(it)
                        }

                        currentViewFinishEpisode?.let { millss ->
                            val episodeMills = millss - (SystemClock.elapsedRealtime() - startPlayTime)
                            currentViewFinishEpisode = episodeMills
                        }
                        if (passivePause) {
                            DramaTracker2.trackModuleVisit(
                                dramaItem, moduleName, moduleOrder, searchKeywords
                            )
                            passivePause = false
                        }

                        dramaPlayCallBack?.onProgressChanged(dramaItem.gzZPDrama.current)
                    }
                }

                override fun onVideoCompleted(index: Int) {
                    dramaItem?.let { dramaItem ->
                        if (dramaItem.sortKey?.toInt() == dramaItem.gzZPDrama.maxEpisodeNo) {
                            dramaPlayCallBack?.onDramaOver(dramaItem)
                        }
                    }
                }

                override fun onVideoError(index: Int) {
                    dramaPlayCallBack?.onAmountChanged(index)
                }

                // Returns false with no item or for episodes in hasUnLockList; otherwise it passes
                // through dramaItem.isEpisodeLocked.
                override fun hasEpisode(index: Int): Boolean {
                    dramaItem?.let { dramaItem ->
                        hasUnLockList.forEach {
                            if (it?.episodeIndex != null && it.episodeIndex == index) {
                                return false
                            }
                        }
                        return dramaItem.isEpisodeLocked(index)
                    }
                    return false
                }

                @SuppressLint("")
                override fun onEpisodeChanged(index: Int) {
                    // Switching episodes cancels any pending view-finish runnable; the tracking
                    // call runs only when sortKey is set.
                    viewDramaFinishRunnable?.let {
                        ThreadUtils2.removeCallbacks(it)
                    }
                    dramaItem?.sortKey?.toInt()?.apply {
                        // 选集上报
                        DramaTracker2.trackItemStatus(
                            dramaItem, moduleName, moduleOrder, searchKeywords
                        )
                    }
                    dramaPlayCallBack?.onStatusChanged(index)
                }

                // The runnable is stored only when the item has that episode, and
                // dramaRewardArrived runs it later; a missing episode leaves it unstored and never
                // run.
                override fun prepareEpisode(index: Int, runnable: Runnable?) {
                    dramaItem?.let { dramaItem ->
                        // 判断是否有 episode
                        dramaItem.getEpisode(index)?.let {
                            showAdIfNeededCallback = runnable
                            dramaPlayCallBack?.onShowAdIfNeeded(it)
                        }
                    }
                }
            })

            innerDramaPlayView?.setOnVideoClickListener {
                dramaPlayCallBack?.onCloseDialog()
            }

            // The result arrives in requestDramaDetailResult.
            presenter.requestDramaDetail(dramaId)
        }
    }

    /**
     * Null until requestDramaDetailResult receives a non-null item; most callbacks do nothing
     * while it is null.
     */
    internal var dramaItem: DramaItem? = null
    private var showAdIfNeededCallback: Runnable? = null
    internal var viewDramaFinishRunnable: Runnable? = null

    /**
     * Registrations made in onViewCreated are undone, handler tasks are cancelled, and the item
     * plus the player's current position are saved before the player is told to resume and the
     * countdown runnable is removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)

        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)

        resumePauseHandler.removeCallbacksAndMessages(null)

        innerDramaPlayView?.let { innerDramaPlayView ->
            PlayRecordCache.getInstance()
                .saveDramaItem(dramaItem)
            PlayRecordCache.getInstance()
                .savePosition(innerDramaPlayView.getCurrentPosition())
        }

        innerDramaPlayView?.resumePlayback()

        viewDramaFinishRunnable?.let {
            ThreadUtils2.removeCallbacks(it)
        }
    }

    override fun onPause() {
        super.onPause()
        innerDramaPlayView?.pausePlayback()
    }

    /**
     * needPauseVideo keeps an explicit pause, such as an open episode dialog, in effect across
     * lifecycle resumes.
     */
    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            innerDramaPlayView?.playOrResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection fills the @Autowired fields, and the EventBus and app-status registrations
        // here are paired with their removal in onDestroyView.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    private var startPlayTime = 0L
    private var endPlayTime = 0L
    /**
     * Remaining countdown in milliseconds: null means no countdown, and a negative value means it
     * is overdue and runs on the next play.
     */
    internal var currentViewFinishEpisode: Long? = null

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        // A null result shows the toast, plus one more when the flag is on, then backs out of the
        // activity without touching the stored item.
        if (dramaItem == null) {
            if (FeatureFlags.getFlagGolf()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }

        PlayRecordCache.getInstance().saveDramaItem(dramaItem)
        dramaPlayCallBack?.onDramaItemChanged(dramaItem)


        this.dramaItem = dramaItem
        // Button choice follows the same tag rule as the bottom bar; the click tracks, pauses
        // through pauseVideo and opens the episode dialog.
        UserUtil.instance.needShowNewUserRedPocket { needShow, newUserTag ->
            val selectEpisodeBtn = when {
                UserUtil.instance.isCode1(newUserTag) -> {
                    selectEpisode2
                }
                UserUtil.instance.isCode2(newUserTag) -> {
                    selectEpisode2
                }
                UserUtil.instance.isCode3(newUserTag) -> {
                    selectEpisode2
                }
                else -> {
                    selectEpisode
                }
            }
            selectEpisodeBtn?.let {
                selectEpisodeBtn.setOnClickListener {
                    // 剧集点击
                    DramaTracker2.trackModuleSwipe(
                        dramaItem, moduleName, moduleOrder, searchKeywords
                    )

                    pauseVideo()

                    activity?.apply {
                        SelectEpisodeDialog.showDialog(this,
                            dramaItem,
                            DramaDetailResultCallback(this@InnerDramaPlayFragment, dramaItem),
                            { dramaPlayCallBack?.onRewardClaimed() },
                            { DramaTracker2.trackModuleAction(dramaItem, moduleName, moduleOrder, searchKeywords) }
                        )
                    }


                }
            }
        }

        // The truncated name feeds the title, the description and the episode title alike.
        val name = StringTruncator.truncate(dramaItem.gzZPDrama.dramaName, 15)
        dramaTitle?.text = name
        dramaStatus?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "${dramaItem.gzZPDrama.current}"
        topDramaEpisode?.text = "${dramaItem.gzZPDrama.current}"
        dramaEpisodeDesc?.text =
            "${name}" + "${dramaItem.gzZPDrama.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        dramaEpisodeTitle?.text = name
        dramaEpisodeTotal?.text =
            "${dramaItem.gzZPDrama.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The figure is maxEpisodeNo times the ratio, cut to an integer, e.g. 80 episodes with
        // ratio 0.33 gives 26.
        DataCenter.instance.getEpisodeMoneyRatio { ratio ->
            dramaEpisodeMoreMoney?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (dramaItem.gzZPDrama.maxEpisodeNo * ratio).toInt() + ""
        }
        // The item first takes sessionId as its title; a pending DataCenter drama overrides it and
        // is then cleared, so its title is used once; otherwise the title stays sessionId, since
        // this.dramaItem is the same object.
        dramaItem.dramaTitle = sessionId
        if (DataCenter.instance.currentDrama != null) {
            this.dramaItem?.dramaTitle = DataCenter.instance.currentDrama?.dramaTitle
            DataCenter.instance.updateCurrentDrama(null)
        } else {
            this.dramaItem?.dramaTitle = dramaItem.dramaTitle
        }
        // 存储查询到的最新剧集信息
        DataCenter.instance.saveLatestDrama(this.dramaItem)

        DramaNotificationManagement.getInstance().observeSoundSetting()

        // 映射数据
        innerDramaPlayView?.let {
            // One entry per episode from 1 to maxEpisodeNo, with the episode number put into
            // playUrl and used as priority; maxEpisodeNo below 1 yields an empty list, and the
            // player starts at the item's current episode.
            val videoList = mutableListOf<ItemInfo2>()
            for (i in 1..dramaItem.gzZPDrama.maxEpisodeNo) {
                ItemInfo2().apply {
                    label = dramaItem.gzZPDrama?.coverUrl
                    path = dramaItem.gzZPDrama?.playUrl?.replace(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), i.toString()
                    )
                    priority = i
                    status = dramaItem.getEpisode(i)
                }.let {
                    videoList.add(it)
                }
            }
            it.setVideoList(videoList, dramaItem.gzZPDrama.current)
        }
    }

    override fun newBasePresenter(): InnerDramaPlayPresenter {
        return InnerDramaPlayPresenter(this)
    }

    companion object {

        private val TAG =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + InnerDramaPlayView::class.java.simpleName
    }

    /**
     * Replays the episode stored in sortKey, skipped when detached, when the item has no gzZPDrama
     * or when sortKey is null.
     */
    fun setLastLockDramaIndex() {
        if (isDetached) {
            return
        }
        dramaItem?.gzZPDrama?.let { zpDrama ->
            dramaItem?.sortKey?.toInt()?.let { episodeNo ->
                resumePauseHandler.removeCallbacksAndMessages(null)
                innerDramaPlayView?.playEpisode(episodeNo)
            }
        }
    }

    private var passivePause = false
    private var passiveResume = false

    /**
     * A main-looper handler whose queued tasks are cleared before every direct episode jump and
     * when the view is destroyed.
     */
    internal val resumePauseHandler by lazy {
        android.os.Handler(android.os.Looper.getMainLooper())
    }

    /**
     * 应用前后台状态监听
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        // Going to the background saves the item and position only when an item is loaded and the
        // player view exists.
        override fun onBackground(activity: Activity?) {
            innerDramaPlayView?.let {
                if (dramaItem != null) {
                    PlayRecordCache.getInstance()
                        .saveDramaItem(dramaItem)
                    PlayRecordCache.getInstance()
                        .savePosition(it.getCurrentPosition())
                }
            }
        }
    }

    /**
     * State 0 pauses passively and any other state resumes; both go through the flags that the
     * pause and play callbacks read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(dramaPlayEvent: DramaPlayEvent) {
        ThreadUtils2.runOnMainThreadAlways {
            if (dramaPlayEvent.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

}
