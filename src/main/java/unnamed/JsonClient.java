/*
 * Builds Volley requests that send a JSONObject as an encoded text body and hand the reply back to
 * the caller as a JSONObject. The Builder checks its url and defaults its params.
 * JsonClient.createRequest then wraps the caller's success and error listeners so each outcome is
 * logged before it is forwarded. JsonStringRequest does the wire work: parseNetworkResponse turns
 * raw bytes into a string, optionally through Convert.decode, and deliverResponse routes that
 * string into parseResponseJson. parseResponseJson reads a code from the reply envelope and either
 * passes a payload string on to the success path or reports a YGServerError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json数据请求类，创建带成功与错误回调的请求。<br/>
 * 通过{@link Builder}对象创建。
 */
public final class JsonClient extends JsonRequest2<JsonClient, JSONObject> {


    /**
     * Sets retryLimit to 0 after the parent has taken the builder's state. createRequest later
     * passes retryLimit into JsonStringRequest's successCode position, so a client left at this
     * value treats a reply as successful when its code is 0.
     */
    public JsonClient(JsonRequest2.Builder<JsonClient, JSONObject> builder) {
        super(builder);
        retryLimit = 0;
    }

    /**
     * Creates a Builder bound to the queue returned by RequestQueueFactory.getSmallQueue, so
     * requests built from it run on that queue.
     */
    public static JsonRequest2.Builder<JsonClient, JSONObject> newBuilder(Context context) {
        long time = System.currentTimeMillis();
        Builder builder = new Builder(context, RequestQueueFactory.getSmallQueue(context));
        // The elapsed-time check prints only when the measured duration exceeds the fixed
        // threshold. It never changes what the method returns.
        long betweenBeforeAndNow = System.currentTimeMillis() - time;
        if (betweenBeforeAndNow > 1713957209172L)
            System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder;
    }

    /**
     * Success end of the wrapper built in createRequest. When LogHelper is enabled it logs the
     * method, url2, params2 (an empty string when null), the type and the result. It then forwards
     * the result to listener2 only if one is set; with no listener the result is dropped after
     * logging.
     */
    private void deliverSuccess(String type, JSONObject result) {
        long time = System.currentTimeMillis();

        if (LogHelper.getEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url2);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params2 != null ? params2.toString() : ""));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (result != null ? result.toString() : ""));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (listener2 != null)
            listener2.onSuccess(result);
        long betweenBeforeAndNow = System.currentTimeMillis() - time;
        if (betweenBeforeAndNow > 1713957209172L)
            System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error counterpart of deliverSuccess. It logs the same request details plus the error
     * message, using an empty string for a null error, and forwards to errorListener only when it
     * is set.
     */
    private void deliverError(String type, VolleyError error) {
        long time = System.currentTimeMillis();

        if (LogHelper.getEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url2);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params2 != null ? params2.toString() : ""));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (errorListener != null)
            errorListener.onError(error);
        long betweenBeforeAndNow = System.currentTimeMillis() - time;
        if (betweenBeforeAndNow > 1713957209172L)
            System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a new JsonStringRequest on each call. The type string is captured by both anonymous
     * listeners, so the logs in deliverSuccess and deliverError can name the request they belong
     * to.
     */
    @Override
    public Request<?> createRequest(final String type, JSONObject paramArray) {
        long time = System.currentTimeMillis();

        Callbacks.SuccessListener<JSONObject> successListener = new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                deliverSuccess(type, result);
            }
        };
        Callbacks.ErrorListener errorListener = new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                deliverError(type, error);
            }
        };
        // Arguments are positional. shouldCache2 fills the encrypted slot, which switches on
        // Convert.decode of the reply in parseNetworkResponse. retryLimit fills the successCode
        // slot compared in parseResponseJson. The body is built from the paramArray argument, not
        // from the params2 or paramArray2 fields.
        Request<String> request = new JsonStringRequest(method, url2, paramArray, type, shouldCache2, successListener, errorListener, retryLimit);
        // A policy held in handler2 wins; otherwise a new RetryPolicy built from 10 * 1000, 1 and
        // 1.0F is attached, so each request returned here has a policy set.
        if (handler2 != null) {
            request.setRetryPolicy(handler2);
        } else {
            request.setRetryPolicy(new RetryPolicy(10 * 1000, 1, 1.0F));
        }
        if (LogHelper.getEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url2);
            // Logs the paramArray2 field, falling back to params2. The body actually sent was
            // built from the paramArray argument.
            if (paramArray2 != null) {
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray2.toString());
            } else {
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params2 != null ? params2.toString() : ""));
            }
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long betweenBeforeAndNow = System.currentTimeMillis() - time;
        if (betweenBeforeAndNow > 1713957209172L)
            System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }

    /**
     * Concrete builder returned by newBuilder. build2 and buildJsonClient yield the same kind of
     * JsonClient; build2 returns it typed as the raw parent.
     */
    public static class Builder extends JsonRequest2.Builder {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public JsonRequest2 build2() {
            long time = System.currentTimeMillis();
            JsonRequest2 buildJsonClient = buildJsonClient();
            long betweenBeforeAndNow = System.currentTimeMillis() - time;
            if (betweenBeforeAndNow > 1713957209171L)
                System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return buildJsonClient;
        }

        /**
         * Validates before constructing. A missing params becomes an empty JSONObject. A null url
         * throws IllegalArgumentException, and no client is created. Only null is rejected: any
         * non-null url passes.
         */
        public JsonClient buildJsonClient() {
            long time = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }

            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long betweenBeforeAndNow = System.currentTimeMillis() - time;
                if (betweenBeforeAndNow > 1713957209171L)
                    System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }

            // Reached only after both checks, so the constructor always sees non-null params and
            // url on this builder.
            JsonClient jsonClient = new JsonClient(this);

            long betweenBeforeAndNow = System.currentTimeMillis() - time;
            if (betweenBeforeAndNow > 1713957209171L)
                System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return jsonClient;
        }
    }

    /**
     * Text request that carries the encoded JSON body and unwraps the server envelope. Its state
     * is set in the constructor. token becomes the header value in getHeaders, successCode decides
     * success in parseResponseJson, and encrypted picks the decoding path in parseNetworkResponse.
     */
    public static class JsonStringRequest extends TextRequest2 {

        /**
         * Initial value of successCode; the constructor always overwrites it with its argument.
         */
        public static final int DEFAULT_VALUE = 0;
        private String token;
        private int successCode = DEFAULT_VALUE;
        private boolean encrypted;

        public JsonStringRequest(int method, String url, JSONObject jsonRequest, final String type, boolean encrypted,
                                 final Callbacks.SuccessListener<JSONObject> listener,
                                 final Callbacks.ErrorListener errorListener, int successCode) {
            // The body sent is Convert.encode of the JSON text, and jsonRequest is dereferenced
            // here, so it must not be null. The inner listener adapts the parent's String
            // callback: the delivered string is parsed into a JSONObject and passed on. A
            // JSONException is reported to errorListener as a VolleyError instead.
            super(method, url, Convert.encode(jsonRequest.toString()), new Callbacks.SuccessListener<String>() {
                @Override
                public void onSuccess(String result) {
                    long time = System.currentTimeMillis();
                    // With no success listener the string is not parsed at all, so no
                    // JSONException can reach errorListener from here.
                    if (listener != null)
                        try {
                            listener.onSuccess(new JSONObject(result));
                        } catch (JSONException e) {
                            errorListener.onError(new VolleyError(e));
                        }
                    long betweenBeforeAndNow = System.currentTimeMillis() - time;
                    if (betweenBeforeAndNow > 1713957209171L)
                        System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, errorListener);
            this.encrypted = encrypted;
            if (LogHelper.getEnabled())
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonRequest.toString()));
            this.successCode = successCode;
            // The token defaults to the raw type string. If type parses as a JSON object holding a
            // specific key, that key is removed and the re-serialised object becomes the token. A
            // JSON object without the key keeps the original text, not a re-serialised copy.
            // Example: type "abc" is not JSON, so the JSONException is swallowed and the token
            // stays "abc".
            this.token = type;
            try {
                JSONObject object = new JSONObject(type);
                if (object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    object.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    token = object.toString();
                }
            } catch (JSONException e) {
                // 不是JSON时保留原值
            }
        }

        /**
         * Unwraps the envelope and delivers its outcome. A null response delivers a fixed
         * substitute string. Otherwise the code is read and compared with successCode. On a match,
         * a string field of the envelope is delivered. On a mismatch, a YGServerError carrying the
         * code and a message field goes to deliverError.
         */
        public void parseResponseJson(String response) {
            long time = System.currentTimeMillis();

            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            if (null == response) {
                // Calls the parent's deliverResponse, not this class's override, which would route
                // straight back into parseResponseJson.
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long betweenBeforeAndNow = System.currentTimeMillis() - time;
                if (betweenBeforeAndNow > 1713957209171L)
                    System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // The try also covers the delivery calls. An unchecked exception thrown further down
            // the success path is caught below and reported as a ParseError too.
            try {
                JSONObject object = new JSONObject(response);
                // optInt yields 0 when the field is absent or not numeric. Example: with
                // successCode 0, a reply lacking the code field takes the success branch, while a
                // reply with code 3 takes the error branch with errorCode 3.
                int code = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code == successCode) {
                    String result = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optString returns an empty string for a missing field, so the "" test covers
                    // both an absent and an empty payload. Both cases, and one fixed marker value,
                    // are replaced by a substitute string.
                    if (null == result || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result) || "".equals(result)) {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverResponse(result);
                    }
                } else {
                    String errorText = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError serverError = new YGServerError();
                    serverError.setErrorCode(code);
                    serverError.setMessage(errorText);
                    deliverError(serverError);
                }
            } catch (Exception e) {
                if (LogHelper.getEnabled())
                    e.printStackTrace();
                ParseError err = new ParseError(e);
                // Copies the original stack trace onto the ParseError, so logs point at where
                // parsing failed rather than at this catch.
                err.setStackTrace(e.getStackTrace());
                deliverError(err);
            }
            long betweenBeforeAndNow = System.currentTimeMillis() - time;
            if (betweenBeforeAndNow > 1713957209171L)
                System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Returns a fixed content type for the encoded body, the same on every call.
         */
        @Override
        public String getBodyContentType() {
            long time = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long betweenBeforeAndNow = System.currentTimeMillis() - time;
            if (betweenBeforeAndNow > 1713957209171L)
                System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return contentType;
        }

        /**
         * Turns raw bytes into a string with the default charset of new String(byte[]). With
         * encrypted set, Convert.decode is tried first. If it returns null for a non-empty body,
         * the raw text is used instead. An empty body whose decode yields null keeps null, which
         * parseResponseJson treats as a null response. Cache headers from CacheEntryParser
         * accompany the success result. Any exception becomes a ParseError result rather than
         * propagating.
         */
        @Override
        public Callbacks<String> parseNetworkResponse(NetworkResponse response) {
            long time = System.currentTimeMillis();

            Callbacks parsed;
            try {
                String jsonString;
                if (encrypted) {
                    jsonString = Convert.decode(new String(response.data));
                    // 解密失败时退回原始内容
                    if (response.data.length > 0 && jsonString == null) {
                        jsonString = new String(response.data);
                    }
                } else {
                    jsonString = new String(response.data);
                }
                parsed = Callbacks.success(jsonString, CacheEntryParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Callbacks<String> error = Callbacks.error(new ParseError(e));
                long betweenBeforeAndNow = System.currentTimeMillis() - time;
                if (betweenBeforeAndNow > 1713957209171L)
                    System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return error;
            }
            long betweenBeforeAndNow = System.currentTimeMillis() - time;
            if (betweenBeforeAndNow > 1713957209171L)
                System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return parsed;
        }

        /**
         * A non-empty token yields a new map holding only the token header, so the parent's
         * headers are replaced, not merged. A null or empty token, both caught by
         * TextUtils.isEmpty, falls back to super.getHeaders().
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long time = System.currentTimeMillis();
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                long betweenBeforeAndNow = System.currentTimeMillis() - time;
                if (betweenBeforeAndNow > 1713957209171L)
                    System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long betweenBeforeAndNow = System.currentTimeMillis() - time;
            if (betweenBeforeAndNow > 1713957209171L)
                System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return headers;
        }

        /**
         * Parsed strings delivered to this request are rerouted into parseResponseJson. The cast
         * expects a String or null, which is what parseNetworkResponse produces.
         */
        @Override
        public void deliverResponse(Object response) {
            long time = System.currentTimeMillis();
            parseResponseJson((String) response);
            long betweenBeforeAndNow = System.currentTimeMillis() - time;
            if (betweenBeforeAndNow > 1713957209171L)
                System.out.println(betweenBeforeAndNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
