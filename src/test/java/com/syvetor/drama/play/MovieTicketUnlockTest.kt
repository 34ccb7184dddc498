package com.syvetor.drama.play

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DramaItem
import unnamed.KeyValueStore
import unnamed.StringDecoder
import unnamed.UserProfile
import java.time.Duration

/**
 * Unlock with movie tickets: a locked episode asks the play screen's presenter whether a ticket
 * unlocks it; without one the unlock dialog offers the ad or the membership, with one the ticket banner shows.
 */
@RunWith(RobolectricTestRunner::class)
class MovieTicketUnlockTest {

    /** The index, the operate mode and the settings store are app-wide: forget them for the tests that follow. */
    @After
    fun forget() {
        DataCenter::class.java.getDeclaredField("profile").apply { isAccessible = true }.set(DataCenter.getInstance(), null)
        OperateModeUtil.setOperateMode(0)
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The user's index as the backend answers it (the backend's address is hidden: the answer is handed in). */
    private fun index(userMode: String) = DataCenter.getInstance().applyIndex(
        JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject().put("userMode", userMode))
    )

    /** The play screen as its route opens it: onCreate stops at the play fragment's hidden route, the screen goes on from there. */
    private fun screen(): DramaPlayActivity {
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java)
        assertThrows(RuntimeException::class.java) { controller.create() }
        return controller.start().resume().visible().get()
    }

    private fun episode(locked: Boolean) = DramaItem.Episode.create(3, locked)

    @Test
    fun lockedEpisodeWithoutTicketOpensTheUnlockDialogAndAnUnlockedOneShowsTheTicketBanner() {
        index("m")
        val activity = screen()
        DramaPlayCallBack(activity).onCheckMovieTicket(episode(locked = true))
        idle(500)
        assertSame(activity.unlockDramaDialog, ShadowDialog.getLatestDialog())
        assertTrue(activity.unlockDramaDialog.isShowing)

        val banner = activity.flUseMovieTicket
        activity.checkUseMovieTicket(episode(locked = false))
        idle(500)
        assertEquals(0f, banner.translationY)
        idle(2500)
        assertEquals(-activity.resources.getDimension(R.dimen.dp_120), banner.translationY)
    }

    @Test
    fun tryOutUsersGetTheTicketPanelWithTheEpisodeOthersTheCommonOne() {
        index("m")
        OperateModeUtil.setOperateMode(OperateModeUtil.MODE_TRY_OUT)
        val activity = screen()
        activity.checkUseMovieTicket(episode(locked = false))
        idle(500)
        assertEquals(View.VISIBLE, activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility)
        assertEquals(View.INVISIBLE, activity.flUseMovieTicketCommonUser.visibility)
        assertEquals("3", activity.findViewById<TextView>(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user).text.toString())

        OperateModeUtil.setOperateMode(OperateModeUtil.MODE_VIP)
        activity.checkUseMovieTicket(episode(locked = false))
        idle(500)
        assertEquals(View.VISIBLE, activity.flUseMovieTicketCommonUser.visibility)
        assertEquals(View.INVISIBLE, activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility)
    }

    /** With the backend out of reach nobody is a new user, so a locked episode waits for its unlock check. */
    @Test
    fun checkWaitsForTheUsersModeAndRunsOnceTheIndexArrives() {
        val activity = screen()
        DramaPlayCallBack(activity).onCheckMovieTicket(episode(locked = true))
        idle(1000)
        assertFalse(activity.unlockDramaDialog.isShowing)

        index("m")
        idle(500)
        assertTrue(activity.unlockDramaDialog.isShowing)
    }

    /** Each ticket success dialog shows the red packet the award brought under the red-pocket picture. */
    @Test
    fun ticketSuccessDialogsShowTheAwardedBalance() {
        index("m")
        val activity = screen()
        val award = UserProfile().apply { awardBalance = 0.35; awardExp = 20; currMovieTicket = 1 }
        fun shown(dialog: unnamed.AnimationDialog3, id: Int): String {
            dialog.setCallback(award)
            dialog.show()
            idle(500)
            dialog.dismiss()
            return dialog.findViewById<TextView>(id).text.toString()
        }
        assertEquals("+0.35", shown(activity.successMovieTicketDramaDialog1, R.id.tv_balance_num))
        assertEquals("+0.35", shown(activity.successMovieTicketDramaDialog3, R.id.tv_exp_num2))
        assertEquals("+0.35", shown(activity.successMovieTicketDramaDialog5, R.id.tv_exp_num))
        assertEquals("+20", activity.successMovieTicketDramaDialog5.findViewById<TextView>(R.id.tv_balance_num).text.toString())
        assertEquals("+0.35", shown(activity.successMovieTicketDramaDialog6, R.id.tv_exp_unit2))
        OperateModeUtil.setOperateMode(OperateModeUtil.MODE_TRY_OUT)
        assertEquals("+0.35", shown(activity.successMovieTicketDramaDialog1, R.id.tv_exp_num))

        // the ticket earned by watching to the end shows the dialog as the screen opens it
        MovieTicketByOverResultHandler(activity, award).invoke(false)
        idle(500)
        assertSame(activity.successMovieTicketDramaDialog2, ShadowDialog.getLatestDialog())
        assertEquals("+0.35", activity.successMovieTicketDramaDialog2.findViewById<TextView>(R.id.tv_exp_num).text.toString())
    }

    /** An award that lifts the balance over the withdraw threshold counts as one more time the user reached it. */
    @Test
    fun anAwardThatReachesTheWithdrawThresholdIsRecorded() {
        DataCenter.getInstance().applyIndex(JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject()
            .put("userStatisticalData", JSONObject().put("todayViewEpisode", 1))
            .put("balanceInfo", JSONObject().put("balance", 0.5).put("withdrawMinMoney", 0.3)
                .put("userWithdrawInfo", JSONObject().put("reachMinWithdrawTimes", 1)))))
        val activity = screen()
        activity.presenter.receiveAward(DramaItem(), 1, 0.1)
        // saved, then its report to the backend stops at the request's device info (README, "Stops at run time")
        assertThrows(NumberFormatException::class.java) { idle(500) }
        assertEquals(2, DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.todayViewEpisode)
    }

    @Test
    fun aTicketTheBackendDoesNotRecordEndsTheScreensWaitAndTheUnlockHearsNo() {
        val activity = screen()
        val drama = DramaItem().apply { episodes = (1..3).map { DramaItem.Episode.create(it, true) } }
        var unlocked: Boolean? = null
        activity.showLoading("")
        activity.presenter.addMovieTicket1102(drama, 0, 3, null, "", 0) { unlocked = it }
        idle(1000)
        assertEquals(false, unlocked)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
