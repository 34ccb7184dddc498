/*
 * Handles a click on the award popup after OperateModeUtil supplies the current operate mode. Mode
 * 5 opens the withdraw page. Otherwise the first set flag, isWithdrawGuideTest2 and then
 * isWithdrawGuideTest4, drives the float window. The fallback passes both screen locations to
 * successMovieTicketDramaDialogRunnable. The flags are Ref.BooleanRef holders, so their values are
 * read when the mode callback runs, not when the handler is built. Every path records the click
 * with DramaTracker2, and every path but the fallback also records it with DramaEventTracker; the
 * fallback does so only when isWithdrawGuideTest123 is set.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2
import unnamed.StringDecoder

/**
 * 根据运营模式和提现引导实验分组处理弹窗点击
 */
class AwardLocationHandler(activity: DramaPlayActivity,
                                private val isWithdrawGuideTest2: Ref.BooleanRef,
                                private val isWithdrawGuideTest4: Ref.BooleanRef,
                                private val isWithdrawGuideTest123: Ref.BooleanRef,
                                private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
) : Function2<IntArray?, IntArray?, Unit> {
    /**
     * Kept so the callback reads the activity's current drama item, module and search keywords
     * when the click is handled.
     */
    private val activity: DramaPlayActivity = activity
    /**
     * Both arrays may be null and are used only by the fallback branch, which forwards them
     * unchanged.
     */
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        // All tracking and branching happen inside this callback, after queryOperateMode has
        // supplied the mode.
        OperateModeUtil.instance.queryOperateMode(fun(operateMode: Int) {
                // Mode 5 wins over every experiment flag, and the return ends the callback so no
                // branch of the when below runs.
                if (operateMode == 5) {
                    DramaTracker2.trackPopupClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    DramaEventTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)

                    // If no activity is found for this context the jump is skipped, but
                    // DramaPlayEvent(1) is still posted.
                    val activityByContext = ActivityUtils.getActivityByContext(activity)
                    if (activityByContext != null) DramaRouterPath.jumpToWithdrawDefault(activityByContext)
                    EventBus.getDefault().post(DramaPlayEvent(1))
                    return
                }

                when {
                    // The when takes the first true flag, so with several set Test2 beats Test4,
                    // and Test123 is only consulted inside the fallback.
                    isWithdrawGuideTest2.element -> {
                        DramaTracker2.trackPopupClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        DramaEventTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                        // Sends a status carrying the current drama id to the shared float window
                        // instead of opening any dialog.
                        DramaCommonWebView.floatWindow.sendStatus(2, 1, activity.dramaId)
                    }

                    isWithdrawGuideTest4.element -> {
                        DramaTracker2.trackPopupClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        DramaEventTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                        // Shows the shared float window over this activity.
                        DramaCommonWebView.floatWindow.show(activity)
                    }

                    else -> {
                        DramaTracker2.trackPopupClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        if (isWithdrawGuideTest123.element){
                            DramaEventTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                        }
                        // Reached only when the mode is not 5 and neither Test2 nor Test4 is set.
                        successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
                    }
                }
            })
    }
}
