/*
 * Builds and dispatches account-related network requests, and each public call returns an
 * ApiResponse for its request right after handing that request to RequestDispatcher. Every call
 * follows the same steps: decode a path, build a URL, start from the device-info JSONObject from
 * DeviceInfoBuilder.buildDeviceInfoWithOaid, add any fields for that call, wrap the result with
 * FeatureFlags.getFlagGolf(), and send it as an ApiRequest2 that retries server errors. The first
 * five calls build the URL from getEndpoint(), and the last three use getPrefix plus getSecret().
 * Results and failures come back only through the listeners passed in.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi extends BaseApi {
    /**
     * Shared instance, created on first use by getInstance and then reused for the rest of the
     * process.
     */
    private static AccountApi instance;

    public AccountApi() {
        // Uses the application from AppContextHolder, so the instance does not hold on to any
        // caller's Activity or other short-lived context.
        super(AppContextHolder.getApplication());
    }

    /**
     * Used as the base address by the first five request methods through buildTokenWithPrefix.
     * fetchConfig, fetchWithCounter and fetchByType do not use it.
     */
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Synchronized so that two threads calling for the first time get the same object. The public
     * constructor can still create separate instances.
     */
    public static synchronized AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    /**
     * Sends only device info with no extra fields. The other methods repeat this sequence with
     * small changes.
     */
    public ApiResponse fetchBalance(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoBuilder.buildTokenWithPrefix(path, getEndpoint(), FeatureFlags.getFlagGolf());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context);
        
        // The body is wrapped with the same flag value that was used to build the URL, so the URL
        // and the body are built for the same mode.
        ApiRequest2 request = new ApiRequest2(url, DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf()), listener, errorListener);
        // Tells the request to retry server errors instead of reporting the first such failure
        // straight to errorListener.
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);
        // Returns without waiting for the network. The JSON result reaches the caller only through
        // listener.
        return ApiResponse.fromRequest(request);
    }

    public ApiResponse fetchProfile(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoBuilder.buildTokenWithPrefix(path, getEndpoint(), FeatureFlags.getFlagGolf());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context);
        
        ApiRequest2 request = new ApiRequest2(url, DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf()), listener, errorListener);
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse.fromRequest(request);
    }

    /**
     * Adds the Alipay open id and user id from authBean to the device info. authBean must not be
     * null, because its fields are read directly.
     */
    public ApiResponse bindAlipay(AlipayAuthBean authBean, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoBuilder.buildTokenWithPrefix(path, getEndpoint(), FeatureFlags.getFlagGolf());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliOpenId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliUserId);
        
        ApiRequest2 request = new ApiRequest2(url, DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf()), listener, errorListener);
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse.fromRequest(request);
    }

    /**
     * Copies seven fields of token into the body. With org.json, putting a null value removes that
     * key, so any null String field is simply left out.
     */
    public ApiResponse submitForm(AuthToken token, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoBuilder.buildTokenWithPrefix(path, getEndpoint(), FeatureFlags.getFlagGolf());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context);
        
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token.userId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token.accessToken);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token.refreshToken);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token.expireTime);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token.scope);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token.clientId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token.deviceId);
        
        ApiRequest2 request = new ApiRequest2(url, DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf()), listener, errorListener);
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse.fromRequest(request);
    }

    /**
     * Sends only token.expireTime from the token, while submitForm sends all seven token fields.
     */
    public ApiResponse fetchWithToken(AuthToken token, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoBuilder.buildTokenWithPrefix(path, getEndpoint(), FeatureFlags.getFlagGolf());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token.expireTime);
        
        ApiRequest2 request = new ApiRequest2(url, DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf()), listener, errorListener);
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse.fromRequest(request);
    }

    /**
     * Builds the URL from the prefix, the path and BaseApi's getSecret() instead of getEndpoint().
     */
    public ApiResponse fetchConfig(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String prefix = DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoBuilder.buildTokenString(prefix, path, getSecret(), FeatureFlags.getFlagGolf());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context);
        
        ApiRequest2 request = new ApiRequest2(url, DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf()), listener, errorListener);
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse.fromRequest(request);
    }

    public ApiResponse fetchWithCounter(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String prefix = DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoBuilder.buildTokenString(prefix, path, getSecret(), FeatureFlags.getFlagGolf());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context);
        // The stored integer is sent only when it is positive, so 0 or a negative value leaves the
        // key out of the body.
        int prefUrlId = AppConfig2.getInstance().getPrefInt();
        if (prefUrlId > 0) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prefUrlId);
        }
        // The recharge id from the account provider is added only if it is neither null nor empty.
        String rechargeId = ComponentManager.Companion.getInstance().getAccountProvider().getRechargeId();
        if (!TextUtils.isEmpty(rechargeId)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rechargeId);
        }
        // The stored flag is added on every call, unlike the two fields above, which are optional.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig2.getInstance().getPrefFlag());

        // the response gets the prefix added before it is handed on
        ApiRequest2 request = new ApiRequest2(url, DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf()), data -> {
            try {
                // A JSONException here is ignored, so listener is still called with the unchanged
                // data if the put fails.
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prefix);
            } catch (JSONException ignore) { }
            // The listener gets the same data object that arrived from the server, with the prefix
            // added when the put succeeded.
            listener.onSuccess(data);
        }, errorListener);
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse.fromRequest(request);
    }

    /**
     * Sends type to the server as given, with no check on its range.
     */
    public ApiResponse fetchByType(int type, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String prefix = DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoBuilder.buildTokenString(prefix, path, getSecret(), FeatureFlags.getFlagGolf());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithOaid(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        
        ApiRequest2 request = new ApiRequest2(url, DeviceInfoBuilder.wrapWithCode(params, FeatureFlags.getFlagGolf()), listener, errorListener);
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse.fromRequest(request);
    }

    /**
     * Supplies the fixed request tag that BaseApi asks for.
     */
    @Override
    public String getRequestTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
