/*
 * Runs a repeating scan of the high-ecpm ad pool and passes newly found ads to outside callbacks,
 * one at a time. startScanRedPacked registers a pool listener, scans at once, sets a 60s
 * main-thread timer and asks the pool to load. After that, the pool listener, the timer,
 * resumeScanning and the onFinish callback all lead back into checkScanRedPacked. That method
 * shares queue, showed, isPause and adShowing with hasRedPacketToShow and the control methods.
 * While adShowing is set, no new ad is offered until the caller invokes onFinish.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdConfig
import unnamed.AdListener3
import unnamed.AppContextHolder
import unnamed.DramaAdLoader
import unnamed.TrialLimitChecker
import unnamed.StringDecoder

/**
 * 雷达红包：单例，监听 AHighEcpmPool，发现可弹出的高价广告时通过回调通知外部
 */
class RadarRedPacketsCenter {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val scanIntervalMs = 60000L
        /**
         * by lazy uses synchronized initialization by default, so concurrent first calls to
         * getInstance share one instance.
         */
        private val INSTANCE by lazy { RadarRedPacketsCenter() }

        fun getInstance(): RadarRedPacketsCenter = INSTANCE
    }

    /**
     * 扫描结果监听器，回调当前待弹出的红包队列
     */
    var scanResultListener: ((Set<ValidCache>) -> Unit)? = null

    /**扫描时回调第一个尚未弹出过的有效广告*/
    var redPacketListener: ((ValidCache) -> Unit)? = null

    /**发现可弹出的高价广告时回调：第一个参数 force，第二个参数是广告缓存，
     * 第三个参数是结束回调，调用后解除展示状态并在 10s 后重新扫描
     * */
    var adLoadedListener: ((force: Boolean, cache: ValidCache, onFinish: () -> Unit) -> Unit)? = null

    /**
     * Created once in startScanRedPacked and then reused, so stopScanning removes the same lambda
     * instance that was added.
     */
    private var poolListener: ((AHighEcpmDramaA) -> Unit)? = null

    /**是否暂停雷达扫描*/
    private var isPause = false

    /**待弹出的高价广告队列*/
    private val queue = sortedSetOf<ValidCache>()

    /**已弹出过的广告，用于去重*/
    private val showed = sortedSetOf<ValidCache>()

    /**核心扫描：检查广告缓存，发现新的高价广告时入队并回调*/
    fun checkScanRedPacked(force: Boolean = false) {
        // Every scan cancels the pending timer run. The early returns for pause or a showing ad
        // post nothing new, so resumeScanning or onFinish must trigger the next scan.
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        if (isPause) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        //拦截逻辑：广告显示中，不继续执行当前方法
        if (adShowing) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // An empty pool also empties the queue, and the listener then receives the empty queue at
        // the end.
        val validCaches = AHighEcpmPool.getInstance().getValidCaches()
        if (validCaches.isEmpty()) {
            queue.clear()
        } else {
            // Only the first cache whose key is not in showed is reported. For example, with keys
            // A, B and C where A was already shown, only B is passed.
            for (key in validCaches) {
                if (isShown(key.key)) continue
                redPacketListener?.invoke(key)
                break
            }

            val debugJson = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + validCaches

            val removeList = sortedSetOf<ValidCache>()
            // Drops queued entries whose key no longer appears among the valid caches, matching by
            // key rather than by set membership.
            for (item in queue) {
                var stillValid = false
                for (vc in validCaches) {
                    if (vc.key == item.key) {
                        stillValid = true
                        break
                    }
                }
                if (!stillValid) removeList.add(item)
            }

            // 移除队列中已失效的广告
            queue.removeAll(removeList)

            val afterCleanupJson = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + queue

            // 第2次循环：查找可弹出的高价广告
            val loadJson = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (validCache in validCaches) {
                if (isInQueue(validCache.key)) {
                    // 已在队列中，跳过
                    scanResultListener?.invoke(queue)
                    continue
                }

                val loadCacheJson = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + validCache.ecpm

                // 队列首个广告的 ecpm 不小于当前广告时，不弹出，结束循环
                if (queue.isNotEmpty()) {
                    // queue.first() is the lowest element by ValidCache ordering. For example, a
                    // head ecpm of 50 with a candidate of 30 ends the scan, while a candidate of
                    // 80 goes on to the limit check.
                    if (queue.first().ecpm >= validCache.ecpm) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        break
                    }
                }

                val detail = DataCenter.instance.getDramaIndexByCache()
                // Ads outside the drama's high-ecpm limits are skipped with continue, so later
                // caches are still tried.
                if (detail == null || !TrialLimitChecker.isWithinLimit(detail.highEcpmJudgeList, detail.highEcpmComparePre, validCache.ecpm.toString())) {
                    continue
                }

                val judgeJson = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + validCache.ecpm

                queue.add(validCache)
                // Recording the ad in showed stops redPacketListener from reporting this key
                // again, even after it leaves the queue.
                showed.add(validCache)

                val queueJson = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + queue
                scanResultListener?.invoke(queue)

                // Set before the listener runs, so any scan started from inside the listener
                // returns early. The return below means at most one ad is offered per scan.
                adShowing = true
                adLoadedListener?.invoke(force, validCache) {
                    adShowing = false
                    scheduledScanning.removeCallbacks(scheduledScanningRunnable)
                    // The 10s scan posted here replaces any pending timer run.
                    scheduledScanning.postDelayed(scheduledScanningRunnable, 10000L)
                }
                return
            }
            scanResultListener?.invoke(queue)
            return
        }
        scanResultListener?.invoke(queue)
    }

    private val scheduledScanning by lazy { Handler(Looper.getMainLooper()) }

    /**广告是否展示中。true表示广告展示中，不进行新广告扫描*/
    private var adShowing = false

    /**
     * A single shared Runnable, so removeCallbacks can cancel it. It runs one scan and does not
     * repost itself.
     */
    private val scheduledScanningRunnable by lazy {
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkScanRedPacked()
        }
    }

    /** 开始雷达扫描：注册广告池监听，立即扫描一次并加载高价广告 */
    fun startScanRedPacked() {
        if (poolListener == null) poolListener = { checkScanRedPacked() }
        poolListener?.let { AHighEcpmPool.getInstance().addListener(it) }
        // Cleared before the first scan so that a display left unfinished by an earlier run does
        // not block it.
        adShowing = false
        restartScanTimer()
        val pool = AHighEcpmPool.getInstance()
        pool.loadAll()
    }

    private fun restartScanTimer() {
        // The immediate scan cancels any pending run itself, so the 60s post made afterwards is
        // the one that stays, unless a started ad's onFinish replaces it.
        checkScanRedPacked() //立即扫描一次，60s 后再扫描
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        scheduledScanning.postDelayed(scheduledScanningRunnable, scanIntervalMs)
    }

    fun stopScanning() {
        val pool = AHighEcpmPool.getInstance()
        poolListener?.let { pool.removeListener(it) }
        // Clearing every callback also cancels the separate scan posted by resumeScanning, which
        // removeCallbacks on the shared runnable cannot do. queue and showed are kept.
        scheduledScanning.removeCallbacksAndMessages(null)
        isPause = false
        adShowing = false
    }

    /**
     * 暂停雷达扫描：暂停期间 [checkScanRedPacked] 被调用也不会执行逻辑。
     */
    fun pause() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Only sets the flag, so scheduled runs still fire but return at once.
        isPause = true
    }

    /**
     * 恢复雷达扫描：标记为未暂停，并在 10s 后重新扫描一次。
     */
    fun resumeScanning() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        isPause = false
        // Posts its own lambda rather than scheduledScanningRunnable, so a scan in between does
        // not cancel it; only stopScanning does.
        scheduledScanning.postDelayed({ checkScanRedPacked() }, 10000)
    }

    /**
     * 判断是否有可显示的红包（队列中有待弹出的红包，或广告缓存中有高价广告）。
     *
     * 队列不为空时会取出队首的红包。
     */
    fun hasRedPacketToShow(): Boolean {
        val validCaches = AHighEcpmPool.getInstance().getValidCaches()
        // Expired entries are pruned only when the pool has caches. With an empty pool the old
        // queue is kept and can still produce true.
        if (validCaches.isNotEmpty()) {
            val expired = sortedSetOf<ValidCache>()
            for (item in queue) {
                var stillValid = false
                for (vc in validCaches) {
                    if (vc.key == item.key) {
                        stillValid = true
                        break
                    }
                }
                if (!stillValid) expired.add(item)
            }
            queue.removeAll(expired)
        }
        if (queue.isNotEmpty()) {
            // Removes the head entry, so each true result uses up one queued red packet.
            queue.pollFirst()
            return true
        }
        if (validCaches.isNotEmpty()) {
            for (key in validCaches) {
                // The drama detail is fetched again for each cache. The method returns true as
                // soon as one ecpm passes the limit, without queueing it.
                val detail = DataCenter.instance.getDramaIndexByCache()
                if (detail != null && TrialLimitChecker.isWithinLimit(detail.highEcpmJudgeList, detail.highEcpmComparePre, key.ecpm.toString())) {
                    return true
                }
            }
        }
        return false
    }

    /** 看视频领红包使用的广告加载器 */
    private val dramaAdRequester = DramaAdLoader(
        AdConfig().apply {
            // Built when the singleton is created, using the application context rather than an
            // activity.
            setContext(AppContextHolder.getAppContext())
            setPlacementId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    )

    /**
     * 加载并展示广告，广告关闭后请求数据，结果通过 [startWatchBigVideoOverFun] 回调；
     * 广告加载失败时回调 null
     */
    fun startWatchBigVideo(activity: Activity,
                           validCache: ValidCache,
                           index: Int,
                           count: Int,
                           startWatchBigVideoOverFun: (String?) -> Unit) {
        // setListener on the one shared loader replaces the listener from any earlier call, so
        // only the latest callback receives results.
        dramaAdRequester.setListener(object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                dramaAdRequester.showAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Rescans after showing, but that scan returns early while adShowing is still set.
                checkScanRedPacked()
            }

            override fun onAdFailed(p0: String?) {
                super.onAdFailed(p0)
                // Failure reports null, while a successful flow reports only after the ad closes.
                startWatchBigVideoOverFun.invoke(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // A count of 0 is sent as 1. For example, count 0 requests 1 and count 3 requests
                // 3.
                DataCenter.instance.requestPlayUrl(index, if (count == 0) 1 else count, 1, { info -> startWatchBigVideoOverFun.invoke(info) })
            }
        })
        dramaAdRequester.load()
    }

    /**是否已在队列中（是否在等待被弹出）*/
    private fun isInQueue(key: String): Boolean = queue.any { it.key == key }

    /**是否已弹出过*/
    private fun isShown(key: String): Boolean = showed.any { it.key == key }
}
