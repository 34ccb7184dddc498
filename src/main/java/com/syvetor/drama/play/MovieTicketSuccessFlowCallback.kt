/*
 * Final stage of the ticket-success chain: it decides whether this is a first withdraw and whether
 * a discount view is needed, wires the success dialog's listeners, shows the dialog, and then
 * attaches the balance view or tracks the popup depending on the case. The two listener callbacks
 * share the firstWithdraw box and the channel flag with this method, so what is set here before
 * show is what they read later. Every path ends by asking the presenter to check for the
 * unlock-success ad.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationDialog3
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.UserProfileData

class MovieTicketSuccessFlowCallback(
    private val userStatisticalData: UserProfileData.UserStatistics,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: UserProfile,
    private val marker: String?,
    private val successMovieTicketDramaDialog: AnimationDialog3,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        // A Ref box rather than a local Boolean, because the same instance is handed to both
        // listener objects and they must see the value set just below.
        val firstWithdraw = Ref.BooleanRef()

        // First withdraw needs all three conditions: at most one ticket addition so far (0 or 1
        // passes, 2 fails), isSuccess true, and a code3 withdrawGuideTest. When it holds,
        // autoRenew is also turned on.
        if (userStatisticalData.totalAddTicketTimes <= 1
            && isSuccess
            && UserUtil.isCode3(withdrawGuideTest)
        ) {
            firstWithdraw.element = true
            movieTicketBalanceBean.autoRenew = true
        }

        // The test types that qualify depend on which marker the drama carries
        var needDiscount = false

        // The branches are exclusive and checked in order, so a marker that passes both checks is
        // handled by the isCode5/7/9/6/12 set. Each branch also requires the token to equal the
        // decoded value before needDiscount is set.
        if (DataCenter.getInstance().containsSpecialMarker(marker)) {
            val onlineTest = DataCenter.getInstance().getCurrentType()
            if (UserUtil.isCode5(onlineTest) || UserUtil.isCode7(onlineTest) || UserUtil.isCode9(onlineTest)
                || UserUtil.isCode6(onlineTest) || UserUtil.isCode12(onlineTest)
            ) {
                if (movieTicketBalanceBean.token == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    needDiscount = true
                }
            }
        } else if (DataCenter.getInstance().containsMarker(marker)) {
            val onlineTest = DataCenter.getInstance().getCurrentType()
            if (UserUtil.isCode2001(onlineTest)) {
                if (movieTicketBalanceBean.token == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    needDiscount = true
                }
            }
        } else {
            val onlineTest = DataCenter.getInstance().getCurrentType()
            if (UserUtil.isCode1102(onlineTest) || UserUtil.isCode1104(onlineTest)) {
                if (movieTicketBalanceBean.token == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    needDiscount = true
                }
            }
        }
        // All dialog setup happens before show is called further down.
        successMovieTicketDramaDialog.setCallback(movieTicketBalanceBean)
        // Read once so that both listeners and the popup-name tracking use the same channel
        // result.
        val isChannelMatched = UserGroupTestManager.getInstance().isChannelMatched()
        successMovieTicketDramaDialog.setPointsListener(
            MovieTicketSuccessTrackFirstCallback(activity, isChannelMatched, firstWithdraw, episode, movieTicketBalanceBean, successMovieTicketDramaDialogRunnable)
        )
        successMovieTicketDramaDialog.setScrollListener(
            MovieTicketSuccessBranchFirstCallback(firstWithdraw, activity, isChannelMatched, episode, movieTicketBalanceBean, successMovieTicketDramaDialogRunnable)
        )


        EventBus.getDefault().post(DramaPlayEvent(0))

        DramaTracker2.trackPopupName(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (isChannelMatched) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        successMovieTicketDramaDialog.show()

        // First withdraw takes priority: when it holds, needDiscount is not consulted and the
        // balance view is always attached.
        if (firstWithdraw.element) {
            activity.dramaBalanceView.attachTo(activity.flAni, null, null, movieTicketBalanceBean)
            DramaEventTracker.trackPopupShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        } else if (needDiscount) {
            if (movieTicketBalanceBean.token == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.dramaBalanceView
                    .attachTo(activity.flAni, null, null, movieTicketBalanceBean)
            }
            DramaEventTracker.trackPopupShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        } else {
            DramaEventTracker.trackPopupShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        (activity.getPresenter() as DramaPlayPresenter).checkShowUnlockSuccessAd()
    }
}
