/*
 * Enqueues a Volley request on the app-wide queue from RequestQueues.
 */
package unnamed;

import com.android.volley.Request;

/**
 * 把接口请求交给应用的请求队列。
 */
public class RequestDispatcher {

    public static void dispatch(Request<?> request) {
        RequestQueues.getAppQueue().add(request);
    }
}
