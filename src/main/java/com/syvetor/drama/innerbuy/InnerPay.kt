/*
 * Singleton that fetches the member goods list from DataCenter and starts a one-unit purchase
 * through the inner-buy service obtained from ComponentManager. pay turns the service's two JSON
 * callbacks into strings: a payment result goes to payCallback, while status updates and null
 * results go to statusCallback.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.ResultCallback10
import unnamed.StringDecoder
import unnamed.UserProfileData

class InnerPay private constructor() {

    /**
     * Linear scan that returns the first item whose commodityId equals the argument, or null. A
     * null id matches an item whose own id is null.
     */
    private fun findCommodity(
        commodityId: String?,
        memberGoodsList: List<UserProfileData.MemberInfo.MemberGoods>
    ): UserProfileData.MemberInfo.MemberGoods? {
        for (memberGood in memberGoodsList) {
            if (memberGood.commodityId == commodityId) {
                return memberGood
            }
        }
        return null
    }

    fun queryCommodityList(callback: ResultCallback10<List<UserProfileData.MemberInfo.MemberGoods>?>) {
        // The list is passed on as given, so callers must handle null.
        DataCenter.getInstance().fetchMemberGoodsList { memberGoodsList ->
            callback.onResult(memberGoodsList)
        }
    }

    fun pay(
        context: Activity,
        commodityId: String,
        @ISyhInnerBuyService.PayMode payType: Int,
        payCallback: ResultCallback10<String?>,
        statusCallback: ResultCallback10<String?>
    ) {
        val service = ComponentManager.getInstance().getSyhInnerBuyService()
        val payRequest = ISyhInnerBuyService.PayRequest()
        payRequest.setCommodityId(commodityId)
        payRequest.setQuantity(1)
        service.pay(context, payRequest, payType,
            object : ResultCallback10<JSONObject?>() {
                override fun onResult(data: JSONObject?) {
                    // optString yields an empty string when the key is missing, so a result
                    // without that key still reaches payCallback.
                    data?.let {
                        payCallback.onResult(data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    } ?: run{
                        statusCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            },
            object : ResultCallback10<JSONObject?>() {
                override fun onResult(data: JSONObject?) {
                    data?.let {
                        statusCallback.onResult(
                            data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        )
                    } ?: run{
                        statusCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            })
    }

    companion object {
        /**
         * Renaming the getter to instanceValue avoids a JVM signature clash with getInstance. The
         * lazy delegate builds one instance on first access and is synchronized by default.
         */
        @get:JvmName("instanceValue")
        val instance: InnerPay by lazy { InnerPay() }

        fun getInstance(): InnerPay = instance
    }
}
