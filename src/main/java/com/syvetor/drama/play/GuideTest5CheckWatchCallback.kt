/*
 * Picks which unlock dialog to open for an episode from the current scene code and from whether
 * the returned ad config passes CanNotUserMovieTicketUnlockCallback.checkWatchVideo. The outcome
 * is written into a shared BooleanRef, so the code that created this callback can read it after
 * invoke runs. A passing check opens the dialog through show2 and a failing one through show. Both
 * branches map the same codes to the same dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfileData

class GuideTest5CheckWatchCallback (private val checkWatchVideo: Ref.BooleanRef, private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : Function1<UserProfileData.FastAdConfig?, Unit> {
    override fun invoke(rewardResult: UserProfileData.FastAdConfig?) {
        // The scene code is read once, so both branches test the same value.
        val code = DataCenter.getInstance().getCurrentSceneCode()
        if (CanNotUserMovieTicketUnlockCallback.checkWatchVideo(rewardResult)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkWatchVideo.element = true
            // Codes 1103, 1104, 1101 and 2001 use unlockDramaDialog3. Code 1102 and every
            // unmatched code fall through to unlockDramaDialog2.
            if (UserUtil.isCode1103(code) || UserUtil.isCode1104(code)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isCode1102(code)) {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isCode1101(code)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isCode2001(code)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            }
        } else {
            // A rejected config records false and makes the same dialog choice as above, but
            // through show instead of show2.
            checkWatchVideo.element = false
            if (UserUtil.isCode1103(code) || UserUtil.isCode1104(code)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isCode1102(code)) {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isCode1101(code)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isCode2001(code)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            }
        }
    }
}
