/*
 * Runs once the guide switch answer arrives. It sets the profile's VIP and auto-renew flags from
 * that answer and the withdraw guide test code, attaches the success dialog's listeners, then
 * shows the dialog. Three BooleanRef flags are created here and passed to the points listener, the
 * scroll listener and the operate-mode handler, so all of them hold the same flag objects. Every
 * flag is set before any listener is attached, before the dialog is shown and before the
 * operate-mode query starts.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationDialog3
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2
import unnamed.StringDecoder
import unnamed.UserProfile
import kotlin.jvm.internal.Ref

class ReceiveAward1SuccessInner(
    private val movieTicketBalanceBean: UserProfile,
    private val withdrawGuideTest: Int,
    private val successMovieTicketDramaDialog:AnimationDialog3,
    private val activity: DramaPlayActivity):Function1<Boolean,Unit>{
    override fun invoke(p1: Boolean) {
        // The VIP default comes from UserUtil.guideType being 2, and the branches below may clear
        // it.
        movieTicketBalanceBean.isVip=UserUtil.guideType==2;
        // Ref holders let the listeners built below share the same mutable flags, and each flag
        // starts false.
        val maxUnlock=Ref.BooleanRef()
        val yearOrMonth=Ref.BooleanRef()
        val checkPoints=Ref.BooleanRef()
        // checkPoints is set only when the switch is on and the code passes isCode1, isCode2 or
        // isCode3.
        if(p1){
            if(UserUtil.isCode1(withdrawGuideTest)||UserUtil.isCode2(withdrawGuideTest)||UserUtil.isCode3(withdrawGuideTest)){
                checkPoints.element=true
            }

            // isCode2 also sets yearOrMonth and replaces the guideType default with auto-renew and
            // no VIP.
            if(UserUtil.isCode2(withdrawGuideTest)) {
                yearOrMonth.element = true
                movieTicketBalanceBean.isVip=false
                movieTicketBalanceBean.autoRenew=true
            }
        }
        // This check ignores p1. For a code passing isCode4, 9, 10, 11, 12, 13 or 14, maxUnlock is
        // set and the profile switches to auto-renew without VIP.
        if(UserUtil.isCode4(withdrawGuideTest)||UserUtil.isCode9(withdrawGuideTest)
            ||UserUtil.isCode13(withdrawGuideTest)||UserUtil.isCode11(withdrawGuideTest)||UserUtil.isCode12(withdrawGuideTest)){
            maxUnlock.element=true
            movieTicketBalanceBean.isVip=false
            movieTicketBalanceBean.autoRenew=true
        }else if(UserUtil.isCode10(withdrawGuideTest)||UserUtil.isCode14(withdrawGuideTest)){
            maxUnlock.element=true
            movieTicketBalanceBean.isVip=false
            movieTicketBalanceBean.autoRenew=true
        }

        successMovieTicketDramaDialog.setCallback(movieTicketBalanceBean)
        val provideReceiveAward1SuccessRunnable=ReceiveAward1SuccessRunnable(activity,movieTicketBalanceBean)
        // The points listener and the scroll listener share the same runnable instance.
        successMovieTicketDramaDialog.setPointsListener(AwardLocationHandler(activity,yearOrMonth,maxUnlock,checkPoints,provideReceiveAward1SuccessRunnable))

        successMovieTicketDramaDialog.setScrollListener(  ReceiveAward1SuccessLambda(activity,
            yearOrMonth,
            maxUnlock,
            checkPoints,
            provideReceiveAward1SuccessRunnable)
        )
        EventBus.getDefault().post(DramaPlayEvent(0))
        DramaTracker2.trackPopupName(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        // The dialog is shown only after its callback and listeners are attached.
        successMovieTicketDramaDialog.show()
        OperateModeUtil.getInstance().queryOperateMode(
            WithdrawGuideBalanceHandler(activity, movieTicketBalanceBean, yearOrMonth, maxUnlock, checkPoints)
        )
    }

}
