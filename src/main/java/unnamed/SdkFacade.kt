package unnamed

import android.app.Application

import java.util.LinkedHashMap

import kotlin.jvm.JvmStatic

object SdkFacade {
    @JvmStatic
    fun initialize(app: Application, productId: String) {
    }

    @JvmStatic
    fun setDebugEnabled(debug: Boolean) {
    }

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
    fun setListener(callback: ContextCallbacks.ContextStringListener?) {
    }

    @JvmStatic
    fun setExtInterceptor(extInterceptorProxy: ExtInterceptor.ExtInterceptorProxy) {
    }

    @JvmStatic
    fun addInterceptor(interceptor: Interceptor) {
    }

    @JvmStatic
    fun initWithListKits(
        app: Application,
        listKits: List<UniversalActivityBase>,
        productId: String
    ) {
    }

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

    @JvmStatic
    fun setAlwaysShow(alwaysShow: Boolean) {
    }

    @JvmStatic
    fun setCallback(callback: SdkCallback) {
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
