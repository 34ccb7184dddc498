/*
 * Keeps one shared UserCenter that hands out user info and runs login. User info comes either from
 * a locally saved JSON value or from the user manager component. login checks the app context and
 * asks for auth. On a successful auth it binds the account, then calls fetchUserInfo with the
 * cache skipped. LoginCallback2 saves each non-null result to the local store before passing it
 * on, so later fetchUserInfo(true, ...) calls can answer from that store. The caller gets null
 * when auth fails or is cancelled.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppContextHolder
import unnamed.AuthToken
import unnamed.ErrorCallback2
import unnamed.InfoCallback
import unnamed.JsonSerializer
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserInfo2

class UserCenter {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every thread gets the same instance.
         */
        private val instance: UserCenter by lazy { UserCenter() }

        fun getDataCenter(): UserCenter {
            return instance
        }

        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_EXPIRE_MS :Long = 10 * 60 * 1000L

        private const val RETRY_DELAY_MS = 30000L

        private const val MIN_TIME: Long = Long.MIN_VALUE
        private const val MAX_TIME: Long = Long.MAX_VALUE

        const val TYPE_LOGIN :Int = 1
        const val TYPE_REFRESH :Int = 2
    }

    /**
     * With checkCacheFirst true, a non-empty stored string is parsed and returned at once, and the
     * user manager is never asked. An empty or missing value falls through to requestUserInfo,
     * which receives the same flag.
     */
    fun fetchUserInfo(checkCacheFirst: Boolean, response: ((UserInfo2?) -> Unit)?) {
        if (checkCacheFirst) {
            val cacheUserInfo = JsonSerializer.loadValue(
                JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            )
            if (!TextUtils.isEmpty(cacheUserInfo)) {
                // 从本地缓存
                val cacheUserInfo = JSON.parseObject(cacheUserInfo, UserInfo2::class.java)

                response?.invoke(cacheUserInfo)
                return
            }
        }
        //不从缓存读取
        ComponentManager.get().getUserManager().requestUserInfo(LoginCallback2(response), checkCacheFirst)
    }

    /**
     * 触发登陆操作
     * @param response 返回登录成功的用户信息
     */
    fun login(response: ((UserInfo2?) -> Unit)?) {
        // When the context is unavailable, only a toast is shown and response is never invoked.
        if (!AppContextHolder.isAvailable(AppContextHolder.get())) {
            ToastHelper.show(AppContextHolder.get(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        ComponentManager.get().getUserManager().requestAuth(
            AppContextHolder.get(),
            object : ErrorCallback2 {
                override fun onError(error: String?) {
                    ToastHelper.show(AppContextHolder.get(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // 登陆失败，查看回调
                    response?.invoke(null)
                }

                override fun onCancel() {
                    ToastHelper.show(AppContextHolder.get(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    response?.invoke(null)
                }

                override fun onSuccess(auth: AuthToken?) {
                    // A success with a null token only shows a toast, and response is not called.
                    if (auth == null) {
                        ToastHelper.show(AppContextHolder.get(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        // After binding, the info is fetched with the cache skipped, so
                        // LoginCallback2 stores the newly bound user over any earlier entry.
                        ComponentManager.get()
                            .getUserManager().bindAccount(
                                auth,
                                { fetchUserInfo(false, response) },
                                { ToastHelper.show(AppContextHolder.get(), StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
                            )
                    }
                }
            })
    }

    /**
     * Bridges InfoCallback to the lambda and writes every non-null user to the local store before
     * handing it over.
     */
    private class LoginCallback2 constructor(val response: ((UserInfo2?) -> Unit)?) : InfoCallback {
        override fun onSuccess(
            userInfo: UserInfo2?
        ) {
            // A null user is neither stored nor reported, so the caller receives no callback.
            if (userInfo == null) {
                return
            }

            val cacheInfo = JSONObject()
            cacheInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The user is serialized with fastjson and then wrapped in an org.json object, so it
            // is stored as a nested object rather than as a quoted string.
            cacheInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(userInfo)))
            JsonSerializer.saveValue(cacheInfo)

            response?.invoke(userInfo)
        }

        override fun onError(
            msg: String?
        ) {
        }
    }
}
