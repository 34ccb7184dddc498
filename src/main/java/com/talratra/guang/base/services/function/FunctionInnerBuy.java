/*
 * Every operation reports back through SuccessCallback and ErrorCallback objects instead of return
 * values; only setUserId and getUserId work with plain values. PayRequest is the one nested type
 * with fields, and pay, payWithTopActivity and queryPayResult all take it.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ErrorCallback;
import unnamed.SuccessCallback;

/**
 * 应用内购买：商品、下单支付、订单与购买记录
 */
public interface FunctionInnerBuy {

    /** 商品类型（字符串常量） */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /** 支付请求：商品与数量 */
    class PayRequest {
        /**
         * The commodity to buy; nothing in this class checks it against what queryProducts
         * returns.
         */
        private String commodityId;
        /**
         * Reads 0 until set; the setter takes any int, including zero or negatives.
         */
        private int quantity;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }

    /** 支付结果 */
    class PayResult {
    }

    /** 购买信息 */
    class PurchaseInfo {
    }

    /** 订单状态 */
    class OrderStatus {
    }

    void setUserId(String userId);

    String getUserId();

    void activateCode(String code, SuccessCallback<String> successCallback, ErrorCallback errorCallback);

    /**
     * Unlike the other queries it takes no ErrorCallback.
     */
    void queryPurchaseInfo(SuccessCallback<PurchaseInfo> successCallback);

    void queryAllProducts(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    /**
     * The CommodityType annotation is kept only in source, so it guides tools but has no effect on
     * the String passed at run time.
     */
    void queryProducts(@CommodityType String commodityType, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void pay(Activity activity, int code, PayRequest request, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    /**
     * Same request and callbacks as pay, but with neither an Activity nor the int code.
     */
    void payWithTopActivity(PayRequest request, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    void queryPurchaseRecords(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void queryPayResult(PayRequest request, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback);
}
