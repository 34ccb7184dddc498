/*
 * Wraps a Volley request; the private constructor leaves fromRequest as the only way to build one.
 */
package unnamed;

import com.android.volley.Request;

/**
 * 一次已发出的接口请求，调用方可由它取消请求。
 */
public class ApiResponse {

    public final Request<?> request;

    private ApiResponse(Request<?> request) {
        this.request = request;
    }

    public static ApiResponse fromRequest(Request<?> request) {
        return new ApiResponse(request);
    }
}
