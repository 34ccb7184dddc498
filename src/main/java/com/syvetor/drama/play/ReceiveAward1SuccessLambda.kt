/*
 * Handles a click on the award-received popup by querying the operate mode and, in its callback,
 * tracking the click and choosing one follow-up. Mode 5 opens the default withdraw page; any other
 * mode checks three shared flags to either post play event 1, show the web float window, or run
 * the supplied dialog callback with both screen locations.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2
import unnamed.StringDecoder

/**
 * Because the flags are Ref.BooleanRef holders shared with the creator, their values are read when
 * the mode callback runs, not when this object is built.
 */
class ReceiveAward1SuccessLambda(
    private val dramaPlayActivity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: Function2<IntArray?, IntArray?, Unit>
) : Lambda<Unit>(2), Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?
    ) {
        // Everything below runs inside the operate-mode callback, with it as the mode value.
        OperateModeUtil.getInstance().queryOperateMode {
            // The generic popup click is tracked for every mode before branching.
            DramaTracker2.trackPopupClick(dramaPlayActivity.dramaItem, dramaPlayActivity.moduleName, dramaPlayActivity.moduleOrder, dramaPlayActivity.searchKeywords, StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            when (it) {
                // Mode 5 ignores the flags: it tracks, opens the default withdraw page and posts
                // play event 1.
                5 -> {
                    DramaEventTracker.trackPopupClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        dramaPlayActivity.dramaItem
                    )
                    val activityByContext: Activity? = ActivityUtils.getActivityByContext(dramaPlayActivity)
                    // If no activity can be resolved, the jump is skipped but play event 1 is
                    // still posted.
                    if (activityByContext != null) {
                        DramaRouterPath.jumpToWithdrawDefault(activityByContext)
                    }
                    EventBus.getDefault().post(DramaPlayEvent(1))
                }
                else -> {
                    // Test2 is checked before Test4, and Test4 before Test123, so only one branch
                    // runs.
                    if (isWithdrawGuideTest2.element) {
                        DramaEventTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            dramaPlayActivity.dramaItem
                        )
                        EventBus.getDefault().post(DramaPlayEvent(1))
                    } else if (isWithdrawGuideTest4.element) {
                        DramaEventTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            dramaPlayActivity.dramaItem
                        )
                        val code = DataCenter.getInstance().getUserCode()
                        // The float window replaces play event 1 only when UserUtil.isCode12,
                        // isCode13 or isCode14 is true for the stored code.
                        if (UserUtil.isCode12(code) || UserUtil.isCode13(code) || UserUtil.isCode14(code)) {
                            DramaCommonWebView.floatWindow.show(dramaPlayActivity)
                        } else {
                            EventBus.getDefault().post(DramaPlayEvent(1))
                        }
                    } else {
                        // With neither Test2 nor Test4 set, Test123 only decides whether a click
                        // is tracked; the dialog callback runs either way.
                        if (isWithdrawGuideTest123.element) {
                            DramaEventTracker.trackPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                dramaPlayActivity.dramaItem
                            )
                        }
                        // Both location arrays pass through unchanged and may be null.
                        successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
                    }
                }
            }
        }
    }
}
