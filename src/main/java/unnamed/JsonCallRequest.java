/*
 * Wraps a JSON HTTP call as a Volley request built from a base ApiRequest3 builder plus two
 * JSONObject listeners. JsonRequestBuilder collects the URL, method, body, retry policy and
 * callbacks, and build() hands itself to the constructor, which copies the listeners and installs
 * a wrapper as the inherited success listener. createRequest turns the request into an
 * EncodedJsonRequest whose callbacks go to handleResponse or handleError; these log the call and
 * then invoke the inherited listeners. On success the wrapper first passes the parameters cached
 * by buildParams to one listener and then the server's JSONObject to the other, so buildParams
 * must run before a reply arrives for the first listener to see a non-null value.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.SuccessListener;

/**
 * A request {@link ApiRequest3} specialized for JSON responses.
 * Requests should be built with the {@link JsonCallRequest.JsonRequestBuilder} builder.
 */
public final class JsonCallRequest extends ApiRequest3 {

    /**
     * Copied from the builder at construction; in the success wrapper it receives the server's
     * JSONObject, after the parameter listener has run.
     */
    private final SuccessListener<JSONObject> successListener3;

    /**
     * Invoked only from the success wrapper, and only with the parameters cached by buildParams,
     * never with a VolleyError.
     */
    private final SuccessListener<JSONObject> errorListener2;

    /**
     * Holds the last result of buildParams and is read back through getResponse; it is null until
     * that method runs.
     */
    private JSONObject response;

    /**
     * @param builder the {@link JsonCallRequest.JsonRequestBuilder} builder to use.
     */
    public JsonCallRequest(final JsonRequestBuilder builder) {
        // The base builder carries every value set through setUrl, setMethod, setRetryPolicy, the
        // body setters and setErrorCallback.
        super(JsonRequestBuilder.getBaseBuilder(builder));
        successListener3 = JsonRequestBuilder.getSuccessListener(builder);
        errorListener2 = JsonRequestBuilder.getErrorListener(builder);

        // Forwards the built parameters and then the result to the builder's listeners.
        successListener = new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Each listener is null-checked on its own, so either may be left unset on the
                // builder; when both are set, the parameter listener fires before the result
                // listener.
                if (JsonCallRequest.getErrorListener(JsonCallRequest.this) != null) {
                    // getErrorListener returns a raw type, so the cached JSONObject is passed
                    // without a generic check; it is null if buildParams never ran.
                    JsonCallRequest.getErrorListener(JsonCallRequest.this).onSuccess(getResponse(JsonCallRequest.this));
                }
                if (JsonCallRequest.getSuccessListener(JsonCallRequest.this) != null) {
                    JsonCallRequest.getSuccessListener(JsonCallRequest.this).onSuccess(jsonObject);
                }

            }
        };
    }

    /**
     * Static accessors like this one expose the private listener fields to the anonymous wrapper
     * and to other callers, returning raw SuccessListener types.
     */
    public static SuccessListener getErrorListener(JsonCallRequest jsonCallRequest) {
        return jsonCallRequest.errorListener2;
    }

    /**
     * Called by the EncodedJsonRequest success callback with the tag captured in createRequest. It
     * logs the method, url, object params, tag and reply, then calls the inherited
     * successListener, which is the wrapper installed by the constructor.
     */
    private void handleResponse(String tag, JSONObject response) {
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // A null parameter object or a null reply is logged as an empty string rather than
        // throwing.
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (successListener != null) {
            successListener.onSuccess(response);
        }
    }

    public static JSONObject getResponse(JsonCallRequest jsonCallRequest) {
        return jsonCallRequest.response;
    }

    public static SuccessListener getSuccessListener(JsonCallRequest jsonCallRequest) {
        return jsonCallRequest.successListener3;
    }


    /**
     * Error counterpart of handleResponse. It writes the same log sequence with the error message
     * in place of the reply, then passes the VolleyError to the inherited errorListener's onError,
     * not to either JSONObject listener.
     */
    private void handleError(String tag, VolleyError error) {
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        // A null error logs an empty string; if getMessage itself returns null, string
        // concatenation writes it as the text null.
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }

    @Override
    public JSONObject buildParams() {
        // Caching the base result here is what lets the success wrapper hand the parameters to the
        // first listener later; each call overwrites the cache.
        response = super.buildParams();
        return response;
    }

    @Override
    public Request<?> createRequest(String tag, JSONObject body) {
        // The lambdas capture tag, so both handlers log the same tag the request was created with;
        // priority comes straight from the inherited field.
        Request<JSONObject> request = new EncodedJsonRequest(this.method, this.url, body, tag, jsonObject -> handleResponse(tag, jsonObject), volleyError -> handleError(tag, volleyError), priority);
        RetryPolicy policy;
        // A caller-supplied policy wins; otherwise a new RetryPolicy with 30000, 0 and 1.0F is
        // created for each request, so requests never share one default instance.
        if (retryPolicy != null) {
            policy = retryPolicy;
        } else {
            policy = new RetryPolicy(30000, 0, 1.0F);
        }
        request.setRetryPolicy(policy);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // When an array body is set, it is logged in place of the object body even if both are
        // present; with neither set, an empty string is logged.
        if (jsonArrayParams != null) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArrayParams.toString());
        } else {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
        }
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }

    /**
     * A builder for a JsonCallRequest that can be used to make request building simpler.
     * A {@link ApiRequest3.Builder} holds the base request values, with JsonRequestBuilder
     * adding the listeners specific to JSON call requests.
     */
    public static class JsonRequestBuilder {

        /**
         * The base request builder.
         */
        private final ApiRequest3.Builder baseBuilder;

        /**
         * The listener for success.
         */
        private SuccessListener<JSONObject> successListener;

        /**
         * The listener notified with the built parameters before the success listener.
         */
        private SuccessListener<JSONObject> errorListener;

        /**
         * The builder for setting base values and then using a request.
         *
         * @param c the context to use for the builder
         */
        public JsonRequestBuilder(final Context c) {
            // The base builder is created once per JsonRequestBuilder and receives every value
            // except the two JSONObject listeners.
            baseBuilder = ApiRequest3.createBuilder(c);
        }

        public static SuccessListener getErrorListener(JsonRequestBuilder jsonRequestBuilder) {
            return jsonRequestBuilder.errorListener;
        }

        public static SuccessListener getSuccessListener(JsonRequestBuilder jsonRequestBuilder) {
            return jsonRequestBuilder.successListener;
        }

        public static ApiRequest3.Builder getBaseBuilder(JsonRequestBuilder jsonRequestBuilder) {
            return jsonRequestBuilder.baseBuilder;
        }

        /**
         * 构建JSON请求
         *
         * @return 构建的JSON请求
         */
        public JsonCallRequest build() {
            // Each call creates a new request that copies the current listener references, so
            // setting a listener afterwards does not change requests already built.
            return new JsonCallRequest(this);
        }

        public JsonRequestBuilder setSuccessListener(SuccessListener<JSONObject> success) {
            successListener = success;
            return this;
        }

        /**
         * Like the other non-listener setters, it keeps nothing on this builder and returns this
         * for chaining.
         */
        public JsonRequestBuilder setResponse(JSONObject jSONObject) {
            baseBuilder.setJsonObject(jSONObject);
            return this;
        }

        public JsonRequestBuilder setMethod(int method) {
            baseBuilder.setMethod(method);
            return this;
        }

        /**
         * Stores the listener that receives the cached parameters on success; failures take the
         * inherited errorListener path in handleError instead.
         */
        public JsonRequestBuilder setErrorListener(SuccessListener<JSONObject> error) {
            errorListener = error;
            return this;
        }

        public JsonRequestBuilder setTimeout(int timeout) {
            baseBuilder.setMethod(timeout);
            return this;
        }

        public JsonRequestBuilder setRetryPolicy(RetryPolicy retryPolicy) {
            baseBuilder.setRetryPolicy(retryPolicy);
            return this;
        }

        /**
         * In createRequest's logging, the array body takes precedence over the object body.
         */
        public JsonRequestBuilder setArrayBody(JSONArray arrayBody) {
            baseBuilder.setJsonArray(arrayBody);
            return this;
        }

        /**
         * Takes the onError-style ErrorListener, unlike setErrorListener, which takes a JSONObject
         * SuccessListener.
         */
        public JsonRequestBuilder setErrorCallback(ErrorListener errorCallback) {
            baseBuilder.setErrorListener(errorCallback);
            return this;
        }

        public JsonRequestBuilder setUrl(String url) {
            baseBuilder.setUrl(url);
            return this;
        }
    }
}
