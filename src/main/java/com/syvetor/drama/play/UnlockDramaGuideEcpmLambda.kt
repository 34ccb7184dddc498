/*
 * Sets up the two unlock dialogs of a DramaPlayActivity once the ad prices arrive as two Doubles.
 * invoke records a popup-show event and keeps its data on the activity. It then writes the prices
 * into both dialogs, or the balances for groups 1102 and 1104. Last, it installs three Runnables
 * on both dialogs and starts an ad-config request. watchKPUnlock is the fallback unlock: it shows
 * loading and asks the presenter to add a ticket, or first fetches an ecpm.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaTracker2
import unnamed.StringDecoder

internal class UnlockDramaGuideEcpmLambda(
    private val owner: DramaPlayActivity,
    private val addBalance: String?,
    private val addBalanceHalf: String?,
    private val unLockEpisode: DramaItem.Episode,
) : Lambda<Unit>(2), Function2<Double, Double, Unit> {
    override fun invoke(kpEcpm: Double, jlEcpm: Double) {
        // 打点：剧页解锁弹窗展示
        val trackData = DramaTracker2.TrackData()
        val profile =
            DataCenter.instance.dramaIndexByCache
        val userStatisticalData =
            profile?.userStatisticalData
        // Null when either the cached profile or its statistics are missing.
        val totalAddTicketTimes: Int? =
            if (profile != null && userStatisticalData != null) {
                userStatisticalData.totalAddTicketTimes
            } else {
                null
            }
        trackData.apply {
            dramaItem =
                owner.dramaItem
            moduleName =
                owner.moduleName
            moduleOrder =
                owner.moduleOrder
            searchKeywords =
                owner.searchKeywords
            popName =
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )
            popButton =
                ""
            isVisible =
                false
            // Counts the coming add, so 3 earlier adds give 4 and missing statistics give 2.
            status =
                (totalAddTicketTimes
                    ?: 1) + 1
        }
        // Kept so that the first run of doubleRunnable can build its detail event from it.
        owner.lastUnlockDramaDialog2ShowTrack50Data =
            trackData
        DramaTracker2.trackPopupShow(
            trackData,
        )
        // Both dialogs start with the raw ad prices, which the balance branch below may overwrite.
        owner.unlockDramaDialog2.apply {
            // 看广告的价格
            this.kpEcpm =
                kpEcpm
            this.jlEcpm =
                jlEcpm
        }
        owner.unlockDramaDialog3.apply {
            this.kpEcpm =
                kpEcpm
            this.jlEcpm =
                jlEcpm
        }
        val userGroup =
            DataCenter.instance.getUserGroup()
        // Only for a non-null addBalance, and only for group 1102 (dialog2) or group 1104
        // (dialog3), do the balances replace the prices. For example, addBalance "0.5" and
        // addBalanceHalf "0.25" give jlEcpm 0.5 and kpEcpm 0.25, while a null half leaves kpEcpm
        // unchanged.
        addBalance?.let { al ->
            val ah =
                addBalanceHalf
            if (UserUtil.isCode1102(userGroup)) {
                owner.unlockDramaDialog2.apply {
                    this.addBalance =
                        al
                    this.addBalanceHalf =
                        ah
                    ah?.toDouble()?.let {
                        this.kpEcpm =
                            it
                    }
                    this.jlEcpm =
                        al.toDouble()
                }
            } else if (UserUtil.isCode1104(userGroup)) {
                owner.unlockDramaDialog3.apply {
                    this.addBalance =
                        al
                    this.addBalanceHalf =
                        ah
                    ah?.toDouble()?.let {
                        this.kpEcpm =
                            it
                    }
                    this.jlEcpm =
                        al.toDouble()
                }
            }
        }
        //区分不同流程
        val doubleRunnable =
            Runnable {

                // dialog2 点击事件，优先打点50
                val track51Data =
                    owner.lastUnlockDramaDialog2ShowTrack50Data

                // Reported once, because the saved data is cleared afterwards, so later runs skip
                // this event until invoke runs again.
                track51Data?.let {
                    val track51Data =
                        DramaTracker2.Track51Data(it)
                    track51Data.apply {
                        // ecpm
                        ecpm =
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf(),
                            )
                    }
                    DramaTracker2.trackPopupDetail(
                        track51Data,
                    )
                    owner.lastUnlockDramaDialog2ShowTrack50Data =
                        null
                }

                // The group is read again at run time rather than reusing the one from invoke, and
                // groups 1102 and 1104 take the variant that also receives addBalance.
                val userGroup =
                    DataCenter.instance.getUserGroup()
                if (UserUtil.isCode1102(userGroup) || UserUtil.isCode1104(userGroup)) {
                    CanNotUserMovieTicketUnlockCallback.watchVideoUnlock1102(owner, unLockEpisode, addBalance)
                } else {
                   CanNotUserMovieTicketUnlockCallback.watchVideoUnlock(owner, unLockEpisode)
                }
            }

        // doubleRunnable is dialog2's double action but dialog3's open action, and openRunnable
        // below is wired the opposite way.
        owner.unlockDramaDialog2.apply {
            this.doubleRunnable =
                doubleRunnable
        }
        owner.unlockDramaDialog3.apply {
            this.openRunnable =
                doubleRunnable
        }

        // A single flag shared by the ad-config callback of openRunnable and by the final
        // ad-config request.
        val canCallback =
            Ref.BooleanRef()
        // Each run starts a new ad-config fetch, and its callback gets the user group read in
        // invoke, not a fresh one.
        val openRunnable =
            Runnable {
                DataCenter.instance.fetchAdConfig(WatchKPUnlockRunnableCallback(canCallback, owner, userGroup, addBalance, unLockEpisode, kpEcpm, addBalanceHalf))
            }
        owner.unlockDramaDialog2.apply {
            this.openRunnable =
                openRunnable
        }
        owner.unlockDramaDialog3.apply {
            this.doubleRunnable =
                openRunnable
        }

        val closeRunnable =
            Runnable {
                // On the first episode, no recorded ticket adds (missing statistics count as 0)
                // run the fallback unlock with addBalanceHalf, and any recorded add makes the
                // activity go back. Later episodes refresh the statistics and leave the outcome to
                // GuideTest5CloseCallback.
                if (unLockEpisode.episodeIndex == 1) {
                    val profile =
                        DataCenter.instance.dramaIndexByCache
                    val totalAddTicketTimes =
                        profile?.userStatisticalData?.totalAddTicketTimes ?: 0

                    if (totalAddTicketTimes == 0) {
                        // 兜底
                        watchKPUnlock(owner, kpEcpm, unLockEpisode, addBalanceHalf)
                    } else {
                        owner.onBackPressed()
                    }
                } else {
                    DataCenter.instance.requestUserStatistics(GuideTest5CloseCallback(owner, unLockEpisode))
                }
            }
        owner.unlockDramaDialog2.apply {
            this.closeRunnable =
                closeRunnable
        }
        owner.unlockDramaDialog3.apply {
            this.closeRunnable =
                closeRunnable
        }
        // Issued only after both dialogs hold all three runnables, and it shares canCallback with
        // openRunnable's requests.
        DataCenter.instance.fetchAdConfig(GuideTest5CheckWatchCallback(canCallback, owner, unLockEpisode))
    }

    /**
     * 兜底解锁
     *
     * @param kpEcpm     看广告的ecpm
     * @param episode1   解锁的剧集
     */
    internal fun watchKPUnlock(
        owner: DramaPlayActivity,
        kpEcpm: Double,
        episode1: DramaItem.Episode,
        addBalance: String?,
    ) {
        // Without a current drama item nothing happens, and no loading indicator is shown.
        val dramaItem =
            owner.dramaItem

        if (dramaItem != null) {
            val ecpm =
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) +
                        kpEcpm +
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ) +
                        AInfoAdSourceType.SPLASH +
                        ""
            // 统计用户广告行为
            val tracker =
                DramaTracker
            // Raises the launch counter before the count is read into ecpm2.
            tracker.incrementLaunchCount()
            val ecpm2 =
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + tracker.getLaunchCount()
            // Loading stays visible until one of the callbacks passed below deals with the result.
            owner.showLoading("")

            // 请求解锁
            val userGroup =
                DataCenter.instance.getUserGroup()
            // Groups 1102 and 1104 always use addMovieTicket1103 with the balance, whatever kpEcpm
            // is; episodeIndex must be non-null here or !! throws.
            if (UserUtil.isCode1102(userGroup) || UserUtil.isCode1104(userGroup)) {
                (owner.getPresenter() as DramaPlayPresenter).addMovieTicket1103(dramaItem,
                    dramaItem.progress,
                    episode1.episodeIndex!!,
                    addBalance,
                    kpEcpm.toString(),
                    AInfoAdSourceType.SPLASH.type,
                    WatchKPUnlockHideLoading(owner))
            } else {
                // Other groups need a positive price, so a kpEcpm of 0.0 first fetches an ecpm and
                // lets WatchKPUnlockSubmit finish the unlock.
                if (kpEcpm > 0) {
                    (owner.getPresenter() as DramaPlayPresenter).addMovieTicket5(dramaItem,
                        dramaItem.progress,
                        episode1.episodeIndex!!,
                        kpEcpm.toString(),
                        AInfoAdSourceType.SPLASH.type,
                        WatchKPUnlockHideLoading(owner));
                } else {
                    DataCenter.instance.requestAdEcpm(WatchKPUnlockSubmit(owner, dramaItem, episode1))
                }
            }
        }
    }
}
