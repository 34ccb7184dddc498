/*
 * Handles a movie-ticket result code. Codes 4 and 5 fetch withdraw info for the given profile and,
 * if some comes back, prepare and schedule the level-up dialog. Any other code, or a null reply,
 * only posts DramaPlayEvent(1). The dialog's close and acknowledge callbacks are assigned before
 * its data is refreshed and before the activity's upLevelDramaDialogRunnable is posted to run
 * after 800 ms.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

/**
 * 结果为 4 或 5 时查询提现信息并延迟展示升级弹窗，否则发送事件
 */
class MovieTicketResultHandler(private val movieTicketBalanceBean: UserProfile,
                               activity: DramaPlayActivity) : Function1<Int, Unit> {
    private val activity: DramaPlayActivity = activity
    override fun invoke(resultCode: Int) {
        when (resultCode) {
            4, 5 -> {
                // The reply arrives in this callback, and a null withdrawInfo skips the dialog
                // entirely.
                DataCenter.instance.requestWithdrawInfo(movieTicketBalanceBean) { withdrawInfo ->
                    if (withdrawInfo == null) {
                        EventBus.getDefault().post(DramaPlayEvent(1))
                    } else {
                        // Closing the dialog tracks the click and posts DramaPlayEvent(1), the
                        // same event used when no dialog is prepared.
                        activity.upLevelDramaDialog.closeRunnable = {
                            DramaTracker2.trackPopupClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            EventBus.getDefault().post(DramaPlayEvent(1))
                        }
                        // True sets whenCanUserMovieTicketGotoWithdrawPage on the activity and
                        // posts no event; false tracks the click and posts DramaPlayEvent(1).
                        activity.upLevelDramaDialog.iSeeRunnable = { confirmed ->
                            if (confirmed) {
                                DramaTracker2.trackPopupClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                activity.whenCanUserMovieTicketGotoWithdrawPage = true
                            } else {
                                DramaTracker2.trackPopupClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                EventBus.getDefault().post(DramaPlayEvent(1))
                            }
                        }
                        activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)
                        // Removing any pending run first leaves a single scheduled run, so
                        // repeated results restart the 800 ms delay from the latest one.
                        ThreadUtils2.removeCallbacks(activity.upLevelDramaDialogRunnable)
                        ThreadUtils2.postDelayed(activity.upLevelDramaDialogRunnable, 800L)
                    }
                }
            }

            else -> EventBus.getDefault().post(DramaPlayEvent(1))
        }
    }
}
