package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 网络请求的解析结果（成功的数据或失败的错误），以及请求用到的回调接口
 */
public class Callbacks<T> {

    /** 请求成功 */
    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    /** 请求失败（也可直接交给 Volley 的请求） */
    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    /** 结果回调 */
    public interface ResultCallback<T> {
        void onResult(T result);
    }

    /** 失败回调 */
    public interface ErrorCallback {
        void onError(VolleyError error);
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private Callbacks(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Callbacks<T> success(T result, Cache.Entry cacheEntry) {
        return new Callbacks<>(result, cacheEntry, null);
    }

    public static <T> Callbacks<T> error(VolleyError error) {
        return new Callbacks<>(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
