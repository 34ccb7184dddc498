/*
 * Builds and sends Volley JSON requests whose settings are collected by the nested Builder and
 * copied once into this class's public fields. A caller gets a Builder from createBuilder or
 * Builder.create, sets a URL and any parameters, callbacks, method, priority and retry policy,
 * then calls build. postEncrypted or postPlain then makes a signed body from device info and a
 * timestamp, wraps the JSON parameters with device info, and adds the resulting JsonRequest to the
 * queue. Volley's outcome returns through handleResponse or handleError, which log the exchange
 * and forward it to the caller's callbacks.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest3 {

    // 日志 TAG，用于区分日志来源
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Never null for an instance made through Builder.build, which puts in an empty JSONObject
     * when none was set; the field is public, so it can still be reassigned later.
     */
    public JSONObject jsonParams;             // JSON对象参数
    /**
     * May be null; buildParams uses it only when it holds at least one element, and otherwise
     * falls back to jsonParams.
     */
    public JSONArray jsonArrayParams;         // JSON数组参数
    /**
     * Builder.build throws before construction when the URL is null, so a built instance always
     * has one.
     */
    @NonNull
    public String url;                        // 请求URL
    /**
     * Optional; when null, a response is only logged.
     */
    public Callbacks.ResultCallback<JSONObject> successListener;  // 请求成功回调
    public Callbacks.ErrorCallback errorListener;       // 请求失败回调
    /**
     * Passed to DeviceInfoHelper.buildDeviceInfoJson when the signed body is built.
     */
    public Context context;                   // 上下文，用于加上设备信息等
    /**
     * When null, createRequest attaches a fixed default policy.
     */
    public RetryPolicy retryPolicy;           // 重试策略
    /**
     * Must be non-null before a post call; a NullPointerException from add is not caught there.
     */
    public RequestQueue requestQueue;         // Volley请求队列
    public int method;                        // 请求方法
    public int priority;                      // 请求优先级

    /**
     * 构造函数，使用 Builder 模式初始化各参数
     *
     * @param builder 构建器，封装了初始化参数
     */
    public ApiRequest3(Builder builder) {
        // Each value is copied once, so later setter calls on the builder don't change this
        // request, though the JSON objects and listeners are the same objects the builder holds.
        this.jsonParams = Builder.getJsonObject(builder);
        // 支持两种类型的传参
        this.jsonArrayParams = Builder.getJsonArray(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.priority = Builder.getPriority(builder);
    }

    /**
     * 创建 Builder 对象，并绑定默认 RequestQueue
     *
     * @param context 上下文
     * @return Builder 实例
     */
    public static Builder createBuilder(Context context) {
        // 使用 Builder 并从 RequestQueueFactory 获取 requestQueue
        return Builder.create(context, RequestQueueFactory.getSmallQueue(context));
    }

    /**
     * 请求成功的回调处理方法
     *
     * @param tag       请求体字符串
     * @param response  返回的 JSONObject 响应
     */
    private void handleResponse(final String tag, final JSONObject response) {
        // The method, URL, jsonParams, the signed body passed as tag and the response are logged
        // before the listener runs, so the log is written even if the listener throws.
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 如果用户指定了成功回调，则进行调用
        if (successListener != null) {
            // Runs only when a listener was set; a null response is passed on as it is.
            successListener.onResult(response);
        }
    }

    /**
     * 请求失败的回调处理方法
     *
     * @param tag   请求体字符串
     * @param error Volley 返回的错误对象
     */
    private void handleError(final String tag, final VolleyError error) {
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        // A null error is logged as an empty string instead of throwing.
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 如果设置了自定义错误监听器，则回调
        if (errorListener != null) {
            // When no error listener was set, the failure is only logged.
            errorListener.onError(error);
        }
    }


    /**
     * 发送请求（使用 Convert.toEncryptedString 处理 JSON 内容）
     */
    public final void postEncrypted() {
        // Only JSONException is caught; when it occurs nothing is queued and no callback fires, so
        // the caller is never told.
        try {
            // 使用 Convert.toEncryptedString 处理 JSON 内容
            String signedBody = buildSignedBody(true);
            // 创建请求对象
            Request<?> request = createRequest(signedBody, buildParams());
            // Volley sends the request later; handleResponse or handleError is reached only
            // through the listeners set in createRequest.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建 params 参数（根据传入的是 JSONObject 还是 JSONArray 进行分别处理）
     *
     * @return 构建后的 JSONObject
     */
    public JSONObject buildParams() {
        JSONObject params;
        // Example: an array holding one object goes to wrapJsonArray; a null or empty array goes
        // to wrapJsonObject with jsonParams, which is at least {} after build.
        if (jsonArrayParams != null && jsonArrayParams.length() > 0) {
            // 仅当 jsonArrayParams 不为空时才走这个分支
            params = DeviceInfoHelper.wrapJsonArray(jsonArrayParams);
        } else {
            // 否则默认处理 JSONObject
            params = DeviceInfoHelper.wrapJsonObject(jsonParams);
        }
        return params;
    }

    /**
     * 创建 Volley 请求对象
     *
     * @param tag       请求体字符串
     * @param params    要发送的 JSON 参数
     * @return 构建完成的 Request 对象
     */
    public Request<?> createRequest(final String tag, final JSONObject params) {
        // 使用优先级构造 JsonRequest
        Request<JSONObject> request = new JsonRequest(
                method,                      // 请求方法
                url,                         // 请求 URL
                params,                      // JSON 参数
                tag,                         // 请求体
                (JSONObject response) -> handleResponse(tag, response),  // 成功回调
                (VolleyError error) -> handleError(tag, error),         // 错误回调
                priority                     // 请求优先级
        );

        // 设置重试策略
        if (retryPolicy != null) {
            // A caller-supplied policy wins; otherwise a fixed default RetryPolicy is attached, so
            // every request created here carries a retry policy.
            request.setRetryPolicy(retryPolicy);
        } else {
            // 默认重试策略
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0f));
        }

        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Whenever jsonArrayParams is non-null it is logged instead of jsonParams, even when
        // empty, although buildParams would have used jsonParams in that case.
        if (jsonArrayParams != null) {
            LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArrayParams.toString());
        } else {
            LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
        }
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        return request;
    }

    /**
     * Builds the request body string that createRequest passes to JsonRequest as tag; it holds
     * only device info, a timestamp and a converted copy of them, not jsonParams or
     * jsonArrayParams.
     */
    public String buildSignedBody(boolean isEncrypt) throws JSONException {
        // A fresh object built from the context, so the fields added below don't touch caller
        // data.
        JSONObject wrappedParams = DeviceInfoHelper.buildDeviceInfoJson(context);
        // The timestamp goes in before conversion, so the converted copy includes it.
        wrappedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis()); // 加入请求时间戳
        // 加密内容
        String encrypted = isEncrypt
                ? Convert.toEncryptedString(wrappedParams)
                : Convert.toPlainString(wrappedParams);
        // The converted string is stored in the same object beside the fields it came from;
        // RequestSigner.sign then sees both, and toString is taken after signing, so anything sign
        // puts into the object is part of the body.
        wrappedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
        // 全部加完后，做签名
        RequestSigner.sign(wrappedParams);
        // 返回完整的请求体
        return wrappedParams.toString();
    }

    /**
     * 发送请求（使用 Convert.toPlainString 处理 JSON 内容）
     */
    public final void postPlain() {
        // Same flow as postEncrypted, differing only in passing false so that
        // Convert.toPlainString produces the stored copy.
        try {
            // 使用 Convert.toPlainString 处理 JSON 内容
            String signedBody = buildSignedBody(false);
            // 创建请求对象
            Request<?> request = createRequest(signedBody, buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builder 模式构建 ApiRequest 对象
     */
    public static class Builder {

        private String url;                                    // 请求 URL
        private Context context;                               // 上下文
        private RetryPolicy retryPolicy;                       // 重试策略
        private JSONObject jsonObject;                         // 单个请求参数
        private JSONArray jsonArray;                             // 多个请求参数
        private RequestQueue requestQueue;                     // Volley 请求队列
        private Callbacks.ErrorCallback errorListener;                   // 自定义错误监听
        private Callbacks.ResultCallback<JSONObject> successListener;    // 自定义成功监听
        /**
         * POST unless setMethod changes it.
         */
        private int method = Request.Method.POST;              // 默认使用 POST 方法
        /**
         * Priority 0 unless setPriority changes it; the value goes straight to JsonRequest.
         */
        private int priority = 0;                      // 默认优先级为 0

        /**
         * Private, so builders come only from create, which also attaches a queue.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * 创建并初始化 Builder
         *
         * @param context       上下文
         * @param requestQueue  Volley 请求队列
         * @return Builder 实例
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            Builder builder = new Builder(context);
            // The queue may be null here; nothing checks it before a post call uses it.
            builder.requestQueue = requestQueue;
            return builder;
        }

        /**
         * Static accessors read by the ApiRequest3 constructor; each returns the builder's current
         * value, or null when it was never set.
         */
        public static JSONArray getJsonArray(Builder builder) {
            return builder.jsonArray;
        }

        public static JSONObject getJsonObject(Builder builder) {
            return builder.jsonObject;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static Callbacks.ResultCallback getSuccessListener(Builder builder) {
            return builder.successListener;
        }

        public static Callbacks.ErrorCallback getErrorListener(Builder builder) {
            return builder.errorListener;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            return builder.retryPolicy;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            return builder.requestQueue;
        }

        public static int getMethod(Builder builder) {
            return builder.method;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }


        /**
         * 设置请求 URL
         *
         * @param url 请求地址
         * @return 当前 Builder 实例
         */
        public Builder setUrl(final String url) {
            // Each setter stores its value and returns this, so calls can be chained before build;
            // setting a value twice keeps the last one.
            this.url = url;
            return this;
        }

        /**
         * 单次请求参数
         *
         * @param jsonObject 参数对象
         * @return 当前 Builder 实例
         */
        public Builder setJsonObject(final JSONObject jsonObject) {
            this.jsonObject = jsonObject;
            return this;
        }

        /**
         * 多个请求参数
         *
         * @param jsonArray 参数数组
         * @return 当前 Builder 实例
         */
        public Builder setJsonArray(final JSONArray jsonArray) {
            // An empty array counts as unset when parameters are wrapped, since buildParams then
            // uses the JSON object.
            this.jsonArray = jsonArray;
            return this;
        }


        /**
         * 设置重试策略
         *
         * @param retryPolicy 重试策略对象
         * @return 当前 Builder 实例
         */
        public Builder setRetryPolicy(final RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /**
         * 设置请求方法（GET/POST 等）
         *
         * @param method 请求方法常量,如 Request.Method.POST
         * @return 当前 Builder 实例
         */
        public Builder setMethod(final int method) {
            this.method = method;
            return this;
        }

        /**
         * 设置请求优先级
         *
         * @param priority 请求优先级
         * @return 当前 Builder 实例
         */
        public Builder setPriority(final int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * 设置成功回调
         *
         * @param successListener 成功回调
         * @return 当前 Builder 实例
         */
        public Builder setSuccessListener(final Callbacks.ResultCallback<JSONObject> successListener) {
            this.successListener = successListener;
            return this;
        }

        /**
         * 设置错误回调
         *
         * @param errorListener 错误回调
         * @return 当前 Builder 实例
         */
        public Builder setErrorListener(final Callbacks.ErrorCallback errorListener) {
            this.errorListener = errorListener;
            return this;
        }


        /**
         * 构建 ApiRequest 对象
         *
         * @return 构建完成的 ApiRequest 实例
         */
        public ApiRequest3 build() {
            // Filling in an empty object means buildParams never wraps a null JSONObject for a
            // built request.
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }

            // Only the URL is required; a missing queue, context or listeners are not checked
            // here.
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The constructor reads this builder's fields at this moment, so the builder can be
            // changed and built again for another request.
            return new ApiRequest3(this);
        }
    }
}
