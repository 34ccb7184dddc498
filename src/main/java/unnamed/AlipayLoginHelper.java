/*
 * Runs an account-linked auth flow: it asks AccountApi for account data, pulls Base64-encoded,
 * compressed auth parameters from the response, passes them to AuthTask.authV2 and turns the
 * returned fields into a success, cancel or error callback. The notify helpers make every callback
 * optional, so a null callback silently drops the outcome. Every JSON key, status code and message
 * comes from StringDecoder.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayLoginHelper {

    private static final String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * cancelCode, successCode and errorCode are compared with the status from
     * ConfigParams.getName(); the sub-codes below are compared with getLabel().
     */
    private static final String cancelCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String successCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String successSubCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String failSubCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null-safe wrappers; these three helpers are the only way login reports an outcome.
     */
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean bean) {
        if (null != callback) {
            callback.onAuthSuccess(bean);
        }
    }

    private static void notifyError(AlipayAuthCallback callback, String message) {
        if (null != callback) {
            callback.onError(message);
        }
    }

    private static void notifyCancel(AlipayAuthCallback callback) {
        if (null != callback) {
            callback.onCancel();
        }
    }

    /**
     * The request completes through one of two lambdas: the first parses the account data and runs
     * auth, the second forwards request errors.
     */
    public static void login(Activity activity, AlipayAuthCallback callback) {
        try {
            AccountApi.getInstance().fetchBalance(response -> {
                JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A response without the expected nested object ends the flow with an error before
                // any auth is attempted.
                if (null == data) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                String encodedInfo = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String fallbackValue = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optString returns an empty string for a missing key, so an absent field and an
                // empty one both end here.
                if (TextUtils.isEmpty(encodedInfo)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // The auth info arrives Base64-encoded and compressed
                byte[] decodedBytes = CompressionUtils.decompress(Base64.decode(encodedInfo, Base64.DEFAULT));
                // The decompressed bytes are read as UTF-8 to form the parameter string authV2
                // expects.
                String authParam = new String(decodedBytes, StandardCharsets.UTF_8);
                // authV2 returns its result as a map only once the auth flow has finished;
                // ConfigParams wraps that map for the status and field lookups below.
                Map<String, String> authResultMap = new AuthTask(activity).authV2(authParam, true);
                ConfigParams configParams = new ConfigParams(authResultMap, true);
                String resultStatus = configParams.getName();
                // Success needs both checks: the status must equal cancelCode and the label must
                // equal successSubCode.
                if (TextUtils.equals(resultStatus, cancelCode) && TextUtils.equals(configParams.getLabel(), successSubCode)) {
                    // Both getText() and getUrl() must be non-empty to build the bean; if either
                    // is empty the flow reports an error instead.
                    if (!TextUtils.isEmpty(configParams.getText()) && !TextUtils.isEmpty(configParams.getUrl())) {
                        notifySuccess(callback, new AlipayAuthBean(configParams.getText(), configParams.getUrl()));
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, successCode)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, errorCode)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(configParams.getLabel(), failSubCode)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> notifyError(callback, error.getMessage()));
        } catch (Exception ex) {
            ex.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
