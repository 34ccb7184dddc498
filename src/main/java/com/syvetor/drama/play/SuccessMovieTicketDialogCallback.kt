/*
 * Chooses which success dialog the activity caches in successMovieTicketDramaDialog and passes
 * that dialog to the callback. A cached dialog is reused unchanged. Otherwise the switch p1, the
 * test code and p2 decide.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3

class SuccessMovieTicketDialogCallback(
    private val activity: DramaPlayActivity,
    private val fromReceiveAward1Success:Boolean,
    private val callBack:Function1<AnimationDialog3, Unit>,
): Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        // Selection happens only while no dialog is cached, so every later call reuses the first
        // choice.
        if (null == activity.successMovieTicketDramaDialog) {
            if(p1){
                var code=DataCenter.getInstance().getTestCode()
                // This check applies only on the award-success path, where isCode14 picks dialog
                // 5.
                if(fromReceiveAward1Success&&UserUtil.isCode14(code)){
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }
                // These codes pick dialog 5 whoever the caller is. Each early branch returns after
                // calling back, so the callback runs once per call.
                if(UserUtil.isCode5(code)||UserUtil.isCode7(code)||UserUtil.isCode9(code)||UserUtil.isCode11(code)||UserUtil.isCode12(code)||UserUtil.isCode13(code)){
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }
                // For example, p1 true, a code matching none of the checks above and p2 equal to 2
                // select dialog 2.
                if(p2==2){
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog2
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }
            }
            // Reached when p1 is false or p2 is not 2, so dialog 1 is the fallback.
            activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
        }
        callBack(activity.successMovieTicketDramaDialog!!)
    }
}
