/*
 * Process-wide holder of a user id and a cached uid, reached through the companion's instance.
 * loadUid reads the in-memory cache and falls back to the key-value store from MmkvManager under
 * storeName and storeKey. saveUid writes to both, but only for non-empty input. runWhenReady fills
 * an empty uid from the account provider, then calls back synchronously. navigateToHome opens an
 * ARouter route that carries userId, but only once userId is non-empty.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class UserSession private constructor() {

    /**
     * This list is copy-on-write, so removing a listener while another thread iterates it does not
     * throw ConcurrentModificationException.
     */
    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val loaded = AtomicBoolean(false)
    /**
     * This value is separate from cachedUid: setUserId sets it and navigateToHome reads it.
     */
    private var userId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var cachedUid = ""

    fun setUserId(id: String) { userId = id }
    fun getUserId() = userId

    private fun fetchUserId(): String {
        val provider = ComponentManager.getInstance().accountProvider()
        // A null uid from the provider becomes an empty string.
        return provider.uid() ?: ""
    }

    fun saveUid(uid: String) {
        // Empty input is ignored, so a failed fetch leaves both the cache and the store unchanged.
        if (uid.isNotEmpty()) {
            cachedUid = uid
            val kv = MmkvManager.getInstance().getKv(storeName)
            kv.encode(storeKey, uid)
        }
    }

    fun loadUid(): String {
        // Falls back to the persisted value when nothing is cached in memory
        if (cachedUid.isEmpty()) {
            val kv = MmkvManager.getInstance().getKv(storeName)
            // A null from decodeString also becomes empty, which leaves the cache empty for the
            // next call to retry.
            cachedUid = kv.decodeString(storeKey, "") ?: ""
        }
        return cachedUid
    }

    /**
     * The callback runs on the caller's thread. For example, if the cache and store are empty and
     * the provider returns null, nothing is saved and the callback receives an empty string.
     */
    fun runWhenReady(callback: (String) -> Unit) {
        // Asks the account provider for the uid if none is known yet
        if (loadUid().isEmpty()) {
            val uid = fetchUserId()
            saveUid(uid)
        }
        // loadUid is called again here, which reads the store once more if the uid is still empty.
        callback(loadUid())
    }

    fun removeListener(callback: (String) -> Unit) {
        listeners.remove(callback)
    }

    fun navigateToHome() {
        if (userId.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), userId)
                .navigation()
        }
    }

    /**
     * The instance is created once, when this holder is initialized; the private constructor
     * leaves this as the only creation path.
     */
    object SingletonHolder {
        private val instance = UserSession()
        fun getInstance() = instance
    }

    companion object {
        @JvmField
        val storeName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val storeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        val instance: UserSession = SingletonHolder.getInstance()
    }
}
