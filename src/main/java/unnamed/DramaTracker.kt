/*
 * Keeps app state in MMKV key-value stores: launch statistics, search history, a login date,
 * account and device strings, an expiry deadline, per-drama playback positions and per-episode
 * counters. Each method fetches its store by name from MmkvManager on every call, reads or writes
 * one key, and most return a default or do nothing when the store is unavailable. Values are split
 * across three stores: a stats store for counters, records and times, a settings store for
 * identity, label and token strings, and a separate store for drama positions keyed by drama ID.
 * Structured records are saved as fastjson strings and parsed back on read, and parse errors are
 * treated as absent data. Writer and reader pairs such as recordEntry with getRecordedValue, or
 * saveSignature with isSignatureChanged, depend on each other: the writer stores the value that
 * the reader later compares against.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import com.tencent.mmkv.MMKV
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * As a Kotlin object, a single instance holds all the key and store-name fields, which are
 * computed once when the object is first used, before any of its methods run.
 */
object DramaTracker {

    /**
     * Returns the object itself, and the JvmName gives Java callers instanceValue() instead of a
     * generated getInstance().
     */
    val instance: DramaTracker
        @JvmName("instanceValue") get() = this

    /** The search history, as a property ([getHistoryList] / [setHistoryList]). */
    var historyList: List<String>
        /**
         * The JvmName on both accessors is needed because the default JVM names getHistoryList and
         * setHistoryList would clash with the explicit functions below; Java callers use
         * historyListValue instead.
         */
        @JvmName("historyListValue") get() = getHistoryList()
        @JvmName("historyListValue") set(value) = setHistoryList(value)

    /**
     * 统计存储文件
     */
    private val statsStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 每日统计字段
     */
    private val dailyRecordKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 每日统计
     */
    fun loadDailyRecord(): AppStartStats? {
        // Returns null when the store is unavailable, when nothing was saved, or when the JSON
        // fails to parse; the exception is swallowed, so a corrupted entry behaves like a missing
        // one.
        val mmkv = MmkvManager.getInstance().getKv(statsStoreName)
        if (mmkv != null) {
            try {
                val record = mmkv.decodeString(dailyRecordKey, "")
                if (!TextUtils.isEmpty(record)) {
                    return JSON.parseObject(record, AppStartStats::class.java)
                }
            } catch (e: Exception) {

            }
        }
        return null
    }

    private fun saveDailyRecord(record: AppStartStats) {
        // Replaces the whole stored record with its JSON form; without a store the update is
        // dropped.
        val mmkv = MmkvManager.getInstance().getKv(statsStoreName) ?: return
        mmkv.encode(dailyRecordKey, JSON.toJSONString(record))
    }

    /**
     * 历史统计字段
     */
    private val legacyRecordKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 历史统计
     */
    private fun loadLegacyRecord(): LegacyRecord? {
        // Same read pattern as loadDailyRecord, but against the legacy key and the LegacyRecord
        // type.
        val mmkv = MmkvManager.getInstance().getKv(statsStoreName)
        if (mmkv != null) {
            try {
                val record = mmkv.decodeString(legacyRecordKey, "")
                if (!TextUtils.isEmpty(record)) {
                    return JSON.parseObject(record, LegacyRecord::class.java)
                }
            } catch (e: Exception) {

            }
        }
        return null
    }

    private fun saveLegacyRecord(record: LegacyRecord) {
        val mmkv = MmkvManager.getInstance().getKv(statsStoreName) ?: return
        mmkv.encode(legacyRecordKey, JSON.toJSONString(record))
    }

    /**
     * 记录启动
     */
    fun recordDailyVisit() {
        // A missing or unreadable record is replaced by a fresh AppStartStats, so counting
        // continues from that type's defaults.
        val record = loadDailyRecord() ?: AppStartStats()
        val todayCount = record.todayAppStartCount
        val totalCount = record.totalAppStartCount
        // DateUtils.isToday checks the saved millis against the current local day, so the first
        // visit after midnight resets the day count to 1 while the total keeps growing. Example: a
        // record saved yesterday with today=3 and total=10 becomes today=1, total=11; the same
        // record saved earlier today becomes today=4, total=11.
        if (DateUtils.isToday(record.insertTimeMiss)) {
            record.todayAppStartCount = todayCount + 1
        } else {
            record.todayAppStartCount = 1
        }
        record.totalAppStartCount = totalCount + 1
        // The timestamp is updated only after the day check because the next call compares against
        // it.
        record.insertTimeMiss = System.currentTimeMillis()
        saveDailyRecord(record)
    }

    /**
     * 获取今日启动次数
     */
    fun getDailyCount(): Int {
        // Reads the day count kept by recordLegacyVisit and returns 0 when no legacy record
        // exists.
        val record = loadLegacyRecord()
        return record?.todayCount ?: 0
    }

    /**
     * 记录启动
     */
    fun recordLegacyVisit() {
        // Mirrors recordDailyVisit on LegacyRecord, using lastLaunchTime for the same-day test and
        // the same reset-to-1 rule for a new day.
        val record = loadLegacyRecord() ?: LegacyRecord()
        val todayCount = record.todayCount
        val totalCount = record.totalCount
        if (DateUtils.isToday(record.lastLaunchTime)) {
            record.todayCount = todayCount + 1
        } else {
            record.todayCount = 1
        }
        record.totalCount = totalCount + 1
        record.lastLaunchTime = System.currentTimeMillis()
        saveLegacyRecord(record)
    }

    /**
     * 时间戳字段
     */
    private val uploadTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 标记字段
     */
    private val uploadTagKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取标记
     */
    fun getUploadTag(): String? {
        // Null means either that the key was never written or that the settings store is
        // unavailable.
        val mmkv = MmkvManager.getInstance().getKv(settingsStoreName)
        return mmkv?.decodeString(uploadTagKey, null)
    }

    /**
     * 设置标记
     */
    fun setAccountName(value: String) {
        // Writes the same settings-store key that getUploadTag reads.
        MmkvManager.getInstance().getKv(settingsStoreName)?.encode(uploadTagKey, value)
    }

    /**
     * 设置时间戳
     */
    fun setUploadTime(value: Long) {
        // Written to the stats store, which is where getFirstSeenTime reads it back.
        MmkvManager.getInstance().getKv(statsStoreName)?.encode(uploadTimeKey, value)
    }

    /**
     * 获取时间戳，未设置时返回当前时间
     */
    fun getFirstSeenTime(): Long {
        // When nothing is stored, the current time is returned but not saved, so repeated calls
        // give growing values until setUploadTime runs.
        return MmkvManager.getInstance().getKv(statsStoreName)
            ?.decodeLong(uploadTimeKey, System.currentTimeMillis())
            ?: System.currentTimeMillis()
    }

    /**
     * 历史记录字段
     */
    private val historyListKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取历史记录
     */
    fun getHistoryList(): List<String> {
        // An empty value, a parse failure or a null parse result all fall back to an empty list,
        // so callers never receive null.
        val mmkv = MmkvManager.getInstance().getKv(statsStoreName)
        if (mmkv != null) {
            val list = mmkv.decodeString(historyListKey, "")
            if (!TextUtils.isEmpty(list)) {
                try {
                    val historyList = JSON.parseArray(list, String::class.java)
                    if (historyList != null) {
                        return historyList
                    }
                } catch (e: Exception) {

                }
            }
        }
        return emptyList()
    }

    /**
     * 覆盖历史记录
     */
    fun setHistoryList(value: List<String>) {
        // Replaces the whole list; to add an entry, a caller must read the list, change it and
        // pass the full list back.
        val mmkv = MmkvManager.getInstance().getKv(statsStoreName)
        mmkv?.encode(historyListKey, JSON.toJSONString(value))
    }

    /**
     * 登录日期字段
     */
    private val lastLoginDateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 上次登录日期是否为今天
     */
    fun isToday(): Boolean {
        // Equality holds only when the stored string matches today's date formatted exactly as
        // saveLoginDate formats it, so both sides must keep the same DateStyle.
        val date = getLastLoginDate()
        val now = DateFormatUtils.formatDate(Date(), DateStyle.YYYY_MM_DD)
        return now == date
    }

    /**
     * 获取登录日期
     */
    fun getLastLoginDate(): String? {
        return MmkvManager.getInstance().getKv(statsStoreName)?.decodeString(lastLoginDateKey, null)
    }

    /**
     * 存储登录日期
     */
    fun saveLoginDate() {
        // Stores a formatted day string rather than a timestamp, so isToday compares by calendar
        // date.
        val mmkv = MmkvManager.getInstance().getKv(statsStoreName)
        mmkv?.encode(
            lastLoginDateKey, DateFormatUtils.formatDate(
                Date(), DateStyle.YYYY_MM_DD
            )
        )
    }

    /**
     * 签名字段
     */
    private val signatureKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 签名是否变化
     */
    fun isSignatureChanged(): Boolean {
        // Compares the stored value with the device OAID from DeviceInfoBuilder; an unset key
        // reads as an empty string, and an unavailable store counts as changed.
        val mmkv = MmkvManager.getInstance().getKv(settingsStoreName)
        if (mmkv != null) {
            val token = mmkv.decodeString(signatureKey, "")
            return !StringSearch.equalsText(
                token,
                DeviceInfoBuilder.getDeviceOaid(AppContextHolder.getContext()),
                false
            )
        }
        return true
    }

    /**
     * 存储签名
     */
    fun saveSignature() {
        val mmkv = MmkvManager.getInstance().getKv(settingsStoreName)
        // Saves the current OAID, which the next isSignatureChanged call compares against.
        mmkv?.encode(signatureKey, DeviceInfoBuilder.getDeviceOaid(AppContextHolder.getContext()))
    }

    /**
     * 地域
     */
    private val regionCodeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取地域
     */
    fun getRegionCode(): String? {
        val mmkv = MmkvManager.getInstance().getKv(settingsStoreName)
        return mmkv?.decodeString(regionCodeKey, null)
    }

    /**
     * 存储地域
     */
    fun setRegionCode(value: String) {
        val mmkv = MmkvManager.getInstance().getKv(settingsStoreName)
        mmkv?.encode(regionCodeKey, value)
    }

    /**
     * 自定义标签字段
     */
    private val customLabelKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取自定义标签
     */
    fun getCustomLabel(): String? {
        val mmkv = MmkvManager.getInstance().getKv(settingsStoreName)
        return mmkv?.decodeString(customLabelKey, null)
    }

    /**
     * 设置自定义标签
     */
    fun setCustomLabel(value: String) {
        val mmkv = MmkvManager.getInstance().getKv(settingsStoreName)
        mmkv?.encode(customLabelKey, value)
    }

    /**
     * 主Token字段
     */
    private val primaryTokenKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取Token
     */
    fun getPrimaryToken(): String? {
        // Like the other settings-store getters here, null stands for either an unset key or an
        // unavailable store.
        val mmkv = MmkvManager.getInstance().getKv(settingsStoreName)
        return mmkv?.decodeString(primaryTokenKey, null)
    }

    /**
     * 存储Token
     */
    fun setPrimaryToken(value: String) {
        MmkvManager.getInstance().getKv(settingsStoreName)?.encode(primaryTokenKey, value)
    }

    /**
     * 次级标签字段
     */
    private val secondaryLabelKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取次级标签
     */
    fun getSecondaryLabel(): String? {
        val mmkv = MmkvManager.getInstance().getKv(settingsStoreName)
        return mmkv?.decodeString(secondaryLabelKey, null)
    }

    /**
     * 设置次级标签
     */
    fun setSecondaryLabelUnused(value: String) {
        MmkvManager.getInstance().getKv(settingsStoreName)?.encode(secondaryLabelKey, value)
    }

    /**
     * 有效期限字段
     */
    private val expireTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取有效期限，未设置时重置为一小时后
     */
    fun getExpireTime(): Long {
        // A stored 0, an unset key and an unavailable store all read as 0 here.
        var expireTime = MmkvManager.getInstance().getKv(statsStoreName)?.decodeLong(expireTimeKey, 0L)
            ?: 0L
        // On 0, a deadline one hour ahead is saved and returned, so later calls read that stored
        // value; if the store is unavailable the save does nothing and each call returns a new
        // deadline.
        if (expireTime == 0L) {
            resetExpireTime()
            expireTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
        }
        return expireTime
    }

    /**
     * 重置有效期限
     */
    fun resetExpireTime() {
        // Example: called at millis T, this stores T + 3,600,000.
        setExpireTime(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1))
    }

    /**
     * 设置有效期限
     */
    fun setExpireTime(value: Long) {
        MmkvManager.getInstance().getKv(statsStoreName)?.encode(expireTimeKey, value)
    }

    /**
     * 用户名字段
     */
    private val ownerNameKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取用户名
     */
    fun getOwnerName(): String? {
        val mmkv = MmkvManager.getInstance().getKv(settingsStoreName)
        return mmkv?.decodeString(ownerNameKey, null)
    }

    /**
     * 存储用户名
     */
    fun setOwnerName(value: String) {
        MmkvManager.getInstance().getKv(settingsStoreName)?.encode(ownerNameKey, value)
    }

    /**
     * 刷新Token字段
     */
    private val refreshTokenKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取刷新Token
     */
    fun getRefreshToken(): String? {
        val mmkv = MmkvManager.getInstance().getKv(settingsStoreName)
        return mmkv?.decodeString(refreshTokenKey, null)
    }

    /**
     * 存储刷新Token
     */
    fun setRefreshToken(value: String) {
        MmkvManager.getInstance().getKv(settingsStoreName)?.encode(refreshTokenKey, value)
    }

    /**
     * 渠道标记字段
     */
    private val channelNameKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取渠道标记
     */
    fun getChannelName(): String? {
        val mmkv = MmkvManager.getInstance().getKv(settingsStoreName)
        return mmkv?.decodeString(channelNameKey, null)
    }

    /**
     * 存储渠道标记
     */
    fun setChannelName(value: String) {
        MmkvManager.getInstance().getKv(settingsStoreName)?.encode(channelNameKey, value)
    }

    /**
     * 认证Token字段
     */
    private val authTokenKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取认证Token
     */
    fun getAuthToken(): String? {
        val mmkv = MmkvManager.getInstance().getKv(settingsStoreName)
        return mmkv?.decodeString(authTokenKey, null)
    }

    /**
     * 设置认证Token
     */
    fun setAuthToken(value: String) {
        MmkvManager.getInstance().getKv(settingsStoreName)?.encode(authTokenKey, value)
    }

    /**
     * 设备ID
     */
    private val deviceIdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取设备ID
     */
    fun getDeviceId(): String? {
        return MmkvManager.getInstance().getKv(settingsStoreName)?.decodeString(deviceIdKey, null)
    }

    /**
     * 设置设备ID
     */
    fun setDeviceId(value: String) {
        MmkvManager.getInstance().getKv(settingsStoreName)?.encode(deviceIdKey, value)
    }

    /**
     * 会话ID
     */
    private val sessionIdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取会话ID
     */
    fun getSessionId(): String? {
        return MmkvManager.getInstance().getKv(settingsStoreName)?.decodeString(sessionIdKey, null)
    }

    /**
     * 设置会话ID
     */
    fun setSessionId(value: String) {
        MmkvManager.getInstance().getKv(settingsStoreName)?.encode(sessionIdKey, value)
    }

    /**
     * 布尔标记字段
     */
    private val boolFlagKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取布尔标记，默认 true
     */
    fun getBoolFlag(): Boolean? {
        // Returns true when the key was never written, and null only when the store is
        // unavailable.
        return MmkvManager.getInstance().getKv(settingsStoreName)?.decodeBool(boolFlagKey, true)
    }

    /**
     * 设置布尔标记
     */
    fun setBoolFlag(value: Boolean) {
        MmkvManager.getInstance().getKv(settingsStoreName)?.encode(boolFlagKey, value)
    }

    /**
     * 随机值字段
     */
    private val nonceKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取随机值
     */
    fun getNonceValue(): String? {
        return MmkvManager.getInstance().getKv(settingsStoreName)?.decodeString(nonceKey, null)
    }

    /**
     * 设置随机值
     */
    fun setNonceValue(value: String) {
        MmkvManager.getInstance().getKv(settingsStoreName)?.encode(nonceKey, value)
    }

    /**
     * 剧集进度存储文件
     */
    private val timestampStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 以剧集ID为键，存储"当前集数,时间戳"
     */
    fun recordEntry(item: DramaItem?, timestamp: Long) {
        // Entries are written only when both the store and the item exist; each drama keeps a
        // single entry, so a new call overwrites the previous episode and time.
        val mmkv = MmkvManager.getInstance().getKv(timestampStoreName)
        if (mmkv != null && item != null) {
            var id = ""
            var current = 0
            // Only sourceType 1 and 3 supply an ID and episode: type 1 uses its numeric id as text
            // and type 3 uses dramaId, so both kinds share one key space in this store.
            when (item.sourceType) {
                1 -> {
                    item.gzdpDrama?.let {
                        id = it.id.toString()
                        current = it.current
                    }
                }

                3 -> {
                    item.gzZPDrama?.let {
                        id = it.dramaId
                        current = it.current
                    }
                }
            }
            // The value format is "episode,timestamp". For example, episode 5 at 123000 is stored
            // as "5,123000", and getRecordedValue splits on the comma to read it back.
            mmkv.encode(id, "$current,$timestamp")
        }
    }

    /** The position kept for [item]'s current episode (what [recordEntry] stored), else 0. */
    fun getViewDuration(item: DramaItem?): Long = getRecordedValue(item)

    /**
     * 当前集数与记录一致时返回记录的时间戳，否则返回 0
     */
    fun getRecordedValue(item: DramaItem?): Long {
        // Builds the ID and episode the same way as recordEntry, so the lookup key matches the one
        // that was written.
        val mmkv = MmkvManager.getInstance().getKv(timestampStoreName)
        if (mmkv != null && item != null) {
            var id = ""
            var current = ""
            when (item.sourceType) {
                1 -> {
                    item.gzdpDrama?.let {
                        id = it.id.toString()
                        current = it.current.toString()
                    }
                }

                3 -> {
                    item.gzZPDrama?.let {
                        id = it.dramaId
                        current = it.current.toString()
                    }
                }
            }

            val recordedValue = mmkv.decodeString(id, "")
            if (!TextUtils.isEmpty(recordedValue) && recordedValue != null) {
                val split = recordedValue.split(",", ignoreCase = true)
                // Example: with "5,123000" stored, current episode 5 returns 123000 and episode 6
                // returns 0, so a saved position never carries over to a different episode.
                if (split[0] == current.toString()) {
                    // A malformed value, such as one with no comma or a non-numeric second part,
                    // throws inside the try and yields 0.
                    return try {
                        split[1].toLong()
                    } catch (e: Exception) {
                        0L
                    }
                }
            }
        }
        return 0L
    }

    /**
     * 启动次数字段
     */
    private val launchCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取启动次数
     */
    fun getLaunchCount(): Int {
        // Returns 0 both when the key is unset and when the store is unavailable.
        return MmkvManager.getInstance().getKv(statsStoreName)?.decodeInt(launchCountKey, 0) ?: 0
    }

    /**
     * 启动次数加一
     */
    fun incrementLaunchCount() {
        val mmkv = MmkvManager.getInstance().getKv(statsStoreName)
        if (mmkv != null) {
            // Reads and then writes, so the stored count goes from n to n+1, starting from 0 when
            // unset.
            val count = mmkv.decodeInt(launchCountKey, 0)
            mmkv.encode(launchCountKey, count + 1)
        }
    }

    /**
     * 重置启动次数
     */
    fun resetDailyCounter() {
        // Stores 0, after which getLaunchCount returns the same value as for a key that was never
        // written.
        MmkvManager.getInstance().getKv(statsStoreName).encode(launchCountKey, 0)
    }

    /**
     * 计数器字段前缀
     */
    private val counterKeyPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取计数
     */
    fun getCounterFor(episodeId: String): Long {
        // Each episode has its own key, made of the prefix followed by episodeId; unset keys read
        // as 0.
        return MmkvManager.getInstance().getKv(statsStoreName)
            ?.decodeLong(counterKeyPrefix + episodeId, 0)
            ?: 0
    }

    /**
     * 计数加一
     */
    fun incrementCounter(episodeId: String) {
        val mmkv = MmkvManager.getInstance().getKv(statsStoreName)
        if (mmkv != null) {
            // Reads through getCounterFor so that the read and the write use the same prefixed
            // key; for example, a stored 2 becomes 3.
            val count = getCounterFor(episodeId)
            mmkv.encode(counterKeyPrefix + episodeId, count + 1)
        }
    }

    /**
     * 设置存储文件
     */
    private val settingsStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
