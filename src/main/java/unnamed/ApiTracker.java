/*
 * A singleton that joins the url, request body and result or error with newlines into one message;
 * responses go to the info log, while server and request errors go through errorAndFile with true.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 接口调用的记录：每次请求的结果与错误写进日志（服务端错误与请求失败也写进日志文件）。
 */
public class ApiTracker {

    private static final ApiTracker instance = new ApiTracker();

    public static ApiTracker getInstance() {
        return instance;
    }

    public void onResponse(String url, String requestBody, JSONObject result) {
        LogHelper.info(null, url + "\n" + requestBody + "\n" + result);
    }

    public void onServerError(String url, String requestBody, JSONObject error) {
        LogHelper.errorAndFile(null, url + "\n" + requestBody + "\n" + error, true);
    }

    public void onRequestError(String url, String errorText) {
        LogHelper.errorAndFile(null, url + "\n" + errorText, true);
    }
}
