package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.hh.pangle.loader.DramaKSLoader
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import org.json.JSONObject
import unnamed.AwardBean
import unnamed.Callbacks
import unnamed.DecimalMath
import unnamed.DramaInfo2
import unnamed.DramaItem
import unnamed.DramaPage
import unnamed.DramaVideoInfo
import unnamed.ProgressRedpackResult
import unnamed.RecordInfo
import unnamed.StringDecoder
import unnamed.TaskDispatcher
import unnamed.ThreadUtils2
import unnamed.UserData
import unnamed.UserProfile
import unnamed.UserProfileData
import unnamed.UserProfileData.BalanceInfo
import unnamed.UserProfileData.ConfigInfo.RecommendDrama
import unnamed.UserProfileData.FastAdConfig
import unnamed.UserProfileData.MemberInfo.MemberGoods
import unnamed.UserProfileData.UserStatistics
import unnamed.UserProfileData.WithdrawInfo
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's data hub: asks the backend (through [DramaNetModel]) for the user's index (balance,
 * tickets, user groups, configs, view history, membership) and for dramas, keeps what it got,
 * and answers the screens from that state.
 */
class DataCenter {

    companion object {
        /**
         * The instance is created once, on first access, by DataCenterInitializer. The default
         * lazy mode is synchronized. Every accessor below returns this same instance.
         */
        private val holder: DataCenter by lazy(DataCenterInitializer)

        @JvmField
        val companion: Companion = this

        @JvmStatic
        fun getInstance(): DataCenter = holder

        @get:JvmName("instanceValue")
        val instance: DataCenter get() = holder

        fun instance(): DataCenter = holder

        fun getIInstance(): DataCenter = holder

        fun getDataCenterHolder(): DataCenter = holder

        @get:JvmName("dataCenterHolderValue")
        val dataCenterHolder: DataCenter get() = holder

        fun getUserInfo(): DataCenter = holder

        /** The balance of [balanceInfo] put into the display template [template]. */
        fun resolveString(center: DataCenter, balanceInfo: BalanceInfo, template: String?): String {
            return center.formatPrice(balanceInfo, template)
        }

        /** The cash-back (fanli) of [balanceInfo] put into the display template [template]. */
        fun resolveString2(center: DataCenter, balanceInfo: BalanceInfo, template: String?): String {
            // Both values go through toString(), so the product is computed on their decimal text.
            val fanli = DecimalMath.multiplyDecimal(balanceInfo.balance.toString(), balanceInfo.cashbackRate.toString())
            return center.fillTemplate(template, fanli.toString())
        }
    }

    // ---- the index the backend answered, and its bookkeeping ----

    private var profile: UserProfileData? = null
    val cachedDetail: UserProfileData.ConfigInfo? get() = profile?.configInfo
    /**
     * This uses the elapsedRealtime clock that isExpiredFor compares against. It must not be set
     * from wall-clock time.
     */
    var lastRequestTime: Long = 0L
    val requesting = AtomicBoolean(false)
    /**
     * Copy-on-write: iteration sees a snapshot, so adding a listener while others are being
     * notified does not throw.
     */
    val listeners: MutableList<((Boolean) -> Unit)?> = CopyOnWriteArrayList()

    /**
     * Keyed by sourceId. An item with the same id replaces the earlier one.
     */
    private val dramaCache = ConcurrentHashMap<String, DramaItem>()
    private val ticketCallbacks = CopyOnWriteArrayList<(Int, Int) -> Unit>()
    private val pendingTicketRequests = CopyOnWriteArrayList<() -> Unit>()

    @get:JvmName("currentDramaValue")
    @set:JvmName("currentDramaValue")
    var currentDrama: DramaItem? = null
    var currentItem: DramaItem? = null
    var tubeData: DramaVideoInfo? = null
    private var recentDrama: DramaItem? = null
    private var dramaCallback: Any? = null

    /** True when an index is kept and it is younger than [timeMs]. */
    fun isExpiredFor(timeMs: Long): Boolean {
        // With no index kept, the answer is false whatever timeMs is. Example: lastRequestTime
        // 10000, now 12000, timeMs 5000 gives 2000 < 5000, so true. With timeMs 0 it is never
        // true. With Long.MAX_VALUE it is true for any kept index.
        if (profile == null) return false
        return SystemClock.elapsedRealtime() - lastRequestTime < timeMs
    }

    /** Makes sure an index no older than [timeMs] is kept, then answers [callback] (false: the request failed). */
    fun needConfig(timeMs: Long, callback: (Boolean) -> Unit) {
        // the account itself travels with each request (its device token)
        NeedConfigCallback(timeMs, this, callback).onResponse(null)
    }

    fun requestIndexByCenter(timeMs: Long, callback: (Boolean) -> Unit) = needConfig(timeMs, callback)

    /** Asks the backend for the index; [callback] hears whether it came. */
    fun refreshNetwork(force: Boolean, callback: (Boolean) -> Unit) {
        send({ callback(false) }, { ok, err -> DramaNetModel.I.requestPlain(ok, err) }) { response ->
            callback(applyIndex(response))
        }
    }

    /**
     * Sends one request: [onResult] hears the answer, [onError] a failure, also when the request
     * cannot be built or sent (its address is one of the hidden strings).
     */
    private fun send(
        onError: (String?) -> Unit,
        request: (Callbacks.ResultCallback<JSONObject?>, Callbacks.ErrorCallback) -> Unit,
        onResult: (JSONObject?) -> Unit,
    ) {
        try {
            // Errors are reduced to their message. A null error or null message reaches onError as
            // null, which callers map to "" or false.
            request(Callbacks.ResultCallback { onResult(it) }, Callbacks.ErrorCallback { onError(it?.message) })
        } catch (e: RuntimeException) {
            // answered later, as a request's own error is
            ThreadUtils2.runOnMainThreadAlways { onError(e.message) }
        }
    }

    /** Keeps the index the backend answered; false when the answer holds none. */
    fun applyIndex(response: JSONObject?): Boolean {
        // When the data object is missing or does not parse, the kept profile stays as it was and
        // no listener is told.
        val detail = parseData(response, UserProfileData::class.java) ?: return false
        // The whole profile is replaced, so edits made locally (saveProgress, saveEpisodeIndex,
        // applyProfile) are lost here.
        profile = detail
        // Ticket listeners run first, then the queued requests, and both only after the new
        // profile is in place.
        notifyTicketCallbacks()
        runPendingTicketRequests()
        return true
    }

    private fun <T> parseData(response: JSONObject?, type: Class<T>): T? {
        // A missing key, a value that is not an object, and a fastjson parse failure all give
        // null. Callers cannot tell them apart.
        val data = response?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return null
        return try {
            JSON.parseObject(data.toString(), type)
        } catch (e: Exception) {
            null
        }
    }

    private fun <T> parseDataList(response: JSONObject?, type: Class<T>): List<T>? {
        // The same rules as parseData apply, for an array payload.
        val data = response?.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return null
        return try {
            JSON.parseArray(data.toString(), type)
        } catch (e: Exception) {
            null
        }
    }

    // ---- readers of the kept index (names as the callbacks of this package use them) ----

    val history: List<WithdrawInfo>? @JvmName("historyValue") get() = profile?.withdrawInfos
    fun getHistory(): List<WithdrawInfo>? = profile?.withdrawInfos
    val dramaList: List<UserProfileData.ViewedDrama>? get() = profile?.viewDramaDetails
    val requestCount: Int get() = profile?.currMovieTicket ?: 0
    val pageSize: Int get() = profile?.totalMovieTicket ?: 0
    fun getMemberInfo(): UserProfileData.MemberInfo? = profile?.memberInfo
    fun getPageIndex(): Int = profile?.userLevel ?: 0
    fun getLastSyncTime(): Long = profile?.userExp ?: 0L
    fun getPageNumber(): Int = profile?.lotteryAndLevelWithdrawVersion ?: 0
    fun getPageIndex2(): Int = profile?.withdrawGuide ?: 0

    fun getDramaIndexByCache(): UserProfileData? = profile
    val dramaIndexByCache: UserProfileData? @JvmName("dramaIndexByCacheValue") get() = profile

    /** The withdraw stage: 1 before the first withdraw step is taken, then one more for each step taken. */
    fun getUserData(): UserData? {
        // The stage counts every step whose status is non-zero. Example: statuses 0, 1, 2 give
        // stage 3. An empty list gives 1, and no index gives null.
        val infos = profile?.withdrawInfos ?: return null
        val data = UserData()
        data.withdrawInfo = UserData.WithdrawInfo()
        data.withdrawInfo.stage = infos.count { it.withdrawStatus != 0 } + 1
        return data
    }

    fun getUserMemberInfo(): UserProfileData.MemberInfo.UserMemberInfo? = profile?.memberInfo?.userMemberInfo

    // ---- user groups and codes ----

    private fun withdrawGuide(): Int = profile?.withdrawGuide ?: 0

    /**
     * All of these aliases read withdrawGuide and give 0 when no index is kept.
     */
    fun readWithdrawGuideDays(): Int = withdrawGuide()
    fun getUserCode(): Int = withdrawGuide()
    fun getTestCode(): Int = withdrawGuide()
    fun getCurrentType(): Int = withdrawGuide()
    fun getCurrentSceneCode(): Int = withdrawGuide()
    fun getSceneCode(): Int = withdrawGuide()
    fun sceneCode(): Int = withdrawGuide()
    val sceneCode: Int @JvmName("sceneCodeValue") get() = withdrawGuide()
    fun currentAccountCode(): Int = withdrawGuide()
    fun currentCode(): Int = withdrawGuide()
    fun currentId(): Int = withdrawGuide()
    fun getUserGroup(): Int = withdrawGuide()
    /**
     * Unlike the aliases above, this reads userGroupPlus.
     */
    fun getUserType(): Int = profile?.userGroupPlus ?: 0
    fun getSwitchMode(): Int = OperateModeUtil.getRealOperateMode()

    /**
     * With Long.MAX_VALUE any kept index satisfies isExpiredFor, so the backend is asked only when
     * none is kept. With 0L, isExpiredFor is false and a fresh request is made.
     */
    fun fetchWithdrawGuideDays(callback: (Int) -> Unit) = needConfig(Long.MAX_VALUE, WithdrawGuideCallback(callback, this))

    fun queryUserStatus(callback: (Int) -> Unit) = fetchWithdrawGuideDays(callback)

    fun fetchUserType(callback: (Int) -> Unit) {
        // This variant posts to the main thread. The neighbours below call back on whatever thread
        // needConfig answers on.
        needConfig(Long.MAX_VALUE) { ThreadUtils2.runOnMainThreadAlways { callback(getUserType()) } }
    }

    fun fetchNeedShowGuide(callback: (Boolean, Int) -> Unit) {
        // ok is ignored. After a failure this reports whatever index is still kept, or false and
        // 0.
        needConfig(Long.MAX_VALUE) { callback(profile?.newUser ?: false, withdrawGuide()) }
    }

    fun fetchIsNewUser(callback: (Boolean) -> Unit) {
        needConfig(Long.MAX_VALUE) { callback(profile?.newUser ?: false) }
    }

    fun fetchIsNewUserDefault(callback: (Boolean) -> Unit) {
        // A failed request gives false even when an older kept index says the user is new.
        needConfig(Long.MAX_VALUE) { ok -> callback(ok && profile?.newUser == true) }
    }

    fun checkNewUserDefault(callback: (Boolean) -> Unit) = fetchIsNewUserDefault(callback)

    fun fetchNewUserTipState(callback: (Boolean, Int) -> Unit) {
        // With no index, the source type defaults to 1, as in fetchDramaSourceType.
        needConfig(Long.MAX_VALUE) { ok -> callback(ok, profile?.dramaSourceType ?: 1) }
    }

    fun getUserMode(callback: (String?) -> Unit) {
        needConfig(Long.MAX_VALUE) { callback(profile?.userMode) }
    }

    fun getUserModeSafe(callback: (String?) -> Unit) {
        needConfig(Long.MAX_VALUE) { callback(profile?.realUserMode) }
    }

    /** The level and lottery entries show only for a user mode the backend named. */
    fun isUserModeEnabled(userMode: String?): Boolean = !userMode.isNullOrEmpty()

    fun isFloatWindowEnabled(userMode: String?): Boolean = !userMode.isNullOrEmpty()

    private var lastUserMode: String? = null

    /** True when [userMode] differs from the one seen last time (none seen yet: any named mode is a change). */
    fun isUserChanged(userMode: String?): Boolean {
        // This is stateful. The same mode passed twice returns true, then false, so only one
        // caller should ask per change. null after null counts as no change.
        val changed = lastUserMode != userMode
        lastUserMode = userMode
        return changed
    }

    fun getUserState(callback: (Boolean) -> Unit) = needConfig(Long.MAX_VALUE, callback)

    /** A user coming back: the index lists dramas viewed before. */
    fun checkUserReturn(callback: (Boolean) -> Unit) {
        // With no index, the list reads as empty and the answer is false.
        needConfig(Long.MAX_VALUE) { callback(!profile?.viewDramaDetails.isNullOrEmpty()) }
    }

    fun isLotteryAndLevelWithdrawVersion(callback: (Boolean, Int) -> Unit) {
        needConfig(Long.MAX_VALUE) { ok -> callback(ok, getPageNumber()) }
    }

    fun checkLotteryLevelWithdraw(callback: (Boolean) -> Unit) {
        needConfig(Long.MAX_VALUE) { callback(getPageNumber() > 0) }
    }

    /** The lottery-and-level withdraw flow is done once every withdraw step of type 3 is taken. */
    fun isDone(): Boolean {
        val infos = profile?.withdrawInfos ?: return false
        // No index gives false. An index with no type-3 steps gives true, because none() is true
        // on an empty list.
        return infos.none { it.type == 3 && it.withdrawStatus == 0 }
    }

    // ---- configs ----

    fun fetchAdConfig(callback: (FastAdConfig?) -> Unit) {
        needConfig(Long.MAX_VALUE) { ThreadUtils2.runOnMainThreadAlways { callback(profile?.fastAdConfig) } }
    }

    fun fetchFastAdConfig(callback: (FastAdConfig?) -> Unit) = fetchAdConfig(callback)

    fun fetchNewUserInnerScreenConfig(callback: (FastAdConfig?) -> Unit) = fetchAdConfig(callback)

    fun fetchDramaSourceType(callback: (Int) -> Unit) {
        needConfig(Long.MAX_VALUE) { callback(profile?.dramaSourceType ?: 1) }
    }

    fun fetchUnlockConfig(callback: (Int) -> Unit) {
        needConfig(Long.MAX_VALUE) {
            callback(profile?.configInfo?.unlockEpisodeConfigInfo?.globalUnlockEpisode ?: 0)
        }
    }

    fun getGlobalAdAwardTicket(callback: (Int) -> Unit) {
        needConfig(Long.MAX_VALUE) { callback(profile?.configInfo?.globalAdAwardTicket ?: 0) }
    }

    fun getViewFinishRatio(callback: (Double) -> Unit) {
        needConfig(Long.MAX_VALUE) { callback(profile?.configInfo?.viewFinishEpisodeRatio ?: 0.0) }
    }

    /** The money one episode earns ([UserProfileData.ConfigInfo.episodeBalanceAward]). */
    fun getEpisodeMoneyRatio(callback: (Double) -> Unit) {
        needConfig(Long.MAX_VALUE) { callback(profile?.configInfo?.episodeBalanceAward ?: 0.0) }
    }

    fun observeMoneyRatio(callback: (Double) -> Unit) = getEpisodeMoneyRatio(callback)

    /** The balance-to-coins rate: the withdraw ratio of the user's balance. */
    fun fetchExchangeRate(callback: (Double) -> Unit) {
        needConfig(Long.MAX_VALUE) {
            // The rate is 0.0 when the index, the balance or its withdraw info is missing.
            callback(profile?.balanceInfo?.userWithdrawInfo?.withdrawRatio ?: 0.0)
        }
    }

    fun requestExchangeRate(callback: (Double) -> Unit) = fetchExchangeRate(callback)
    fun observeRate(callback: (Double) -> Unit) = fetchExchangeRate(callback)
    fun observeBalanceText(callback: (Double) -> Unit) = fetchExchangeRate(callback)

    /** The home tab's style in the lottery-and-level mode: the lottery-and-level withdraw version. */
    fun fetchDramaTabs(callback: (Int) -> Unit) = needConfig(Long.MAX_VALUE, LotteryWithdrawVersionCallback(callback, this))

    fun fetchEarnAgainEnable(callback: (Boolean) -> Unit) {
        // With no index, null == 0 is false.
        needConfig(Long.MAX_VALUE) { callback(profile?.firstUnlockAwardStatus == 0) }
    }

    fun queryGuideSwitch(callback: (Boolean) -> Unit) {
        needConfig(Long.MAX_VALUE) { callback((profile?.withdrawGuide ?: 0) > 0) }
    }

    fun whenReady(callback: (Boolean) -> Unit) = needConfig(Long.MAX_VALUE, callback)

    fun isLoadingCallbacks(callback: () -> Unit) {
        needConfig(Long.MAX_VALUE) { callback() }
    }

    /** The tabs depend on the drama source (2: the Kuaishou catalogue). */
    fun requestTab(callback: (Int) -> Unit) = fetchDramaSourceType(callback)

    /**
     * 0L forces a fresh request; see fetchWithdrawGuideDays.
     */
    fun requestTaskInfo(callback: (Boolean) -> Unit) = needConfig(0L, callback)

    /** The in-play red packet the backend offers now (a progress or a radar one); null when none came. */
    fun queryEarnProgress(callback: (ProgressRedpackResult?) -> Unit) {
        // A failure and an unparsable answer both reach the callback as null, on the main thread.
        send({ ThreadUtils2.runOnMainThreadAlways { callback(null) } }, { ok, err -> DramaNetModel.I.requestDefault(ok, err) }) { response ->
            val result = parseData(response, ProgressRedpackResult::class.java)
            ThreadUtils2.runOnMainThreadAlways { callback(result) }
        }
    }

    // ---- user, balance, level ----

    fun requestUserInfo(callback: (Boolean) -> Unit) = needConfig(0L, callback)
    /**
     * These aliases all force a fresh index.
     */
    fun loadUserInfo(callback: (Boolean) -> Unit) = needConfig(0L, callback)
    fun refreshUserInfo(callback: (Boolean) -> Unit) = needConfig(0L, callback)
    fun loadBalance(callback: (Boolean) -> Unit) = needConfig(0L, callback)
    fun loadMovieTicketBalance(callback: (Boolean) -> Unit) = needConfig(0L, callback)
    fun checkIndexWithDelay(callback: (Boolean) -> Unit) {
        // The forced refresh starts only after 1000 ms.
        ThreadUtils2.postDelayed({ needConfig(0L, callback) }, 1000L)
    }

    fun fetchBalanceInfo(callback: (BalanceInfo) -> Unit) {
        needConfig(Long.MAX_VALUE) {
            // A default BalanceInfo stands in when no index is kept, so the callback never gets
            // null.
            val info = profile?.balanceInfo ?: BalanceInfo()
            ThreadUtils2.runOnMainThreadAlways { callback(info) }
        }
    }

    fun getUserInfo(callback: (BalanceInfo) -> Unit) = fetchBalanceInfo(callback)

    fun loadUserProfile(callback: (BalanceInfo) -> Unit) = fetchBalanceInfo(callback)

    /** The balance as text. */
    fun requestBalance(callback: (String) -> Unit) {
        fetchBalanceInfo { callback(it.balance.toString()) }
    }

    /** The largest balance award the configs allow. */
    fun load(callback: (String) -> Unit) {
        // "0" is returned when no index or config is kept.
        needConfig(Long.MAX_VALUE) { callback(profile?.configInfo?.maxBalanceAward ?: "0") }
    }

    /** [amount] with the scale the user's balance shows. */
    fun formatAmount(amount: String?, callback: (String) -> Unit) {
        fetchBalanceInfo { callback(formatPrice(it, amount)) }
    }

    fun request(amount: String?, callback: (String) -> Unit) = formatAmount(amount, callback)

    /** [amount] rounded to as many decimals as the shown balance has. */
    fun formatPrice(balanceInfo: BalanceInfo, amount: String?): String {
        // A null or empty amount gives "". A non-numeric amount or shown balance returns the
        // amount unchanged.
        if (amount.isNullOrEmpty()) return ""
        return try {
            val shown = balanceInfo.showBalance
            // DOWN truncates toward zero. Example: shown "12.30" (1 decimal) and amount "5.678"
            // give "5.6". Shown "100" (0 decimals) and amount "5.678" give "5".
            val scale = if (shown.isNullOrEmpty()) convertDecimalToInt(BigDecimal(amount)) else convertDecimalToInt(BigDecimal(shown))
            BigDecimal(amount).setScale(scale, java.math.RoundingMode.DOWN).toPlainString()
        } catch (e: NumberFormatException) {
            amount
        }
    }

    /**
     * The value is appended, not substituted. A null template counts as empty.
     */
    internal fun fillTemplate(template: String?, value: String): String = (template ?: "") + value

    /** The number of decimals [value] carries (no trailing zeros). */
    fun convertDecimalToInt(value: BigDecimal): Int = maxOf(0, value.stripTrailingZeros().scale())

    /** The red packet a reward ad adds: a random amount in the stair the balance stands in (empty when none fits). */
    fun fetchRedPacketPrice(ecpm: String?, callback: (String) -> Unit) {
        // ecpm is not used here. A null add reaches the callback as "".
        fetchBalanceInfo(AddBalanceCallback({ add, _ -> callback(add ?: "") }, this))
    }

    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) = needConfig(Long.MAX_VALUE, UserExpAndLevelCallback(callback, this))

    /** The experience range [startExp, endExp] of [level], from the level configs. */
    fun getExpRangeForLevel(level: Int, callback: (Pair<Long, Long>?) -> Unit) {
        // No request is made, and the callback runs synchronously. It gets null when no index is
        // kept or no config has this level.
        val config = profile?.configInfo?.lvConfigs?.firstOrNull { it.lv == level }
        callback(if (config == null) null else Pair(config.startExp, config.endExp))
    }

    fun saveProgress(exp: Long, level: Int) {
        // This edits only the kept index and does nothing without one. The next applyIndex
        // overwrites it.
        profile?.let {
            it.userExp = exp
            it.userLevel = level
        }
    }

    fun addUserExp(addExp: Long) = getUserExpAndLevel(AddUserExpAction(addExp, this))

    fun requestUserStatistics(callback: (UserStatistics) -> Unit) {
        needConfig(0L) {
            // 0L forces a fresh index. A default UserStatistics stands in when none is kept.
            val stats = profile?.userStatisticalData ?: UserStatistics()
            ThreadUtils2.runOnMainThreadAlways { callback(stats) }
        }
    }

    // ---- membership ----

    fun checkMemberUser(callback: (Boolean) -> Unit) = needConfig(0L, MemberUserCallback(callback, this))
    fun fetchMemberGoodsList(callback: (List<MemberGoods>?) -> Unit) = needConfig(Long.MAX_VALUE, MemberGoodsConfigsCallback(callback, this))
    fun fetchRecommendDramas(callback: (List<RecommendDrama>?) -> Unit) = needConfig(Long.MAX_VALUE, CarouselDramasCallback(callback, this))

    // ---- movie tickets ----

    /** Registers a listener of the ticket counts (current, total); it hears them now and after each refresh. */
    fun addCallback(callback: (Int, Int) -> Unit) {
        // The listener is registered before the request, so the applyIndex that request triggers
        // also notifies it.
        ticketCallbacks.add(callback)
        needConfig(Long.MAX_VALUE, MovieTicketCallback(callback, this))
    }

    /** The red packet the next reward ad adds and its no-ad share, from the balance's stair ([AddBalanceCallback]). */
    fun registerCallback(callback: (String?, String?) -> Unit) = fetchBalanceInfo(AddBalanceCallback(callback, this))

    private fun notifyTicketCallbacks() {
        for (callback in ticketCallbacks) {
            // Each listener is posted on its own. The counts are read when the posted block runs,
            // not when it is posted.
            ThreadUtils2.runOnMainThreadAlways { callback(requestCount, pageSize) }
        }
    }

    /** Asks again after the next index: [request] hears the operate mode then. */
    fun enqueue(request: (Int) -> Unit) {
        // The queued request runs only after an applyIndex succeeds. A failed index leaves it
        // queued.
        pendingTicketRequests.add { OperateModeUtil.getInstance().queryOperateMode(request) }
        needConfig(0L) {}
    }

    private fun runPendingTicketRequests() {
        // Snapshot, then clear: each queued request is posted once, to the main thread.
        val requests = ArrayList(pendingTicketRequests)
        pendingTicketRequests.clear()
        for (request in requests) ThreadUtils2.runOnMainThreadAlways { request() }
    }

    fun isTokenValid(token: String?): Boolean = !token.isNullOrEmpty()

    fun awardMovieTicket(callback: (Int, Int) -> Unit) = needConfig(0L, MovieTicketCallback(callback, this))

    /** Reports [record] (an unlock with a ticket) for [dramaItem]; the answer is the new ticket balance. */
    fun addMovieTicket(dramaItem: DramaItem, record: RecordInfo, success: (UserProfile) -> Unit, error: (String) -> Unit) {
        addWatchRecord(dramaItem, record, success, error)
    }

    fun addWatchRecord(dramaItem: DramaItem, record: RecordInfo, success: (UserProfile) -> Unit, error: (String) -> Unit) {
        send({ e -> ThreadUtils2.runOnMainThreadAlways { error(e ?: "") } }, { ok, err -> DramaNetModel.I.reportEvent(record, ok, err) }) { response ->
            val answer = parseData(response, UserProfile::class.java)
            if (answer == null) {
                ThreadUtils2.runOnMainThreadAlways { error("") }
            } else {
                // wallet is set before applyProfile and before success sees the answer.
                answer.wallet = dramaItem
                applyProfile(answer)
                ThreadUtils2.runOnMainThreadAlways { success(answer) }
            }
        }
    }

    /** Reports an episode watched to its end, with the ticket it earned. */
    fun addTicketByOver(
        dramaItem: DramaItem, episode: String, planStage: Int, type: Int, code: Int, description: String?, count: Int,
        success: (UserProfile) -> Unit, error: (String) -> Unit,
    ) {
        val record = RecordInfo()
        record.title = dramaItem.sourceId
        record.name = episode
        record.position = planStage
        record.version = type
        record.count = count
        record.description = description
        record.sortOrder = code
        // isOver is set only on this path, before success runs.
        addWatchRecord(dramaItem, record, { answer -> answer.isOver = true; success(answer) }, error)
    }

    private fun applyProfile(answer: UserProfile) {
        // Only ticket counts, statistics (when present) and balance are copied. Without an index
        // nothing is kept, yet listeners are still told, with 0 counts.
        profile?.let {
            it.currMovieTicket = answer.currMovieTicket
            it.totalMovieTicket = answer.totalMovieTicket
            if (answer.userStatisticalData != null) it.userStatisticalData = answer.userStatisticalData
            it.balanceInfo?.balance = answer.balance
        }
        notifyTicketCallbacks()
    }

    fun saveEpisodeIndex(index: Int) {
        // max() means a smaller index never lowers the count. Example: todayViewEpisode 5 followed
        // by saveEpisodeIndex(3) stays 5.
        profile?.userStatisticalData?.let { it.todayViewEpisode = maxOf(it.todayViewEpisode, index) }
    }

    fun saveAwardTicket(times: Int) {
        profile?.userStatisticalData?.let { it.todayAddTicketTimes = maxOf(it.todayAddTicketTimes, times) }
    }

    // ---- awards ----

    fun receiveAward(success: (AwardBean) -> Unit, failure: (String) -> Unit) {
        send({ e -> ThreadUtils2.runOnMainThreadAlways { failure(e ?: "") } }, { ok, err -> DramaNetModel.I.requestSeven(ok, err) }) { response ->
            answerAward(response, success, failure)
        }
    }

    fun recordEcpmAward(dramaItem: DramaItem?, ecpm: Double?, success: (AwardBean) -> Unit, failure: (String) -> Unit) {
        // dramaItem is attached to the bean only on success.
        send({ e -> ThreadUtils2.runOnMainThreadAlways { failure(e ?: "") } }, { ok, err -> DramaNetModel.I.requestWithScore(ecpm, ok, err) }) { response ->
            answerAward(response, { bean -> bean.dramaItem = dramaItem; success(bean) }, failure)
        }
    }

    private fun answerAward(response: JSONObject?, success: (AwardBean) -> Unit, failure: (String) -> Unit) {
        val bean = parseData(response, AwardBean::class.java)
        if (bean == null) {
            ThreadUtils2.runOnMainThreadAlways { failure("") }
            return
        }
        // Exp, level and balance are copied before success runs. Without an index, only the
        // callback happens.
        profile?.let {
            it.userExp = bean.userExp
            it.userLevel = bean.userLevel
            it.balanceInfo?.balance = bean.balance
        }
        // A missing field is passed as "".
        AwardCallback1(bean, success).invoke(response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: "")
    }

    fun receiveCircleAward(amount: String, callback: (Boolean) -> Unit) {
        send({ ThreadUtils2.runOnMainThreadAlways { callback(false) } }, { ok, err -> DramaNetModel.I.requestWithFlag(true, ok, err) }) { response ->
            refreshAfter(response, callback)
        }
    }

    fun updateActivityProgress(activityType: Int, progress: Int, extra: Int, callback: (String?) -> Unit) {
        send({ ThreadUtils2.runOnMainThreadAlways { callback(null) } }, { ok, err -> DramaNetModel.I.reportPlayback(progress, extra, activityType, null, ok, err) }) { response ->
            ThreadUtils2.runOnMainThreadAlways { callback(response?.toString()) }
        }
    }

    fun submitFanli(amount: String?, callback: () -> Unit) {
        // An unparsable amount sends a null score.
        val score = try { amount?.toDouble() } catch (e: NumberFormatException) { null }
        // Errors are ignored, so callback runs only after the report succeeds and the forced index
        // answers.
        send({ }, { ok, err -> DramaNetModel.I.requestWithScore(score, ok, err) }) {
            needConfig(0L) { ThreadUtils2.runOnMainThreadAlways { callback() } }
        }
    }

    /** The red envelope of task [taskId] after its ad: the reward the backend answered (null on failure). */
    fun requestRedEnvelopeReward(taskId: Int, window: Int, type: Int, callback: (String?) -> Unit) {
        send({ ThreadUtils2.runOnMainThreadAlways { callback(null) } }, { ok, err -> DramaNetModel.I.requestAlternate(ok, err) }) { response ->
            val reward = response?.opt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.toString()
            ThreadUtils2.runOnMainThreadAlways { callback(reward) }
        }
    }

    fun requestRewardInfo(callback: (Double) -> Unit) {
        fetchBalanceInfo { callback(it.totalBalance) }
    }

    fun requestAdEcpm(callback: (String) -> Unit) {
        needConfig(Long.MAX_VALUE) { callback(profile?.configInfo?.minEcpm ?: "") }
    }

    private fun refreshAfter(response: JSONObject?, callback: (Boolean) -> Unit) {
        // A null response gives false at once. Otherwise the forced index decides.
        if (response == null) {
            ThreadUtils2.runOnMainThreadAlways { callback(false) }
        } else {
            needConfig(0L, callback)
        }
    }

    // ---- withdraw ----

    /** The next withdraw step of type 3 the user hasn't reached yet. */
    fun fetchWithdrawItem(callback: (WithdrawInfo?) -> Unit) = getUserExpAndLevel(NextBalanceWithdrawCallback(this, callback))

    fun requestWithdrawInfo(bean: UserProfile, callback: (WithdrawInfo?) -> Unit) =
        getUserExpAndLevel(CurrentBalanceWithdrawInfoAction(this, callback))

    fun findCurrentMaxWithdrawInfo(bean: UserProfile, callback: (WithdrawInfo?) -> Unit) =
        getUserExpAndLevel(FindCurrentMaxWithdrawInfoAction(this, callback, bean))

    fun couldWithdraw(callback: (Boolean) -> Unit) = fetchWithdrawItem(CouldWithDrawCallback(callback, this))

    /** The name of the withdraw window to show: the id of the first open withdraw step. */
    fun fetchWithdrawInfo(callback: (String?) -> Unit) {
        needConfig(Long.MAX_VALUE) {
            // The first open step in list order wins. The callback gets null when none is open or
            // no index is kept.
            val info = profile?.withdrawInfos?.firstOrNull { it.withdrawStatus == 0 }
            callback(info?.withdrawId)
        }
    }

    /**
     * This never agrees with isCashWindow for the same name. It needs a known id that no type-3
     * step carries.
     */
    fun containsNameKey(name: String?): Boolean = !name.isNullOrEmpty() && profile?.withdrawInfos?.any { it.withdrawId == name } == true && !isCashWindow(name)
    /** A cash window: the named withdraw step pays out the balance (type 3, as [fetchWithdrawItem] shows it). */
    fun isCashWindow(name: String?): Boolean = !name.isNullOrEmpty() && profile?.withdrawInfos?.any { it.withdrawId == name && it.type == 3 } == true
    fun shouldPauseRedPacketScan(name: String?): Boolean = containsNameKey(name)
    fun containsMarker(marker: String?): Boolean = containsNameKey(marker)
    fun containsSpecialMarker(marker: String?): Boolean = isCashWindow(marker)
    fun isDramaKey(source: String?): Boolean = containsNameKey(source)
    fun isDialogSource(source: String?): Boolean = isCashWindow(source)

    // ---- dramas ----

    fun cacheDrama(item: DramaItem) {
        // An item with a null sourceId is not cached.
        item.sourceId?.let { dramaCache[it] = item }
    }

    /**
     * A null id matches an item whose sourceId is null.
     */
    fun findItem(id: String?, items: List<DramaItem>): DramaItem? = items.firstOrNull { it.sourceId == id }

    /** The heat level of [item]: as the type configs list it, else the item's own (0: none). */
    fun getLevelOf(item: DramaItem): Int {
        // The first type config that lists this id supplies the heat type.
        val special = profile?.configInfo?.dramaTypeConfigs?.firstNotNullOfOrNull { type ->
            type.specialIdxConfigs?.firstOrNull { it.id == item.sourceId }
        }
        return special?.heatType ?: item.heatType
    }

    /** Asks the backend for the dramas of [ids]. */
    private fun fetchDramas(ids: List<String>, callback: (List<DramaItem>) -> Unit) {
        // With no ids, no request is made and the callback runs synchronously.
        if (ids.isEmpty()) {
            callback(emptyList())
            return
        }
        // On failure the callback gets an empty list, on the thread that reports the error, not
        // necessarily the main thread.
        send({ callback(emptyList()) }, { ok, err -> DramaNetModel.I.postStringList(ids, ok, err) }) { response ->
            callback(parseDataList(response, DramaItem::class.java) ?: emptyList())
        }
    }

    fun requestDramaDetail(ids: List<String>, callback: (List<DramaItem>) -> Unit) {
        needConfig(Long.MAX_VALUE) { fetchDramas(ids, DataCenterRequestDramaDetailListLambda(ids, this, callback)) }
    }

    fun requestDramaDetail(id: String, callback: (DramaItem?) -> Unit) {
        requestDramaDetail(listOf(id), DataCenterRequestDramaDetailCallback(callback))
    }

    fun requestZpDramaDetail(ids: List<String>, callback: (List<DramaItem>) -> Unit) = requestDramaDetail(ids, callback)

    fun requestDramaDetailZP(id: String, callback: (DramaItem?) -> Unit) {
        requestDramaDetail(listOf(id), DataCenterRequestDramaDetailZpCallback(callback))
    }

    /** A Kuaishou drama as the play screen holds it, with what the index knows of its episodes. */
    fun requestDramaDetailKs(ksDrama: DramaVideoInfo, callback: (DramaItem) -> Unit) {
        needConfig(Long.MAX_VALUE) {
            val item = DramaItem()
            item.sourceType = 2
            item.gzKsDrama = ksDrama
            profile?.viewDramaDetails?.firstOrNull { it.id == item.sourceId }?.let { viewed ->
                item.lastViewNo = viewed.lastViewNo
                item.lastViewTime = viewed.lastViewTime
                item.unlockedEpisodes = viewed.unLockEpisodes
                item.finishedEpisodes = viewed.finishEpisodes
            }
            // Building the item also replaces tubeData.
            tubeData = ksDrama
            ThreadUtils2.runOnMainThreadAlways { callback(item) }
        }
    }

    fun fetchDramaList(ids: List<String>, callback: (List<DramaItem>) -> Unit) = requestDramaDetail(ids, callback)

    /** The dramas the user viewed, most recent first (at most eight). */
    fun requestDramaListHistory(timeMs: Long, callback: (List<DramaItem>) -> Unit) {
        needConfig(timeMs) {
            // Ids that are null are dropped, and the order of the index is kept.
            val ids = profile?.viewDramaDetails?.mapNotNull { it.id } ?: emptyList()
            fetchDramas(ids, DataCenterRequestDramaListHistoryCallback(this, callback))
        }
    }

    fun requestDramaHistory(timeMs: Long, callback: (List<DramaItem>) -> Unit) = requestDramaListHistory(timeMs, callback)
    fun getDramaListHistory(callback: (List<DramaItem>) -> Unit) = requestDramaListHistory(Long.MAX_VALUE, callback)
    fun fetchDramaList(callback: (List<DramaItem>) -> Unit) = getDramaListHistory(callback)

    /** The ids of the dramas viewed ([first]) and of the recommended ones ([second]). */
    fun fetchRecommendLists(first: (List<String>) -> Unit, second: (List<String>) -> Unit) {
        needConfig(Long.MAX_VALUE) {
            first(profile?.viewDramaDetails?.mapNotNull { it.id } ?: emptyList())
            // Both callbacks run synchronously on the same thread, first before second.
            second(profile?.configInfo?.recommendDramaConfigs?.mapNotNull { it.id } ?: emptyList())
        }
    }

    /** The new user's recommended dramas as the config lists them (id, name, cover, which one is centred). */
    fun newUserRecommend(callback: (List<RecommendDrama>) -> Unit) {
        needConfig(Long.MAX_VALUE) {
            val list = profile?.configInfo?.recommendDramaConfigs?.filter { it.id != null } ?: emptyList()
            ThreadUtils2.runOnMainThreadAlways { callback(list) }
        }
    }

    /** The dramas of the type configs whose name holds [name]. */
    fun searchDrama(name: String, callback: (List<DramaItem>) -> Unit) {
        needConfig(Long.MAX_VALUE) {
            // The ids are taken from every type config, with duplicates dropped. name is not
            // applied at this point.
            val ids = profile?.configInfo?.dramaTypeConfigs?.flatMap { type -> type.specialIdxConfigs?.mapNotNull { it.id } ?: emptyList() }?.distinct() ?: emptyList()
            fetchDramas(ids, SearchDramaCallback(name, ArrayList(), callback))
        }
    }

    /** Every drama of the type configs, one page a type. */
    fun requestAllDramaListByHeatType(timeMs: Long, callback: (List<DramaPage>) -> Unit) {
        needConfig(timeMs) {
            val types = profile?.configInfo?.dramaTypeConfigs ?: emptyList()
            // One request serves all types. Pages share the same item objects.
            val ids = types.flatMap { type -> type.specialIdxConfigs?.mapNotNull { it.id } ?: emptyList() }.distinct()
            fetchDramas(ids) { items ->
                TaskDispatcher.getInstance().post {
                    val pages = types.map { type ->
                        DramaPage().also {
                            it.type = type.type
                            it.typeName = type.typeName
                            it.items = mergeItemsByExclude(timeMs, type.excludeIds, type.type, type.typeName, type.specialIdxConfigs, items)
                        }
                    }
                    ThreadUtils2.runOnMainThreadAlways { callback(pages) }
                }
            }
        }
    }

    fun requestAllDramaListByFirstHeatType(timeMs: Long, callback: (List<DramaPage>) -> Unit) {
        // The start time is taken before needConfig, so it includes the wait for the index.
        val start = SystemClock.elapsedRealtime()
        needConfig(timeMs) {
            val first = profile?.configInfo?.dramaTypeConfigs?.firstOrNull()
            val ids = first?.specialIdxConfigs?.mapNotNull { it.id } ?: emptyList()
            fetchDramas(ids, DataCenterRequestAllDramaListLambda(start, this, timeMs, callback))
        }
    }

    fun getAllDramaListByHeatType(callback: (List<DramaPage>) -> Unit) = requestAllDramaListByHeatType(Long.MAX_VALUE, callback)
    fun loadDramaList(callback: (List<DramaPage>) -> Unit) = requestAllDramaListByHeatType(Long.MAX_VALUE, callback)
    fun requestDramaListDefault(callback: (List<DramaPage>) -> Unit) = requestAllDramaListByHeatType(Long.MAX_VALUE, callback)

    /** The items of one type page: [items] in their special order, less [excludeIds]. */
    fun mergeItemsByExclude(
        timeMs: Long, excludeIds: List<String>?, type: Int, typeName: String?,
        specialIds: List<UserProfileData.ConfigInfo.DramaType.SpecialIdxConfig>?, items: List<DramaItem>,
    ): List<DramaItem> {
        val result = ArrayList<DramaItem>()
        // Order follows idx. Example: specials b (idx 2) and a (idx 1), with a excluded, give [b].
        // Ids missing from items are skipped.
        for (special in (specialIds ?: emptyList()).sortedBy { it.idx }) {
            if (excludeIds?.contains(special.id) == true) continue
            val item = findItem(special.id, items) ?: continue
            // This mutates the shared item. A drama listed under two types keeps the heat values
            // of the last page built.
            item.heatNum = special.heatNum
            item.heatType = special.heatType
            result.add(item)
        }
        return result
    }

    // ---- the drama being played ----

    fun getCurrentDrama(): DramaItem? = currentDrama
    fun setCurrentDrama(item: DramaItem?) {
        currentDrama = item
        // A null item clears currentDrama but keeps recentDrama and tubeData.
        if (item != null) {
            recentDrama = item
            if (item.gzKsDrama != null) tubeData = item.gzKsDrama
        }
    }
    /**
     * Unlike setCurrentDrama, these leave recentDrama and tubeData untouched.
     */
    fun updateCurrentDrama(item: DramaItem?) { currentDrama = item }
    fun clearCurrentDrama(item: DramaItem?) { currentDrama = item }
    fun saveLatestDrama(item: DramaItem?) = setCurrentDrama(item)
    fun recordDramaItem(item: DramaItem?) = setCurrentDrama(item)
    fun getRecentDrama(): DramaItem? = recentDrama
    fun getFallbackDrama(): DramaItem? = recentDrama ?: currentItem

    /** The id of the drama to continue: the current one, else the last viewed one in the index. */
    fun requestCurrentId(callback: (String?) -> Unit) {
        // A current drama answers synchronously, with no request.
        val current = currentDrama?.sourceId
        if (current != null) {
            callback(current)
            return
        }
        needConfig(Long.MAX_VALUE) { callback(profile?.viewDramaDetails?.firstOrNull()?.id) }
    }

    /** The drama handed to the play screen; a tube tapped in the KS theatre is what the KS play page plays ([tubeData]). */
    fun setDramaCallback(callback: Any?) {
        // Any object is kept here. Only a DramaInfo2 also rebuilds tubeData.
        dramaCallback = callback
        (callback as? DramaInfo2)?.let { tube ->
            tubeData = DramaKSLoader.convertContentItem(KsContentPage.ContentItem().apply { tubeData = tube.tubeDetailParam as? KSTubeChannelData })
        }
    }
    fun getDramaCallback(): Any? = dramaCallback

    /** Reports an episode played (or unlocked) to the backend. */
    fun requestPlayUrl(
        dramaItem: DramaItem, videoId: String, episodeIndex: Int, locked: Int, title: String?, type: String?, sourceType: Int,
        reportSuccess: (JSONObject?) -> Unit, reportError: (String?) -> Unit,
    ) {
        // A null title or type is sent as "".
        send({ e -> ThreadUtils2.runOnMainThreadAlways { reportError(e) } }, { ok, err ->
            DramaNetModel.I.reportPlayRecord(videoId, episodeIndex, locked, title ?: "", type ?: "", sourceType, ok, err)
        }) { response ->
            ThreadUtils2.runOnMainThreadAlways { reportSuccess(response) }
        }
    }

    fun requestPlayUrl(index: Int, count: Int, status: Int, callback: (String?) -> Unit) {
        send({ ThreadUtils2.runOnMainThreadAlways { callback(null) } }, { ok, err -> DramaNetModel.I.reportPlayback(index, count, status, null, ok, err) }) { response ->
            val data = response?.opt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.toString()
            ThreadUtils2.runOnMainThreadAlways { callback(data) }
        }
    }
}
