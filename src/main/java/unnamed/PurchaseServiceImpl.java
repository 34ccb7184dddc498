/*
 * Provides the in-app purchase service by passing each call unchanged to an InnerBuyManager and
 * wrapping each call in a wall-clock timing check. The manager is built in setApplication from the
 * Application passed in. setApplication must therefore run before any other method. Until then
 * delegate is null and each forwarding call would throw a NullPointerException. Callbacks go
 * straight through to the delegate, so results and errors reach the caller only through them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class PurchaseServiceImpl extends ApplicationHolder implements InnerBuyService {
    /**
     * Assigned only in setApplication; it is null until that call and replaced on each later call.
     */
    private InnerBuyManager delegate;

    /**
     * Passes the id straight through; this class keeps no copy of it.
     */
    @Override
    public void setUserId(String userId) {
        // The timing pattern is the same in each method: elapsed wall-clock milliseconds are
        // printed only when they exceed the fixed constant.
        long startAt = System.currentTimeMillis();
        delegate.setUserId(userId);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns void, so the outcome of activating the code reaches the caller only through the two
     * callbacks handed over as given.
     */
    @Override
    public void activateCode(String code, SuccessCallback<String> successCallback, ErrorCallback errorCallback){
        long startAt = System.currentTimeMillis();
        delegate.activateCode(code, successCallback, errorCallback);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the id from the delegate on every call instead of caching it here.
     */
    @Override
    public String getUserId() {
        long startAt = System.currentTimeMillis();
        String userId = delegate.getUserId();
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Only a success callback is accepted, so no error callback is passed on to the delegate for
     * this query.
     */
    @Override
    public void queryPurchaseInfo(SuccessCallback<FunctionInnerBuy.PurchaseInfo> successCallback) {
        long startAt = System.currentTimeMillis();
        delegate.queryPurchaseInfo(successCallback);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as queryProducts below but without a commodity type filter argument.
     */
    @Override
    public void queryAllProducts(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startAt = System.currentTimeMillis();
        delegate.queryAllProducts(successCallback, errorCallback);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The commodityType string is limited by the FunctionInnerBuy.CommodityType annotation and
     * passed on unchanged.
     */
    @Override
    public void queryProducts(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startAt = System.currentTimeMillis();
        delegate.queryProducts(commodityType, successCallback, errorCallback);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes an explicit Activity and int code, both forwarded as is; payWithTopActivity is the
     * variant that takes neither.
     */
    @Override
    public void pay(Activity activity, int code, FunctionInnerBuy.PayRequest request, SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        long startAt = System.currentTimeMillis();
        delegate.pay(activity, code, request, successCallback, errorCallback);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same request and callbacks as pay, but with no Activity or code supplied by the caller.
     */
    @Override
    public void payWithTopActivity(FunctionInnerBuy.PayRequest request, SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        long startAt = System.currentTimeMillis();
        delegate.payWithTopActivity(request, successCallback, errorCallback);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Results arrive as a JSONArray through the success callback, failures through the error
     * callback.
     */
    @Override
    public void queryPurchaseRecords(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startAt = System.currentTimeMillis();
        delegate.queryPurchaseRecords(successCallback, errorCallback);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls super.setApplication first so the holder stores the application before the manager is
     * built from it.
     */
    @Override
    public void setApplication(Application application) {
        long startAt = System.currentTimeMillis();
        super.setApplication(application);
        // Each call builds a fresh manager and drops the previous one along with any state it
        // held.
        delegate = new InnerBuyManager(application);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the same PayRequest type that pay uses and reports a PayResult through the callbacks.
     */
    @Override
    public void queryPayResult(FunctionInnerBuy.PayRequest request, SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        long startAt = System.currentTimeMillis();
        delegate.queryPayResult(request, successCallback, errorCallback);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up an order by its id string and reports an OrderStatus through the callbacks.
     */
    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errorCallback) {
        long startAt = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, successCallback, errorCallback);
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
