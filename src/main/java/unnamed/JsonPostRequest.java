/*
 * Sends one JSON POST through the shared OkHttp client and turns the reply into a success or an
 * error callback. execute builds the request from buildRequestBody and buildHeaders, then enqueues
 * it. buildRequestBody uses the JSON from buildParams as the body, and buildHeaders puts the
 * signed body, merged with the configured map, into a single header. The reply is gunzipped and
 * parsed by parseResponse. When the reply code matches the success code, its data object goes to
 * the success listener; any other code, a parse error or a transport failure goes through
 * notifyError. cancel stops the call and clears both listeners.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPostRequest extends ApiRequest3 {
    /**
     * Kept after construction so that buildSignedBody can merge its headers map into the signed
     * body on every call.
     */
    private CacheConfigBuilder config;
    /**
     * Holds the handle of the call in flight. execute sets it and cancel clears it.
     */
    private Call call;

    @Override
    public JSONObject buildParams() {
        long start = System.currentTimeMillis();
        JSONObject params = super.buildParams();
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1713957214071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Central error path. Each failure source converts here and reports to the error listener, and
     * nothing is reported once cancel has cleared the listener.
     */
    private void notifyError(final Exception exception) {
        long start = System.currentTimeMillis();
        if (errorListener == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1713957214071L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The conversion may yield null, and in that case the error is dropped silently.
        final VolleyError volleyError = ErrorUtils.convertException(exception);
        if (volleyError != null) {
            errorListener.onError(volleyError);
        }
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1713957214071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serialises whatever buildParams returns, so overrides of the parameters change the posted
     * body directly.
     */
    private RequestBody buildRequestBody() {
        long start = System.currentTimeMillis();
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), buildParams().toString());
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1713957214071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Static bridge that lets the anonymous OkHttp callback reach the private notifyError.
     */
    public static void handleFailure(final JsonPostRequest request, final Exception exception) {
        long start = System.currentTimeMillis();
        request.notifyError(exception);
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1713957214071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the config's store to the superclass and keeps the config itself for the header
     * merge.
     */
    public JsonPostRequest(final CacheConfigBuilder config) {
        super(config.store);
        this.config = config;
    }

    /**
     * Runs on the OkHttp callback thread, so both listeners are invoked on that thread.
     */
    private void parseResponse(final Response response) throws IOException {
        long start = System.currentTimeMillis();
        final ResponseBody body = response.body();
        // A reply without a body counts as an error, and the success listener is not called.
        if (body == null) {
            this.notifyError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1713957214071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reads the whole body into memory and gunzips it before any JSON parsing. An IOException
        // thrown here propagates to the caller instead of going to notifyError.
        final String content = FileUtils4.gunzipToString(body.bytes());
        try {
            JSONObject json = new JSONObject(content);
            // optInt gives 0 when the key is missing or not numeric, so a reply without a code
            // takes the error branch unless the success code is also 0.
            final int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // the code that marks a successful server reply
            if (code == JsonRequest.CODE_SUCCESS) {
                // optJSONObject gives null when the entry is absent or not an object, so the
                // listener can receive null.
                final JSONObject data = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final Callbacks.ResultCallback<JSONObject> listener = this.successListener;
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
            else {
                // The server's code and message are carried inside a YGServerError, so listeners
                // can tell server rejections apart from transport failures.
                final String message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final YGServerError serverError = new YGServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(message);
                this.notifyError(serverError);
            }
        }
        catch (JSONException e) {
            // Malformed reply text goes to the error listener rather than escaping the callback.
            this.notifyError(e);
        }
        final long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1713957214071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String buildSignedBody(final boolean flag) throws JSONException {
        long start = System.currentTimeMillis();
        String signedBody = super.buildSignedBody(flag);
        final Map<String, String> headers = this.config.headers;
        if (TextUtils.isEmpty(signedBody) || headers == null) {
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1713957214071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return signedBody;
        }
        // Adds the configured entries that the body does not already contain
        JSONObject json = null;
        try {
            json = new JSONObject(signedBody);
            // Keys already in the body win. For example, body {"a":1} with headers {a:"x", b:"y"}
            // becomes {"a":1,"b":"y"}.
            for (final String key : headers.keySet()) {
                if (!json.has(key)) {
                    json.put(key, headers.get(key));
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        signedBody = json.toString();
        final long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1713957214071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signedBody;
    }

    /**
     * Called with false. If signing throws, the exception is logged and the request goes out with
     * no headers instead of failing.
     */
    private Headers buildHeaders() {
        long start = System.currentTimeMillis();
        String signedBody = null;
        try {
            signedBody = this.buildSignedBody(false);
        }
        catch (Exception e) {
            DebugLog2.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        if (TextUtils.isEmpty(signedBody)) {
            Headers emptyHeaders = Headers.of();
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1713957214071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return emptyHeaders;
        }
        // addUnsafeNonAscii lets the merged JSON carry non-ASCII characters that a plain add would
        // reject.
        Headers headers = new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), signedBody).build();
        final long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1713957214071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    private Request buildRequest() {
        long start = System.currentTimeMillis();
        // The url comes from the superclass. headers(...) replaces the whole header set with the
        // single signed header.
        final Request request = new Request.Builder().url(url).post(this.buildRequestBody()).headers(this.buildHeaders()).build();
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1713957214071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * The listener is read when the reply arrives, not captured at execute, so it can be set or
     * replaced until then.
     */
    public void setSuccessCallback(final Callbacks.ResultCallback<JSONObject> successListener) {
        long start = System.currentTimeMillis();
        this.successListener = successListener;
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1713957214071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also read at delivery time by notifyError. A null listener makes every error path return
     * without reporting.
     */
    public void setErrorCallback(final Callbacks.ErrorCallback listener) {
        long start = System.currentTimeMillis();
        errorListener = listener;
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1713957214071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asynchronous: the method returns once the call is queued. Calling it again overwrites the
     * stored handle, so cancel then reaches only the latest call.
     */
    public final void execute() {
        long start = System.currentTimeMillis();
        this.call = HttpClientHolder.getClient().newCall(this.buildRequest());
        this.call.enqueue(new Callback() {
            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final long callbackStart = System.currentTimeMillis();
                // A response that arrives after cancellation is dropped without touching either
                // listener.
                if (call.isCanceled()) {
                    long callbackEnd = System.currentTimeMillis();
                    long callbackElapsed;
                    if ((callbackElapsed = callbackEnd - callbackStart) > 1713957214070L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                JsonPostRequest.handleResponse(JsonPostRequest.this, response);
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed;
                if ((callbackElapsed = callbackEnd - callbackStart) > 1713957214070L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(final Call call, final IOException e) {
                final long callbackStart = System.currentTimeMillis();
                JsonPostRequest.handleFailure(JsonPostRequest.this, e);
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed;
                if ((callbackElapsed = callbackEnd - callbackStart) > 1713957214070L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1713957214071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the anonymous callback to reach the private parser.
     */
    public static void handleResponse(final JsonPostRequest request, final Response response) throws IOException {
        long start = System.currentTimeMillis();
        request.parseResponse(response);
        final long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1713957214071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listeners are cleared even when there is no active call, so a later reply or failure
     * reports nothing.
     */
    public final void cancel() {
        long start = System.currentTimeMillis();
        final Call current = this.call;
        if (current != null && !current.isCanceled()) {
            // The handle is dropped only after a live call is cancelled. An already cancelled
            // handle stays stored.
            this.call.cancel();
            this.call = null;
        }
        successListener = null;
        errorListener = null;
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1713957214071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
