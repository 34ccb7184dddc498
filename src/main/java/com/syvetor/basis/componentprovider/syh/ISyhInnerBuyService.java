package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ResultCallback10;

/**
 * 应用内购买服务（ARouter 服务）：按商品下单支付
 */
public interface ISyhInnerBuyService extends IProvider {

    /** 支付方式（整数常量） */
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMode {
    }

    /** 支付请求：商品与数量，原样交给 SDK 的购买功能 */
    class PayRequest extends FunctionInnerBuy.PayRequest {
    }

    /**
     * 支付：payCallback 收到支付结果（null 表示没有支付成功），statusCallback 收到订单状态
     */
    void pay(Activity activity, PayRequest request, @PayMode int payMode,
             ResultCallback10<JSONObject> payCallback, ResultCallback10<JSONObject> statusCallback);
}
