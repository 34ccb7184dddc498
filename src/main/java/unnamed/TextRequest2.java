/*
 * A Volley request whose string body is sent as UTF-8. Volley's parse step wraps the raw response,
 * passes it to the subclass parser, and turns the result into a success with its cache entry or an
 * error. Successes go to the result callback.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

/**
 * 以文本为请求体的 Volley 请求：请求体按 UTF-8 发送，结果交给结果回调，失败交给失败回调；
 * 子类把收到的响应（{@link NetworkResponse}）解析成 {@link Callbacks}。
 */
public abstract class TextRequest2<T> extends Request<T> {

    private final Callbacks.ResultCallback<T> listener;
    private final String body;

    public TextRequest2(int method, String url, String body, Callbacks.ResultCallback<T> listener, Callbacks.ErrorCallback errorListener) {
        // The error callback is adapted to Volley's error listener; a null callback leaves none.
        super(method, url, errorListener == null ? null : errorListener::onError);
        this.body = body;
        this.listener = listener;
    }

    /** 解析收到的响应：成功的结果（带缓存信息）或失败的错误 */
    public abstract Callbacks<T> parseNetworkResponse(NetworkResponse response);

    @Override
    protected final Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        Callbacks<T> parsed = parseNetworkResponse(new NetworkResponse(response));
        // The subclass parser must return a non-null result here.
        return parsed.isSuccess() ? Response.success(parsed.result, parsed.cacheEntry) : Response.error(parsed.error);
    }

    @Override
    public void deliverResponse(T response) {
        // With no result callback, successes are dropped.
        if (listener != null) {
            listener.onResult(response);
        }
    }

    /** 创建请求时给的 URL（子类可在 {@link #getUrl()} 中为它加上前缀） */
    public String getOriginUrl() {
        return super.getUrl();
    }

    @Override
    public byte[] getBody() {
        // A null body sends no body.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }
}
