/*
 * Turns a reward source string into handling of a movie-ticket award for one episode. invoke first
 * drops unknown sources that carry no award. It then either handles the award at once or hands the
 * work to the success dialog. Most of the work sits in the local lambda
 * successMovieTicketDramaDialogRunnable. The lambda uses the operate mode, the user code, the
 * current max withdraw info and the bean's token to choose between opening an unlock or VIP page,
 * showing the level-up dialog, or animating the balance view and asking the presenter for the
 * ticket. State passes through the shared bean, whose flags and taskInfo this code sets, and
 * through fields on the activity.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AdListener3
import unnamed.CodeNamePair
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile
import unnamed.VipTextProvider

/**
 * Implements Function1<String?, Unit>, so an instance can be passed wherever a (String?) -> Unit
 * callback is expected. The bean, activity and episode it holds are captured by every nested
 * callback below, so they must stay the same for the whole flow.
 */
internal class TicketSourceHandler(
    private val movieTicketBalanceBean: UserProfile,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : Function1<String?, Unit> {

    /**
     * Has three outcomes. It can return early with nothing done. It can handle the award directly
     * for drama-key sources with user code 6, 8, 10 or 14, or for other sources with user code
     * 1103. Every other case falls through to the success dialog at the end.
     */
    override fun invoke(source: String?) {
        // Nothing to hand out for an unknown source without an amount
        if (!DataCenter.getInstance().isDramaKey(source)
            && !DataCenter.getInstance().isDialogSource(source)
            && movieTicketBalanceBean.awardMovieTicket == 0
        ) {
            // For example, a source that is neither a drama key nor a dialog source, with
            // awardMovieTicket equal to 0, leaves without posting events, requesting a ticket or
            // showing any dialog. A nonzero award lets even an unknown source go on.
            return
        }

        // The two arrays are passed unchanged to dramaBalanceView.attachTo. The direct paths below
        // invoke this with (null, null). The dialog path hands the lambda to
        // MovieTicketDialogShownCallback, which decides what arrays it gets. The lambda does
        // nothing until queryOperateMode delivers its result.
        val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit =
            { ivMoveTickectLocation, ivRedPocketLocation ->
                OperateModeUtil.getInstance().queryOperateMode { operateMode ->
                    if (operateMode == 4 || operateMode == 5) {
                        // In operate mode 4 or 5, the branch depends on the withdraw info looked
                        // up for the bean. A null result leads to the unlock-page or animation
                        // paths. A non-null result leads to the level-up dialog path.
                        DataCenter.getInstance()
                            .findCurrentMaxWithdrawInfo(movieTicketBalanceBean) { withdrawInfo ->
                                if (withdrawInfo == null) {
                                    // When the token equals this decoded value, the ticket is
                                    // requested only after the unlock page reports back. In every
                                    // other case it is requested, or deferred, at once.
                                    if (movieTicketBalanceBean.token == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        // Stored on the activity before the page opens, so the
                                        // activity knows which episode the pending unlock belongs
                                        // to.
                                        activity.isWithdrawGuideTest3CurrentEpisode = episode
                                        (getPresenterOf(activity) as DramaPlayPresenter)
                                            .showUnLockShowKPA6(
                                                activity,
                                                object : CPOnSPage.PageOperationCallback() {
                                                    // Loading only ends here. No ticket request is made
                                                    // on load, only on close, failure or error.
                                                    override fun onLoaded() {
                                                        super.onLoaded()
                                                        activity.hideLoading()
                                                    }

                                                    // After the page closes, posts DramaPlayEvent(1)
                                                    // when dramaSourceType is 1 and then requests the
                                                    // ticket. The same steps appear in onFailed and
                                                    // onError, so every way the page can end leads to
                                                    // one request.
                                                    override fun onClosed() {
                                                        super.onClosed()
                                                        if (activity.dramaSourceType == 1) {
                                                            EventBus.getDefault()
                                                                .post(DramaPlayEvent(1))
                                                        }
                                                        (getPresenterOf(
                                                            activity
                                                        ) as DramaPlayPresenter)
                                                            .requestUserMovieTicket(
                                                                episode,
                                                                movieTicketBalanceBean
                                                            )
                                                    }

                                                    // Matches onClosed, but also hides the loading
                                                    // indicator, because a failed page may never have
                                                    // reached onLoaded.
                                                    override fun onFailed(msg: String?) {
                                                        super.onFailed(msg)
                                                        activity.hideLoading()
                                                        if (activity.dramaSourceType == 1) {
                                                            EventBus.getDefault()
                                                                .post(DramaPlayEvent(1))
                                                        }
                                                        (getPresenterOf(
                                                            activity
                                                        ) as DramaPlayPresenter)
                                                            .requestUserMovieTicket(
                                                                episode,
                                                                movieTicketBalanceBean
                                                            )
                                                    }

                                                    // Same event and request as onClosed. The super call
                                                    // runs first, as in the other overrides.
                                                    override fun onError(errorInfo: CodeNamePair?) {
                                                        super.onError(errorInfo)
                                                        if (activity.dramaSourceType == 1) {
                                                            EventBus.getDefault()
                                                                .post(DramaPlayEvent(1))
                                                        }
                                                        (getPresenterOf(
                                                            activity
                                                        ) as DramaPlayPresenter)
                                                            .requestUserMovieTicket(
                                                                episode,
                                                                movieTicketBalanceBean
                                                            )
                                                    }
                                                }
                                            )
                                    } else {
                                        // With the guide shown, the ticket request is held back.
                                        // The bean is marked as watched and tagged with the
                                        // episode, then parked on the activity as
                                        // lastLockMovieTicketBalanceBean so a later step can
                                        // request the ticket.
                                        if (activity.withdrawGuideTest8ShowGuide()) {
                                            // Keep the bean for later instead of requesting the ticket now
                                            movieTicketBalanceBean.hasWatchedAd = true
                                            movieTicketBalanceBean.taskInfo = episode
                                            activity.lastLockMovieTicketBalanceBean =
                                                movieTicketBalanceBean
                                            activity.dramaBalanceView
                                                .attachTo(
                                                    activity.flAni,
                                                    ivMoveTickectLocation,
                                                    ivRedPocketLocation,
                                                    movieTicketBalanceBean
                                                )
                                        } else {
                                            // Without the guide, the balance animation starts
                                            // first, then the optional event is posted, then the
                                            // ticket is requested. This is the same order as the
                                            // plain paths further down.
                                            activity.dramaBalanceView
                                                .attachTo(
                                                    activity.flAni,
                                                    ivMoveTickectLocation,
                                                    ivRedPocketLocation,
                                                    movieTicketBalanceBean
                                                )
                                            if (activity.dramaSourceType == 1) {
                                                EventBus.getDefault().post(DramaPlayEvent(1))
                                            }
                                            (getPresenterOf(activity) as DramaPlayPresenter)
                                                .requestUserMovieTicket(
                                                    episode,
                                                    movieTicketBalanceBean
                                                )
                                        }
                                    }
                                } else {
                                    activity.upLevelDramaDialog.closeRunnable = (
                                        MovieTicketRunnableTrackCallback(
                                            activity,
                                            movieTicketBalanceBean,
                                            episode
                                        )
                                    )
                                    activity.upLevelDramaDialog.iSeeRunnable = (
                                        MovieTicketRunnableBranchCallback(
                                            activity,
                                            episode,
                                            movieTicketBalanceBean
                                        )
                                    )
                                    activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)
                                    // Drops any pending post of the level-up runnable, so an
                                    // earlier scheduled show cannot run on top of the one
                                    // scheduled below. Each later post is preceded by the same
                                    // remove, which keeps at most one pending at a time.
                                    ThreadUtils2.removeCallbacks(activity.upLevelDramaDialogRunnable)
                                    // With the matching token, a VIP page opens first. The
                                    // level-up dialog is only scheduled from that page's
                                    // callbacks, not by the 800 post further down.
                                    if (movieTicketBalanceBean.token == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                        // The level-up dialog is shown once this page is done
                                        CPOnSPage.openDefault(
                                            activity, VipTextProvider.getVipTitle(),
                                            object : AdListener3() {
                                                override fun onClosed() {
                                                    super.onClosed()
                                                    ThreadUtils2.removeCallbacks(activity.upLevelDramaDialogRunnable)
                                                    // Reschedules the level-up runnable with a delay of
                                                    // 1. onFailed and onError do the same, so the dialog
                                                    // follows however the page ends.
                                                    ThreadUtils2.postDelayed(
                                                        activity.upLevelDramaDialogRunnable,
                                                        1
                                                    )
                                                }

                                                override fun onFailed(msg: String?) {
                                                    super.onFailed(msg)
                                                    ThreadUtils2.removeCallbacks(activity.upLevelDramaDialogRunnable)
                                                    ThreadUtils2.postDelayed(
                                                        activity.upLevelDramaDialogRunnable,
                                                        1
                                                    )
                                                }

                                                override fun onError(errorInfo: CodeNamePair?) {
                                                    super.onError(errorInfo)
                                                    ThreadUtils2.removeCallbacks(activity.upLevelDramaDialogRunnable)
                                                    ThreadUtils2.postDelayed(
                                                        activity.upLevelDramaDialogRunnable,
                                                        1
                                                    )
                                                }
                                            })
                                        // Leaves the withdraw-info callback so that the balance
                                        // animation and the 800 post below are skipped on this
                                        // path.
                                        return@findCurrentMaxWithdrawInfo
                                    }
                                    // Without the matching token, the balance animation starts and
                                    // the level-up dialog is scheduled with a delay of 800 instead
                                    // of 1. No ticket request is made in this branch; the dialog's
                                    // runnables set above take over.
                                    activity.dramaBalanceView
                                        .attachTo(
                                            activity.flAni,
                                            ivMoveTickectLocation,
                                            ivRedPocketLocation,
                                            movieTicketBalanceBean
                                        )
                                    ThreadUtils2.removeCallbacks(activity.upLevelDramaDialogRunnable)
                                    ThreadUtils2.postDelayed(
                                        activity.upLevelDramaDialogRunnable,
                                        800
                                    )
                                }
                            }
                    } else {
                        // In any other operate mode, the withdraw info is not consulted. User
                        // codes 1102 and 1104 get the token check, and all others go straight to
                        // animation plus request.
                        val userCode = DataCenter.getInstance().getUserCode()
                        if (UserUtil.isCode1102(userCode) || UserUtil.isCode1104(userCode)) {
                            // Same token test and unlock page as the operate mode 4 or 5 branch,
                            // with the same close, failure and error handling. Each outcome posts
                            // the optional event and requests the ticket once.
                            if (movieTicketBalanceBean.token == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                activity.isWithdrawGuideTest3CurrentEpisode = episode
                                (getPresenterOf(activity) as DramaPlayPresenter)
                                    .showUnLockShowKPA6(
                                        activity,
                                        object : CPOnSPage.PageOperationCallback() {
                                            override fun onLoaded() {
                                                super.onLoaded()
                                                activity.hideLoading()
                                            }

                                            override fun onClosed() {
                                                super.onClosed()
                                                if (activity.dramaSourceType == 1) {
                                                    EventBus.getDefault().post(DramaPlayEvent(1))
                                                }
                                                (getPresenterOf(activity) as DramaPlayPresenter)
                                                    .requestUserMovieTicket(
                                                        episode,
                                                        movieTicketBalanceBean
                                                    )
                                            }

                                            override fun onFailed(msg: String?) {
                                                super.onFailed(msg)
                                                activity.hideLoading()
                                                if (activity.dramaSourceType == 1) {
                                                    EventBus.getDefault().post(DramaPlayEvent(1))
                                                }
                                                (getPresenterOf(activity) as DramaPlayPresenter)
                                                    .requestUserMovieTicket(
                                                        episode,
                                                        movieTicketBalanceBean
                                                    )
                                            }

                                            override fun onError(errorInfo: CodeNamePair?) {
                                                super.onError(errorInfo)
                                                if (activity.dramaSourceType == 1) {
                                                    EventBus.getDefault().post(DramaPlayEvent(1))
                                                }
                                                (getPresenterOf(activity) as DramaPlayPresenter)
                                                    .requestUserMovieTicket(
                                                        episode,
                                                        movieTicketBalanceBean
                                                    )
                                            }
                                        }
                                    )
                            } else {
                                // With codes 1102 or 1104 and a non-matching token: animate, post
                                // the event when dramaSourceType is 1, then request the ticket.
                                activity.dramaBalanceView
                                    .attachTo(
                                        activity.flAni,
                                        ivMoveTickectLocation,
                                        ivRedPocketLocation,
                                        movieTicketBalanceBean
                                    )
                                if (activity.dramaSourceType == 1) {
                                    EventBus.getDefault().post(DramaPlayEvent(1))
                                }
                                (getPresenterOf(activity) as DramaPlayPresenter)
                                    .requestUserMovieTicket(
                                        episode,
                                        movieTicketBalanceBean
                                    )
                            }
                        } else {
                            // Any other user code takes the same animate, event, request sequence,
                            // with no token check at all.
                            activity.dramaBalanceView
                                .attachTo(
                                    activity.flAni,
                                    ivMoveTickectLocation,
                                    ivRedPocketLocation,
                                    movieTicketBalanceBean
                                )
                            if (activity.dramaSourceType == 1) {
                                EventBus.getDefault().post(DramaPlayEvent(1))
                            }
                            (getPresenterOf(activity) as DramaPlayPresenter)
                                .requestUserMovieTicket(
                                    episode,
                                    movieTicketBalanceBean
                                )
                        }
                    }
                }
            }

        // Only drama-key sources with one of the four user codes below skip the success dialog. A
        // drama key with any other user code falls through to the dialog at the end.
        if (DataCenter.getInstance().isDramaKey(source)
        ) {
            val userCode = DataCenter.getInstance().getUserCode()
            if (UserUtil.isCode6(userCode)
                || UserUtil.isCode8(userCode)
                || UserUtil.isCode10(userCode)
                || UserUtil.isCode14(userCode)
            ) {
                // With the guide shown, no ticket is requested here. The bean is marked checked
                // in, the balance view is attached with no locations, and the lambda is run with
                // (null, null) to choose the rest.
                if (activity.withdrawGuideTest8ShowGuide()) {
                    movieTicketBalanceBean.hasCheckedIn = true
                    activity.dramaBalanceView
                        .attachTo(activity.flAni, null, null, movieTicketBalanceBean)
                    successMovieTicketDramaDialogRunnable.invoke(null, null)
                } else {
                    // Without the guide, the event and ticket request come first. Then the same
                    // check-in, attach and lambda steps follow as in the guide branch.
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(DramaPlayEvent(1))
                    }
                    (getPresenterOf(activity) as DramaPlayPresenter)
                        .requestUserMovieTicket(
                            episode,
                            movieTicketBalanceBean
                        )
                    movieTicketBalanceBean.hasCheckedIn = true
                    activity.dramaBalanceView
                        .attachTo(activity.flAni, null, null, movieTicketBalanceBean)
                    successMovieTicketDramaDialogRunnable.invoke(null, null)
                }
                // Returning here keeps the success dialog at the end from also opening for a
                // source already handled.
                return
            }
        } else {
            // A source that is not a drama key, with user code 1103, is handled directly. That
            // includes dialog sources and unknown sources that carry an award.
            if (UserUtil.isCode1103(DataCenter.getInstance().getUserCode())) {
                if (activity.dramaSourceType == 1) {
                    EventBus.getDefault().post(DramaPlayEvent(1))
                }
                (getPresenterOf(activity) as DramaPlayPresenter)
                    .requestUserMovieTicket(
                        episode,
                        movieTicketBalanceBean
                    )
                // The check-in flag is set after the request is made and before the balance view
                // reads the bean in attachTo.
                movieTicketBalanceBean.hasCheckedIn = true
                activity.dramaBalanceView
                    .attachTo(activity.flAni, null, null, movieTicketBalanceBean)
                successMovieTicketDramaDialogRunnable.invoke(null, null)
                // Same reason as the return above: this award must not also reach the success
                // dialog.
                return
            }
        }

        // Fallback for every case not handled directly. The dialog callback gets the source and
        // the lambda, so running successMovieTicketDramaDialogRunnable, and with it any ticket
        // request, depends on that callback.
        activity.successMovieTicketDramaDialog(
            onDialog = MovieTicketDialogShownCallback(
                movieTicketBalanceBean,
                source,
                activity,
                episode,
                successMovieTicketDramaDialogRunnable
            )
        )
    }
}
