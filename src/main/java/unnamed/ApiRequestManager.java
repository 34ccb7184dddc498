/*
 * Builds and dispatches POST requests to one backend through a lazily created singleton. Each call
 * adds a setting value, the device OAID and the current time to the caller's JSON, compresses it
 * at level 3 and Base64-encodes it, then nests that string in a device-info object that is wrapped
 * with a code flag. A token built from the secret key goes with that wrapped body into an
 * ApiRequest2, which is handed to RequestDispatcher, and the caller gets an ApiResponse bound to
 * the same request. postSecure also puts a preference int into the body, while postWithTimeout
 * sets its own retry policy instead.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 网络请求器
 */
public class ApiRequestManager extends BaseApi {
    /**
     * Private so that instances come only from getInstance, and the context used by every request
     * comes from AppContextHolder.
     */
    private ApiRequestManager() {
        super(AppContextHolder.getContext());
    }

    // 补充参数后压缩并 Base64 编码请求体, 失败时返回原始 JSON
    private String encodeRequestBody(JSONObject json) {
        try {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), SettingKeys.setting44);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoBuilder.getDeviceOaid(context));
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
            byte[] compress = CompressionUtils.compress((json.toString()).getBytes(), 3);
            byte[] cf = Base64.encode(compress, Base64.NO_WRAP);
            return new String(cf, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If any step throws, the caller still gets a body, but as plain uncompressed JSON that
        // already holds whichever fields were put before the failure.
        return json.toString();
    }

    /**
     * 单例模式
     */
    private static volatile ApiRequestManager instance = null;
    public static ApiRequestManager getInstance() {
        // Double-checked locking: the volatile field makes an instance built inside the lock
        // visible to threads that take the unlocked fast path.
        if (instance == null) {
            synchronized (ApiRequestManager.class) {
                if (instance == null) {
                    instance = new ApiRequestManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * post请求
     */
    public ApiResponse postSecure(
            JSONObject requstbody,
            Callbacks.ResultCallback<JSONObject> onSuccess,
            Callbacks.ErrorCallback onFail
    ) throws Exception {
        // The token is built before the body, so the same secret key and code flag serve both the
        // token and the wrapper on the next lines.
        String token = DeviceInfoBuilder.buildTokenWithPrefix(StringDecoder.decode(new byte[]{},new byte[]{}), getSecretKey(),FeatureFlags.getFlagGolf());
        // 设备信息
        JSONObject jsonObject = DeviceInfoBuilder.buildDeviceInfoWithOaid(context);
        int prefInt = AppConfig2.getInstance().getPrefInt();
        // Put into the caller's object before encoding, so the int ends up inside the compressed
        // payload, and requstbody is changed in place.
        requstbody.put(StringDecoder.decode(new byte[]{},new byte[]{}),prefInt);
        // The encoded body travels as one string field of the device-info object rather than as
        // the top-level request.
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}),encodeRequestBody(requstbody));
        JSONObject reqbody=DeviceInfoBuilder.wrapWithCode(jsonObject, FeatureFlags.getFlagGolf());
        // 创建请求
        ApiRequest2 request = new ApiRequest2(
                token,
                reqbody,
                onSuccess,
                onFail
        );
        // ApiRequest2 always sends its body encoded (GZEncodeUtils.aEn3)
        // 请求加入队列
        RequestDispatcher.dispatch(request);
        // 返回响应
        return ApiResponse.fromRequest(request);
    }

    /**
     * 带有超时的post请求
     */
    public ApiResponse postWithTimeout(
            JSONObject requstbody,
            Callbacks.ResultCallback<JSONObject> onSuccess,
            Callbacks.ErrorCallback onFail
    ) throws Exception {
        // Uses the same token, device info and wrapping as postSecure, but does not add the
        // preference int to the body.
        String token = DeviceInfoBuilder.buildTokenWithPrefix(StringDecoder.decode(new byte[]{},new byte[]{}), getSecretKey(),FeatureFlags.getFlagGolf());
        // 设备信息
        JSONObject jsonObject = DeviceInfoBuilder.buildDeviceInfoWithOaid(context);
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}),encodeRequestBody(requstbody));
        JSONObject reqbody=DeviceInfoBuilder.wrapWithCode(jsonObject, FeatureFlags.getFlagGolf());
        // 创建请求
        ApiRequest2 request = new ApiRequest2(
                token,
                reqbody,
                onSuccess,
                onFail
        );
        // ApiRequest2 always sends its body encoded (GZEncodeUtils.aEn3)
        // 设置超时
        RetryPolicy policy = new RetryPolicy(5000, 0, 0.0F);
        // Set before dispatch so that the policy built with 5000, 0 and 0.0F is in place when the
        // request is queued.
        request.setRetryPolicy(policy);
        // 请求加入队列
        RequestDispatcher.dispatch(request);
        // 返回响应
        return ApiResponse.fromRequest(request);
    }


}
