/*
 * Lazily creates one shared API client. request builds a token and a device-info JSON body that
 * carries the three caller values, then hands the request to the dispatcher and returns a response
 * built from it.
 */
package unnamed;

import org.json.JSONObject;

public class RequestClient extends BaseApi {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile RequestClient instance;

    private RequestClient() {
        super(AppContextHolder.getContext());
    }

    public static RequestClient getInstance() {
        if (instance == null) {
            synchronized (RequestClient.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two clients.
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getApiName() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    public ApiResponse request(
            String param1,
            String param2,
            int param3,
            Callbacks.ResultCallback<JSONObject> callback,
            Callbacks.ErrorCallback errorCallback
    ) throws Exception {

        // Combines a decoded prefix, the base URL and the golf flag; the same flag is also passed
        // to wrapWithCode for the body.
        String token = DeviceInfoBuilder
                .buildTokenWithPrefix(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        getBaseUrl(),
                        FeatureFlags.getFlagGolf()
                );

        JSONObject deviceInfo = DeviceInfoBuilder
                .buildDeviceInfoWithOaid(context);

        // The three arguments go under decoded keys. A JSONException from put reaches the caller
        // through throws Exception.
        deviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                param1
        );

        deviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                param2
        );

        deviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                param3
        );

        ApiRequest2 request = new ApiRequest2(
                token,
                DeviceInfoBuilder.wrapWithCode(deviceInfo, FeatureFlags.getFlagGolf()),
                callback,
                errorCallback
        );

        // Retry on server errors is set before dispatch; the returned ApiResponse is built from
        // this same request object.
        request.setShouldRetryServerErrors(true);
        RequestDispatcher.dispatch(request);

        return ApiResponse.fromRequest(request);
    }
}
