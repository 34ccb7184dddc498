/*
 * Records a popup-show event and may attach the balance view, choosing by operate mode and then by
 * experiment flags. Mode 5, Test2 and Test4 each attach dramaBalanceView to flAni with the profile
 * and track the show. Test123 only tracks. The first matching branch wins, and if none match
 * nothing happens.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 根据运营模式和提现引导实验分组上报弹窗展示并刷新余额视图
 */
class WithdrawGuideBalanceHandler(activity: DramaPlayActivity,
                                  private val movieTicketBalanceBean: UserProfile,
                                  private val isWithdrawGuideTest2: Ref.BooleanRef,
                                  private val isWithdrawGuideTest4: Ref.BooleanRef,
                                  private val isWithdrawGuideTest123: Ref.BooleanRef) :
    Function1<Int, Unit> {
    private val activity: DramaPlayActivity = activity
    /**
     * The flags are read from their Ref holders at call time; operateMode is tested first, so mode
     * 5 ignores every flag.
     */
    override fun invoke(operateMode: Int) {

        when {
            operateMode == 5 -> {
                DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                activity.dramaBalanceView.attachTo(activity.flAni, null,null, movieTicketBalanceBean)
            }

            isWithdrawGuideTest2.element -> {
                DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                activity.dramaBalanceView.attachTo(activity.flAni, null,null, movieTicketBalanceBean)
            }

            // Same outcome as the two branches above, but the view is attached before the show is
            // tracked.
            isWithdrawGuideTest4.element -> {
                activity.dramaBalanceView.attachTo(activity.flAni, null,null, movieTicketBalanceBean)
                DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }

            isWithdrawGuideTest123.element -> {
                DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }
        }
    }
}
