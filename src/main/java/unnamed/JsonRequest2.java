/*
 * Base for JSON requests that are built through a nested builder and placed on a Volley
 * RequestQueue. A subclass's Builder collects the URL, parameters, callbacks, retry policy and
 * queue, and build2 produces the request, whose constructor copies those fields. send then builds
 * a signed body from device information and server time, chooses object or array parameters, asks
 * the subclass's createRequest for the Volley Request and adds it to the queue. The
 * self-referencing type parameter T lets build2 return the concrete subclass, and U is the result
 * type handed to the result callback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequest2<T extends JsonRequest2<T, U>, U> {
    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    @NonNull
    public String url2;
    public RequestQueue queue2;
    public JSONObject params2;
    public Callbacks.ResultCallback<U> listener2;
    public Callbacks.ErrorCallback errorListener;
    public RetryPolicy handler2;

    public JSONArray paramArray2;
    public Context context3;
    public int retryLimit;
    public int method;
    public boolean shouldCache2;

    /**
     * Builds the default parameters
     */
    public JSONObject buildParams() {
        long startTimer = System.currentTimeMillis();
        // A non-empty paramArray2 wins and params2 is ignored. For example, an array of two
        // elements goes through wrapJsonArray, while a null or zero-length array falls back to
        // wrapping params2, which may itself be null.
        JSONObject paramObject = (paramArray2 == null || paramArray2.length() <= 0)
                ? UrlBuilder.wrapJsonObject(params2)
                : UrlBuilder.wrapJsonArray(paramArray2);
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209165L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        return paramObject;
    }

    public String buildBody(boolean shouldEncrypt) throws JSONException {
        long startTimer = System.currentTimeMillis();
        // Starts from the device information for context3, then adds the server time under a key
        // produced by StringDecoder.
        JSONObject data = UrlBuilder.buildDeviceInfoJson(context3);
        data.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), ServerTimeUtil.getServerTime());

        // The encoded string is made from data as it stands at this point, so it includes the
        // server time but not the entry added next. send always passes false, so it takes the
        // plain form.
        final String ambiguousData = shouldEncrypt ? Convert.toEncryptedString(data) : Convert.toPlainString(data);
        data.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), ambiguousData);

        // Signing runs last, after both entries are in place, and works on data itself before it
        // is turned into the returned string.
        RequestSigner.sign(data);
        String result = data.toString();
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209165L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        return result;
    }

    public abstract Request<?> createRequest(String body, JSONObject params);

    /**
     * Copies every builder field into the request: errorListenerHolder becomes errorListener and
     * retryCount becomes retryLimit. Later reassignments on the builder don't reach an already
     * built request, though mutable objects such as params are shared by reference.
     */
    public JsonRequest2(Builder<T, U> builder) {
        this.params2 = builder.params;
        this.paramArray2 = builder.paramArray;
        this.url2 = builder.url;
        this.listener2 = builder.listener;
        this.errorListener = builder.errorListenerHolder;
        this.context3 = builder.context;
        this.handler2 = builder.handler;
        this.queue2 = builder.queue;
        this.retryLimit = builder.retryCount;
        this.method = builder.method;
        this.shouldCache2 = builder.shouldCache;
    }

    /**
     * Builds the unencrypted body and the parameters, lets the subclass turn them into a Volley
     * Request, and enqueues it. A JSONException from either build step is printed, and the request
     * is then not queued.
     */
    public final void send() {
        long startTimer = System.currentTimeMillis();

        try {
            String body = buildBody(false);
            JSONObject params = buildParams();

            // createRequest receives only the body and params; anything else it needs, such as
            // method or listeners, comes from this object's fields.
            Request<?> request = createRequest(body, params);
            queue2.add(request);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957209165L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * Create the builder class for deriving types
     */
    public static abstract class Builder<T extends JsonRequest2<T, U>, U> {
        public JSONObject params;
        public String url;
        public JSONArray paramArray;
        public Callbacks.ResultCallback<U> listener;
        public Callbacks.ErrorCallback errorListenerHolder;
        public RequestQueue queue;
        public RetryPolicy handler;
        public Context context;
        public int method;
        /**
         * Defaults to 1 unless setRetryCount changes it, and is copied into retryLimit.
         */
        public int retryCount = 1;
        public boolean shouldCache;

        /**
         * Context and queue are required up front; caching starts enabled, and method stays 0
         * unless setMethod is called.
         */
        public Builder(Context context, RequestQueue queue) {
            this.context = context;
            this.queue = queue;
            this.shouldCache = true;
        }

        /**
         * Each setter stores its value and returns this builder so calls can be chained. The
         * return type is Builder, not the subclass, so a subclass-only setter called after one of
         * these needs a cast.
         */
        public Builder<T, U> setParams(JSONObject params) {
            long startTimer = System.currentTimeMillis();
            this.params = params;
            long elapsedTime = System.currentTimeMillis() - startTimer;
            if (elapsedTime > 1713957209165L)
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return this;
        }

        public Builder<T, U> setHandler(RetryPolicy handler) {
            long startTimer = System.currentTimeMillis();
            this.handler = handler;
            long elapsedTime = System.currentTimeMillis() - startTimer;
            if (elapsedTime > 1713957209165L)
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long startTimer = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long elapsedTime = System.currentTimeMillis() - startTimer;
            if (elapsedTime > 1713957209165L)
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            long startTimer = System.currentTimeMillis();
            this.url = url;
            long elapsedTime = System.currentTimeMillis() - startTimer;
            if (elapsedTime > 1713957209165L)
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return this;
        }

        public Builder<T, U> setListener(Callbacks.ResultCallback<U> listener) {
            long startTimer = System.currentTimeMillis();
            this.listener = listener;
            long elapsedTime = System.currentTimeMillis() - startTimer;
            if (elapsedTime > 1713957209165L)
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return this;
        }

        public Builder<T, U> setErrorListener(Callbacks.ErrorCallback listener) {
            long startTimer = System.currentTimeMillis();
            this.errorListenerHolder = listener;
            long elapsedTime = System.currentTimeMillis() - startTimer;
            if (elapsedTime > 1713957209165L)
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return this;
        }

        public Builder<T, U> setMethod(int method) {
            long startTimer = System.currentTimeMillis();
            this.method = method;
            long elapsedTime = System.currentTimeMillis() - startTimer;
            if (elapsedTime > 1713957209165L)
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return this;
        }

        public Builder<T, U> setRetryCount(int count) {
            long startTimer = System.currentTimeMillis();
            this.retryCount = count;
            long elapsedTime = System.currentTimeMillis() - startTimer;
            if (elapsedTime > 1713957209165L)
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return this;
        }

        /**
         * When this array is non-empty, buildParams sends it instead of the object set through
         * setParams.
         */
        public Builder<T, U> setParamArray(JSONArray params) {
            long startTimer = System.currentTimeMillis();
            this.paramArray = params;
            long elapsedTime = System.currentTimeMillis() - startTimer;
            if (elapsedTime > 1713957209165L)
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return this;
        }

        /**
         * Returns the concrete request type T; the JsonRequest2 constructor takes a builder and
         * copies its fields.
         */
        public abstract T build2();
    }
}
