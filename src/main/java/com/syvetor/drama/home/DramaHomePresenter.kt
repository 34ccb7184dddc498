/*
 * Presenter that forwards data-center and user-manager results to a nullable view, which is set
 * from outside and cleared on destroy so late callbacks are dropped through the safe calls. User
 * info comes either from a locally stored JSON copy or from the user manager. Fresh results are
 * stored, then passed through applyUserInfo, which keeps bindInfoShown in step with whether a bind
 * account exists. Binding runs requestAuth, then bindAccount, then a forced loadUserInfo(false),
 * so the new bind state reaches the view through the same path.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AppContextHolder
import unnamed.AuthToken
import unnamed.DramaHomeView
import unnamed.ErrorCallback2
import unnamed.InfoCallback
import unnamed.JsonSerializer
import unnamed.LifecycleHandler
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserInfo2

class DramaHomePresenter : LifecycleHandler {

    /**
     * Becomes true once a non-empty bind account has been shown and false when the account is
     * empty; while true, applyUserInfo sends no repeat name and checkAndBindUser returns at once.
     */
    private var bindInfoShown = false
    // ── Drama functions ──

    fun requestAllDramaListByHeatType() {
        // Each data-center callback uses view?, so a result arriving after destroy is ignored.
        DataCenter.getInstance().getAllDramaListByHeatType { dramaPages ->
            view?.allDramaListByHeatTypeCallback(dramaPages)
        }
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().getDramaListHistory { dramaItems ->
            view?.dramaListHistoryCallback(dramaItems)
        }
    }

    // ── Profile / user functions ──

    fun requestUserMode() {
        DataCenter.getInstance().getUserMode { userMode ->
            view?.userModeCallback(userMode)
        }
    }

    // With useCache set, the locally stored user info is tried before asking the user manager.
    fun loadUserInfo(useCache: Boolean) {
        if (useCache) {
            val cachedInfo = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // An empty stored value, or one that fastjson parses to null, falls through to the
            // user-manager request below.
            val cachedJson = JsonSerializer.loadValue(cachedInfo)
            if (!TextUtils.isEmpty(cachedJson)) {
                val userInfo = com.alibaba.fastjson.JSON.parseObject(cachedJson, UserInfo2::class.java)
                if (userInfo != null) {
                    // A usable cached copy is applied and the method returns without contacting
                    // the user manager.
                    applyUserInfo(userInfo)
                    return
                }
            }
        }
        val userManager = ComponentManager.getInstance().getUserManager()
        val callback = object : InfoCallback {
            override fun onSuccess(userInfo: UserInfo2?) {
                if (userInfo == null) return
                // The fetched info is serialized with fastjson and nested as a JSONObject before
                // saveValue, so a later cached load can parse it back into UserInfo2; a null
                // result is neither stored nor applied.
                val cache = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val jsonStr = com.alibaba.fastjson.JSON.toJSONString(userInfo)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(jsonStr))
                }
                JsonSerializer.saveValue(cache)
                applyUserInfo(userInfo)
            }
            override fun onError(error: String?) {}
        }
        // The useCache flag is also handed to the user manager.
        userManager.requestUserInfo(callback, useCache)
    }

    private fun applyUserInfo(userInfo: UserInfo2) {
        val bindAccount = userInfo.bindAccount
        // Example: an empty account clears the flag and sends "". A non-empty account with the
        // flag false sets it and sends the name once. Applying the same info again sends nothing.
        if (bindAccount.isNullOrEmpty()) {
            if (bindInfoShown) {
                bindInfoShown = false
            }
            view?.userBindInfoCallback("")
        } else if (!bindInfoShown) {
            bindInfoShown = true
            // An empty or null nickname falls back to bindFallbackName.
            val name = userInfo.bindNickname.takeUnless { it.isNullOrEmpty() }
                ?: userInfo.bindFallbackName
            view?.userBindInfoCallback(name)
        }
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
            view?.balanceInfoCallback(balanceInfo)
        }
    }

    /**
     * The level is fetched only when the data center reports that the freshly read user mode means
     * a changed user, and only the level is passed on.
     */
    fun checkAndRefreshUserLevel() {
        DataCenter.getInstance().getUserMode { newUserMode ->
            val dc = DataCenter.getInstance()
            if (dc.isUserChanged(newUserMode)) {
                dc.getUserExpAndLevel { _, level ->
                    view?.userLevelCallback(level)
                }
            }
        }
    }

    // ── Bind function ──

    fun checkAndBindUser() {
        if (bindInfoShown) return
        // Without a network, a toast is shown and auth is never requested.
        if (!AppContextHolder.isNetworkAvailable(AppContextHolder.getApplication())) {
            ToastHelper.showToast(AppContextHolder.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().getUserManager().requestAuth(AppContextHolder.getApplication(), object : ErrorCallback2 {
            override fun onSuccess(extra: AuthToken?) {
                // A null token counts as failure: a toast is shown and binding stops.
                extra ?: run {
                    ToastHelper.showToast(AppContextHolder.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                val application = AppContextHolder.getApplication()
                // loadBindInfo is a Context extension, so its error toast uses the application as
                // context.
                application.loadBindInfo(extra)
            }

            override fun onCancel() {
                ToastHelper.showToast(AppContextHolder.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onError(error: String?) {
                ToastHelper.showToast(AppContextHolder.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        })
    }

    private fun Context.loadBindInfo(authToken: AuthToken) {
        ComponentManager.getInstance().getUserManager().bindAccount(authToken, { bindResult ->
            onBindInfoResponse(bindResult)
        }, { error ->
            showErrorToast(this, error)
        })
    }

    private fun onBindInfoResponse(bindResult: JSONObject) {
        // Reloading with useCache false skips the stored copy, so the post-bind info is fetched,
        // stored again and applied to the view.
        loadUserInfo(false)
    }

    private fun showErrorToast(context: Context, error: VolleyError) {
        ToastHelper.showToast(
            context,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }

    // ── Lifecycle ──

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        // After this, every view? call in pending callbacks does nothing.
        view = null
    }

    // ── View ──

    var view: DramaHomeView? = null
}
