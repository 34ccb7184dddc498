/*
 * Picks which decoded text a VIP prompt shows for its title, subtitle, badge and footer. The
 * title, subtitle and footer getters check conditions in a fixed order: first whether the cached
 * config has interactionAdType 1, then whether the user is in the test group, and otherwise they
 * return a default. getVipTitle further splits its default on switch mode 7 and a tracker counter.
 * The strings are decoded once when the object is first used, but each getter rereads the current
 * state on every call, so results can change between calls.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object VipTextProvider {

    @JvmField
    val premiumBadge: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val premiumFooter: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val tagLabels: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val titleText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 同时作为计数查询的键
    private val fallbackTitle: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val badgeTestGroup: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val defaultTitle: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val vipTitleText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val testTitle: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val subtitleText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val fallbackSubtitle: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val vipSubtitle: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val testSubtitle: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val footerLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val footerText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val vipFooter: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val testFooter: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val tags: ArrayList<String> = arrayListOf(
        StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ), StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ), StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    )

    /**
     * Returns the stored list itself, so any change a caller makes is seen by every later caller.
     */
    fun getTags(): ArrayList<String> = tags

    /**
     * 根据配置、测试分组与计数返回标题
     */
    fun getVipTitle(): String {
        // A null cached profile or fastAdConfig makes the safe-call chain yield null, which is not
        // 1, so control moves on to the test-group check.
        val userProfile = DataCenter.getInstance().getDramaIndexByCache()

        // 互动广告类型为 1 时优先
        if (userProfile?.fastAdConfig?.interactionAdType == 1) {
            return vipTitleText
        }

        // AB 测试组展示不同文案
        if (UserGroupTestManager.getInstance().isTestGroup()) {
            return testTitle
        }

        // 开关 7：根据计数区分标题
        return if (DataCenter.getInstance().getSwitchMode() == 7) {
            // With switch mode 7, a counter of 0 gives fallbackTitle and a counter of 1 or more
            // gives defaultTitle. Any other mode skips the counter and returns defaultTitle.
            if (DramaTracker.getCounterFor(fallbackTitle) >= 1L) {
                defaultTitle
            } else {
                fallbackTitle
            }
        } else {
            defaultTitle
        }
    }

    /**
     * 根据配置或 AB 测试组返回副标题
     */
    fun getSubtitle(): String {
        val userProfile = DataCenter.getInstance().getDramaIndexByCache()

        // 互动广告类型为 1 时优先
        if (userProfile?.fastAdConfig?.interactionAdType == 1) {
            return vipSubtitle
        }

        // AB 测试组展示测试副标题
        return if (UserGroupTestManager.getInstance().isTestGroup()) {
            testSubtitle
        } else {
            fallbackSubtitle
        }
    }

    /**
     * 根据 AB 测试组返回 badge 文案
     */
    fun getBadge(): String {
        return if (UserGroupTestManager.getInstance().isTestGroup()) {
            badgeTestGroup
        } else {
            // Outside the test group the badge reuses fallbackTitle, the same string used as the
            // counter key in getVipTitle.
            fallbackTitle
        }
    }

    /**
     * 根据配置与 AB 测试组返回底部提示语
     */
    fun getFooter(): String {
        val userProfile = DataCenter.getInstance().getDramaIndexByCache()

        // The first matching branch wins, so the ad-type check takes priority over the test group.
        return when {
            // 互动广告类型为 1 时优先
            userProfile?.fastAdConfig?.interactionAdType == 1 -> vipFooter

            // AB 测试用户显示测试组文案
            UserGroupTestManager.getInstance().isTestGroup() -> testFooter

            // 默认文案
            else -> footerText
        }
    }
}
