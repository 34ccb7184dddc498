/*
 * Base receiver for drama playback events. Every method has an empty body, so subclasses override
 * only what they need. Most events carry a nullable dramaStatus map.
 */
package unnamed

/**
 * 短剧播放状态监听器
 * 可选实现，按需重写方法
 */
abstract class DramaListener {

    open fun onDramaInfo(dramaInfo: Map<String, Any>?) {}

    open fun onVideoPause(dramaStatus: Map<String, Any>?) {}

    open fun onVideoPlay(dramaStatus: Map<String, Any>?) {}

    open fun onDramaClosed() {}

    open fun onDramaListLoaded(dramaList: List<Map<String, Any>>?) {}

    /**
     * Both the drama info and the AdCallback are nullable, so overrides must handle their absence.
     */
    open fun onDramaUnlockRequired(action: DramaInfo?, callback: AdCallback?, dramaStatus: Map<String, Any>?) {}

    open fun onDramaError(type: Int, message: String?, dramaStatus: Map<String, Any>?) {}

    open fun onVideoResume(dramaStatus: Map<String, Any>?) {}

    open fun onVideoComplete(dramaStatus: Map<String, Any>?) {}

    open fun onVideoIndexChanged(index: Int, dramaStatus: Map<String, Any>?) {}

    open fun onDramaStarted(dramaStatus: Map<String, Any>?) {}

    /**
     * Unlike the other video events, this one carries no status map, only an index and a duration
     * in milliseconds.
     */
    open fun onVideoSeek(index: Int, durationMs: Long) {}

    /**
     * 默认不拦截，返回 false
     */
    open fun checkUnlock(drama: DramaInfo?, index: Int, dramaStatus: Map<String, Any>?): Boolean = false

    /**
     * A single-method callback that onDramaUnlockRequired hands out for reporting that a reward
     * arrived.
     */
    interface AdCallback {
        fun onDramaRewardArrived()
    }
}
