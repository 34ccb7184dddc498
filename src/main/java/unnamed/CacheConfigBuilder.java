package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置构造器.
 */
public final class CacheConfigBuilder {

    public final ApiRequest3.Builder store;
    public Map<String, String> headers;

    /**
     * Instantiates a new Builder.
     *
     * @param context the context
     */
    private CacheConfigBuilder(final Context context) {
        this.store = ApiRequest3.createBuilder(context);
    }

    /**
     * Create cache config builder.
     *
     * @param context the context
     * @return the cache config builder
     */
    public static CacheConfigBuilder create(final Context context) {
        long startTime = System.currentTimeMillis();
        CacheConfigBuilder builder = new CacheConfigBuilder(context);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * 设置重试策略.
     *
     * @param interceptor {@link RetryPolicy}
     * @return this builder
     */
    public CacheConfigBuilder withInterceptor(final RetryPolicy interceptor) {
        long startTime = System.currentTimeMillis();
        this.store.setRetryPolicy(interceptor);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 请求方法（如 1: POST）.
     *
     * @param limit the request method
     * @return this builder
     */
    public CacheConfigBuilder withLimit(final int limit) {
        long startTime = System.currentTimeMillis();
        this.store.setMethod(limit);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 头部 request headers for the request.
     *
     * @param key   header key
     * @param value header value
     * @return this builder
     */
    public CacheConfigBuilder putHeader(final String key, final String value) {
        long startTime = System.currentTimeMillis();
        if(this.headers == null) {
            this.headers = new HashMap<>();
        }

        this.headers.put(key, value);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 结果回调.
     *
     * @param callback the callback
     * @return this builder
     */
    public CacheConfigBuilder withResultCallback(final Callbacks.ResultCallback<JSONObject> callback) {
        long startTime = System.currentTimeMillis();
        this.store.setSuccessListener(callback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Add json array cache config builder.
     *
     * @param array the json array
     * @return the cache config builder
     */
    public CacheConfigBuilder addJsonArray(final JSONArray array) {
        long startTime = System.currentTimeMillis();
        this.store.setJsonArray(array);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * to type Request.
     *
     * @param <T> the result type
     * @return the typed request
     */
    public <T> DataRequest<T> toRequest() {
        long startTime = System.currentTimeMillis();
        DataRequest<T> request = new DataRequest<T>(this);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Add json object cache config builder.
     *
     * @param object the json object
     * @return the cache config builder
     */
    public CacheConfigBuilder addJsonObject(final JSONObject object) {
        long startTime = System.currentTimeMillis();
        this.store.setJsonObject(object);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 请求地址.
     *
     * @param tag the url of the request
     * @return the cache config builder
     */
    public CacheConfigBuilder withTag(final String tag) {
        long startTime = System.currentTimeMillis();
        this.store.setUrl(tag);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 错误回调.
     *
     * @param callback the callback
     * @return the builder
     */
    public CacheConfigBuilder withItemCallback(final Callbacks.ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        this.store.setErrorListener(callback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 请求体中的一个参数.
     *
     * @param key   the parameter name
     * @param value the parameter value
     * @return this builder
     */
    public CacheConfigBuilder addParam(final String key, final Object value) {
        JSONObject body = ApiRequest3.Builder.getJsonObject(this.store);
        if (body == null) {
            body = new JSONObject();
            this.store.setJsonObject(body);
        }
        try {
            body.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    /**
     * 请求优先级.
     *
     * @param retry the request priority
     * @return the builder
     */
    public CacheConfigBuilder withRetry(final int retry) {
        long startTime = System.currentTimeMillis();
        this.store.setPriority(retry);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
