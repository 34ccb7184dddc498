package com.syvetor.drama.innerbuy

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import org.json.JSONObject
import unnamed.AppCore
import unnamed.ResultCallback10

/**
 * The app's purchase service (the one ComponentManager hands out): pays through the SDK's purchase
 * function ([AppCore.getInnerBuyFunction], PurchaseServiceImpl). Until the SDK has started there is
 * no purchase function and the order is unpaid.
 */
@Route(path = "/syh/provider/innerBuy")
class SyhInnerBuyService : ISyhInnerBuyService {

    /**
     * Nothing to set up; the purchase function is fetched on each pay.
     */
    override fun init(context: Context?) {}

    override fun pay(
        activity: Activity?,
        request: ISyhInnerBuyService.PayRequest,
        @ISyhInnerBuyService.PayMode payMode: Int,
        payCallback: ResultCallback10<JSONObject?>,
        statusCallback: ResultCallback10<JSONObject?>
    ) {
        val function = AppCore.getInnerBuyFunction()
        // Before the SDK has started, payCallback gets null and statusCallback is never called.
        if (function == null) {
            payCallback.onResult(null)
            return
        }
        // The first SDK callback is passed on as an empty JSONObject, so a non-null result only
        // means it fired. The status callback's three arguments are dropped and null is passed.
        function.pay(activity, payMode, request,
            { payCallback.onResult(JSONObject()) },
            { _, _, _ -> statusCallback.onResult(null) })
    }
}
