/*
 * Holds process-wide, in-memory answers about new-user guide and red-pocket eligibility and hands
 * them to callers through callbacks. Each query either answers from cached fields or asks
 * DataCenter, whose fetchNeedShowGuide result fills cachedNeedShow (only while it is still null)
 * and sceneCode (on every fetch). Because of that shared state, later calls to
 * checkWithdrawGuideTestGroup and needShowNewUserRedPocket can skip the fetch.
 * needShowNewUserGuide also consults OperateModeUtil and turns the mode plus scene code into a
 * (needShow, guideType) pair, which it stores in guideType. The layer checks at the end ignore
 * their argument and always answer false.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

object UserUtil {

    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * The setter is renamed on the JVM so it does not clash with the explicit setCachedNeedShow
     * below, which has the same signature. The query methods write it only while it is null, so
     * the first fetched value sticks until a caller resets it.
     */
    @set:JvmName("cachedNeedShowValue")
    var cachedNeedShow: Boolean? = null
    /**
     * The getter is renamed for the same reason, since getGuideType() is declared explicitly. It
     * stays 0 until a mode-4 or mode-5 guide decision sets it to 2 (show) or 3 (don't show).
     */
    @get:JvmName("guideTypeValue")
    var guideType = 0
    /**
     * Written only by isNewUser(callback) and setCachedNewUser; once non-null, isNewUser answers
     * from it without asking DataCenter.
     */
    @set:JvmName("cachedNewUserValue")
    var cachedNewUser: Boolean? = null
    /**
     * When true, needShowNewUserGuide answers (false, 3) at once, without querying mode or server
     * and without changing guideType.
     */
    var isGuideDisabled = false
    /**
     * -1 means no fetch has stored a code yet. checkWithdrawGuideTestGroup treats any other value,
     * including 0, as cached, while needShowNewUserRedPocket requires a positive value.
     */
    private var sceneCode: Int = -1

    /**
     * The getter is renamed on the JVM because getInstance() below already has that signature;
     * both return the object itself.
     */
    val instance: UserUtil
        @JvmName("instanceValue") get() = this

    fun getInstance(): UserUtil = this

    fun getGuideType(): Int = guideType

    fun setCachedNeedShow(show: Boolean?) {
        cachedNeedShow = show
    }

    fun setCachedNewUser(newUser: Boolean?) {
        cachedNewUser = newUser
    }

    /**
     * Apart from the disabled case, the answer arrives only after the mode query and server fetch
     * complete.
     */
    fun needShowNewUserGuide(callback: (Boolean, Int) -> Unit) {
        if (isGuideDisabled) {
            callback(false, 3)
            return
        }
        // Modes 4 and 5 fetch the guide decision; any other mode answers (false, 0) and leaves
        // every cached field untouched.
        OperateModeUtil.getInstance().queryOperateMode { mode ->
            when (mode) {
                4 -> {
                    val message =
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$cachedNeedShow" +
                                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$guideType"
                    // Both the show flag and the code decide the outcome. For example, show true
                    // with code 6 lands in the 5/6/7 branch and yields (false, 3), while show true
                    // with code 2 falls to the else branch and yields (true, 2).
                    DataCenter.getInstance().fetchNeedShowGuide { show, code ->
                        if (cachedNeedShow == null) {
                            cachedNeedShow = show
                        }
                        sceneCode = code
                        var needShow = true
                        if (show) {
                            when {
                                // Code 1 hides the guide even when the server said show.
                                isCode1(code) -> {
                                    guideType = 3
                                    needShow = false
                                }
                                isCode4(code) || isCode9(code) || isCode13(code) || isCode11(code) ||
                                isCode12(code) || isCode10(code) || isCode14(code) -> {
                                    guideType = 2
                                }
                                isCode5(code) || isCode6(code) || isCode7(code) -> {
                                    guideType = 3
                                    needShow = false
                                }
                                // This branch and the fallback give the same result as the group
                                // above, so every shown code except 1, 5, 6 and 7 ends as (true,
                                // 2).
                                isCode8(code) -> {
                                    guideType = 2
                                }
                                else -> {
                                    guideType = 2
                                }
                            }
                        } else {
                            // A server "don't show" overrides any code.
                            guideType = 3
                            needShow = false
                        }
                        val resultMessage =
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$needShow${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$guideType"
                        callback(needShow, guideType)
                    }
                }

                5 -> {
                    val message =
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$cachedNeedShow" +
                                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$guideType"
                    // Mode 5 only stores the code and does not use it: show maps to (true, 2),
                    // otherwise (false, 3).
                    DataCenter.getInstance().fetchNeedShowGuide { show, code ->
                        if (cachedNeedShow == null) {
                            cachedNeedShow = show
                        }
                        sceneCode = code
                        val needShow: Boolean
                        if (show) {
                            needShow = true
                            guideType = 2
                        } else {
                            needShow = false
                            guideType = 3
                        }
                        callback(needShow, guideType)
                    }
                }

                else -> {
                    callback(false, 0)
                }
            }
        }
    }

    /**
     * Reports whether the scene code is 1, 2, 3 or 4. It reuses a stored code when one exists;
     * otherwise it fetches and stores one, leaving cachedNeedShow unchanged.
     */
    fun checkWithdrawGuideTestGroup(callback: (Boolean) -> Unit) {
        val code = sceneCode
        if (code != -1) {
            val isInTestGroup = isCode1(code) || isCode2(code) || isCode3(code) || isCode4(code)
            callback(isInTestGroup)
            return
        }
        DataCenter.getInstance().fetchNeedShowGuide { _, fetchedCode ->
            sceneCode = fetchedCode
            val isInTestGroup = isCode1(fetchedCode) || isCode2(fetchedCode) || isCode3(fetchedCode) || isCode4(fetchedCode)
            callback(isInTestGroup)
        }
    }

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        // The shortcut needs both parts to hold; a cached flag with sceneCode 0 or -1 still
        // triggers a fetch. In that case the callback receives the freshly fetched show value,
        // even though cachedNeedShow keeps its earlier one.
        if (cachedNeedShow != null && sceneCode > 0) {
            callback(cachedNeedShow!!, sceneCode)
            return
        }

        DataCenter.getInstance().fetchNeedShowGuide { show, code ->
            if (cachedNeedShow == null) {
                cachedNeedShow = show
            }
            sceneCode = code
            callback(show, code)
        }
    }

    /**
     * The first server answer is kept; a new fetch happens only after setCachedNewUser(null).
     */
    fun isNewUser(callback: (Boolean) -> Unit) {
        if (cachedNewUser != null) {
            callback(cachedNewUser!!)
            return
        }
        DataCenter.getInstance().fetchIsNewUser { isNewUser ->
            cachedNewUser = isNewUser
            callback(isNewUser)
        }
    }

    /**
     * Each predicate is a plain equality test. Among them, the methods of this object consult only
     * those for 1 to 14.
     */
    fun isCode1005(code: Int) = code == 1005
    fun isCode5(code: Int) = code == 5
    fun isCode1001(code: Int) = code == 1001
    fun isCode4(code: Int) = code == 4
    fun isCode12(code: Int) = code == 12
    fun isCode6(code: Int) = code == 6
    fun isCode2001(code: Int) = code == 2001
    fun isCode1102(code: Int) = code == 1102
    fun isCode1002(code: Int) = code == 1002
    fun isCode7(code: Int) = code == 7
    fun isCode3(code: Int) = code == 3
    fun isCode2(code: Int) = code == 2
    fun isCode14(code: Int) = code == 14
    fun isCode11(code: Int) = code == 11
    fun isCode1004(code: Int) = code == 1004
    fun isCode8(code: Int) = code == 8
    fun isCode9(code: Int) = code == 9
    fun isCode13(code: Int) = code == 13
    fun isCode1003(code: Int) = code == 1003
    fun isCode1105(code: Int) = code == 1105
    fun isCode10(code: Int) = code == 10
    fun isCode1101(code: Int) = code == 1101
    fun isCode1(code: Int) = code == 1
    fun isCode1103(code: Int) = code == 1103
    fun isCode1104(code: Int) = code == 1104

    /** The withdraw-guide test group 8 (the user code is the withdraw-guide group). */
    fun isWithdrawGuideTest8User(code: Int) = isCode8(code)

    // The user layers below are the backend's; their codes stand nowhere in the app, so no user is
    // placed in one: every check answers false and the user is served as an ordinary one (ads shown,
    // nothing unlocked for free).
    fun isAuditUser(layer: Int) = false
    fun isNaturalUser(layer: Int) = false
    fun isRiskUser(layer: Int) = false
    fun isBlacklistUser(layer: Int) = false
    fun isNewUser(layer: Int) = false
    fun isFreeUnlockUser(layer: Int) = false
    fun isNoRewardUser(layer: Int) = false
    fun isLimitedUser(layer: Int) = false
    fun isGuestUser(layer: Int) = false
    fun isUnlockSuccessAdUser(layer: Int) = false
    fun isChannelUser(layer: Int) = false
    fun isTestUser(layer: Int) = false
    fun isInactiveUser(layer: Int) = false
    fun isSilentUser(layer: Int) = false
    fun isLowValueUser(layer: Int) = false
    fun isRedPocketOnlyUser(layer: Int) = false
    fun isCashOnlyUser(layer: Int) = false
    fun isBalanceOnlyUser(layer: Int) = false
    fun isType1Test6Code(layer: Int) = false
    fun isOldUser(layer: Int) = false
    fun isNormalUser(layer: Int) = false
    fun isGuaranteeUser(layer: Int) = false
    fun isVirusUser(layer: Int) = false
    fun isWelfareUser(layer: Int) = false
    fun shouldReceiveAward(layer: Int) = false
    fun isDoubleItStyle(layer: Int) = false
    fun isDoubleItGroup(layer: Int) = false
    fun isDoubleItPlan(layer: Int) = false
    fun isDoubleItMode(layer: Int) = false
    fun isDoubleItVariant(layer: Int) = false
    fun isStrongNetStyle(layer: Int) = false
    fun isStrongNetGroup(layer: Int) = false
    fun isStrongNetPlan(layer: Int) = false
    fun isWeakNetStyle(layer: Int) = false
    fun isWeakNetGroup(layer: Int) = false
    fun isWeakNetPlan(layer: Int) = false
    fun isWeakNetMode(layer: Int) = false
    fun isNoAdType(layer: Int) = false
    fun isAdFreeType(layer: Int) = false
    fun isSkipAdType(layer: Int) = false
    fun isDirectWatchType(layer: Int) = false
    fun isDirectPlayType(layer: Int) = false
    fun isAdExemptType(layer: Int) = false
    fun isAdDisabledType(layer: Int) = false
    fun isWithoutAdType(layer: Int) = false
    fun isFreeGetType(layer: Int) = false
    fun isVideoIconType(layer: Int) = false
    fun isVideoStyleType(layer: Int) = false
    fun isVideoEntryType(layer: Int) = false
    fun isVideoCardType(layer: Int) = false
}
