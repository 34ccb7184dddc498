/*
 * Builds and sends JSON requests to a server. Each request has a token made by DeviceInfoBuilder
 * from a decoded path string, the base URL and FeatureFlags.getFlagGolf(), plus a device-info body
 * wrapped by wrapWithCode. Most public methods create an ApiRequest2 with server-error retry
 * enabled, pass it to RequestDispatcher and return an ApiResponse built from that request.
 * reportSetting instead posts through JsonHttpClient and returns nothing. A single lazily created
 * instance is shared, built on the application context from AppContextHolder.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiClient extends BaseApi {
    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed instance.
     */
    private static volatile ApiClient instance;

    private ApiClient() {
        super(AppContextHolder.getContext());
    }

    public static ApiClient getInstance() {
        // The unlocked check skips synchronizing once the instance exists. The check repeated
        // inside the lock stops two threads that both saw null from each creating a client.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getEndpoint() {
        // Overrides BaseApi's endpoint with a value produced by StringDecoder.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sends a request with a null body. All of the request's identity is carried in the token,
     * which embeds the device OAID.
     */
    public ApiResponse requestDefault(Callbacks.ResultCallback<JSONObject> callback, Callbacks.ErrorCallback errorCallback) throws Exception {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String deviceId = DeviceInfoBuilder.getDeviceOaid(AppContextHolder.getContext());
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = getBaseUrl();
        // The OAID sits between the two decoded pieces, so the token differs per device. If
        // getDeviceOaid returns null, Java string concatenation inserts the text "null".
        String token = DeviceInfoBuilder.buildTokenWithPrefix(prefix + deviceId + suffix, baseUrl, FeatureFlags.getFlagGolf());
        ApiRequest2 request = new ApiRequest2(token, null, callback, errorCallback);
        // The retry flag is set before dispatch so it is in place when RequestDispatcher runs the
        // request.
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse.fromRequest(request);
    }

    /**
     * Builds its token with getPrefix and buildTokenString instead of buildTokenWithPrefix. The
     * Call from sendRequest is discarded, so the caller learns the outcome only through the
     * callbacks.
     */
    public void reportSetting(boolean enabled, int feature, Callbacks.ResultCallback<JSONObject> callback, Callbacks.ErrorCallback errorCallback) throws Exception {
        String prefix = DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = getBaseUrl();
        String token = DeviceInfoBuilder.buildTokenString(prefix, path, baseUrl, FeatureFlags.getFlagGolf());
        JSONObject deviceInfo = DeviceInfoBuilder.buildDeviceInfoWithOaid(this.context);
        // The boolean is sent as an integer: true puts 1, false puts 0.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled ? 1 : 0);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), feature);
        sendRequest(token, DeviceInfoBuilder.wrapWithCode(deviceInfo, FeatureFlags.getFlagGolf()), callback, errorCallback);
    }

    /**
     * Same flow as requestInit, but the body is the OAID device info plus the caller's param under
     * a decoded key.
     */
    public ApiResponse requestWithParam(String param, Callbacks.ResultCallback<JSONObject> callback, Callbacks.ErrorCallback errorCallback) throws Exception {
        String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = getBaseUrl();
        String token = DeviceInfoBuilder.buildTokenWithPrefix(endpoint, baseUrl, FeatureFlags.getFlagGolf());
        JSONObject deviceInfo = DeviceInfoBuilder.buildDeviceInfoWithOaid(this.context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        ApiRequest2 request = new ApiRequest2(token, DeviceInfoBuilder.wrapWithCode(deviceInfo, FeatureFlags.getFlagGolf()), callback, errorCallback);
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse.fromRequest(request);
    }

    /**
     * Starts from buildWrappedDeviceInfo(context, false) rather than the OAID variant, then adds
     * the app key from AppCore and the caller's feature value.
     */
    public ApiResponse requestWithCode(int feature, Callbacks.ResultCallback<JSONObject> callback, Callbacks.ErrorCallback errorCallback) throws Exception {
        String appKey = AppCore.getAppKey();
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = getBaseUrl();
        String token = DeviceInfoBuilder.buildTokenWithPrefix(prefix, baseUrl, FeatureFlags.getFlagGolf());
        JSONObject deviceInfo = DeviceInfoBuilder.buildWrappedDeviceInfo(this.context, false);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appKey);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), feature);
        ApiRequest2 request = new ApiRequest2(token, DeviceInfoBuilder.wrapWithCode(deviceInfo, FeatureFlags.getFlagGolf()), callback, errorCallback);
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse.fromRequest(request);
    }

    public ApiResponse requestWithDeviceInfo(Callbacks.ResultCallback<JSONObject> callback, Callbacks.ErrorCallback errorCallback) throws Exception {
        String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = getBaseUrl();
        String token = DeviceInfoBuilder.buildTokenWithPrefix(endpoint, baseUrl, FeatureFlags.getFlagGolf());
        JSONObject deviceInfo = DeviceInfoBuilder.buildDeviceInfoWithOaid(this.context);

        // Every field added in this block is optional. Any exception is printed and the request is
        // still sent with whatever fields were added before the failure.
        try {
            String deviceId = DeviceInfo.getDeviceId(this.context);
            // The device id is added only when it is non-empty.
            if (!TextUtils.isEmpty(deviceId)) {
                // getBytes() uses the platform default charset.
                byte[] original = deviceId.getBytes();
                // The bytes are compressed with argument 3, Base64-encoded with NO_WRAP so no line
                // breaks are inserted, and then turned into a String using a decoded charset name.
                byte[] compressed = CompressionUtils.compress(original, 3);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new String(Base64.encode(compressed, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            ComponentManager.Companion companion = ComponentManager.Companion;
            String prefFlag = companion.getInstance().getDataProvider().getValue();
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prefFlag);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig2.getInstance().getPrefFlag());
            // This refresh call sits between the reads, so the first two added fields are read
            // before it and the three AppConfig2 values after it.
            companion.getInstance().getServiceProvider().refresh();
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig2.getInstance().getMmkvString());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig2.getInstance().readMmkvString());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig2.getInstance().getMmkvText());
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest2 request = new ApiRequest2(token, DeviceInfoBuilder.wrapWithCode(deviceInfo, FeatureFlags.getFlagGolf()), callback, errorCallback);
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse.fromRequest(request);
    }

    /**
     * The body is only the wrapped device info from buildWrappedDeviceInfo(context, false), with
     * no extra fields.
     */
    public ApiResponse requestInit(Callbacks.ResultCallback<JSONObject> callback, Callbacks.ErrorCallback errorCallback) throws Exception {
        String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = getBaseUrl();
        String token = DeviceInfoBuilder.buildTokenWithPrefix(endpoint, baseUrl, FeatureFlags.getFlagGolf());
        JSONObject deviceInfo = DeviceInfoBuilder.buildWrappedDeviceInfo(this.context, false);
        ApiRequest2 request = new ApiRequest2(token, DeviceInfoBuilder.wrapWithCode(deviceInfo, FeatureFlags.getFlagGolf()), callback, errorCallback);
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse.fromRequest(request);
    }

    /**
     * The token is passed as the endpoint of postCompressedJson. The returned Call lets a caller
     * track or cancel the post.
     */
    private Call sendRequest(String endpoint, JSONObject data, Callbacks.ResultCallback<JSONObject> callback, Callbacks.ErrorCallback errorCallback) {
        return JsonHttpClient.postCompressedJson(endpoint, data, callback, errorCallback);
    }

}
