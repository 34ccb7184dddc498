/*
 * Carries the outcome of one network request: a parsed result with its Volley cache entry, or a
 * VolleyError. The factory methods decide which side is set: success leaves error null, and error
 * leaves result and cacheEntry null. The nested interfaces let one lambda serve as several
 * callback kinds. A ResultCallback's onSuccess forwards to onResult, a SuccessListener routes
 * onResult back to onSuccess, and an ErrorListener turns Volley's onErrorResponse into onError.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 网络请求的解析结果（成功的数据或失败的错误），以及请求用到的回调接口
 */
public class Callbacks<T> {

    /** 结果回调 */
    public interface ResultCallback<T> {
        void onResult(T result);

        default void onSuccess(T result) {
            onResult(result);
        }
    }

    /** 请求成功（可当作结果回调交出） */
    public interface SuccessListener<T> extends ResultCallback<T> {
        @Override
        void onSuccess(T response);

        /**
         * onSuccess is declared again as abstract just above, so an implementer must supply it,
         * and this default cannot loop back through ResultCallback's onSuccess.
         */
        @Override
        default void onResult(T result) {
            onSuccess(result);
        }
    }

    /** 失败回调 */
    public interface ErrorCallback {
        void onError(VolleyError error);
    }

    /** 请求失败（可当作失败回调交出，也可直接交给 Volley 的请求） */
    public interface ErrorListener extends ErrorCallback, Response.ErrorListener {
        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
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

    /**
     * Success is judged only by a null error, so success(null, entry) still counts as a success.
     */
    public boolean isSuccess() {
        return error == null;
    }
}
