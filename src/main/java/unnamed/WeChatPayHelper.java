/*
 * Starts WeChat payments through the WeChat open SDK and turns the responses into a pair of result
 * code and message. startPay checks the installed WeChat's API level, stores the caller's callback
 * in PayManager and sends a PayReq built from the payment parameters. When the API level is too
 * low or the send fails, it reports code 3 to the callback PayManager holds and clears it.
 * parsePayResult gives 0 for success, 1 for cancel, 2 for failure and 3 otherwise.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WeChatPayHelper {

    /**
     * 解析支付结果
     */
    public static Pair<Integer, String> parsePayResult(BaseResp baseResp) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Code 3 and this first message stay for any response that is not a WeChat pay response.
        int code = 3;
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case 0: // 支付成功
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 0;
                    break;
                case -1: // 支付失败
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 2;
                    break;
                case -2: // 支付取消
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 1;
                    break;
                default:
                    String errStr = baseResp.errStr;
                    // A non-empty errStr from WeChat takes priority; a null or empty one falls
                    // back to the decoded message.
                    msg = errStr != null && !"".equals(errStr) ? baseResp.errStr
                            : StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
            }
        }

        return Pair.create(code, msg);
    }


    public static void postResultEvent(int code, String msg){
        ReaderConfig readerConfig = new ReaderConfig();
        // The code travels in index and the message in path, so subscribers must read those two
        // fields.
        readerConfig.index = code;
        readerConfig.path = msg;
        EventBus.getDefault().post(readerConfig);
    }


    public static void startPay(Activity activity, PayParams data, ResultCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, data.appId, false);
        // A WeChat client reporting an API level below the pay threshold cannot take a PayReq, so
        // the flow ends before anything is sent.
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            PayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            // 支付流程结束，清空回调
            PayManager.getInstance().setCallback(null);
            ToastHelper.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 储存微信支付结果回调
        PayManager.getInstance().setCallback(callback);
        // Each field is copied unchanged from the payment parameters.
        PayReq req = new PayReq();
        req.appId = data.appId;
        req.partnerId = data.partnerId;
        req.prepayId = data.prepayId;
        req.packageValue = data.packageValue;
        req.nonceStr = data.nonceStr;
        req.timeStamp = data.timeStamp;
        req.sign = data.sign;

        // A false return means the request did not go out, so the stored callback gets code 3 and
        // is then cleared.
        if (!api.sendReq(req)){
            PayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setCallback(null);
        }

    }
}
