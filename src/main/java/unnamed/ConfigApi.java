/*
 * Sends two kinds of requests through a shared ConfigApi instance: event reports and configuration
 * fetches. Both build their URL with getUrl, which joins the report base URL, the value of
 * getFunName and a per-call tag. reportEvent posts a JSON body and only logs the outcome.
 * fetchConfig builds a key from the product code and a client id, then hands the caller either a
 * nested JSON object or an error. reportEvent does nothing at all when the app config says
 * reporting is disabled.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigApi extends BaseNetworkApi {

    /**
     * The JVM initializes Holder, and so creates INSTANCE, the first time Holder is used, so the
     * shared instance is built lazily and only once without any explicit locking.
     */
    public static class Holder {
        private static final ConfigApi INSTANCE = new ConfigApi();

        private Holder() {
        }

        public static ConfigApi getInstance() {
            long startTime = System.currentTimeMillis();
            ConfigApi result;
            result = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957208859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Delegates to Holder, so this method and Holder.getInstance hand out the same object.
     */
    public static ConfigApi getInstance() {
        long startTime = System.currentTimeMillis();
        ConfigApi result = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208859L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public ConfigApi() {
        // Takes the application from AppCore instead of from a parameter, which lets Holder build
        // the shared instance with no arguments.
        super(AppCore.getApp());
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUrl(String tag) {
        long startTime = System.currentTimeMillis();
        // The tag is the only part that changes between callers: reportEvent passes a fixed
        // decoded string, and fetchConfig passes the key it builds.
        String result = UrlBuilder.buildTimestampedKey(UrlBuilder.getReportUrl(), getFunName(), tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208859L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reportEvent(String eventCode, String value, String params) {
        long startTime = System.currentTimeMillis();
        // The disabled flag is checked before any URL or JSON is built, so a disabled report costs
        // no work and sends nothing.
        if (AppCore.getAppConfig().isReportDisabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957208860L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject requestParamsObject = new JSONObject();
            requestParamsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
            // The value field is added only when value is non-empty. eventCode and params are put
            // every time, and org.json drops a key whose value is null.
            if(!TextUtils.isEmpty(value)) {
                requestParamsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            requestParamsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            // Both callbacks only write a debug log, so the caller never learns whether the report
            // arrived.
            requestBuilder()
                    .url(url)
                    .jsonBody(requestParamsObject)
                    .success(response -> {
                        long inner = System.currentTimeMillis();
                        LogHelper.debug(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long innerElapsed = System.currentTimeMillis() - inner;
                        if(innerElapsed > 1713957208860L) {
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .fail(err -> {
                        long inner = System.currentTimeMillis();
                        LogHelper.debug(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + err.getMessage());
                        long innerElapsed = System.currentTimeMillis() - inner;
                        if(innerElapsed > 1713957208860L) {
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .method(1)
                    .build()
                    .execute();
        } catch (Exception e) {
            // Any exception from building the JSON or the request is printed and swallowed, so
            // reportEvent never throws to its caller.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchConfig(String extra,
                                   Callbacks.SuccessListener<JSONObject> onSuccess,
                                   Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // Uses the device token when there is one and falls back to the channel, so the key always
        // carries one client id.
        String cid = TextUtils.isEmpty(AppCore.getDeviceToken())
                ? AppCore.getChannel()
                : AppCore.getDeviceToken();
        // Key layout is prefix, product code, separator, client id, then an optional second
        // separator followed by extra. A null or empty extra adds nothing.
        StringBuilder keyBuilder = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(AppCore.getAppConfig().getProductCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(cid);
        if(!TextUtils.isEmpty(extra)) {
            keyBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(extra);
        }
        String requestUrl = getUrl(keyBuilder.toString());
        ((NetworkRequest) NetworkRequest.newBuilder(AppCore.getApp())
                .requestUrl(requestUrl)
                .responseListener(response -> {
                    long inner = System.currentTimeMillis();
                    try {
                        // The response text is parsed as JSON and the object under a decoded key
                        // is taken out. If that object is missing or the text is not valid JSON,
                        // onError receives a VolleyError, so each response reaches exactly one of
                        // the two listeners.
                        JSONObject data = new JSONObject(response)
                                .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(data != null) {
                            onSuccess.onResponse(data);
                        } else {
                            onError.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (JSONException e) {
                        onError.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long innerElapsed = System.currentTimeMillis() - inner;
                    if(innerElapsed > 1713957208860L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .fail(err -> {
                    long inner = System.currentTimeMillis();
                    // A transport failure is passed to onError unchanged.
                    onError.onErrorResponse(err);
                    long innerElapsed = System.currentTimeMillis() - inner;
                    if(innerElapsed > 1713957208860L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .create())
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208859L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
