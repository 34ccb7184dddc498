/*
 * Robolectric tests of `DataCenter`. Each one applies an index answer wrapped under the decoded
 * data key, then reads balance, tickets, membership, red packet, withdraw step, heat level and
 * recommendations. Most reads answer through callbacks, so `idle()` runs the main looper before
 * asserting. `OperateModeUtil` and `UserUtil` read the shared `DataCenter` instance, and the last
 * tests check the operate mode and the new-user guide through it. `forget()` resets that instance
 * and the utilities' static state after every test.
 */
package com.syvetor.drama.datacenter

import android.os.Looper
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfileData

@RunWith(RobolectricTestRunner::class)
class DataCenterTest {

    /** The backend's answer as the app reads it: the index under the app's (hidden) data key. */
    private fun answer(index: JSONObject) = JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)

    /**
     * The fixture values are chosen so the assertions can be traced. Balance 0.5 lies in the stair
     * from 0 to 1 with an add of 0.3, the user is at level 2, steps w1 and w2 target levels 2 and
     * 5, and there are 2 of 9 tickets.
     */
    private fun index() = JSONObject()
        .put("withdrawGuide", 1102)
        .put("userGroupPlus", 3)
        .put("currMovieTicket", 2)
        .put("totalMovieTicket", 9)
        .put("userLevel", 2)
        .put("balanceInfo", JSONObject().put("balance", 0.5).put("showBalance", "0.50")
            .put("balanceStairConfig", JSONObject().put("stairConfigs", JSONArray().put(
                JSONObject().put("currBalanceMin", "0").put("currBalanceMax", "1")
                    .put("addBalanceMin", "0.3").put("addBalanceMax", "0.3")))))
        .put("memberInfo", JSONObject().put("memberGoodsConfigs", JSONArray().put(JSONObject().put("commodityId", "vip30"))))
        .put("withdrawInfos", JSONArray()
            .put(withdrawStep("w1", 2))
            .put(withdrawStep("w2", 5)))

    /**
     * Each step carries one condition whose `targetNum` is the level the tests compare with
     * `userLevel`.
     */
    private fun withdrawStep(id: String, targetLevel: Int) = JSONObject().put("withdrawId", id).put("type", 3).put("withdrawStatus", 0)
        .put("withdrawConditions", JSONArray().put(JSONObject().put("conditionType", 4).put("targetNum", targetLevel)))

    /**
     * This runs the main looper's queued work, so the callback results exist before they are
     * asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The index (and a request for it still out), the operate modes and the new-user guide state are app-wide:
     * forget them for the tests that follow.
     */
    @After
    fun forget() {
        // `profile` is private, so reflection clears it on the singleton.
        DataCenter::class.java.getDeclaredField("profile").apply { isAccessible = true }.set(DataCenter.getInstance(), null)
        // Clearing the in-flight flag and the waiting listeners keeps a request left open by one
        // test from holding the next one's callbacks.
        DataCenter.getInstance().requesting.set(false)
        DataCenter.getInstance().listeners.clear()
        OperateModeUtil.setOperateMode(0)
        OperateModeUtil.setRealOperateMode(0)
        UserUtil.cachedNeedShow = null
        UserUtil.guideType = 0
        // `sceneCode` is a private static field, hence `setInt(null, -1)`.
        UserUtil::class.java.getDeclaredField("sceneCode").apply { isAccessible = true }.setInt(null, -1)
    }

    @Test
    fun newUserGuideFallsBackWhenTheBackendIsUnreachable() {
        var answered: Pair<Boolean, Int>? = null
        // The cache is read before asking. The `assertSame` afterwards shows the failed request
        // left the cached index untouched.
        val cached = DataCenter.getInstance().getDramaIndexByCache()
        UserUtil.needShowNewUserRedPocket { show, code -> answered = Pair(show, code) }
        idle()
        assertEquals(Pair(false, 0), answered)
        assertSame(cached, DataCenter.getInstance().getDramaIndexByCache())
    }

    @Test
    fun indexAnswerIsKeptAndAnswersTheScreens() {
        // A fresh instance is used here rather than the singleton, so these checks start with no
        // index.
        val center = DataCenter()
        assertTrue(center.applyIndex(answer(index())))

        var balance: UserProfileData.BalanceInfo? = null
        var tickets: Pair<Int, Int>? = null
        var member: Boolean? = null
        var goods: List<UserProfileData.MemberInfo.MemberGoods>? = null
        center.fetchBalanceInfo { balance = it }
        center.addCallback { current, total -> tickets = Pair(current, total) }
        center.checkMemberUser { member = it }
        center.fetchMemberGoodsList { goods = it }
        idle()

        assertEquals("0.50", balance?.showBalance)
        assertEquals(Pair(2, 9), tickets)
        // `getUserCode` and `getUserType` answer directly from `withdrawGuide` 1102 and
        // `userGroupPlus` 3, with no looper run needed.
        assertEquals(1102, center.getUserCode())
        assertEquals(3, center.getUserType())
        assertEquals("vip30", goods?.single()?.commodityId)
        assertEquals(false, member) // the index lists goods, the user bought none
    }

    @Test
    fun theUsersOwnMembershipMakesAMember() {
        val center = DataCenter()
        center.applyIndex(answer(index().put("memberInfo", JSONObject().put("userMemberInfo", JSONObject().put("memberType", 1)))))
        var member: Boolean? = null
        center.checkMemberUser { member = it }
        idle()
        assertEquals(true, member)
    }

    @Test
    fun answerWithoutIndexIsRefusedAndNoOneIsAMember() {
        val center = DataCenter()
        // An answer without the data key and a null answer are both refused. With no index,
        // nothing counts as expired, even at `Long.MAX_VALUE`.
        assertFalse(center.applyIndex(JSONObject()))
        assertFalse(center.applyIndex(null))
        var member: Boolean? = null
        center.checkMemberUser { member = it }
        idle()
        assertEquals(false, member)
        assertFalse(center.isExpiredFor(Long.MAX_VALUE))
    }

    @Test
    fun redPacketComesFromTheStairTheBalanceStandsIn() {
        val center = DataCenter()
        center.applyIndex(answer(index()))
        var add: String? = null
        // The balance of 0.5 lies in the stair 0–1, whose add range is 0.3 to 0.3, so the red
        // packet is "0.3".
        center.fetchRedPacketPrice("1.2") { add = it }
        idle()
        assertEquals("0.3", add)

        // without an ad the stair's amount is divided, to four places where it does not end
        center.applyIndex(answer(index().apply { getJSONObject("balanceInfo").getJSONObject("balanceStairConfig").put("noAdDivide", "7") }))
        var shares: Pair<String?, String?>? = null
        center.registerCallback { withAd, noAd -> shares = Pair(withAd, noAd) }
        idle()
        // Trace: 0.3 divided by 7 is 0.042857…, which is cut to four places as "0.0429".
        assertEquals(Pair("0.3", "0.0429"), shares)

        // With a balance of 3.0 and no stair config, no stair matches and the answer is an empty
        // string.
        center.applyIndex(answer(index().put("balanceInfo", JSONObject().put("balance", 3.0))))
        center.fetchRedPacketPrice("1.2") { add = it }
        idle()
        assertEquals("", add)
    }

    @Test
    fun nextWithdrawStepIsTheFirstOpenOneAboveTheUsersLevel() {
        val center = DataCenter()
        center.applyIndex(answer(index()))
        var step: UserProfileData.WithdrawInfo? = null
        center.fetchWithdrawItem { step = it }
        idle()
        // The user level is 2; w1 targets 2, which is not above it, so w2, targeting 5, is chosen.
        assertEquals("w2", step?.withdrawId)
    }

    @Test
    fun dramasHeatLevelComesFromTheTypeConfigThatListsIt() {
        val center = DataCenter()
        center.applyIndex(answer(index().put("configInfo", JSONObject().put("dramaTypeConfigs", JSONArray().put(
            JSONObject().put("type", 1).put("specialIdxConfigs", JSONArray().put(JSONObject().put("id", "d1").put("heatType", 3))))))))
        val listed = drama("d1", 1)
        val unlisted = drama("d2", 2)
        // d1 is listed with `heatType` 3, which replaces its own 1; d2 is not listed and keeps its
        // own 2.
        assertEquals(3, center.getLevelOf(listed))
        assertEquals(2, center.getLevelOf(unlisted))
    }

    @Test
    fun newUserIsRecommendedTheConfiguredDramasThatHaveAnId() {
        val center = DataCenter()
        center.applyIndex(answer(index().put("configInfo", JSONObject().put("recommendDramaConfigs", JSONArray()
            .put(JSONObject().put("id", "r1"))
            .put(JSONObject().put("dramaName", "no id"))
            .put(JSONObject().put("id", "r2").put("center", 1))))))
        var recommended: List<UserProfileData.ConfigInfo.RecommendDrama>? = null
        center.newUserRecommend { recommended = it }
        idle()
        // The entry without an id is dropped, the order of the others is kept, and r2's `center`
        // of 1 comes through.
        assertEquals(listOf("r1", "r2"), recommended?.map { it.id })
        assertEquals(1, recommended?.last()?.center)
    }

    private fun drama(id: String, heat: Int) = DramaItem().apply {
        gzZPDrama = UserProfileData.ConfigInfo.ZpDrama().apply { dramaId = id }
        heatType = heat
    }

    /** With no user mode named, the lottery-and-level withdraw version makes the VIP mode, else the weak-net one. */
    @Test
    fun withoutAUserModeTheLotteryWithdrawVersionChoosesTheOperateMode() {
        val modes = mutableListOf<Int>()
        for (version in listOf(1, 0)) {
            // The mode is reset before each version, so the first pass's result cannot carry into
            // the second.
            OperateModeUtil.setOperateMode(0)
            DataCenter.getInstance().applyIndex(answer(JSONObject().put("lotteryAndLevelWithdrawVersion", version)))
            OperateModeUtil.getInstance().queryOperateMode { modes.add(it) }
            idle()
        }
        // Version 1 yields `MODE_VIP` and version 0 yields `MODE_WEAK_NET_EARN`, in loop order.
        assertEquals(listOf(OperateModeUtil.MODE_VIP, OperateModeUtil.MODE_WEAK_NET_EARN), modes)
    }

    /** In the lottery-and-level mode a new user gets the guide for scene codes that have one, none for codes 5-7. */
    @Test
    fun newUserGuideInTheLotteryModeFollowsTheSceneCode() {
        OperateModeUtil.setOperateMode(OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW)
        val answers = mutableListOf<Pair<Boolean, Int>>()
        for ((newUser, code) in listOf(true to 4, true to 5, false to 4)) {
            DataCenter.getInstance().applyIndex(answer(JSONObject().put("newUser", newUser).put("withdrawGuide", code)))
            UserUtil.needShowNewUserGuide { show, type -> answers.add(show to type) }
            idle()
        }
        // Trace: a new user with code 4 gets (true, 2); a new user with code 5 gets (false, 3); a
        // user who is not new gets (false, 3) even with code 4.
        assertEquals(listOf(true to 2, false to 3, false to 3), answers)
    }
}
