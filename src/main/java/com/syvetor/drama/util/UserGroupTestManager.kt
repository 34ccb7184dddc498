/*
 * Holds a single shared set of comma-free string lists and test switches that decide which test
 * groups the current id belongs to. Each list property reads its value from DramaTracker the first
 * time it is needed, caches it, and writes any non-null new value back through DramaTracker. The
 * match methods compare IdProvider's current id against one list by exact string equality, while
 * parseGroupRules reads id-to-level entries and caches both the result and the level. Several
 * group queries are aliases of these checks or return a constant.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.DramaTracker
import unnamed.IdProvider
import unnamed.StringDecoder

/**
 * 用户分组测试类
 */
class UserGroupTestManager private constructor() {

    /**
     * 测试开关
     */
    var enabled = true

    /**
     * 目标渠道标识
     */
    var channel: String? = null
        get() {
            // A null backing field means not loaded yet, so the first read asks DramaTracker and
            // caches the answer; if that answer is null, later reads ask again.
            if (field == null) {
                field = DramaTracker.getPrimaryToken()
            }
            return field
        }
        set(value) {
            field = value
            // Setting null clears only the cached copy and leaves the stored value alone, so the
            // next read loads the stored value again.
            if (value != null) {
                DramaTracker.setPrimaryToken(value)
            }

        }

    /**
     * userIds集合
     */
    var userId: String? = null
        get() {
            if (field == null) {
                field = DramaTracker.getAuthToken()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                DramaTracker.setAuthToken(value)
            }
        }

    /**
     * sessionIds集合
     */
    var sessionId: String? = null
        get() {
            if (field == null) {
                field = DramaTracker.getDeviceId()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                DramaTracker.setDeviceId(value)
            }
        }

    /**
     * 包名集合
     */
    var packageName: String? = null
        get() {
            if (field == null) {
                field = DramaTracker.getRefreshToken()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                DramaTracker.setRefreshToken(value)
            }
        }

    /**
     * 账号id
     */
    var accountId: String? = null
        get() {
            if (field == null) {
                field = DramaTracker.getRegionCode()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                DramaTracker.setRegionCode(value)
            }

        }

    /**
     * 设备id
     */
    var deviceId: String? = null
        get() {
            if (field == null) {
                field = DramaTracker.getOwnerName()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                DramaTracker.setOwnerName(value)
            }

        }

    /**
     * App版本号
     */
    var appVersion: String? = null
        get() {
            if (field == null) {
                field = DramaTracker.getNonceValue()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                DramaTracker.setNonceValue(value)
            }
        }

    /**
     * 国家地区
     */
    var region: String? = null
        get() {
            if (field == null) {
                field = DramaTracker.getSecondaryLabel()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                DramaTracker.setSecondaryLabelUnused(value)
            }

        }

    /**
     * 分组规则
     */
    var groupRules: String? = null
        get() {
            if (field == null) {
                field = DramaTracker.getSessionId()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                DramaTracker.setSessionId(value)
            }
        }

    /**
     * 推广码
     */
    var promoCode: String? = null
        get() {
            if (field == null) {
                field = DramaTracker.getUploadTag()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                DramaTracker.setAccountName(value)
            }
        }

    /**
     * 分组标识key
     */
    var tokenKey: String? = null
        get() {
            if (field == null) {
                field = DramaTracker.getChannelName()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                DramaTracker.setChannelName(value)
            }
        }

    /**
     * 测试开关是否被打开的
     */
    fun isEnabled() = enabled

    /**
     * Caches the parseGroupRules result; null means not parsed yet, and nothing here resets it, so
     * later changes to groupRules do not change the answer.
     */
    private var groupMatched: Boolean? = null
    /**
     * Set only when a rule entry matches the current id; otherwise getTestGroupLevelValue falls
     * back to its default.
     */
    private var testGroupLevel: Int? = null

    /**
     * 测试功能是否生效中
     */
    fun isTestAvailable() = true

    fun isTestAvailable2(): Boolean {
        // True if the current id is in any of these four lists; checks stop at the first hit, so
        // later lists are not loaded once an earlier one matches.
        return isTokenKeyMatched() || isAccountIdMatched() || isUserIdMatched() || isSessionIdMatched()
    }

    /**
     * 当前渠道是否在测试渠道中
     */
    fun isChannelMatched() = containsCurrentId(channel)

    /**
     * 解析分组规则，当前id命中时记录测试分组等级，结果会被缓存
     */
    fun parseGroupRules(): Boolean {
        // Returns the cached result when present; otherwise the run block works out the result and
        // stores it.
        return groupMatched ?: run {
            if (groupRules == null) {
                groupMatched = false
                return@run false
            } else {
                groupRules?.also {
                    if (it.isEmpty()) {
                        groupMatched = false
                        return@run false
                    } else {
                        // Converted to a string so it can be compared with the text of each rule
                        // entry.
                        val id = IdProvider.currentId().toString()
                        for (groupRule in it.split(*arrayOf<String>())) {
                            val rule = groupRule.split(*arrayOf<String>())
                            // An entry is used only if it has at least an id part and a level
                            // part, and its first part equals the current id.
                            if (rule.size > 1 && id == rule[0]) {
                                // A level that is not an integer makes toInt throw; the exception
                                // is ignored and the scan moves on to the next entry.
                                try {
                                    groupMatched = true
                                    testGroupLevel = rule[1].toInt()
                                    return@run true
                                } catch (e: java.lang.Exception) {

                                }
                            }
                        }
                    }

                }
                // Reached when no entry yielded a match with a valid level; this also overwrites a
                // true set just before a failed toInt.
                groupMatched = false
                return@run false
            }
        }
    }

    /**
     * 当前id是否在promoCode集合中
     */
    fun isPromoCodeMatched() = containsCurrentId(promoCode)


    /**
     * 当前id是否在userId集合中
     */
    fun isUserIdMatched() = containsCurrentId(userId)

    /**
     * 当前id是否在sessionId集合中
     */
    fun isSessionIdMatched() = containsCurrentId(sessionId)

    /**
     * 当前id是否在accountId集合中
     */
    fun isAccountIdMatched() = containsCurrentId(accountId)

    /**
     * 当前id是否在tokenKey集合中
     */
    fun isTokenKeyMatched() = containsCurrentId(tokenKey)

    /**
     * 当前id是否在appVersion集合中
     */
    fun isAppVersionMatched() = containsCurrentId(appVersion)

    /**
     * 当前id是否在region集合中
     */
    fun isRegionMatched() = containsCurrentId(region)

    /**
     * Same exact-match check, here against the cached packageName list.
     */
    fun isPackageNameMatched() = containsCurrentId(packageName)

    /**
     * 测试分组等级，未设置时为30
     */
    fun getTestGroupLevelValue(): Int {
        // Example: rules never matched or not parsed yet gives 30, while a matched entry with
        // level 5 gives 5.
        return testGroupLevel ?: 30
    }

    /**
     * Same value as getTestGroupLevelValue under a second name.
     */
    fun getTestGroupLevel(): Int = getTestGroupLevelValue()

    /** The B membership page's group (the one [isTestAvailable2] picks in the inner-buy activity). */
    fun isGroupB(): Boolean = isTestAvailable2()

    /** The group whose rules name the current id (its level is then kept): [parseGroupRules]. */
    fun isInnerBuyGroup(): Boolean = parseGroupRules()

    /**
     * Shares the parseGroupRules cache, so it always agrees with isInnerBuyGroup.
     */
    fun parseGroupPOM(): Boolean = parseGroupRules()

    /**
     * The B page's goods, protocol and pay-fail groups: no rule in the app defines them, so no one is in them
     * (goods are paid as the page lists them, without the test dialogs).
     */
    fun isNewUserGoodsTest(): Boolean = false

    /**
     * Constant false, so the protocol-check group is never entered.
     */
    fun isProtocolCheckVersion(): Boolean = false

    /**
     * Constant false, so the pay-fail retention group is never entered.
     */
    fun isPayFailRetainTest(): Boolean = false

    /** The A/B test group of the unlock texts: the B group. */
    fun isTestGroup(): Boolean = isGroupB()

    /** The full-screen ad layout's group: no rule in the app defines it, so ads keep their own width. */
    fun isFullScreen(): Boolean = false

    /**
     * 当前id是否在ids集合中
     */
    private fun containsCurrentId(ids: String?): Boolean {
        // A null or empty list matches nothing, and the current id is not read.
        if (ids == null) {
            return false
        } else if (TextUtils.isEmpty(ids)) {
            return false
        }
        // Read again on every call, unlike parseGroupRules, which keeps its first answer.
        val currentId = IdProvider.currentId().toString()
        // Splits on the pattern from StringDecoder and drops trailing empty pieces. If building
        // the regex or splitting throws, the result is an empty array and the method returns
        // false.
        val split = try {
            ids.split(Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        } catch (e: java.lang.Exception) {
            emptyArray()
        }

        // Uses exact, case-sensitive equality and returns true at the first equal piece.
        split.forEach {
            if (currentId == it) {
                return true
            }
        }

        return false
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every thread gets the same single instance,
         * created on first use.
         */
        private val userGroupTestManager by lazy { UserGroupTestManager() }

        val instance
            /**
             * The JVM name is changed because this getter would otherwise clash with the
             * getInstance() function below, which returns the same object.
             */
            @JvmName("instanceValue") get() = userGroupTestManager

        fun getInstance(): UserGroupTestManager = userGroupTestManager
    }
}
