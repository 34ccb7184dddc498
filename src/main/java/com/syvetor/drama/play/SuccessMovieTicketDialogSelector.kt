/*
 * Picks the success dialog from an Int mode and hands it to the callback. Modes 1 and 5 decide
 * here from DataCenter's test code. Any other value defers to
 * DataCenter.isLotteryAndLevelWithdrawVersion with a SuccessMovieTicketDialogCallback, which makes
 * the choice when that query answers.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3

class SuccessMovieTicketDialogSelector(
    private val activity: DramaPlayActivity,
    private val callBack:Function1<AnimationDialog3, Unit>,
    private val fromReceiveAward1Success:Boolean
):Function1<Int,Unit> {
    override fun invoke(p1: Int) {
        // Values other than 1 and 5, including 2, fall through to the DataCenter query.
        when(p1){
            1->{

                var code=DataCenter.getInstance().getTestCode()
                // Mode 1 always replaces a cached dialog. isCode1102 or isCode1104 selects dialog
                // 6, and any other code selects dialog 1.
                if(UserUtil.isCode1102(code)||UserUtil.isCode1104(code)){
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog6
                    callBack(activity.successMovieTicketDramaDialog!!)
                }
                else {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
                    callBack(activity.successMovieTicketDramaDialog!!)
                }
            }
            5->{
                val code= DataCenter.getInstance().getTestCode()
                // Mode 5 with isCode2001 forces dialog 3 even when another dialog is cached.
                if(UserUtil.isCode2001(code)){
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                    callBack(activity.successMovieTicketDramaDialog!!)
                }else {
                    // Otherwise a cached dialog is kept, and dialog 3 is used only when none is
                    // set. For example, a cached dialog 1 stays dialog 1.
                    if(activity.successMovieTicketDramaDialog==null)activity.successMovieTicketDramaDialog=activity.successMovieTicketDramaDialog3
                    callBack(activity.successMovieTicketDramaDialog!!)
                }
            }
            else -> DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(
                SuccessMovieTicketDialogCallback(activity, fromReceiveAward1Success, callBack)
            )
        }

    }
}
