/*
 * Builds and sends a family of JSON POST requests, one public method per request type, all through
 * the same pipeline. Each method asks DeviceInfoBuilder for a URL from a flag-dependent prefix, a
 * decoded path and either a decoded token or the device token. It then takes a device-info object
 * with OAID, adds request fields and wraps it with the same flag. Some methods first encrypt an
 * inner payload in signParams with the account's user id and a timestamp. dispatchRequest then
 * chooses a sender from the URL, and one lazily created instance held by the companion object is
 * shared by every caller.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AccountInfo
import unnamed.AesCipher
import unnamed.AppConfig2
import unnamed.AppContextHolder
import unnamed.BaseApi
import unnamed.Callbacks
import unnamed.Callbacks.ErrorCallback
import unnamed.Callbacks.ResultCallback
import unnamed.DeviceInfoBuilder
import unnamed.FeatureFlags
import unnamed.JsonHttpClient
import unnamed.JsonPostHelper
import unnamed.RecordInfo
import unnamed.StringDecoder

/**
 * Keeps no fields of its own beyond what BaseApi holds; every request reads the flag, device info
 * and tokens again at call time, so calls do not depend on each other or on their order.
 */
class DramaNetModel() : BaseApi(AppContextHolder.getContext()) {

    // Encrypts the text with the user's id; empty when there is no text or no user id
    private fun signParams(text: String, timestamp: Long): String {
        // Fallback value: it stays empty when the text is empty, the user id is empty, or
        // encryption throws.
        var str = ""
        if (TextUtils.isEmpty(text)) return str
        val userInfo: AccountInfo = ComponentManager
            .getInstance()
            .getAccountService()
            .getUserInfo()
        if (!TextUtils.isEmpty(userInfo.userId)) {
            try {
                // The timestamp string is a second cipher input, so a caller must send the same
                // timestamp value it passed here or the ciphertext and the sent time will not
                // belong together.
                str = AesCipher.encrypt(text, userInfo.userId, timestamp.toString())
            } catch (e: Exception) {
            }
        }
        return str
    }

    /**
     * Overrides the BaseApi URL with a decoded constant; the request methods below build their own
     * URLs and do not call this.
     */
    override fun getUrl(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Picks the sender by what the URL contains
    private fun dispatchRequest(url: String, params: JSONObject, callback: ResultCallback<JSONObject?>, errorCallback: ErrorCallback) {
        // Branches are tested top to bottom and the first match wins; both named patterns go to
        // postJson, and any other URL is sent compressed.
        when {
            url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> JsonPostHelper.postJson(url, params, callback, errorCallback)
            url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> JsonPostHelper.postJson(url, params, callback, errorCallback)
            else -> JsonHttpClient.postCompressedJson(url, params, callback, errorCallback)
        }
    }

    fun requestSeven(callback: ResultCallback<JSONObject?>, errorCallback: ErrorCallback) {
        // URL pattern shared by the methods below: the prefix and the last argument both come from
        // the same getFlagGolf() value, and here the third argument is a decoded constant instead
        // of the device token.
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), FeatureFlags.getFlagGolf())
        // Device info is the base body; extra fields are added to this object before wrapping.
        val params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context)
        // The value is fixed at 7, unlike requestByType, which sends the caller's number under a
        // decoded key.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        // Wrapping uses the same flag as the URL, so the URL and body are built for the same mode.
        var requestBody = DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf())
        dispatchRequest(url, requestBody, callback, errorCallback)

    }

    fun requestDefault(callback: ResultCallback<JSONObject?>, errorCallback: ErrorCallback) {
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), FeatureFlags.getFlagGolf())
        // No extra fields: the body is the wrapped device info alone.
        var requestBody = DeviceInfoBuilder.wrapWithCode(DeviceInfoBuilder.buildDeviceInfoWithOaid(context), FeatureFlags.getFlagGolf())
        dispatchRequest(url, requestBody, callback, errorCallback)

    }


    fun requestByType(type: Int) {
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), FeatureFlags.getFlagGolf())
        val params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        var requestBody = DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf())
        // Neither the response nor any error reaches the caller; both go to the empty handlers
        // below.
        dispatchRequest(url, requestBody, { response -> onSuccessIgnored(response) }, { error -> onVolleyErrorIgnored(error) })

    }

    /**
     * Empty handlers, so a call to requestByType returns before the outcome is known and nothing
     * acts on it.
     */
    private fun onSuccessIgnored(params: JSONObject?) {}
    private fun onVolleyErrorIgnored(e: VolleyError?) {}

    fun requestWithType(type: Int) {
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), FeatureFlags.getFlagGolf())
        val params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        // A fixed 2 is sent next to the caller's type.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        var requestBody = DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf())
        dispatchRequest(url, requestBody, { response -> onSuccessSilenced(response) }, { error -> onVolleyErrorSilenced(error) })

    }

    private fun onSuccessSilenced(params: JSONObject?) {}
    private fun onVolleyErrorSilenced(e: VolleyError?) {}

    // The next group of short videos for the video feed
    fun requestNextGroup(callback: ResultCallback<JSONObject?>, errorCallback: ErrorCallback) {
        // The third URL argument here is getDeviceToken() instead of a decoded constant.
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), getDeviceToken(), FeatureFlags.getFlagGolf())
        var requestBody = DeviceInfoBuilder.wrapWithCode(DeviceInfoBuilder.buildDeviceInfoWithOaid(context), FeatureFlags.getFlagGolf())
        dispatchRequest(url, requestBody, callback, errorCallback)
    }

    fun requestAlternate(callback: ResultCallback<JSONObject?>, errorCallback: ErrorCallback) {
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), getDeviceToken(), FeatureFlags.getFlagGolf())
        // Inner payload holding only a fixed 2; it is never sent as plain JSON, only in encrypted
        // form.
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)

        val params2 = DeviceInfoBuilder.buildDeviceInfoWithOaid(context)
        // One clock read feeds both the cipher and the sent field; reading the clock twice could
        // give two different values.
        val timestamp = System.currentTimeMillis()
        // JSONObject.toString() gives at least "{}", so the empty-text branch in signParams is not
        // reached from here; the field is empty only when the user id is empty or encryption
        // fails, and the request is sent either way.
        params2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(params.toString(), timestamp))
        params2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        var requestBody = DeviceInfoBuilder.wrapWithCode(params2, FeatureFlags.getFlagGolf())
        dispatchRequest(url, requestBody, callback, errorCallback)

    }

    fun requestPlain(callback: ResultCallback<JSONObject?>, errorCallback: ErrorCallback) {
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), getDeviceToken(), FeatureFlags.getFlagGolf())
        var requestBody = DeviceInfoBuilder.wrapWithCode(DeviceInfoBuilder.buildDeviceInfoWithOaid(context), FeatureFlags.getFlagGolf())
        dispatchRequest(url, requestBody, callback, errorCallback)

    }

    fun postStringList(list: List<String>, callback: ResultCallback<JSONObject?>, errorCallback: ErrorCallback) {
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), getDeviceToken(), FeatureFlags.getFlagGolf())
        val params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context)
        // JSONArray copies the strings in list order; an empty list sends an empty array.
        val params2 = JSONArray(list)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params2)
        var requestBody = DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf())
        dispatchRequest(url, requestBody, callback, errorCallback)

    }

    fun postArray(array: JSONArray, callback: Callbacks.SuccessListener<JSONObject?>, errorListener: Callbacks.ErrorListener) {
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), FeatureFlags.getFlagGolf())
        val params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
        var requestBody = DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf())
        // Adapts the listener interfaces to the callback types that dispatchRequest takes.
        dispatchRequest(url, requestBody, { response -> callback.onSuccess(response) }, { error -> errorListener.onError(error) })

    }

    /**
     * score comes before the callbacks, so a Kotlin caller that leaves it out must name the
     * callback arguments.
     */
    fun requestWithScore(score: Double? = null, callback: ResultCallback<JSONObject?>, errorCallback: ErrorCallback) {
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), getDeviceToken(), FeatureFlags.getFlagGolf())
        val payload = JSONObject()
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        // With a null score the key is left out entirely rather than sent as null.
        if (score != null) {
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), score)
        }
        val params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context)
        val timestamp = System.currentTimeMillis()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(payload.toString(), timestamp))
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        var requestBody = DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf())
        dispatchRequest(url, requestBody, callback, errorCallback)

    }

    fun requestWithFlag(flag: Boolean, callback: ResultCallback<JSONObject?>, errorCallback: ErrorCallback) {
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), getDeviceToken(), FeatureFlags.getFlagGolf())
        val params2 = DeviceInfoBuilder.buildDeviceInfoWithOaid(context)
        var num = 0.0
        try {
            // Parsing failure of any kind, such as an empty or non-numeric string, leaves num at
            // 0.0.
            num = AppConfig2.getInstance().getPrefString().toDouble()
        } catch (e: Exception) {
        }
        // Only positive values are sent: "1.5" adds 1.5, while "0", "-2" or "abc" add nothing.
        if (num > 0.0) {
            params2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), num)
        }
        // The boolean is sent as 1 or 0.
        params2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (flag) 1 else 0)
        var requestBody = DeviceInfoBuilder.wrapWithCode(params2, FeatureFlags.getFlagGolf())
        // decoded value is not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dispatchRequest(url, requestBody, callback, errorCallback)

    }

    fun reportPlayback(position: Int, duration: Int, status: Int, source: String?, callback: ResultCallback<JSONObject?>, errorCallback: ErrorCallback) {
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), FeatureFlags.getFlagGolf())
        val params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
        // Send time is taken at build time, not when the request actually goes out.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // TextUtils.isEmpty is true for both null and "", so source is added only when it has
        // text.
        if (!TextUtils.isEmpty(source)) params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
        var requestBody = DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf())
        dispatchRequest(url, requestBody, callback, errorCallback)

    }

    fun reportEvent(obj: RecordInfo, callback: ResultCallback<JSONObject?>, errorCallback: ErrorCallback) {
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), getDeviceToken(), FeatureFlags.getFlagGolf())
        val payload = JSONObject()
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj.title)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj.position)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj.count)
        // Description and sortOrder are sent as a pair; if either is missing, neither key is
        // added.
        if (!TextUtils.isEmpty(obj.description) && obj.sortOrder != null) {
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj.description)
            // toInt() converts sortOrder for the JSON field.
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj.sortOrder!!.toInt())
        }
        if (!TextUtils.isEmpty(obj.name)) {
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj.name)
        }
        // version is added whatever the other fields hold.
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj.version)
        val params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context)
        val timestamp = System.currentTimeMillis()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(payload.toString(), timestamp))
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        var requestBody = DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf())
        dispatchRequest(url, requestBody, callback, errorCallback)

    }

    fun reportPlayRecord(dramaId: String, episode: Int, duration: Int, title: String, cover: String, position: Int, callback: ResultCallback<JSONObject?>, errorCallback: ErrorCallback) {
        var url = DeviceInfoBuilder.buildTokenString(DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), getDeviceToken(), FeatureFlags.getFlagGolf())
        val payload = JSONObject()
        // All six values are put unconditionally; unlike reportEvent, nothing here is optional.
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), episode)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), title)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cover)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position)
        val params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context)
        val timestamp = System.currentTimeMillis()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(payload.toString(), timestamp))
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        var requestBody = DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf())
        dispatchRequest(url, requestBody, callback, errorCallback)

    }

    /**
     * Every accessor here returns the same DramaNetModel, so state held in BaseApi is shared by
     * all callers.
     */
    companion object {
        /**
         * Kotlin's lazy synchronizes by default, so concurrent first calls still create one
         * instance; the JvmName gives the getter a distinct name for Java callers.
         */
        @get:JvmName("instanceHolder")
        private val Instance by lazy { DramaNetModel() }
        val I :DramaNetModel get() = Instance

        /**
         * Exposes the companion object to Java as a static field.
         */
        @JvmField
        val companion: Companion = this

        @get:JvmName("instanceValue")
        val instance: DramaNetModel get() = Instance

        /**
         * JvmStatic lets Java call this as DramaNetModel.getInstance() without going through the
         * companion.
         */
        @JvmStatic
        fun getInstance(): DramaNetModel = Instance

        fun getHolder(): DramaNetModel = Instance
    }
}
