/*
 * Stand-in for the in-app purchase (billing) client behind PurchaseServiceImpl. The billing service is
 * not rebuilt: this client keeps the user id, knows no goods and no purchases, refuses every activation
 * code, logs the goods each payment asks for and answers every payment and payment check unpaid. Only a
 * test's own call to setPaidForTest may make it answer paid.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public class InnerBuyManager {
    /** The error code of an unpaid (or refused) answer. */
    public static final int UNPAID = -1;

    private static boolean paidForTest;

    private String userId;

    public InnerBuyManager(Application application) {
    }

    /** For tests only: the payments that follow answer paid. */
    static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void activateCode(String code, SuccessCallback<String> successCallback, ErrorCallback errorCallback) {
        errorCallback.onError(UNPAID, "activation code refused", "");
    }

    public void queryPurchaseInfo(SuccessCallback<FunctionInnerBuy.PurchaseInfo> successCallback) {
        successCallback.onSuccess(new FunctionInnerBuy.PurchaseInfo());
    }

    public void queryAllProducts(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        successCallback.onSuccess(new JSONArray());
    }

    public void queryProducts(String commodityType, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        successCallback.onSuccess(new JSONArray());
    }

    public void pay(Activity activity, int code, FunctionInnerBuy.PayRequest request,
                    SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        Log.i("InnerBuyManager", "pay " + request.getCommodityId() + " x" + request.getQuantity());
        answerPayment(successCallback, errorCallback);
    }

    public void payWithTopActivity(FunctionInnerBuy.PayRequest request,
                                   SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        answerPayment(successCallback, errorCallback);
    }

    public void queryPurchaseRecords(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        successCallback.onSuccess(new JSONArray());
    }

    public void queryPayResult(FunctionInnerBuy.PayRequest request,
                               SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        answerPayment(successCallback, errorCallback);
    }

    public void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errorCallback) {
        if (paidForTest) {
            successCallback.onSuccess(new FunctionInnerBuy.OrderStatus());
        } else {
            errorCallback.onError(UNPAID, "unpaid", "");
        }
    }

    private void answerPayment(SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        if (paidForTest) {
            successCallback.onSuccess(new FunctionInnerBuy.PayResult());
        } else {
            errorCallback.onError(UNPAID, "unpaid", "");
        }
    }
}
