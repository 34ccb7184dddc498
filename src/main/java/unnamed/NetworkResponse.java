/*
 * Rebuilds a Volley response as this subclass, passing on its status code, body, not-modified
 * flag, network time and full header list.
 */
package unnamed;

/**
 * 网络层收到的响应（状态码、数据、响应头），交给请求解析。
 */
public class NetworkResponse extends com.android.volley.NetworkResponse {

    public NetworkResponse(com.android.volley.NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
    }
}
