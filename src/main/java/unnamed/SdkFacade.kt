/*
 * Offers a set of static entry points, marked @JvmStatic so Java callers can reach them directly
 * on SdkFacade. They take an Application, product id, kit lists or maps, callbacks, OkHttp
 * interceptors and parameter maps. Every method here has an empty body, so calls return with no
 * effect.
 */
package unnamed

import android.app.Application
import com.didichuxing.doraemonkit.DoKitCallBack
import com.didichuxing.doraemonkit.kit.network.okhttp.interceptor.DokitExtInterceptor
import com.didichuxing.doraemonkit.kit.webdoor.WebDoorManager
import okhttp3.Interceptor

import java.util.LinkedHashMap

import kotlin.jvm.JvmStatic

object SdkFacade {
    @JvmStatic
    fun initialize(app: Application, productId: String) {
    }

    @JvmStatic
    fun setDebugEnabled(debug: Boolean) {
    }

    /**
     * Always returns false, whatever setDebugEnabled was given.
     */
    @JvmStatic
    fun isDebugMode(): Boolean {
        return false
    }

    @JvmStatic
    fun setPort(port: Int) {
    }

    @JvmStatic
    fun setParams(map: Map<String, String>) {
    }

    @JvmStatic
    fun clearCache() {
    }

    @JvmStatic
    fun setListener(callback: WebDoorManager.WebDoorCallback?) {
    }

    @JvmStatic
    fun setExtInterceptor(extInterceptorProxy: DokitExtInterceptor.DokitExtInterceptorProxy) {
    }

    @JvmStatic
    fun addInterceptor(interceptor: Interceptor) {
    }

    /**
     * The kit list and product id are accepted but not stored.
     */
    @JvmStatic
    fun initWithListKits(
        app: Application,
        listKits: List<UniversalActivityBase>,
        productId: String
    ) {
    }

    /**
     * Unlike initWithMapKits, this overload takes no product id.
     */
    @JvmStatic
    fun initWithKits(
        app: Application,
        mapKits: LinkedHashMap<String, List<UniversalActivityBase>>
    ) {
    }

    @JvmStatic
    fun initWithMapKits(
        app: Application,
        mapKits: LinkedHashMap<String, List<UniversalActivityBase>>,
        productId: String
    ) {
    }

    /**
     * The flag is ignored because the body is empty.
     */
    @JvmStatic
    fun setAlwaysShow(alwaysShow: Boolean) {
    }

    @JvmStatic
    fun setCallback(callback: DoKitCallBack) {
    }

    @JvmStatic
    fun start(app: Application) {
    }

    @JvmStatic
    fun stop() {
    }

    @JvmStatic
    fun showPanel() {
    }

    @JvmStatic
    fun addKits(app: Application, listKits: List<UniversalActivityBase>) {
    }

    @JvmStatic
    fun open() {
    }

    @JvmStatic
    fun reset() {
    }

    @JvmStatic
    fun release() {
    }
}
