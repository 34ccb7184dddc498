/*
 * Builds the app's page routes once from decoded path fragments and sends the user to them through
 * ARouter. Each jump method opens one decoded router destination and passes it a URL string plus
 * boolean extras. The withdraw flow and the welfare-tab choice first wait for the asynchronous
 * operate-mode query, then may wait for DataCenter lookups, and only then pick a route. The
 * welfare-tab choice is also kept in shared state for later reads. All route fields are fixed when
 * the object is first used.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.main.CheckSensorsTrackAction
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.DecimalMath
import unnamed.DeviceInfoBuilder
import unnamed.FeatureFlags
import unnamed.JumpRecorder
import unnamed.SettingKeys
import unnamed.StringDecoder

object DramaRouterPath {
    private val fallbackRoot = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val rootPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * resolveRoot reads rootPath and fallbackRoot while the object is still being set up, so those
     * two fields must stay declared above this one; if they were moved below, resolveRoot would
     * see them before they are set. The root is chosen once here and is never re-chosen.
     */
    private val baseRoute = resolveRoot() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val authRoute: String =
        resolveRoot() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SettingKeys.routeParam

    private val withdrawRoute: String =
        resolveRoot() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SettingKeys.routeParam

    /**
     * The prefix is taken from getFlagGolf only once, when the object is set up, so later flag
     * changes do not affect this or the prefix-based routes below.
     */
    private val adRoute: String =
        DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val guideRoute: String =
        DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val mineRoute: String =
        DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val homeRoute: String =
        DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val walletRoute: String =
        DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val pageRoute: String =
        DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val videoRoute: String =
        DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val dramaRoute: String =
        DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val fuliRoute: String =
        DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Chooses rootPath when hasPrefixThree is true and fallbackRoot otherwise; only the baseRoute,
     * authRoute and withdrawRoute fields are built with it.
     */
    private fun resolveRoot(): String {
        return if (DeviceInfoBuilder.hasPrefixThree()) rootPath else fallbackRoot
    }

    /**
     * Hands out the root-based route ending in SettingKeys.routeParam, which jumpToAuth extends
     * with the user id.
     */
    fun getWalletRoute(): String {
        return authRoute
    }

    fun getPageRoute(): String {
        return pageRoute
    }

    fun getRootPath(): String {
        return rootPath
    }

    fun getHomeRoute(): String {
        return homeRoute
    }

    fun getVideoRoute(): String {
        return videoRoute
    }

    fun getDramaRoute(): String {
        return dramaRoute
    }

    fun getWithdrawRoute(): String {
        return withdrawRoute
    }

    /**
     * Hands out the prefix-based walletRoute, unlike getWalletRoute above.
     */
    fun getWalletRoute2(): String {
        return walletRoute
    }

    fun getAdRoute(): String {
        return adRoute
    }

    fun getGuideRoute(): String {
        return guideRoute
    }

    fun getMineRoute(): String {
        return mineRoute
    }

    fun getFuliRoute(): String {
        return fuliRoute
    }

    fun getFallbackRoot(): String {
        return fallbackRoot
    }

    fun getBaseRoute(): String {
        return baseRoute
    }

    /**
     * The user id is read from the session on each call and is not cached, so the path always
     * carries the current session's id after the base route and routeParam.
     */
    fun buildUserPath(): String {
        val id = ComponentManager.getInstance().getSession().getUserId()
        return baseRoute + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SettingKeys.routeParam +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id
    }

    /**
     * taskType is appended as given, with no encoding and no empty check.
     */
    fun buildFuliPath(taskType: String): String {
        return fuliRoute + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskType
    }

    /**
     * An empty wallpaperId opens the bare drama route, so no trailing separator is added; for
     * example, "" gives dramaRoute alone.
     */
    fun jumpToDrama(wallpaperId: String) {
        val dramaUrl = if (!TextUtils.isEmpty(wallpaperId)) {
            dramaRoute + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wallpaperId
        } else {
            dramaRoute
        }
        // Navigation is called without a context and returns at once without reporting a result.
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaUrl)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * Forwards needAd and always passes showGuide as false.
     */
    fun jumpToWithdraw(activity: Activity?, needAd: Boolean) {
        jumpToWithDrawShowGuide(activity, false, needAd)
    }

    /**
     * Forwards showGuide and always passes needAd as false.
     */
    fun jumpToWithdrawNoGuide(activity: Activity?, showGuide: Boolean) {
        jumpToWithDrawShowGuide(activity, showGuide, false)
    }

    fun jumpToWithdrawDefault(activity: Activity?) {
        jumpToWithdraw(activity, false)
    }

    /**
     * The URL ends with the session user id read at call time; the two boolean extras are false
     * and true, the same pair jumpToAuth sends.
     */
    fun jumpToGuide() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                withdrawRoute + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    ComponentManager.getInstance().getSession().getUserId()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun jumpToAuth() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                authRoute + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    ComponentManager.getInstance().getSession().getUserId()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun jumpToAuthPage() = jumpToAuth()

    /**
     * Picks a destination: in mode 5 it opens the ad page. In any other mode it fetches withdraw
     * info. Null info opens the page route. A matching name key opens the video route. A cash
     * window shows the floating web window on the given activity. Info that matches neither check
     * does nothing.
     */
    fun jumpToWithDrawShowGuide(activity: Activity?, showGuide: Boolean, needAd: Boolean) {
        OperateModeUtil.run {
            val modeUtil = getInstance()
            modeUtil.queryOperateMode { mode ->
                // Mode 5 opens the ad page directly
                if (mode == 5) {
                    // The jump is recorded before navigating, and only in mode 5.
                    JumpRecorder.record()
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            getAdRoute() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        .navigation()
                    // Leaving here keeps mode 5 from also fetching withdraw info and opening a
                    // second page.
                    return@queryOperateMode
                }
                DataCenter.getInstance().fetchWithdrawInfo { cashWindow ->
                    if (cashWindow != null) {
                        // The name-key check runs before the cash-window check, so info that
                        // passes both opens the video route.
                        if (DataCenter.getInstance().containsNameKey(cashWindow)) {
                            ARouter.getInstance()
                                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .withString(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    getVideoRoute()
                                )
                                .withBoolean(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    true
                                )
                                .navigation()
                        } else if (DataCenter.getInstance().isCashWindow(cashWindow)) {
                            // A null activity means nothing is shown and no page is opened.
                            activity?.let {
                                if (showGuide) {
                                    // The label lets the early return below leave only this
                                    // callback, not the outer ones.
                                    DataCenter.getInstance().fetchWithdrawItem BalWithdrawItem@{ withdrawInfo ->
                                        if (withdrawInfo == null) {
                                            // No withdraw item shows the window with the flag
                                            // false, without fetching the balance.
                                            DramaCommonWebView.floatWindow
                                                .show(it, JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) })
                                            return@BalWithdrawItem
                                        }
                                        // The balance is fetched only after an item exists. If
                                        // isGreaterThan reports the item amount above showBalance
                                        // (for example 10 against 5), the flag is false; otherwise
                                        // it is true.
                                        DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
                                            if (DecimalMath.isGreaterThan(withdrawInfo.amount, balanceInfo.showBalance)) {
                                                DramaCommonWebView.floatWindow
                                                    .show(it, JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) })
                                            } else {
                                                DramaCommonWebView.floatWindow
                                                    .show(it, JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true) })
                                            }
                                        }
                                    }
                                } else {
                                    // Without the guide, the window is shown with no JSON
                                    // argument.
                                    DramaCommonWebView.floatWindow
                                        .show(it, null)
                                }
                            }
                        }
                    } else {
                        // With needAd true a decoded suffix is added to the page route; with
                        // needAd false the bare page route is used.
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                if (needAd) getPageRoute() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                else getPageRoute()
                            )
                            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                            .navigation()
                    }
                }
            }
        }
    }

    /** The welfare page's path, by operate mode and user group. */
    fun withRoot(callback: (String) -> Unit) = fuLiPage(callback)

    /**
     * Same behavior as withRoot; both only delegate to fuLiPage.
     */
    fun navigate(callback: (String) -> Unit) = fuLiPage(callback)

    /** The welfare tab's page, as [fuLiPage] last chose it ("" until then). */
    private var welfareTabPath: String = ""

    /** The theater tab is the home tab: its page is the home route. */
    fun getTheaterTabPath(): String = getHomeRoute()

    /**
     * All callers share this one field; withRoot, navigate and trackWelfareTabView each overwrite
     * it through fuLiPage.
     */
    fun getWelfareTabPath(): String = welfareTabPath

    /** The welfare page whose view is reported to Sensors: the withdraw guide. */
    fun sensorsTrackPath(): String = getGuideRoute()

    /** The welfare tab is viewed: its page is chosen, reported when it is the tracked one, and handed on. */
    fun trackWelfareTabView(callback: (String) -> Unit) = fuLiPage { path ->
        CheckSensorsTrackAction().invoke(path)
        // The path is reported first and handed to the caller second, with a new
        // CheckSensorsTrackAction for each call.
        callback(path)
    }

    /**
     * Chooses the welfare page: mode 5 gives the ad route and mode 4 the mine route. Any other
     * mode fetches the guide-days code. A code accepted by isCode1102, isCode1103 or isCode1104
     * gives the page route plus a decoded suffix; any other code gives the guide route.
     */
    fun fuLiPage(onPath: (String) -> Unit) {
        // The path is stored before onPath runs, so an onPath that calls getWelfareTabPath already
        // sees the new choice.
        val callback: (String) -> Unit = { path ->
            welfareTabPath = path
            onPath(path)
        }
        // The result arrives through the callback rather than a return value, so the path stays
        // unchanged until the mode query, and possibly the guide-days fetch, has answered.
        OperateModeUtil.getInstance().queryOperateMode { mode ->
            when (mode) {
                5 -> callback(getAdRoute())
                4 -> callback(getMineRoute())
                else -> {
                    DataCenter.getInstance().fetchWithdrawGuideDays { code ->
                        if (UserUtil.isCode1102(code)
                            || UserUtil.isCode1103(code)
                            || UserUtil.isCode1104(code)
                        ) {
                            callback(getPageRoute() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } else {
                            callback(getGuideRoute())
                        }
                    }
                }
            }
        }
    }
}
