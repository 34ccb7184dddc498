/*
 * When called with the fast ad config, which may be null, builds an ACompareLoadCenter.LoadRequest
 * and starts loading it. Codes 1002 and 1004 each add two price quotes: one at ratio 1.0, and one
 * parsed from rewardVideoEcpmDiscount by NumberUtil.parseSegment, with second argument 1 for 1002
 * and 0 for 1004. Any other code leaves the map empty. The request carries the view's activity and
 * a ShowDramaLoadListener that holds both the view and this request.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.NumberUtil
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 展示剧集配置回调
 */
class ShowDramaConfigCallback(private val view: NewUserTipView, private val withdrawGuideTest: Int) : Function1<UserProfileData.FastAdConfig?, Unit> {
    override fun invoke(data: UserProfileData.FastAdConfig?) {
        val loadRequest = ACompareLoadCenter.LoadRequest()
        val map = mutableMapOf<String, ACompareLoadCenter.LoadRequest.PriceQuote>()
        if (UserUtil.isCode1002(withdrawGuideTest)) {
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.PriceQuote().apply { ratio = (1.0) }
            // A null config passes null to parseSegment, so the ratio is whatever it returns for a
            // missing value.
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.PriceQuote().apply { ratio = (NumberUtil.parseSegment(data?.rewardVideoEcpmDiscount, 1)) }
            // 日志文本仅拼接，未输出
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtil.parseSegment(data?.rewardVideoEcpmDiscount, 1)
        } else if (UserUtil.isCode1004(withdrawGuideTest)) {
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.PriceQuote().apply { ratio = (1.0) }
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.PriceQuote().apply { ratio = (NumberUtil.parseSegment(data?.rewardVideoEcpmDiscount, 0)) }
            // 日志文本仅拼接，未输出
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtil.parseSegment(data?.rewardVideoEcpmDiscount, 0)
        }
        // Assigned even when empty, so codes other than 1002 and 1004 still load, with no quotes.
        loadRequest.prices = map
        loadRequest.activity = view.getActivity()
        loadRequest.callback = ShowDramaLoadListener(view, loadRequest)
        // Runs last, so prices, activity and callback are all set before loading begins.
        ACompareLoadCenter.instance.startLoading(loadRequest)
    }
}
