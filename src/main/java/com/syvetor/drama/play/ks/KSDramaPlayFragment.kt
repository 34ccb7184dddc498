/*
 * A routed fragment that builds a KS drama content page from DataCenter's tube data, embeds that
 * page's fragment and reacts to its page, video and interaction callbacks. Every callback that
 * needs the drama goes through refreshDramaItem, which fetches the detail once while dramaItem is
 * null and otherwise just updates it. Starting playback reports the episode, tracks it, and
 * schedules a runnable that reports the episode as watched after a fraction of its duration. Pause
 * and resume keep that countdown going by subtracting the time already played. Locked episodes
 * park the SDK reward callback until the host calls dramaRewardArrived or dramaRewardArrivedFail,
 * and EventBus events pause or resume playback through the provider.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2
import unnamed.DramaVideoInfo
import unnamed.KSDramaPlayPresenter
import unnamed.PlayFragmentView
import unnamed.ThreadUtils2
import unnamed.UserProfile

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<KSDramaPlayPresenter>(), PlayFragmentView {

    /**
     * The Autowired fields are filled by ARouter.inject in onViewCreated and keep these defaults
     * when the route passes nothing; they are used as tracking arguments.
     */
    @Autowired(name = "MODULE_ORDER")
    @JvmField var moduleOrder: Int = 0
    @Autowired(name = "MODULE_NAME")
    @JvmField var moduleName: String = ""
    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField var searchKeywords: String = ""
    /**
     * This value is copied into dramaItem.localKey on each play start, and when it is non-empty it
     * enables the one-time trackModuleResume in onVideoPlayResume.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField var continueEntrance: String = ""

    var sessionId: String = ""

    /**
     * Elapsed-realtime mark taken each time the watched countdown is posted, so a pause can
     * subtract only the time played since then.
     */
    private var startPlayTime: Long = 0
    private var endPlayTime: Long = 0

    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null

    /**
     * Milliseconds still left before the current episode counts as watched; it starts at the total
     * duration times the finish ratio and shrinks on every pause.
     */
    var currentViewFinishEpisode: Long? = null

    /**
     * Null until the first detail request in refreshDramaItem completes.
     */
    var dramaItem: DramaItem? = null

    /**
     * Set only while an ad is pending for a locked episode, and cleared by dramaRewardArrived.
     */
    var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null
    var dramaPlayCallBack: DramaPlayActivity.PlayCallBack? = null

    var viewDramaFinishRunnable: Runnable? = null

    /**
     * Set by every play start, so the resume tracking in onVideoPlayResume fires only if a resume
     * arrives before any play start.
     */
    private var callContinueEntrance =false

    override fun newBasePresenter(): KSDramaPlayPresenter {
        return KSDramaPlayPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    override fun lazyFetchData() {
        // Without tube data, no page is loaded and none of the listeners below are registered.
        val ksDrama = DataCenter.instance.tubeData ?: return

        val contentPage = ComponentManager.getInstance().getKsDramaProvider().loadContentPage(ksDrama, object : GZKsContentPage.PageListener {

            override fun onPagePause(drama: DramaVideoInfo?) {

            }

            override fun onPageResume(drama: DramaVideoInfo?) {

            }

            override fun onPageLeave(drama: DramaVideoInfo?) {

            }

            // Recording the item and observing the sound setting wait until refreshDramaItem has a
            // dramaItem.
            override fun onPageEnter(drama: DramaVideoInfo?) {
                refreshDramaItem(drama) {
                    DataCenter.instance.recordDramaItem(dramaItem)
                    DramaNotificationManagement.getInstance().observeSoundSetting()
                }
            }

        }, object : GZKsContentPage.VideoListener {
            override fun onVideoPlayStart(drama: DramaVideoInfo?) {
                refreshDramaItem(drama) {
                    // Item status is tracked only once sortKey holds an episode number.
                    dramaItem?.sortKey?.let {
                        DramaTracker2.trackItemStatus(dramaItem, moduleName, moduleOrder, searchKeywords)
                    }
                    DramaNotificationManagement.getInstance().observeRemoteViews()
                    // Cancel any countdown still pending from the previous episode so it cannot
                    // report the wrong episode as watched.
                    if (viewDramaFinishRunnable != null) {
                        ThreadUtils2.removeCallbacks(viewDramaFinishRunnable)
                    }

                    callContinueEntrance = true
                    dramaItem?.localKey = continueEntrance
                    dramaItem?.let { item ->
                        item.gzKsDrama?.let { ksDrama ->
                            ksDrama.info?.let { info ->
                                dramaPlayCallBack?.onCountChanged(info.episodeNum)
                                // sortKey holds the last reported episode, so starting the same
                                // episode again does not report it twice. Ticket counts are
                                // refreshed whether the report succeeds or fails.
                                if (item.sortKey != info.episodeNum) {
                                    DataCenter.instance.requestPlayUrl(dramaItem!!, "${info.episodeId}",
                                        info.episodeNum, 1, info.episodeName, "", 2,
                                        reportSuccess = {
                                            dramaPlayCallBack?.onTicketCountChanged(ksDrama.info.episodeNum)
                                        }, reportError = {
                                            dramaPlayCallBack?.onTicketCountChanged(ksDrama.info.episodeNum)
                                        })
                                }
                                item.sortKey = info.episodeNum

                                DramaTracker2.trackModuleShow(dramaItem, moduleName, moduleOrder, searchKeywords)

                                // The threshold is the total duration times the ratio, for example
                                // 90000 ms × 0.5 = 45000 ms. currentFinishTime is that value in
                                // whole seconds (45) and is passed to the duration tracking.
                                DataCenter.instance.getViewFinishRatio {
                                    currentViewFinishEpisode = (ksDrama.totalDurationMs * it).toLong()
                                    val currentFinishTime = currentViewFinishEpisode!! / 1000
                                    if (viewDramaFinishRunnable != null) {
                                        ThreadUtils2.removeCallbacks(viewDramaFinishRunnable)
                                    }

                                    currentViewFinishEpisode?.let { finishWatchEpisode ->
                                        viewDramaFinishRunnable = Runnable {
                                            DataCenter.instance.requestPlayUrl(dramaItem!!, "${ksDrama.info.episodeId}", ksDrama.info.episodeNum, 2,
                                                ksDrama.info.episodeName, "", 2, reportSuccess = {
                                                    DramaTracker2.trackViewDuration(
                                                        dramaItem, moduleName, moduleOrder, searchKeywords, currentFinishTime
                                                    )
                                                }, reportError = {})
                                        }
                                        // Mark the start first so a later pause measures play time
                                        // from the moment the countdown was posted.
                                        startPlayTime = SystemClock.elapsedRealtime()
                                        ThreadUtils2.postDelayed(viewDramaFinishRunnable, finishWatchEpisode)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onVideoPlayCompleted(drama: DramaVideoInfo?) {
                dramaItem?.let {
                    // The drama counts as over only when the completed episode is the last one,
                    // compared through sortKey.
                    if (it.sortKey == drama?.info?.lastEpisodeNum) {
                        dramaPlayCallBack?.onDramaOver(it)
                    }
                }
            }

            override fun onVideoPlayPaused(drama: DramaVideoInfo?) {
                if (viewDramaFinishRunnable != null) {
                    ThreadUtils2.removeCallbacks(viewDramaFinishRunnable)
                }
                // keep only the time still missing until the episode counts as watched
                currentViewFinishEpisode?.let {
                    // For example, with 48000 ms remaining and a pause 10000 ms after
                    // startPlayTime, 38000 ms are left.
                    currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                }
            }

            override fun onVideoPlayResume(drama: DramaVideoInfo?) {
                if (viewDramaFinishRunnable != null) {
                    currentViewFinishEpisode?.let { remaining ->
                        if (remaining < 0L) {
                            viewDramaFinishRunnable?.run()
                            return
                        }
                        // Reset the mark so the next pause subtracts only this stretch of play.
                        startPlayTime = SystemClock.elapsedRealtime()
                        ThreadUtils2.postDelayed(viewDramaFinishRunnable, remaining)
                    }
                }
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTracker2.trackModuleResume(dramaItem, moduleName, moduleOrder, searchKeywords)
                    callContinueEntrance = true
                }
            }

            override fun onVideoPlayError(drama: DramaVideoInfo?, what: Int, extra: Int) {

            }

        }, object : GZKsContentPage.InteractListener {
            override fun showAdIfNeeded(activity: Activity?, drama: DramaVideoInfo?, callback: GZKsContentPage.InteractListener.RewardCallback?) {
                // With no drama the callback is never invoked, neither rewarded nor failed.
                if (drama == null) {
                    return
                }
                refreshDramaItem(drama) {
                    // An unlocked episode is rewarded immediately without an ad. If getEpisode
                    // finds no episode, the flow falls through to the ad request.
                    dramaItem?.getEpisode(drama.info.episodeNum)?.let {
                        if (!it.locked) {
                            callback?.onRewardArrived()
                            return@refreshDramaItem
                        }
                    }
                    // Keep the SDK callback so dramaRewardArrived or dramaRewardArrivedFail can
                    // resolve it later.
                    rewardCallback = callback
                    dramaPlayCallBack?.let {
                        it.onShowAdIfNeeded(
                            DramaItem.Episode.create(
                                drama.info.episodeNum,
                                drama.info.freeToWatch
                            )
                        )
                    }
                }
            }

            override fun isFreeToWatch(drama: DramaVideoInfo?): Boolean {
                // A missing drama or info is treated as free to watch.
                return drama?.info?.freeToWatch ?: true
            }

        })
        // commitAllowingStateLoss lets the page's fragment be attached even after state has been
        // saved, though that transaction may then be lost on restore.
        loadTubeContentPage = contentPage
        contentPage?.run {
            childFragmentManager.beginTransaction().replace(R.id.fl_container, getFragment()).commitAllowingStateLoss()
        }
    }

    /**
     * If dramaItem is null, onSuccess runs asynchronously after the detail request returns, and
     * never runs when ksDrama is also null. Otherwise the drama data is swapped in and onSuccess
     * runs synchronously.
     */
    private fun refreshDramaItem(ksDrama: DramaVideoInfo?, onSuccess: () -> Unit) {
        if (dramaItem == null) {
            ksDrama?.let {
                DataCenter.instance.requestDramaDetailKs(it) { ksDrama ->
                    this.dramaItem = ksDrama
                    dramaPlayCallBack?.onDramaItemChanged(dramaItem!!)
                    onSuccess()
                }
            }
            return
        }
        dramaItem?.gzKsDrama = ksDrama
        dramaPlayCallBack?.onDramaItemChanged(dramaItem!!)

        onSuccess()
    }

    /**
     * Does nothing when the fragment is detached or no ad is pending. The balance is tracked with
     * the profile's wallet when a profile is given, and with the item otherwise. The episode is
     * then reported with type 1, and the SDK is told the reward arrived only if that report
     * succeeds.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userProfile: UserProfile?) {
        if (isDetached) {
            return
        }

        rewardCallback?.let { callback ->
            if (userProfile != null) {
                DramaTracker2.trackTicketBalance(
                    userProfile.wallet, moduleName, moduleOrder, searchKeywords, userProfile)
            } else {
                DramaTracker2.trackTicketBalance(
                    dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }

            dramaItem?.let { item ->
                item.gzKsDrama?.let { ksDrama ->
                    ksDrama.info?.let { info ->
                        item.sortKey = info.episodeNum
                        DataCenter.instance.requestPlayUrl(
                            dramaItem!!,
                            "${info.episodeId}",
                            info.episodeNum,
                            1,
                            info.episodeName,
                            "",
                            2,
                            reportSuccess = { _ ->
                                callback.onRewardArrived()
                                dramaPlayCallBack?.onTicketCountChanged(ksDrama.info.episodeNum)
                            },
                            reportError = { _ ->
                                dramaPlayCallBack?.onTicketCountChanged(ksDrama.info.episodeNum)
                            })
                    }
                }
            }
            // Cleared as soon as the request is issued. The lambdas above still hold the captured
            // callback, so it remains usable for the pending result.
            rewardCallback = null
        }
    }

    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        // The pending SDK callback, if any, is told of the failure. It is not cleared here, so a
        // later dramaRewardArrived can still resolve it.
        rewardCallback?.onRewardFail(2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering pairs with the registration in onViewCreated. The countdown is cancelled
        // so no watched report fires after the view is gone, and the provider then releases its
        // player.
        EventBus.getDefault().unregister(this)
        if (viewDramaFinishRunnable != null) {
            ThreadUtils2.removeCallbacks(viewDramaFinishRunnable)
        }

        ComponentManager.getInstance().getKsDramaProvider().release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection fills the Autowired fields before the fragment starts receiving play events.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaPlayEvent) {
        ThreadUtils2.runOnMainThreadAlways {
            // A playState of 0 pauses playback and any other value resumes it.
            if (event.playState == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    private fun pauseVideo() {
        // Playback is paused through the provider, then the module visit is tracked.
        ComponentManager.getInstance().getKsDramaProvider().pausePlay()
        DramaTracker2.trackModuleVisit(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    private fun resumeVideo() {
        ComponentManager.getInstance().getKsDramaProvider().resumePlay()
        DramaTracker2.trackModuleResume(dramaItem, moduleName, moduleOrder, searchKeywords)
    }
}
